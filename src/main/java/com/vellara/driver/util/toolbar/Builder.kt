package com.vellara.driver.util.toolbar

import android.view.View
import com.vellara.driver.base.BaseActivity
import com.vellara.driver.util.toolbar.toolbarImp.ToolbarBackListener
import com.vellara.library.utils.toolbar.toolbarImp.ToolbarOptionListener

/** 标题栏构建器，build() 时把设置交给 ToolbarUtils */
class Builder(private val activity: BaseActivity?) {
    private var parentView: View? = null
    private var visibility = View.VISIBLE
    private var title: String? = null
    private var isBack = false
    private var isOption = false
    private var backListener: ToolbarBackListener? = null
    private var optionListener: ToolbarOptionListener? = null

    fun setParentView(parentView: View?) = apply { this.parentView = parentView }
    fun setVisibility(visibility: Int) = apply { this.visibility = visibility }
    fun setTitle(title: String) = apply { this.title = title }
    fun setIsBack(isBack: Boolean) = apply { this.isBack = isBack }
    fun setIsOption(isOption: Boolean) = apply { this.isOption = isOption }
    fun setOnBackListener(listener: ToolbarBackListener?) = apply { backListener = listener }
    fun setOptionListener(listener: ToolbarOptionListener?) = apply { optionListener = listener }

    fun build() = ToolbarUtils(
        activity, parentView, visibility, title, 0, 0, isBack, 0, isOption,
        backListener, optionListener, null, 0, 0
    )
}
