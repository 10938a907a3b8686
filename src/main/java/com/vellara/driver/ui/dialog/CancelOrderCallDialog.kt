/*
 * Shows a centered dialog that offers to continue or to phone the service number. Both buttons
 * close the dialog. The call button first asks CommonHelper to place a call to
 * DriverManager.servicePhone's current value.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogCancelOrderCallBinding
import com.vellara.driver.model.DriverManager
import com.vellara.driver.util.CommonHelper

class CancelOrderCallDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogCancelOrderCallBinding

    init {
        gravity = Gravity.CENTER
    }

    override fun getView(): View {
        binding = DialogCancelOrderCallBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

        binding.btnContinue.setOnClickListener { v: View? ->
            closeDialog()
        }
        // The number is read when the button is tapped, not when the view is built, so the latest
        // servicePhone value is used.
        binding.btnCall.setOnClickListener { v: View? ->
            CommonHelper.instance
                .callPhoneWithWithPermissionRequest(context, DriverManager.servicePhone.value)
            closeDialog()
        }
        return binding.getRoot()
    }
}
