package com.vellara.driver.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.driver.R
import com.vellara.driver.util.AppUtils
import com.vellara.driver.webview.H5PageTest
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class H5ActivityTest : H5PageTest() {

    @Test
    fun homePagesOpenOnTheServerWithTheLanguageBackClosesAndUnknownCallsFail() {
        home()
        val pages = mapOf(
            R.id.driver_icon to "user/?", R.id.order_hall to "order/hall/?", R.id.my_order to "order/?",
            R.id.active to "activities/?", R.id.wallet to "wallet/?", R.id.income to "statistics/?",
            R.id.main_ll_inviteAct to "invite-driver/?&",
        )
        for ((view, path) in pages) {
            val h5 = openFromHome(view)
            assertEquals(server.url() + "/h5/" + path + "language=" + AppUtils.systemLanguage, h5.loadedUrl)
            assertTrue(URL(h5.loadedUrl).readText().contains("<h1 id=\"path\">" + path.substringBefore('?')))
            h5.onBackPressedDispatcher.onBackPressed()
            assertTrue(path, h5.isFinishing)
        }
        val activities = (main.supportFragmentManager.findFragmentById(R.id.content) as MainFragment).mainViewModel.actDataList
        idleUntil { !activities.value.isNullOrEmpty() }
        main.findViewById<RecyclerView>(R.id.activeRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val first = activities.value!![0]
        assertEquals(server.url() + "/h5/activities/detail?activityId=${first.activityId}&activityType=${first.activityType}&language=" +
            AppUtils.systemLanguage, startedPage().loadedUrl)

        val h5 = openFromHome(R.id.driver_icon)
        assertEquals(false to "method not found", h5.call("noSuchMethod"))
        assertEquals(false, h5.call("getToken\"").first)
    }

    @Test
    fun policiesOpenFromTheConsentAndTheRegisterPageCannotBeLeftWithBack() {
        val activity = startApp()
        val consent = ShadowDialog.getLatestDialog()
        for ((view, agreement) in mapOf(R.id.user_agreement to "user", R.id.privacy_agreement to "owner", R.id.privacy_audio to "wallet")) {
            consent.findViewById<View>(view).performClick()
            assertEquals(server.url() + "/h5/user/policy/?agreement=$agreement&tenantId=1743651121415&language=" + AppUtils.systemLanguage,
                startedPage().loadedUrl)
        }
        requestCode(activity, "13800000003")
        enterCode(activity, smsCode("13800000003"))
        val h5 = startedPage()
        assertEquals(server.url() + "/h5/register/?language=" + AppUtils.systemLanguage, h5.loadedUrl)
        h5.onBackPressedDispatcher.onBackPressed()
        assertFalse(h5.isFinishing)
    }

    @Test
    fun linksGoToTheDialerThePaymentAppsAndTheBrowser() {
        home()
        val h5 = openFromHome(R.id.wallet)
        val webView = h5.getWebView().webView
        val client = shadowOf(webView).webViewClient
        fun open(url: String): List<String> {
            generateSequence { shadowOf(h5).nextStartedActivity }.count()
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)))
            return generateSequence { shadowOf(h5).nextStartedActivity }.map { it.toUri(0) }.toList()
        }
        fun intent(action: String, url: String) = listOf(Intent(action, Uri.parse(url)).toUri(0))

        assertEquals(intent(Intent.ACTION_DIAL, "tel:4000000001"), open("tel:4000000001"))
        for (pay in listOf("weixin://wap/pay?prepayid=wx1&package=1", "alipays://platformapi/startApp?appId=20000067")) {
            assertEquals(intent(Intent.ACTION_VIEW, pay), open(pay))
        }
        assertEquals(intent(Intent.ACTION_VIEW, "https://example.org/rules?x=1"), open("heycarsopenchrome:https://example.org/rules?x=1"))
        val page = server.url() + "/h5/activities/detail?activityId=hotel-week"
        assertEquals(emptyList<String>(), open(page))
        assertEquals(page, h5.loadedUrl)
        assertEquals("https://now.ridehail.example/", shadowOf(webView).lastAdditionalHttpHeaders["Referer"])
    }

    @Test
    fun fileChooserReturnsThePhotoOrNothingWhenRefused() {
        home()
        val h5 = openFromHome(R.id.driver_icon)
        val webView = h5.getWebView().webView
        val chrome = shadowOf(webView).webChromeClient
        val chosen = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { chosen += it }

        assertTrue(chrome.onShowFileChooser(webView, callback, chooser(capture = false)))
        answerPermissions(h5, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf<Array<Uri>?>(null), chosen)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        chrome.onShowFileChooser(webView, callback, chooser(capture = false))
        val pick = shadowOf(h5).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, pick.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(h5).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(listOf(picked), chosen.last()!!.toList())

        chrome.onShowFileChooser(webView, callback, chooser(capture = true))
        val camera = shadowOf(h5).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        shadowOf(h5).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals(listOf(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)), chosen.last()!!.toList())
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun chooser(capture: Boolean) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }
}
