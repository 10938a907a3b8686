package com.vellara.driver.network

import io.reactivex.rxjava3.disposables.Disposable

/** 持有请求订阅，由其所有者统一释放 */
interface DisposablesImp {
    fun addDisposable(disposable: Disposable)
}
