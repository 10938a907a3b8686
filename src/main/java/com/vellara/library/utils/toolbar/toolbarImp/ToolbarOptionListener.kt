package com.vellara.library.utils.toolbar.toolbarImp

import android.view.View

/** 标题栏右侧按钮点击 */
interface ToolbarOptionListener {
    fun onOptionClick(view: View)
}
