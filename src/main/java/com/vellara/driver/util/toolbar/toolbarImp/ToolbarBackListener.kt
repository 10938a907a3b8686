package com.vellara.driver.util.toolbar.toolbarImp

/** 标题栏返回按钮点击 */
interface ToolbarBackListener {
    fun onBackClick()
}
