/*
 * A centered dialog sets cancelOnTouchOutSide to false. It reports its two buttons to onListener
 * as the strings "negative" and "positive", and opens three agreement pages through H5Helper. The
 * buttons never close the dialog themselves, so the caller must act in onListener.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogPrivacyPolicyBinding
import com.vellara.driver.util.H5Helper

class PrivacyPolicyDialog(context: Context, var onListener: ((String) -> Unit)?) :
  BaseDialog(
    context
  ) {
  private lateinit var binding: DialogPrivacyPolicyBinding

  init {
    gravity = Gravity.CENTER
    cancelOnTouchOutSide = false
  }

  override fun getView(): View {
    binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))
    binding.negativeButton.setOnClickListener {
      // When onListener is null, the click does nothing.
      onListener?.invoke("negative")
    }
    binding.positiveButton.setOnClickListener {
      onListener?.invoke("positive")
    }
    binding.userAgreement.setOnClickListener {
      H5Helper.openUserAgreement()
    }
    binding.privacyAgreement.setOnClickListener {
      H5Helper.openPrivacy()
    }
    binding.privacyAudio.setOnClickListener {
      H5Helper.openRecording()
    }
    return binding.root
  }
}
