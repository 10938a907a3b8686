/*
 * Shows a version-update prompt with the version name and release notes, using the centre gravity
 * and cancelOnTouchOutSide setting from the init block. Button visibility is stored by the
 * chainable setters and applied only when getView builds the view, so they must be called before
 * it is built. Each button only reports "negative" or "positive" to onListener and does not close
 * the dialog itself.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogVersionUpdateBinding

class VersionUpdateDialog(
    context: Context,
    var versionName: String,
    var remark: String,
    var onListener: ((String) -> Unit)?
) : BaseDialog(context) {
    private lateinit var binding: DialogVersionUpdateBinding
    private var negativeButtonVisible = View.VISIBLE
    private var positiveButtonVisible = View.VISIBLE

    init {
        gravity = Gravity.CENTER
        cancelOnTouchOutSide = false
    }

    override fun getView(): View {
        binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context))
        // A versionName of 1.2 is shown as v1.2.
        binding.tvVersionName.text = "v$versionName"
        binding.content.text = remark
        binding.negativeButton.setOnClickListener {
            onListener?.invoke("negative")
        }

        binding.positiveButton.setOnClickListener {
            onListener?.invoke("positive");
        }
        binding.negativeButton.visibility = negativeButtonVisible
        binding.positiveButton.visibility = positiveButtonVisible
        return binding.root
    }

    fun setNegativeButtonVisible(flag: Boolean): VersionUpdateDialog {
        negativeButtonVisible = if (flag) View.VISIBLE else View.GONE
        return this
    }

    fun setPositiveButtonVisible(flag: Boolean): VersionUpdateDialog {
        positiveButtonVisible = if (flag) View.VISIBLE else View.GONE
        return this
    }

    fun setDisableBack(flag: Boolean) {
        // Unlike the visibility setters this returns nothing, so it cannot end a chain.
        disableBackKey = flag
    }
}
