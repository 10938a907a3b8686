/*
 * Reacts to order cancellations arriving on DriverManager.targetDeviceOrderStatus, and restarts
 * activity polling when the view model's interval flow emits. collectCanceledDialog collects the
 * status flow, skips nulls and passes each status to CanceledOrderCollector, which acts only on
 * the two cancel codes. On a cancel it closes other activities, announces the cancel by speech,
 * shows a fresh toast dialog, clears the current order fields, refreshes statistics and the
 * confirm list, then resets the status.
 */
package com.vellara.driver.ui

import androidx.fragment.app.FragmentActivity

import com.vellara.driver.R
import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.dialog.ToastDialog
import com.vellara.driver.util.AppManager
import com.vellara.driver.util.tts.TtsUtils

import kotlinx.coroutines.flow.FlowCollector

internal class CanceledOrderCollector<T>(private val mainFragment: MainFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == "CANCEL_BY_CS" || value == "CANCEL_BY_USER") {
            AppManager.instance.finishOthersActivity()
            val ac: FragmentActivity = mainFragment.requireActivity()
            mainFragment.run {
                TtsUtils.speakTheOrderHasBeenCanceled()
                // The previous toast is closed before the new one is assigned, so repeated cancels
                // do not leave stacked dialogs.
                canceledOtherDialog?.closeDialog()
                canceledOtherDialog = ToastDialog(ac,ac.getString(R.string.main_order_canceled_other),ac.getString(R.string.ok_know))
                // Replace any previous dismiss handling of the cancel dialog with a no-op
                cancelOrderDialog?.setOnDismissListener {

                }
                canceledOtherDialog?.showDialog()
                DriverManager.currentOrderId.tryEmit(0L)
                DriverManager.currentOrderState.tryEmit("")
                DriverManager.currentOrderDestinationChangeCount.tryEmit(0)
                mainViewModel.getDriverDataStatistics()
                mainViewModel.getOrderConfirmList()
                // Emitting null last resets the status, and because collectCanceledDialog skips
                // nulls this reset does not re-enter the collector.
                DriverManager.targetDeviceOrderStatus.tryEmit(null)
            }
        }
    }

}

suspend fun collectCanceledDialog(mainFragment: MainFragment) {
    val collector = CanceledOrderCollector<String>(mainFragment)
    DriverManager.targetDeviceOrderStatus.collect { it?.let { status -> collector.emit(status) } }
}

/**
 * Restarts the activity polling whenever the server's interval changes.
 */
suspend fun pollActivities(mainFragment: MainFragment) {
    mainFragment.mainViewModel.actInterval.collect { mainFragment.startActPolling() }
}
