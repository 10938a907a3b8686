/*
 * Builds the first login screen by inflating a data-bound layout, giving the step-one view model
 * the activity's shared LoginViewModel, and requesting initialization info. It puts the app name
 * in the title and makes the user agreement and privacy policy phrases, inside one joined
 * sentence, clickable. It mirrors the view model's page state onto the host activity's loading
 * indicator. The host must be a BaseActivity, because the observer casts to it.
 */
package com.vellara.driver.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.config.Constants
import com.vellara.driver.databinding.FragmentLoginStepOneBinding
import com.vellara.driver.enums.PageState
import com.vellara.driver.ui.dialog.PrivacyPolicyNoDialog
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.viewmodel.LoginStepOneViewModel
import com.vellara.driver.viewmodel.LoginViewModel

class LoginStepOneFragment : BaseFragment() {
    companion object {
        val TAG: String = LoginStepOneFragment::class.java.simpleName
    }
    // data binding connects the ViewModel to the layout
    private lateinit var binding: FragmentLoginStepOneBinding

    // both view models are scoped to the hosting activity
    private val loginStepOneViewModel: LoginStepOneViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    /**
     * Because the activity is the owner, this is the same LoginViewModel instance that other
     * fragments of that activity receive.
     */
    private val loginViewModel: LoginViewModel by viewModels(ownerProducer = {
        requireActivity()
    })

    // inflate layout for step one login fragment and wire up the view models
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_step_one,
            container,
            false
        )
        // Tying the binding to the view's lifecycle stops layout LiveData updates once the view is
        // destroyed, even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Assigned before getInitializationInfo runs, so the shared model is already attached if
        // that call uses it.
        loginStepOneViewModel.loginViewModel = loginViewModel
        binding.viewModel = loginStepOneViewModel

        loginStepOneViewModel.getInitializationInfo()

        // login title with the app name
        val appName = Constants.appName
        binding.loginStepOneTitle.text = getString(R.string.login_stepOne_title, appName)

        // build a spannable string for user agreement links
        val context = context
            if (context != null) {
            val agreementText = "${context.getString(R.string.accept)}${context.getString(R.string.user_agreement)}${context.getString(R.string.and)}${context.getString(R.string.privacy_agreement)}"
            val spannableString = SpannableStringBuilder(agreementText)

            // Each span starts at the first occurrence of its phrase in the joined text; for
            // example, a four-character phrase found at index 10 is linked over 10 to 14.
            val userAgreementStart = agreementText.indexOf(context.getString(R.string.user_agreement))
            val privacyAgreementStart = agreementText.indexOf(context.getString(R.string.privacy_agreement))

            // Exclusive on both ends keeps text inserted at either edge of the phrase out of the
            // link.
            spannableString.setSpan(
                PrivacyPolicyNoDialog.CustomClickableSpan(context, "user_agreement"),
                userAgreementStart,
                userAgreementStart + context.getString(R.string.user_agreement).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                PrivacyPolicyNoDialog.CustomClickableSpan(context, "privacy_agreement"),
                privacyAgreementStart,
                privacyAgreementStart + context.getString(R.string.privacy_agreement).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.userAgreement.text = spannableString
            // Clickable spans only receive taps when this movement method is set; without it the
            // links render but do nothing.
            binding.userAgreement.movementMethod = LinkMovementMethod.getInstance()
        }
        // show or hide the loading indicator according to the page state
        loginStepOneViewModel.pageState.observe(viewLifecycleOwner, Observer { pageState ->

            activity?.let { fragmentActivity ->
                val baseActivity = fragmentActivity as BaseActivity
                // Only Loading shows the indicator; any other state, null included, dismisses it.
                if (pageState == PageState.Loading) {
                    baseActivity.showLoading()
                } else {
                    baseActivity.dismissLoading()
                }
            }
        })

        return binding.root
    }

    // on fragment view creation, use light status bar appearance
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity is null while the fragment is detached, and then the status bar call is
        // skipped.
        activity?.let {
            SystemBarUtils.isAppearanceLightStatusBars(it.window, true)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
