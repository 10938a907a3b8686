/*
 * Shows or hides the home invite banner from invitation activity details. Non-empty display text
 * shows the banner. The plain text goes to the stroke view, and a copy with the highlight
 * substring colored goes to the main view. A null detail or empty text hides the banner.
 */
package com.vellara.driver.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.vellara.driver.R
import com.vellara.driver.bean.InvitationActivityDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class InviteActivityCollector(private val mainFragment: MainFragment): FlowCollector<InvitationActivityDetailBean.DataBean?> {
    override suspend fun emit(bean: InvitationActivityDetailBean.DataBean?) {
        var hasDisplayText: Boolean = false
        if (bean != null) {
            hasDisplayText = if (bean.displayText.isNullOrEmpty()) {
                false
            } else {
                true
            }
        }
        if (bean != null && hasDisplayText) {
            val str = bean.displayText ?: ""
            val strHighlight = bean.displayTextHighlight ?: ""

            mainFragment.binding.mainLlInviteAct.visibility = View.VISIBLE

            val spannableString = SpannableString(str)
            // indexOf matches only the first occurrence, and a missing highlight gives -1, so the
            // check below skips coloring. For "Invite 3 friends" with highlight "3", the span
            // covers 7 to 8.
            val startIndex = spannableString.indexOf(strHighlight)
            val endIndex = startIndex + strHighlight.length
            if (startIndex >= 0 && endIndex <= spannableString.length) {
                val mForegroundColorSpan = ForegroundColorSpan(mainFragment.requireActivity().getColor(R.color.color_FA2C37))
                spannableString.setSpan(mForegroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mainFragment.binding.mainTvInviteActStroke.text = str
            mainFragment.binding.mainTvInviteAct.text = spannableString
        } else {
            mainFragment.binding.mainLlInviteAct.visibility = View.GONE
        }
    }
}
