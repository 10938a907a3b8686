/*
 * Shows a test login layout and forwards its button taps to the LoginViewModel shared with the
 * host activity: one button calls loginClick, another calls loginTest, and a third opens a
 * CountryCodeDialog.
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
import com.vellara.driver.databinding.FragmentLoginTestBinding
import com.vellara.driver.ui.dialog.CountryCodeDialog
import com.vellara.driver.viewmodel.LoginViewModel

class LoginFragmentTest : BaseFragment() {

    // 与所在Activity共享ViewModel
    private val loginViewModel: LoginViewModel by viewModels(ownerProducer = { requireActivity() })

    private lateinit var binding: FragmentLoginTestBinding

    private val dataList: MutableList<String> = mutableListOf<String>("a", "b", "c")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_test, container, false)
        return binding.root
    }

    /**
     * Listeners are attached here because the binding's views exist only after onCreateView has
     * returned its root.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLogin.setOnClickListener { loginViewModel.loginClick() }
        binding.btnLoginTest.setOnClickListener { loginViewModel.loginTest() }
        binding.btnCountryCode.setOnClickListener {
            // A new dialog is built on each tap, given a country-code listener, and then shown.
            CountryCodeDialog(it.context).apply {
                setCountryCodeChangeListener(object : CountryCodeDialog.OnCountryCodeClickListener {
                    override fun onCountryCodeClick(countryCode: CountryCodeDialog.CountryCode) {
                    }
                })
            }.showDialog()
        }
    }

    companion object {
        /**
         * Holds the simple class name, LoginFragmentTest.
         */
        val TAG: String = LoginFragmentTest::class.java.simpleName
    }
}
