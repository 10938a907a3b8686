package com.vellara.driver.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** 应用级协程作用域，随进程存在 */
val appGlobalScope: CoroutineScope = CoroutineScope(SupervisorJob())

/** 启动协程，捕获并记录其中的异常；block 里的 this 仍是调用处的类 */
fun CoroutineScope.launchCatch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> Unit
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("launchCatch", "coroutine failed", e)
    }
}

@JvmName("launchCatchIn")
fun launchCatch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend () -> Unit
): Job = scope.launchCatch(context, block)

/** 在主线程执行 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
