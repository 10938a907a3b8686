/*
 * Base fragment that logs its lifecycle callbacks and, once its view exists, attaches a toolbar
 * Builder to that view with itself as the back listener. getFragment searches the child fragment
 * manager by type, and the default back action finishes the host activity.
 */
package com.vellara.driver.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vellara.driver.util.toolbar.Builder
import com.vellara.driver.util.toolbar.toolbarImp.ToolbarBackListener

open class BaseFragment : Fragment(), ToolbarBackListener {
    companion object {
        val TAG: String = BaseFragment::class.java.simpleName
    }

    /**
     * This is assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarBuilder: Builder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        toolbarBuilder = Builder(activity as BaseActivity)
        toolbarBuilder.setParentView(view)
        toolbarBuilder.setOnBackListener(this)
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, this.javaClass.toString() + " onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, this.javaClass.toString() + " onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, this.javaClass.toString() + " onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, this.javaClass.toString() + " onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, this.javaClass.toString() + " onDestroy")
    }

    /**
     * Returns the first child fragment whose class is fragmentClass or a subclass of it, or null
     * when none matches. The cast is unchecked but is backed by the isAssignableFrom test.
     */
    fun <F: Fragment> getFragment(fragmentClass: Class<F>): F? {
        for (fragment in childFragmentManager.fragments) {
            if (fragmentClass.isAssignableFrom(fragment.javaClass)) {
                return fragment as F
            }
        }
        return null
    }

    override fun onBackClick() {
        activity?.finish()
    }
}
