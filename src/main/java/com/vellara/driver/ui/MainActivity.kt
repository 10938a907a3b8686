/*
 * Shows either the login screen or the main screen in R.id.content, swapping them whenever
 * DriverManager.loginState changes, and runs a one-time startup chain before that. When the map
 * type is Google, the chain first checks Play services; those dialogs call showPrivacyPolicy when
 * dismissed, while other map types go straight to the privacy step. Privacy consent is kept in
 * preferences and gates initAliSdk. The back handler and the login flow share loginViewModel's
 * step state, and onDestroy tears down the dialogs and the callback that onCreate set up.
 */
package com.vellara.driver.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.databinding.ActivityMainBinding
import com.vellara.driver.enums.MapType
import com.vellara.driver.model.DriverManager
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.PrivacyPolicyDialog
import com.vellara.driver.ui.dialog.PrivacyPolicyNoDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.ui.google.VellaraGoogleMapUtils
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.PrefUtils
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.util.launchCatch
import com.vellara.driver.viewmodel.LoginViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Kept in fields so the dialog callbacks and onDestroy can close them. They are null until
     * shown and again after destroy.
     */
    private var privacyDlg: PrivacyPolicyDialog? = null
    private var noPrivacyDlg: PrivacyPolicyNoDialog? = null

    internal val loginViewModel: LoginViewModel by viewModels()

    /**
     * Lazy, so onCreate registers the same instance that onDestroy removes.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the second login step, back returns to the first step instead of closing
                if (!DriverManager.loginState.value && loginViewModel.loginStepState.value == LoginViewModel.LoginStepState.LOGIN_STEP_TWO) {
                    loginViewModel.loginStepState.value = LoginViewModel.LoginStepState.LOGIN_STEP_ONE
                } else {
                    // Any other case, including being logged in or on the first step, closes the
                    // activity.
                    this@MainActivity.finish()
                }
            }

        }
    }

    /**
     * While logged in, each new intent puts a fresh MainFragment in place of the current one.
     * While logged out, the intent changes nothing here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (DriverManager.loginState.value) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, MainFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.isAppearanceLightStatusBars(window, true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.lifecycleOwner = this

        // The map type decides whether the Play services check runs before the privacy dialog.
        if (VellaraDriverHelper.mapType == MapType.GOOGLE) {
            checkGooglePlayAvailable()
        } else {
            showPrivacyPolicy()
        }

        lifecycleScope.launchCatch(Dispatchers.Main) {
            // With CREATED, collection runs until the activity is destroyed. Every value, starting
            // with the current one, picks which fragment is shown.
            DriverManager.loginState.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect {
                    Logger.d("loginState " + it)
                    if (it) {
                        VellaraDriverHelper.initSdk()
                        // The lookup keeps an existing MainFragment and its state instead of
                        // replacing it each time true arrives. initSdk still runs on every true
                        // value.
                        if (getFragment(MainFragment::class.java) == null) {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.content, MainFragment())
                                .commitAllowingStateLoss()
                        }
                    } else {
                        if (getFragment(LoginFragment::class.java) == null) {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.content, LoginFragment())
                                .commitAllowingStateLoss()
                        }
                        // This runs on every false value, not just the first one.
                        checkVersion()
                    }
                }
        }


    }

    private fun checkGooglePlayAvailable() {
        if (!VellaraGoogleMapUtils.isGooglePlayServicesAvailable()) {
            // Only debug builds offer a switch to AMAP. It is saved under MAP_TYPE as the class
            // name and also set in memory, so this process uses it at once. Other builds can only
            // exit.
            if (VellaraDriverHelper.isDebug) {
                ConfirmDialog.Builder(this).setMessage(getString(R.string.google_play_services_unavailable))
                    .setCancelOnTouchOutSide(false)
                    .setPositiveButton(R.string.ok) { goodPriceDialog, baseDialog ->
                        exitProcess(0)
                    }
                    .setNegativeButton(R.string.change_amap) { goodPriceDialog, baseDialog ->
                        PrefUtils.setString(
                            VellaraDriverHelper.application,
                            "MAP_TYPE",
                            MapType.AMAP::class.java.name
                        )
                        VellaraDriverHelper.mapType = MapType.AMAP
                    }
                    .create()
                    .apply {
                        // After the user switches, dismissing the dialog moves on to the privacy
                        // step. OK exits the process instead.
                        setOnDismissListener {
                            showPrivacyPolicy()
                        }
                    }
                    .showDialog()
            } else {
                ToastDialog(
                    this@MainActivity,
                    getString(R.string.google_play_services_unavailable),
                    getString(R.string.ok)
                ).apply {
                    cancelOnTouchOutSide = false
                    setPositiveButtonListener {
                        exitProcess(0)
                    }
                    setOnDismissListener {
                        showPrivacyPolicy()
                    }
                }.showDialog()
            }
        } else {
            showPrivacyPolicy()
        }
    }

    private fun showPrivacyPolicy() {
        // Any non-empty stored value counts as consent. The dialog is skipped and initAliSdk runs
        // directly.
        if (!PrefUtils.getString(
                this,
                "privacyPolicy",
                ""
            ).isNullOrEmpty()
        ) {
            VellaraDriverHelper.initAliSdk()
        } else {
            // The callback gets "negative" or "positive". Negative closes this dialog and opens
            // the refusal dialog. Positive stores consent before initAliSdk, so later launches
            // skip the dialog.
            privacyDlg = PrivacyPolicyDialog(this) { type ->
                if (type == "negative") {
                    privacyDlg?.closeDialog()
                    showNoPrivacyPolicy()
                } else if (type == "positive") {
                    PrefUtils.setString(this, "privacyPolicy", "sp_key_privacy_policy")
                    VellaraDriverHelper.initAliSdk()
                    privacyDlg?.closeDialog()
                }
            }
            privacyDlg?.showDialog()
            // Not cancelable, so only a button choice can leave the dialog.
            privacyDlg?.setCancelable(false)
        }
    }

    private fun showNoPrivacyPolicy() {
        // Negative reopens the first privacy dialog, so the user moves between the two dialogs
        // until one of them is accepted. Positive stores the same consent value as the first
        // dialog.
        noPrivacyDlg = PrivacyPolicyNoDialog(this) { type ->
            if (type == "negative") {
                showPrivacyPolicy()
                noPrivacyDlg?.closeDialog()
            } else if (type == "positive") {
                PrefUtils.setString(this, "privacyPolicy", "sp_key_privacy_policy")
                VellaraDriverHelper.initAliSdk()
                noPrivacyDlg?.closeDialog()
            }
        }
        noPrivacyDlg?.showDialog()
        noPrivacyDlg?.setCancelable(false)
    }

    /**
     * Closes any open privacy dialog and clears the reference so it does not outlive the activity.
     * It also unregisters the back callback and stops audio recording through
     * DriverServiceManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        privacyDlg?.closeDialog()
        privacyDlg = null
        noPrivacyDlg?.closeDialog()
        noPrivacyDlg = null
        backPressedCallback.remove()
        DriverServiceManager.stopAudioRecord()
    }
}
