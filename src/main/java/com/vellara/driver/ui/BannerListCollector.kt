/*
 * Feeds the view model's banner list into the home banner, showing it with the list when items
 * exist and hiding it otherwise.
 */
package com.vellara.driver.ui

import android.view.View

import com.vellara.driver.bean.BannerBean

import kotlinx.coroutines.flow.FlowCollector

private class BannerListCollector(private val mainFragment: MainFragment): FlowCollector<List<BannerBean>?> {
    override suspend fun emit(value: List<BannerBean>?) {
        // Null and empty lists both hide the banner, so setDatas never receives an empty list.
        if (!value.isNullOrEmpty()) {
            mainFragment.binding.homeBanner.visibility = View.VISIBLE
            mainFragment.binding.homeBanner.setDatas(value)
        } else {
            mainFragment.binding.homeBanner.visibility = View.GONE
        }
    }
}

suspend fun collectBannerList(mainFragment: MainFragment) {
    mainFragment.mainViewModel.bannerList.collect(BannerListCollector(mainFragment))
}
