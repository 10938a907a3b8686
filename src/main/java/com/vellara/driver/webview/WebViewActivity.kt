/*
 * Hosts one web view built in code inside the layout's container and loads the URL passed in the
 * launching intent's "bundle" extra. Navigation is routed by shouldOverrideUrlLoading through
 * overrideLoadUrl: phone links, app URL schemes and a prefixed external link leave the web view,
 * and anything else is reloaded in place with a Referer header. Pages reach native code through
 * the "NativeWebView" JavaScript bridge, which forwards to WebViewPluginManager only while
 * pageUrl, updated on each page start, has the app's origin. A file input runs a permission
 * request, then a camera or chooser launch, and mImageLauncher hands the result back to the stored
 * file path callback. onCreate must build the binding, then call initWeb, then initData, since
 * later steps use what earlier ones set.
 */
package com.vellara.driver.webview

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts

import com.vellara.driver.R
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.config.Constants
import com.vellara.driver.databinding.ActivityWebViewBinding
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.NetworkUtils
import com.vellara.driver.util.StringUtils
import com.vellara.driver.util.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.phoebe.permissions.library.PermissionLocationInterceptor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Callers extend the screen through addPlugin, getWebView and setOnH5UrlListener, which all depend
 * on initWeb having run in onCreate.
 */
open class WebViewActivity() : BaseActivity() {

    /**
     * Null before initWeb and after webViewDestroy; several uses dereference it with !!, which
     * throws outside that window.
     */
    private var webView: WebView? = null
    /**
     * Wraps the same web view for the plugin manager; set to null in onDestroy, after which
     * getWebView throws.
     */
    private var phoebeWebView: PhoebeWebView? = null
    /**
     * Null when the intent has no "bundle" extra; the toolbar is then left as is and an empty URL
     * is loaded.
     */
    private var bundle: Bundle? = null
    private var webUrl: String = ""
    private var webEmptyUrl: String = ""
    /** The page the web view shows, set on the UI thread and read on the bridge's thread. */
    @Volatile private var pageUrl: String = ""
    /**
     * Set in initWeb; onDestroy calls into it, so it must not run unless initWeb did.
     */
    private lateinit var pluginManager: WebViewPluginManager
    /**
     * Only one listener is kept; a later setOnH5UrlListener replaces the earlier one.
     */
    private var h5UrlListener: ((String) -> Unit)? = null
    lateinit var binding: ActivityWebViewBinding


    companion object {
        val TAG = WebViewActivity::class.java.simpleName

        const val  FILE_CHOOSER_RESULT_CODE = 1100
        private val IMAGE_DIR: String = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_PICTURES
        const val FILE_NAME_PREFIX = "IMG_"
        const val IMAGE_MIME_TYPE = "image/jpeg"

        /** Whether [url] has the scheme, host and port of the app's own web pages. */
        private fun isAppOrigin(url: String?): Boolean = origin(url) == origin(Constants.H5_MAIN_URL)

        private fun origin(url: String?) = Uri.parse(url ?: "").run { "$scheme://$authority" }
    }

    /**
     * The binding must exist before initWeb adds the view to its container, and initWeb must run
     * before initData loads into the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        initWeb(this)
        initData()
    }

    /**
     * A missing WEB_SHOW_TOOLBAR reads as false and hides the toolbar; with it set, the title is
     * shown only when WEB_TITLE is non-empty.
     */
    private fun initData() {
        bundle = intent.getBundleExtra("bundle")
        bundle?.let { bdl ->
            if (!bdl.getBoolean("WEB_SHOW_TOOLBAR")) {
                toolbarBuilder.setVisibility(View.GONE).build()
            } else {
                if (bundle?.getString("WEB_TITLE").isNullOrEmpty()) {
                    toolbarBuilder.setIsBack(true).build()
                } else {
                    toolbarBuilder.setIsBack(true)
                        .setTitle(bundle?.getString("WEB_TITLE")!!).build()
                }
            }
        }
        webUrl = bundle?.getString("WEB_URL") ?: ""
        // Seeded before loading so the bridge's origin check has the intended page even before
        // onPageStarted fires.
        pageUrl = webUrl
        webView?.loadUrl(webUrl)
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers and pauseTimers act on all web views in the process, not only this one.
        webViewOnResume(webView)
    }

    override fun onPause() {
        super.onPause()
        webViewOnPause(webView)
    }

    /** 按键响应，在WebView中查看网页时，按返回键的时候按浏览历史退回,如果不做此项处理则整个WebView返回退出  */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView!!.canGoBack()) {
            webView?.goBack() //返回上个页面
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The web view is torn down before the plugin manager, so no bridge call can reach a destroyed
     * manager through it.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewDestroy()
        phoebeWebView = null
        pluginManager.onDestroy()
    }

    /**
     * Callbacks cast baseContext to BaseActivity to show and hide loading, so it must be an
     * activity of that type; onCreate passes this.
     */
    fun initWeb(baseContext: Context) {

        webView = WebView(this)
        // Zero height with weight 1 makes the view fill the space the container's other children
        // leave.
        webView?.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            weight = 1f
        }

        phoebeWebView = PhoebeWebView(webView!!)
        // Built before addJavascriptInterface below, which hands it to the bridge.
        pluginManager = WebViewPluginManager(phoebeWebView!!)

        binding.webviewContener.addView(webView)
        val wvSet: WebSettings = webView!!.settings
        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Chosen once here; a later change in connectivity does not switch the cache mode.
        if (NetworkUtils.isNetworkAvailable()) {
            wvSet.cacheMode = WebSettings.LOAD_DEFAULT //缓存模式
        } else {
            wvSet.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        wvSet.loadWithOverviewMode = true
        wvSet.javaScriptEnabled = true //支持js
        wvSet.javaScriptCanOpenWindowsAutomatically = true //自动打开窗口
        wvSet.useWideViewPort = true //将图片调整到适合webView的大小
        wvSet.loadWithOverviewMode = true // 缩放至屏幕的大小

        wvSet.defaultTextEncodingName = "utf-8"
        wvSet.allowContentAccess = true
        wvSet.databaseEnabled = true
        wvSet.domStorageEnabled = true

        // getDir returns the app-private directory "app_database", creating it if needed.
        val dir: String = baseContext.getDir("database", Context.MODE_PRIVATE).path
        wvSet.setGeolocationDatabasePath(dir) //地理定位数据库路径
        wvSet.setGeolocationEnabled(true) // 启用地理定位
        // Fixed at 100 so the system font size setting does not scale page text.
        wvSet.textZoom = 100

        with(webView!!) {
            this.webViewClient =
                object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // Reset on every page start, so the duration logged in onPageFinished
                        // covers the latest start only.
                        startTime = System.currentTimeMillis()
                        // Follows every navigation, including links to other sites, which is what
                        // lets the bridge refuse them.
                        pageUrl = url ?: ""
                        Log.d(TAG, "onPageStarted $url")
                        (baseContext as BaseActivity).showLoading()
                    }
                    // Always returns true, so the web view never navigates on its own; each
                    // request is redone or sent elsewhere by overrideLoadUrl.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        if (Constants.SDK_VERSION > 21) {
                            overrideLoadUrl(view, request!!.url.toString())
                        } else {
                            overrideLoadUrl(view, request!!.toString())
                        }
                        return true
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        Log.d(TAG, "onPageFinished $error")
                        // The default handling cancels the load, so a page with a certificate
                        // error is not shown.
                        super.onReceivedSslError(view, handler, error)
                    }

                    override fun onPageFinished(view: WebView?, url: String) {
                        super.onPageFinished(view, url)
                        Log.d(TAG, "onPageFinished $url")
                        val endTime = System.currentTimeMillis()
                        val costTime = endTime - startTime
                        // Integer division truncates, e.g. 2500 ms is logged as 2 seconds.
                        Log.d(TAG, "页面加载时长：" + costTime / 1000 + "秒")
                        h5UrlListener?.invoke(url)
                    }
                }
            // The same name is removed in webViewDestroy; a rename must change both.
            this.addJavascriptInterface(JSInterface(pluginManager), "NativeWebView")
            this.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    if (view != null) {
                        // Pairs with showLoading in onPageStarted: the indicator stays until
                        // progress reaches 100.
                        if(view.progress == 100){
                            (baseContext as BaseActivity).dismissLoading()
                        }
                    }
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?, callback: GeolocationPermissions.Callback?
                ) {
                    // Only the app's own pages get the location.
                    callback?.invoke(origin, isAppOrigin(origin), false)
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onGeolocationPermissionsHidePrompt() {
                    super.onGeolocationPermissionsHidePrompt()
                }

                // The title doubles as the permission hint text; capture mode asks for the camera
                // only, otherwise media read permissions too, and before Android Q also write
                // storage.
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    Log.d(
                        TAG, "onShowFileChooser mode:" +fileChooserParams.mode+" title:"+fileChooserParams.title+" acceptTypes:"+fileChooserParams.acceptTypes
                                +" isCaptureEnabled:"+fileChooserParams.isCaptureEnabled
                    )
                    val isCapture = fileChooserParams.isCaptureEnabled
                    val permissionTips = if (fileChooserParams.title != null && !fileChooserParams.title.isNullOrEmpty()) {
                        fileChooserParams.title.toString()
                    } else {
                        getString(R.string.privacy_camera)
                    }
                    val permissions: MutableList<String> = if (fileChooserParams.isCaptureEnabled) {
                        mutableListOf( Permission.CAMERA)
                    } else {
                        mutableListOf( Permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissions.add(Permission.WRITE_EXTERNAL_STORAGE)
                    }
                    XXPermissions.with(this@WebViewActivity).permission(permissions).interceptor(PermissionLocationInterceptor(this@WebViewActivity, permissionTips))
                        .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            if (!allGranted) {
                                return
                            }
                            takePhoto(isCapture)
                        }
                        // Answering null ends the pending chooser so the page can open it again.
                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            Log.d(TAG, "Permission Fail")
                            mFilePathCallback?.onReceiveValue(null)
                            mFilePathCallback = null
                        }

                    })
                    // Returning true promises the web view that this callback will be answered,
                    // which the launcher result or a failure path does.
                    mFilePathCallback = filePathCallback
                    return true
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if(consoleMessage!=null)
                    Log.d(TAG, "onConsoleMessage："+consoleMessage.message())
                    return super.onConsoleMessage(consoleMessage)
                }
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Returning false leaves alerts to the web view's default handling.
                    return false
                }
                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Returning false leaves confirm dialogs to the web view's default handling.
                    return false
                }
            } }
    }

    fun addPlugin(plugin: WebViewPlugin) {
        pluginManager.addPlugin(plugin)
    }

    fun getWebView():PhoebeWebView{
        return phoebeWebView!!
    }

    /**
     * Bridge methods run on a web view background thread, not the UI thread, which is why pageUrl
     * is read from a volatile field.
     */
    inner class JSInterface(
        var pluginManager: WebViewPluginManager?
    ) {
        @JavascriptInterface
        fun postMessage(msg: String, callbackId: String) {
            // A site that a link opened in this web view gets no native plugin.
            if (!isAppOrigin(pageUrl)) return
            try {
                // Any exception from a plugin is swallowed, so nothing reaches the page from a
                // failing handler.
                pluginManager?.onMessage(msg, callbackId)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Checks prefixes in order, e.g. "tel:123" goes to callPhone with what subStringAfter returns
     * for ":", and a plain https URL falls through to an in-place reload.
     */
    fun overrideLoadUrl(view: WebView?, urls: String) {
        Log.d(TAG, "loadUrl $urls")
         if (urls.startsWith("tel:")) {
            callPhone(this, urls)
        } else if (urls.startsWith("weixin://wap/pay?")
            || urls.startsWith("alipays://platformapi/startApp?")
        ) {
            wxAliPay(this, urls)
        } else if (urls.startsWith("heycarsopenchrome:")) {
            // Whatever follows the first ":" is opened with ACTION_VIEW outside this web view.
            val url = StringUtils.subStringAfter(urls, ":")
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            startActivity(urlIntent)
        } else {
            val extraHeaders: MutableMap<String, String> =
                HashMap<String, String>()
            // Every in-place load carries this fixed Referer, whatever page issued the request.
            extraHeaders["Referer"] = "https://now.ridehail.example/";
            view?.loadUrl(urls, extraHeaders)
        }

    }

    var startTime: Long = 0

    private  fun callPhone(context: Context, urls: String) {
        val call = StringUtils.subStringAfter(urls, ":")
        CommonHelper.instance.callPhoneWithWithPermissionRequest(context, call)
    }

    /**
     * Opens the scheme URL in whatever app handles it; when none does, the failure is only logged
     * and the page stays.
     */
    private fun wxAliPay(context: Context?, urls: String) {
        val uri = Uri.parse(urls)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        try {
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, "no activity for $urls")
        }
    }

    private fun webViewOnResume(webView: WebView?) {
        if (webView != null) {
            webView.onResume()
            webView.resumeTimers()
        }
    }

    private fun webViewOnPause(webView: WebView?) {
        if (webView != null) {
            webView.onPause()
            webView.pauseTimers()
        }
    }

    /**
     * The view is detached first and destroyed last, since it cannot be used after destroy;
     * webView is then nulled even when it was already null.
     */
    private fun webViewDestroy() {
        if (webView != null) {
            val parent = webView!!.parent
            (parent as ViewGroup).removeView(webView)
            binding.webviewContener.removeAllViews()
            webView!!.stopLoading()
            webView!!.removeJavascriptInterface("NativeWebView")
            webView!!.settings.javaScriptEnabled = false
            webView!!.removeAllViews()
            webView!!.removeAllViewsInLayout()
            webView!!.clearHistory()
            // The web view cache is shared by the app, so this also clears it for any other web
            // view.
            webView!!.clearCache(true)
            webView!!.freeMemory()
            webView!!.clearFormData()
            webView!!.webChromeClient = null
            webView!!.destroy()
        }
        webView = null
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. A gallery pick returns a data URI; the camera writes into mImageUri and
     * usually returns none.
     */
    private val mImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 从相册或相机获取到的图片
            val uri = result.data?.data
            if (uri != null) {
                // A picked image makes the empty entry made for the camera unneeded, so it is
                // removed.
                if (uri != mImageUri) {
                    deletePendingImage()
                }
                mFilePathCallback?.onReceiveValue(arrayOf(uri))
            } else if (mImageUri != null) {
                mFilePathCallback?.onReceiveValue(arrayOf(mImageUri!!))
                mImageUri = null
            }
        } else {
            deletePendingImage()
            mFilePathCallback?.onReceiveValue(null)
        }
        // Cleared on every outcome so a stale callback is never answered twice.
        mFilePathCallback = null
    }

    private fun deletePendingImage() {
        // Removes the MediaStore entry takePhoto inserted; does nothing when none is pending.
        mImageUri?.let { contentResolver.delete(it, null, null) }
        mImageUri = null
    }

    /**
     * Holds at most one pending chooser; a new onShowFileChooser overwrites it.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Inserted before launching so the camera has a target; cleared once delivered or deleted.
     */
    private var mImageUri: Uri? = null
    /**
     * Names the file "IMG_" plus a yyyyMMdd_HHmmss timestamp and ".jpg", inserts an entry in the
     * shared image collection, then launches the camera or a chooser.
     */
    fun takePhoto(isCaptureEnabled: Boolean) {
        val fileName = FILE_NAME_PREFIX +
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault(Locale.Category.FORMAT)).format(Date()) + ".jpg"
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE)
        // RELATIVE_PATH exists only from Android Q, so older versions leave placement to the media
        // store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        mImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // When the insert fails, the chooser is answered with null so the page is not left
        // waiting.
        if (mImageUri == null) {
            ToastUtil.show(R.string.unable_to_create_image_storage)
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
            return
        }

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri)
        // Without capture mode a chooser offers gallery pick with the camera as an extra option;
        // both paths return through mImageLauncher.
        if (!isCaptureEnabled) {
            val galleryIntent = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            mImageLauncher.launch(Intent.createChooser(chooserIntent, ""))
        } else {
            mImageLauncher.launch(cameraIntent)
        }
    }

    /**
     * The listener receives each finished page URL from onPageFinished on the UI thread.
     */
    fun setOnH5UrlListener(h5UrlListener: (String) -> Unit) {
        this.h5UrlListener = h5UrlListener
    }
}
