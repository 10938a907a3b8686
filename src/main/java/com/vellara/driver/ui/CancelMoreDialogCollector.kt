/*
 * Drives the cancel-order dialog from two boolean flows. Each true from the cancelMoreCollector
 * flow builds and shows a dialog stored on the fragment. collectCancelMoreState closes that stored
 * dialog when closeCancelDialog emits true, so the collector resets that flag before opening a new
 * one.
 */
package com.vellara.driver.ui

import com.vellara.driver.model.DriverManager
import com.vellara.driver.ui.dialog.CancelOrderDialog

import kotlinx.coroutines.flow.FlowCollector

private class CancelMoreDialogCollector(private val mainFragment: MainFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Without a context nothing happens, not even the flag reset.
            mainFragment.context?.let {
                mainFragment.mainViewModel.closeCancelDialog.value = false
                mainFragment.cancelOrderDialog = CancelOrderDialog(it) { type ->
                    DriverManager.isShowMoreOneCancelDialog.value = false
                    // A type of "continue" passes true to changeStatus; any other type passes
                    // false.
                    mainFragment.mainViewModel.changeStatus(type == "continue", "")
                }
                mainFragment.cancelOrderDialog?.showDialog()
            }
        }
    }
}

fun cancelMoreCollector(mainFragment: MainFragment): FlowCollector<Boolean> = CancelMoreDialogCollector(mainFragment)

/**
 * Closes the cancel-more dialog when the view model asks for it.
 */
suspend fun collectCancelMoreState(mainFragment: MainFragment) {
    mainFragment.mainViewModel.closeCancelDialog.collect {
        if (it) mainFragment.cancelOrderDialog?.closeDialog()
    }
}
