package com.vellara.driver.ui.adapter

import android.content.Context
import com.orhanobut.logger.Logger
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.bean.DriverOrderBean
import com.vellara.driver.network.ResponseCallback
import com.vellara.driver.util.CommonHelper
import com.vellara.driver.util.ToastUtil

/**
 * 服务中订单的详情：按订单状态打开行程页或订单详情页
 */
class OrderDetailObserver(
    private val context: Context,
    private val params: Map<String, Any>
) : ResponseCallback<DriverOrderBean>(null) {

    override fun onSuccess(result: DriverOrderBean) {
        (context as? BaseActivity)?.dismissLoading()
        val data = result.data
        if (result.code == 200 && data != null) {
            CommonHelper.instance.startByOrderStatus(context, data, "native")
        } else {
            Logger.d("getOrderDetail $params fail $result")
            ToastUtil.show(result.message)
        }
    }

    override fun onFailed(msg: String) {
        (context as? BaseActivity)?.dismissLoading()
        ToastUtil.show(msg)
    }
}
