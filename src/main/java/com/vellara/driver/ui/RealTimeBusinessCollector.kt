/*
 * Keeps the main fragment's service-time layout in step with DriverManager's real-time business
 * flag. Each value is first copied into the view model's own flag. Then one service-time view is
 * shown and the other hidden, and the container's bottom padding is resized.
 */
package com.vellara.driver.ui

import android.view.View

import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.ScreenUtil

import kotlinx.coroutines.flow.FlowCollector

private class RealTimeBusinessCollector(private val mainFragment: MainFragment): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        mainFragment.mainViewModel.isDriverRealTimeBusinessType.value = value
        if (value) {
            mainFragment.binding.mainServiceTimeNormal.mainServiceTimeContainer.visibility = View.VISIBLE
            mainFragment.binding.mainServiceTimeBox.visibility = View.GONE
            // Without a context the padding is left as is, but visibility still changes.
            mainFragment.context?.let {
                // Real-time mode reserves 148dp at the bottom, against 126dp otherwise, converted
                // to pixels.
                mainFragment.binding.fragmentContainer.setPadding(0,0,0,ScreenUtil.dp2px(it, 148f))
            }
        } else {
            mainFragment.binding.mainServiceTimeNormal.mainServiceTimeContainer.visibility = View.GONE
            mainFragment.binding.mainServiceTimeBox.visibility = View.VISIBLE
            mainFragment.context?.let {
                mainFragment.binding.fragmentContainer.setPadding(0,0,0,ScreenUtil.dp2px(it, 126f))
            }
        }

    }
}

/**
 * Switches the service-time area between real-time and appointment business.
 */
suspend fun collectViewState(mainFragment: MainFragment) {
    DriverManager.isDriverRealTimeBusinessType.collect(RealTimeBusinessCollector(mainFragment))
}
