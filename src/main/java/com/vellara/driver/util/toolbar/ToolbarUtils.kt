/*
 * Binds a shared toolbar layout, made of views with ids toolbar, title, back and other, looked up
 * under a given parent view or else in the activity. It applies title, colours, icons, visibility
 * and click listeners entirely in its constructor. The init block fills four nullable view fields,
 * and the setter methods reuse them later to change the back icon or title. Colour and resource
 * arguments are applied only when greater than zero, so 0 keeps whatever the layout itself
 * defines.
 */
package com.vellara.driver.util.toolbar

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.util.toolbar.toolbarImp.ToolbarBackListener
import com.vellara.library.utils.toolbar.toolbarImp.ToolbarOptionListener

class ToolbarUtils //标题+返回按钮+文本or自定义按钮
    (
    activity: BaseActivity?,
    parentView: View?,
    toolbarVisibility: Int,
    title: String?,
    titleColor: Int,
    toolbarColor: Int,
    showBackBtn: Boolean,
    backBtnIcon: Int,
    isShowOtherBtn: Boolean,
    backBtnListener: ToolbarBackListener?,
    optionBtnListener: ToolbarOptionListener?,
    otherBtnTxt: String?,
    otherBtnTxtColor: Int,
    otherBtnBackgroundRes: Int
) {
    // All four views stay null when the activity is null, and each one is null if its id is absent
    // from the searched view tree.
    private var toolbar: ConstraintLayout? = null
    private var toolbarTitle: AppCompatTextView? = null
    private var back: AppCompatImageView? = null
    private var other: AppCompatTextView? = null

    //设置导航箭头的图片
    fun setLeftImageResourse(resourse: Int) {
        // Does nothing when the back view was not bound.
        back?.setImageResource(resourse)
    }

    //设置标题的文字
    fun setTitleText(resource: Int) {
        // Throws NullPointerException when no title view was bound, for example after a null
        // activity was passed to the constructor.
        toolbarTitle!!.setText(resource)
    }

    //设置标题的文字
    fun setTitleText(text: String) {
        toolbarTitle!!.setText(text)
    }

    init {
        run init@{
        // With no activity nothing is looked up, so every view field stays null.
        if (activity == null) return@init
        // A given parent view takes priority; the activity's view tree is searched only when
        // parentView is null.
        if (parentView != null) {
            toolbar = parentView.findViewById<View>(R.id.toolbar) as ConstraintLayout?
            toolbarTitle = parentView.findViewById(R.id.title)
            back = parentView.findViewById(R.id.back)
            other = parentView.findViewById(R.id.other)
        } else {
            toolbar = activity.findViewById<View>(R.id.toolbar) as ConstraintLayout?
            toolbarTitle = activity.findViewById(R.id.title)
            back = activity.findViewById(R.id.back)
            other = activity.findViewById(R.id.other)
        }

        // Without the toolbar container no setting below is applied, but any title, back or other
        // views already found stay bound for the setters.
        if (toolbar == null) return@init
        //toolbar设置
        toolbar?.visibility = toolbarVisibility
        //标题
        if (title != null) {
            toolbarTitle!!.text = title
        }
        // Colour arguments are colour resource ids resolved with ContextCompat.getColor against
        // the activity; 0 or a negative value skips the call.
        if (toolbarColor > 0) {
            toolbar!!.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    toolbarColor
                )
            )
        }
        if (titleColor > 0) {
            toolbarTitle!!.setTextColor(
                ContextCompat.getColor(
                    activity,
                    titleColor
                )
            )
        }

        if (backBtnIcon > 0) {
            back!!.setImageResource(backBtnIcon)
        }

        if (otherBtnBackgroundRes > 0) {
            other!!.setBackgroundResource(otherBtnBackgroundRes)
        }

        if (otherBtnTxtColor > 0) {
            other!!.setTextColor(
                ContextCompat.getColor(
                    activity,
                    otherBtnTxtColor
                )
            )
        }

        if (otherBtnTxt != null) {
            other!!.text = otherBtnTxt
        }

        // Only makes the back view visible; passing false leaves the visibility the layout defines
        // rather than hiding it.
        if (showBackBtn) {
            back!!.visibility = View.VISIBLE
            if (backBtnListener != null) {
                back!!.setOnClickListener(View.OnClickListener { backBtnListener.onBackClick() })
            }
        }
        // As with the back button, false leaves the layout's visibility untouched, and a listener
        // is attached only when one is given.
        if (isShowOtherBtn) {
            other!!.visibility = View.VISIBLE
            if (optionBtnListener != null) {
                // The clicked view is forwarded to the option listener.
                other!!.setOnClickListener(View.OnClickListener { view -> optionBtnListener.onOptionClick(view!!) })
            }
        }
        }
    }
}
