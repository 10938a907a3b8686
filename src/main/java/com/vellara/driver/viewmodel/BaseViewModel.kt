package com.vellara.driver.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.vellara.driver.enums.PageState
import com.vellara.driver.network.DisposablesImp
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 所有页面 ViewModel 的基类：页面状态，以及随 ViewModel 释放的请求订阅
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), DisposablesImp {

    val pageState = MutableLiveData<PageState>()

    val toastContent = MutableLiveData<Int>()

    val disposables = CompositeDisposable()

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
