/*
 * Hosts the login flow in a child container and swaps between two step fragments whenever
 * LoginViewModel's loginStepState changes. Because the ViewModel is scoped to the host activity,
 * the current step is kept while the activity lives, even if this view is recreated.
 */
package com.vellara.driver.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentLoginBinding
import com.vellara.driver.viewmodel.LoginViewModel

class LoginFragment : BaseFragment() {

    // 与所在Activity共享ViewModel
    private val loginViewModel: LoginViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val currentStep = loginViewModel.loginStepState
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view never stacks a second one. The current step is delivered on start, which
        // picks the first child fragment.
        currentStep.observe(viewLifecycleOwner) { step ->
            if (step == LoginViewModel.LoginStepState.LOGIN_STEP_TWO) {
                if (getFragment(LoginStepTwoFragment::class.java) == null) {
                    //只在不存在的时候新建
                    childFragmentManager.findFragmentById(R.id.content)?.let {
                        // If the container already holds a step-two fragment, nothing is replaced.
                        if (it is LoginStepTwoFragment) {
                            return@observe
                        }
                    }
                    // commitAllowingStateLoss lets the swap proceed even after state is saved, at
                    // the risk of it not being restored.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.content, LoginStepTwoFragment())
                        .commitAllowingStateLoss()
                }
            } else {
                // Any step other than LOGIN_STEP_TWO shows step one.
                if (getFragment(LoginStepOneFragment::class.java) == null) {
                    //只在不存在的时候新建
                    childFragmentManager.beginTransaction()
                        .replace(R.id.content, LoginStepOneFragment())
                        .commitAllowingStateLoss()
                }
            }
        }

        return binding.root
    }

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName
    }
}
