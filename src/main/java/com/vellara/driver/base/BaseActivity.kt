/*
 * Gives every screen a shared base: edge-to-edge portrait windows that keep the screen on, a
 * toolbar whose back button finishes the activity, and collectors that react to DriverManager
 * flows for forbidden accounts, logins on another device and location errors. onCreate sets up the
 * window, then registers these collectors, then starts driver services for logged-in screens other
 * than the splash and main screens. The activity owns its loading, login-other, location-error and
 * version-update dialogs and releases them in onDestroy. checkVersion asks LoginModel for the
 * latest version and, through showVersionUpdateDialog, offers either an optional or a forced
 * download.
 */
package com.vellara.driver.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellara.driver.R
import com.vellara.driver.bean.VersionResponseBean
import com.vellara.driver.model.DriverManager
import com.vellara.driver.model.LoginModel
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.service.DriverServiceManager
import com.vellara.driver.service.HeartbeatManager
import com.vellara.driver.ui.MainActivity
import com.vellara.driver.ui.SplashActivity
import com.vellara.driver.ui.dialog.ConfirmDialog
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.ui.dialog.VersionUpdateDialog
import com.vellara.driver.util.AliHelper
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.AppUtils
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.VellaraDriverHelper
import com.vellara.driver.util.LoadingDialog
import com.vellara.driver.util.PermissionsUtils
import com.vellara.driver.util.SystemBarUtils
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.launchCatch
import com.vellara.driver.util.toolbar.Builder
import com.vellara.driver.util.toolbar.toolbarImp.ToolbarBackListener
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

open class BaseActivity : AppCompatActivity(), ToolbarBackListener {

    /**
     * Created lazily by showLoading and reused, so repeated calls keep a single loading dialog per
     * activity.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Set in onCreate, so subclasses can use it after calling super.onCreate.
     */
    lateinit var toolbarBuilder: Builder

    /**
     * Kept so that repeated isLoginOther emissions reuse one dialog instead of stacking new ones;
     * cleared when the user goes back to login.
     */
    var loginOtherDialog: ConfirmDialog? = null

    /**
     * Built on the first location error and reused for later ones.
     */
    var locationErrorDialog: ToastDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //edge-to-edge模式
        enableEdgeToEdge()
        SystemBarUtils.isAppearanceLightStatusBars(window, true)
        SystemBarUtils.isAppearanceLightNavigationBars(window, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //初始化toolbar
        toolbarBuilder = Builder(this)
        toolbarBuilder.setOnBackListener(this)

        // flowWithLifecycle delivers forbidden events only while the activity is at least STARTED,
        // so screens in the background do not react.
        lifecycleScope.launchCatch {
            DriverManager.forbidden.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collect { CommonHelper.instance.processForbidden(it.code, it.message ?: "") }
        }

        // The collectors are registered before initBase starts any services.
        registerLoginOther()
        initBase()
        showLocationErrorDialog()
    }

    private fun showLocationErrorDialog() {
        lifecycleScope.launchCatch {
            // repeatOnLifecycle restarts collection on every resume and cancels it on pause, so
            // only the foreground screen shows the warning.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DriverManager.showLocationErrorDialog
                    .collect {
                        if (it) {

                            if (locationErrorDialog == null) {
                                locationErrorDialog = ToastDialog(
                                    this@BaseActivity,
                                    getString(R.string.location_warning),
                                    getString(R.string.ok_know)
                                )
                            }
                            locationErrorDialog?.let { dialog ->
                                dialog.setOnDismissListener {
                                    // Emitting false on dismiss resets the flag, so a later true
                                    // emission can show the dialog again.
                                    DriverManager.showLocationErrorDialog.tryEmit(false)
                                }
                                // The showing check stops repeated true emissions from opening the
                                // dialog twice.
                                if (dialog.isDialogShowing().not()) {
                                    dialog.showDialog()
                                }
                            }

                        }
                    }
            }

        }
    }

    private fun registerLoginOther() {
        lifecycleScope.launchCatch {
            DriverManager.isLoginOther.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    if (it) {
                        // Every open BaseActivity collects this flow, but only the one whose class
                        // matches the top activity handles it, so just one dialog appears.
                        if (AppManager.instance.topActivity?.javaClass != javaClass) return@collect
                        //在另一台设备登录
                        DriverServiceManager.stopAllServices()
                        if (loginOtherDialog == null) {
                            loginOtherDialog =
                                ConfirmDialog.Builder(this@BaseActivity)
                                    .setMessage(R.string.login_other)
                                    .setDisableBackKey(true)
                                    .setTitle(getString(R.string.tips))
                                    .setPositiveButton(R.string.call_customer) { _, _ ->
                                        CommonHelper.instance
                                            .callPhoneWithWithPermissionRequest(
                                                this@BaseActivity,
                                                DriverManager.servicePhone.value
                                            )
                                    }
                                    .setNegativeButton(R.string.back_to_login) { dialog, _ ->
                                        dialog.dismiss()
                                        loginOtherDialog = null
                                        // Resetting the flag before logout and gotoHome means the
                                        // screen that opens next does not see true and reopen the
                                        // dialog.
                                        DriverManager.isLoginOther.value = false
                                        DriverManager.logout()
                                        CommonHelper.instance.gotoHome(this@BaseActivity)
                                    }
                                    .setCancelOnTouchOutSide(false)
                                    .create()
                        }
                        loginOtherDialog?.showDialog()
                    } else {
                        // A false value also dismisses and drops any loading dialog.
                        loadingDialog?.dismiss()
                        loadingDialog = null
                    }

                }
        }
    }

    private fun initBase() {
        lifecycleScope.launchCatch(Dispatchers.Main) {
            // first() reads the login state once; services start only when logged in, and never on
            // SplashActivity or MainActivity.
            if (DriverManager.loginState.first() && this@BaseActivity.javaClass != SplashActivity::class.java && this@BaseActivity.javaClass != MainActivity::class.java) {
                VellaraDriverHelper.initSdk()
                DriverServiceManager.startDataSyncService()
                HeartbeatManager.instance.startHeartbeat()
            }
        }

        // The Ali SDK is initialised on every screen except MainActivity, whatever the login
        // state.
        if(this !is MainActivity){
            VellaraDriverHelper.initAliSdk()
        }

    }


    override fun onBackClick() {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return the newest intent instead of the one that launched
        // the activity.
        setIntent(intent)
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        // Skips showDialog when the dialog is already visible.
        if (loadingDialog?.isShowing != true) {
            loadingDialog?.showDialog()
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The location service is started again on each resume, but only when logged in with full
        // location permission.
        if (DriverManager.loginState.value && PermissionsUtils.haveFullLocationPermission()) DriverServiceManager.startLocationService()
    }

    override fun onDestroy() {
        // Disposing the pending version request first keeps its callbacks from acting on a
        // destroyed activity; dialogs are closed and their fields nulled before super.onDestroy.
        versionDisposable?.dispose()
        loadingDialog?.dismiss()
        loadingDialog = null
        dismissVersionUpdateDlg()
        locationErrorDialog?.closeDialog()
        locationErrorDialog = null
        loginOtherDialog?.closeDialog()
        loginOtherDialog = null
        super.onDestroy()
    }


    /**
     * Returns the first fragment whose class is clazz or a subclass of it, or null when none is
     * attached.
     */
    fun <F : Fragment> getFragment(clazz: Class<F>): F? {
        supportFragmentManager.fragments.forEach {
            if (clazz.isAssignableFrom(it.javaClass)) {
                return it as F
            }
        }
        return null
    }

    var versionUpdateDlg: VersionUpdateDialog? = null

    /**
     * Set in onSubscribe of the version request and disposed in onDestroy.
     */
    var versionDisposable: Disposable? = null

    /**
     * 检查版本更新
     *
     * @param manualUpdate 是手动更新
     * @param isNotShow 为true时不显示强制更新弹框
     */
    fun checkVersion(manualUpdate: Boolean = false, isNotShow: Boolean = false) {
        if (isFinishing || isDestroyed) return
        // Automatic checks stop once DriverManager.isCheckedVersion is set, which happens when the
        // user dismisses an optional update; manual checks ignore this flag.
        if (!manualUpdate && DriverManager.isCheckedVersion) {
            return
        }
        val curVersionCode = AppUtils.getVersionCode(this)
        // Only manual checks show loading and toasts; automatic checks fail silently.
        if (manualUpdate) {
            showLoading()
        }
        LoginModel.instance.getVersion(
            curVersionCode.toString(),
            object : ResponseCallback<VersionResponseBean>(null) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    versionDisposable = d
                }

                override fun onSuccess(result: VersionResponseBean) {
                    Logger.d("getVersion：$result")
                    // The response can arrive after the activity has closed, so it is dropped
                    // then.
                    if (isFinishing || isDestroyed) return
                    if (manualUpdate) {
                        dismissLoading()
                    }
                    if (result.code == 200 && result.data != null) {
                        var isNewVersion = false
                        var latestVersion = 0
                        try {
                            // A missing or non-numeric latestVersion stays 0, so no update is
                            // found. Example: current code 15 and latest "16" gives isNewVersion
                            // true; latest "abc" gives 0 and false.
                            latestVersion = (result.data?.latestVersion ?: "0").toInt()
                        } catch (_: Exception) {
                        }
                        val forceUpdate = result.data?.forceUpdate ?: false
                        isNewVersion = (curVersionCode < latestVersion)
                        val downUrl = result.data?.link ?: ""
                        if (manualUpdate && !isNewVersion) {
                            ToastUtil.show(getString(R.string.update_no))
                            return
                        }

                        // Without a link there is nothing to open, so no dialog is shown even for
                        // a newer version.
                        if (downUrl.isEmpty()) {
                            return
                        }

                        // isNotShow suppresses only forced-update dialogs; optional updates still
                        // show.
                        if (forceUpdate && isNotShow) {
                            return
                        }

                        if (isNewVersion) {
                            showVersionUpdateDialog(
                                result.data?.versionName ?: "",
                                result.data?.remark ?: "",
                                downUrl,
                                forceUpdate
                            )
                        }
                    } else if (manualUpdate) {
                        // On a non-200 code or empty data, only a manual check reports the server
                        // message.
                        ToastUtil.show(result.message)
                    }
                }

                override fun onFailed(msg: String) {
                    if (manualUpdate) {
                        dismissLoading()
                        ToastUtil.show(msg)
                    }
                }
            })
    }

    /**
     * 显示版本更新弹框
     *
     * @param versionName
     * @param remark
     * @param downUrl
     */
    private fun showVersionUpdateDialog(
        versionName: String,
        remark: String,
        downUrl: String,
        forceUpdate: Boolean = false
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        // Avoids replacing a dialog that is already on screen.
        if (versionUpdateDlg?.dialog?.isShowing == true) {
            return
        }
        versionUpdateDlg = VersionUpdateDialog(
            this,
            versionName,
            remark.replace("\\n", "\n"),
            { type ->
                if (type == "negative") {
                    versionUpdateDlg?.closeDialog()
                    // Only dismissing an optional update marks the version as checked; a forced
                    // update keeps prompting on later automatic checks.
                    if (!forceUpdate) {
                        DriverManager.isCheckedVersion = true
                    }
                } else if (type == "positive") {
                    try {
                        // ACTION_VIEW hands the link to whatever app handles it; if none can, the
                        // exception is logged and reported instead of crashing.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downUrl))
                        this@BaseActivity.startActivity(intent)
                    } catch (e: Exception) {
                        Logger.e("update apk error:$e")
                        AliHelper.reportCustomException(e)
                    }
                    // A forced-update dialog stays open after the link is opened, so the user
                    // cannot continue without updating.
                    if (!forceUpdate) {
                        versionUpdateDlg?.closeDialog()
                    }
                }
            }).setNegativeButtonVisible(!forceUpdate)
        versionUpdateDlg?.setDisableBack(forceUpdate)
        versionUpdateDlg?.showDialog()
    }

    private fun dismissVersionUpdateDlg() {
        // Dismisses the inner dialog directly and drops the reference.
        versionUpdateDlg?.dialog?.dismiss()
        versionUpdateDlg = null
    }

}
