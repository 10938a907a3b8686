/*
 * A dialog holding a sliding button. Each state change is logged and forwarded to the optional
 * listener. Then the button's label switches between a pass message in white and a slide hint in
 * grey. The listener is read at the moment the state changes, so it can be set before or after
 * getView.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogLoginCheckBinding
import id.ss564.lib.slidingbutton.SlidingButton

class LoginCheckDialog(context: Context) : BaseDialog(context) {
  companion object {
    val TAG = LoginCheckDialog::class.java.simpleName
  }

  private lateinit var binding: DialogLoginCheckBinding
  private var stateListener: SlidingButton.OnStateChangeListener? = null

  override fun getView(): View {
    binding =
      DialogLoginCheckBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    binding.slidingButton.setOnStateChangeListener { state ->
      Log.d(TAG, "state change $state")
      stateListener?.onChange(state)
      if (state) {
        // The restyle for the passed state is posted, so it runs after the current callback. The
        // reset branch is applied at once.
        binding.slidingButton.post {
          binding.slidingButton.setText(R.string.login_stepOne_verify_pass)
          binding.slidingButton.setTextAlpha(1F)
          binding.slidingButton.setTextColor(Color.WHITE)
        }
      } else {
        binding.slidingButton.setText(R.string.login_stepOne_slide_tips)
        binding.slidingButton.setTextColor(context.getColor(R.color.color_7E838A))

      }
    }
    return binding.root
  }

  fun setOnStateChangeListener(listener: SlidingButton.OnStateChangeListener?) {
    stateListener = listener
  }
}
