package com.vellara.driver.config

/** 服务器环境 */
enum class ServiceEnv(val server: String) {
    DEFAULT(Constants.SERVER)
}
