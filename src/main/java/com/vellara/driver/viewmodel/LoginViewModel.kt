/*
 * Holds the current login step for the screens to observe and toggles the shared
 * DriverManager.loginState flag. loginClick and loginSuccess set the flag to true; loginOut and
 * loginFail set it to false. loginTest runs a fixed two-value RxJava sequence and only logs what
 * it receives.
 */
package com.vellara.driver.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.vellara.driver.model.DriverManager
import com.vellara.driver.network.DisposablesImp
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel(application: Application) : BaseViewModel(application), DisposablesImp {
    /**
     * Starts at step one. LoginStepOneViewModel moves it to LOGIN_STEP_TWO, through its
     * loginViewModel reference, after verification succeeds.
     */
    val loginStepState = MutableLiveData<LoginStepState>(LoginStepState.LOGIN_STEP_ONE)

    fun loginClick() {
        Logger.d(TAG, "loginClick")
        DriverManager.loginState.value = true
    }

    fun loginOut() {
        DriverManager.loginState.value = false
    }

    fun loginSuccess() {
        Log.d(TAG, "loginSuccess")
        DriverManager.loginState.value = true
    }

    fun loginFail() {
        DriverManager.loginState.value = false
    }

    fun loginTest() {
        loginTest2()
    }

    fun loginTest2() {
        val observable = Observable.create<Int> { emitter ->
            Logger.d(TAG, "emitter}")
            emitter.onNext(10)
            emitter.onNext(20)
            emitter.onComplete()
        }
        val observer = object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                // Adding the Disposable to the shared disposables container lets it cancel this
                // subscription.
                disposables.add(d)
                Logger.d(TAG, "onSubscribe}")
            }

            override fun onNext(t: Int) {
                Logger.d(TAG, "onNext $t")
            }

            override fun onError(e: Throwable) {
                Logger.d(TAG, "onError")
            }

            override fun onComplete() {
                Logger.d(TAG, "onComplete")
            }
        }
        // subscribeOn runs the create block, which emits 10, then 20, then completes, on the io
        // scheduler. observeOn delivers onNext and onComplete on the main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    enum class LoginStepState {
        LOGIN_STEP_ONE, LOGIN_STEP_TWO, LOGIN_STEP_SUCCESS
    }

    companion object {
        const val TAG = "LoginViewModel"
    }
}
