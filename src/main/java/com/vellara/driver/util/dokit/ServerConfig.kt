package com.vellara.driver.util.dokit

import com.vellara.driver.config.ServiceEnv

/** 调试工具里选择的服务器环境 */
data class ServerConfig(val env: ServiceEnv)
