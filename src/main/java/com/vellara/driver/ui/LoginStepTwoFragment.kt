/*
 * Runs the four-box SMS code entry screen for the second login step. onCreateView inflates the
 * binding, gives LoginStepTwoViewModel the activity-scoped LoginViewModel, and then wires the box
 * listeners and the countdown collector. Focus moves forward as each box fills. It moves back when
 * key code 67 is pressed in an empty box. Focusing a box clears that box and every box after it.
 * When the fourth box gets text, the four boxes are joined and passed to inputComplete.
 */
package com.vellara.driver.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentLoginStepTwoBinding
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.LoginStepTwoViewModel
import com.vellara.driver.viewmodel.LoginViewModel

/**
 * Back navigation writes the shared step state instead of popping a back stack.
 */
class LoginStepTwoFragment : BaseFragment() {

    companion object {
        val TAG: String = LoginStepTwoFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView and read by every listener and by onDestroy, so it is only valid
     * once onCreateView has run.
     */
    lateinit var binding: FragmentLoginStepTwoBinding

    // Both view models are scoped to the hosting activity
    private val loginStepTwoViewModel: LoginStepTwoViewModel by viewModels({ requireActivity() })
    /**
     * This instance is handed to loginStepTwoViewModel in onCreateView, and onBackClick writes its
     * loginStepState.
     */
    private val loginViewModel: LoginViewModel by viewModels({ requireActivity() })

    /**
     * Built in onViewCreated from the base class toolbarBuilder, with the back button enabled.
     */
    private var toolBarUtils: ToolbarUtils? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_step_two, container, false
        )
        // Ties the layout's data-bound observers to the view lifecycle rather than to the fragment
        // instance.
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        // Set before the layout is bound, so the step-two view model can reach the shared login
        // state from its first use.
        loginStepTwoViewModel.loginViewModel = loginViewModel
        binding.viewModel = loginStepTwoViewModel

        setupSmsCodeListener()
        setupCountDown()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        // The 100 ms delay lets the view attach before it takes focus and shows the keyboard. The
        // countdown starts only after this delay, and it starts again each time the view is
        // recreated.
        binding.smsCodeOne.postDelayed({
            binding.smsCodeOne.requestFocus()
            (this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                binding.smsCodeOne, 0
            )

            loginStepTwoViewModel.startCountDown()
        }, 100)


        toolBarUtils = toolbarBuilder.setIsBack(true).build()
    }

    private fun setupSmsCodeListener() {
        binding.smsCodeOne.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clearing done by the focus listeners leaves the text empty, so those
                // setText("") calls never move focus forward.
                if (binding.smsCodeOne.text.isNotEmpty()) {
                    binding.smsCodeTwo.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Clearing all four boxes makes the user retype the whole code after returning to the
        // first box. Each cleared box fires its own watcher with empty text, which does nothing.
        binding.smsCodeOne.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.smsCodeOne.setText("")
                binding.smsCodeTwo.setText("")
                binding.smsCodeThree.setText("")
                binding.smsCodeFour.setText("")
            }
        }

        binding.smsCodeTwo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Log.d(TAG, "smsCodeTwo")
                if (binding.smsCodeTwo.text.isNotEmpty()) {
                    binding.smsCodeThree.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.smsCodeTwo.setOnKeyListener { v, i, keyEvent ->
            Log.d(TAG, "codeTwo $i $keyEvent");
            // Returning false lets the EditText handle the key as well. Focus moves back only when
            // this box is already empty. For example, with "1" and "2" entered and focus in box
            // three, the key moves focus to box two, whose focus listener clears boxes two to four
            // and leaves "1".
            if (i == 67 && keyEvent.action == 0) {
                if (binding.smsCodeTwo.text.isEmpty()) {
                    binding.smsCodeOne.requestFocus()
                }
            }
            return@setOnKeyListener false
        }

        // Only this box and the boxes after it are cleared, so earlier digits survive a step back.
        binding.smsCodeTwo.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.smsCodeTwo.setText("")
                binding.smsCodeThree.setText("")
                binding.smsCodeFour.setText("")
            }
        }

        binding.smsCodeThree.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.smsCodeThree.text.isNotEmpty()) {
                    binding.smsCodeFour.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.smsCodeThree.setOnKeyListener { view, i, keyEvent ->
            if (i == 67 && keyEvent.action == 0) {
                if (binding.smsCodeThree.text.isEmpty()) {
                    binding.smsCodeTwo.requestFocus()
                }
            }
            return@setOnKeyListener false
        }

        binding.smsCodeThree.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.smsCodeThree.setText("")
                binding.smsCodeFour.setText("")
            }
        }

        binding.smsCodeFour.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This is the only place the code is submitted. For example, boxes holding 4, 8, 1
                // and 9 give "4819". Clearing this box through setText("") gives empty text, so
                // inputComplete is not called.
                if (binding.smsCodeFour.text.isNotEmpty()) {
                    // input complete
                    Log.d(TAG, "sms code input complete")
                    val smsCode =
                        StringBuilder().append(binding.smsCodeOne.text).append(binding.smsCodeTwo.text)
                            .append(binding.smsCodeThree.text).append(binding.smsCodeFour.text)
                            .toString()
                    loginStepTwoViewModel.inputComplete(binding.smsCodeFour.context, smsCode)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.smsCodeFour.setOnKeyListener { view, i, keyEvent ->
            if (i == 67 && keyEvent.action == 0) {
                if (binding.smsCodeFour.text.isEmpty()) {
                    binding.smsCodeThree.requestFocus()
                }
            }
            return@setOnKeyListener false
        }

        binding.smsCodeFour.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Re-focusing the last box wipes its digit, so the code is submitted again once a
                // new digit is typed.
                binding.smsCodeFour.setText("")
            }
        }
    }

    private fun setupCountDown() {
        lifecycleScope.launchCatch {
            // The countDown call restarts each time the fragment reaches STARTED, and it is
            // cancelled when the fragment falls below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                loginStepTwoViewModel.countDown(this@LoginStepTwoFragment)
            }
        }
    }

    override fun onBackClick() {
        loginViewModel.loginStepState.value = LoginViewModel.LoginStepState.LOGIN_STEP_ONE
    }

    override fun onDestroy() {
        // Focus is cleared on every box before the keyboard is hidden for the activity.
        binding.smsCodeOne.clearFocus()
        binding.smsCodeTwo.clearFocus()
        binding.smsCodeThree.clearFocus()
        binding.smsCodeFour.clearFocus()
        super.onDestroy()
        activity?.let {
            AppUtils.hideSoftKeyboard(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
