/*
 * Shows short toasts through Toaster, always from the thread whose id matches
 * VellaraDriverHelper.mainHandleID. A call from any other thread is posted as a Runnable to
 * VellaraDriverHelper.mainHandle.
 */
package com.vellara.driver.util

import android.os.Handler
import com.hjq.toast.Toaster

class ToastUtil {
    companion object {
        //判断是否是主线程
        private fun isRunInThread(): Boolean {
            // True when the calling thread's id equals VellaraDriverHelper.mainHandleID. Other
            // threads post the toast to mainHandle.
            return android.os.Process.myTid() == VellaraDriverHelper.mainHandleID
        }

        private val isMainHandler: Handler
            get() = VellaraDriverHelper.mainHandle

        private fun post(r: Runnable?): Boolean {
            // The !! throws on a null Runnable, and the Boolean from Handler.post is not used by
            // the show methods.
            return isMainHandler.post(r!!)
        }

        fun show(resId: Int) {
            // The string resource is looked up on the calling thread before any posting happens.
            val txt = VellaraDriverHelper.application.resources.getString(resId)
            if (isRunInThread()) showToast(txt) else {
                post { showToast(txt) }
            }
        }


        fun show(txt: String?) {
            // Null or empty text is dropped here, while show(resId) does not make this check.
            if (txt == null || txt.isEmpty()) return
            if (isRunInThread()) showToast(txt) else {
                post { showToast(txt) }
            }
        }


        /**
         * 带文本的吐司
         *
         */
        private fun showToast(txt: String?) {
            Toaster.showShort(txt)
        }


        //取消toast
        fun cancel() {
            // Delegates to Toaster to cancel the toast, and does not switch threads first.
            Toaster.cancel()
        }
    }
}
