package com.vellara.driver.network

/** 单个接口的超时时间（秒），由 HttpInterceptor 读取 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DynamicTimeoutAnnotation(val timeout: Int)
