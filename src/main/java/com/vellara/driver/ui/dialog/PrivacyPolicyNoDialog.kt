/*
 * This dialog offers the same "negative" and "positive" callbacks as the other privacy dialog. Its
 * document links are built differently: one paragraph is assembled from string resources, and the
 * three document titles inside it are made into clickable spans. Each span carries a tag that
 * selects which H5Helper page opens, and its drawing is overridden to show blue, un-underlined
 * text.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogPrivacyPolicyNoBinding
import com.vellara.driver.util.H5Helper

class PrivacyPolicyNoDialog(context: Context, var onListener: ((String) -> Unit)?) :
  BaseDialog(
    context
  ) {
  private lateinit var binding: DialogPrivacyPolicyNoBinding

  init {
    gravity = Gravity.CENTER
    cancelOnTouchOutSide = false
  }

  override fun getView(): View {
    binding = DialogPrivacyPolicyNoBinding.inflate(LayoutInflater.from(context))
    // The text is assembled in this order: start text, user agreement, "、", privacy agreement, the
    // "and" word, recording title, closing text.
    val input =
      context.getString(R.string.privacy_second_content_start) + context.getString(R.string.user_agreement) + "、" + context.getString(
        R.string.privacy_agreement
      ) + context.getString(R.string.and) + context.getString(R.string.privacy_recording) + context.getString(
        R.string.privacy_second_content
      )
    val spannableString = SpannableStringBuilder(input)

    // Each title is joined into input, so indexOf cannot return -1. It does take the first match,
    // so a title that already appears in the start text would move its span there. For example, a
    // start text of 10 chars and a 4-char title give a span over 10 to 14.
    val start1 = input.indexOf(context.getString(R.string.user_agreement))
    val start2 = input.indexOf(context.getString(R.string.privacy_agreement))
    val start3 = input.indexOf(context.getString(R.string.privacy_recording))

    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span is not made clickable.
    spannableString.setSpan(
      CustomClickableSpan(context, "user_agreement"),
      start1,
      start1 + context.getString(R.string.user_agreement).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      CustomClickableSpan(context, "privacy_agreement"),
      start2,
      start2 + context.getString(R.string.privacy_agreement).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
      CustomClickableSpan(context, "privacy_recording"),
      start3,
      start3 + context.getString(R.string.privacy_recording).length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.content.text = spannableString
    // Without LinkMovementMethod, taps on the TextView never reach ClickableSpan.onClick.
    binding.content.movementMethod = LinkMovementMethod.getInstance()

    binding.negativeButton.setOnClickListener {
      onListener?.invoke("negative")
    }
    binding.positiveButton.setOnClickListener {
      onListener?.invoke("positive")
    }
    return binding.root
  }

  /**
   * The tag must be one of the three strings in onClick; any other tag makes the span do nothing
   * when clicked.
   */
  class CustomClickableSpan(private val context: Context, private val tag: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
      when (tag) {
        "user_agreement" -> {
          H5Helper.openUserAgreement()
        }

        "privacy_agreement" -> {
          H5Helper.openPrivacy()
        }

        "privacy_recording" -> {
          H5Helper.openRecording()
        }
      }
    }

    /**
     * Replaces the default link look with color_3067FD and no underline.
     */
    override fun updateDrawState(ds: TextPaint) {
      ds.color = context.getColor(R.color.color_3067FD)
      ds.isUnderlineText = false
    }
  }
}
