/*
 * Collects a four-character code in four single-character fields and compares it with the
 * lastFourDigits value held by a view model shared with the host activity. If the code matches,
 * the keyboard is hidden and the view model's gotoNext is called; if not, an error toast is shown.
 * Focus moves forward as each field is filled and back on delete from an empty field. Gaining
 * focus clears that field and every field after it, so the code is always re-entered from the
 * focused position onward. onViewCreated adds the toolbar, top inset handling, the initial
 * keyboard and the coloured tips text.
 */
package com.vellara.driver.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.vellara.driver.R
import com.vellara.driver.base.BaseFragment
import com.vellara.driver.databinding.FragmentOrderPhoneNumberCheckBinding
import com.vellara.driver.util.ToastUtil
import com.vellara.driver.util.toolbar.ToolbarUtils
import com.vellara.driver.viewmodel.ProcessOrderViewModel
import com.orhanobut.logger.Logger

class OrderPhoneNumCheckFragment : BaseFragment() {
    private lateinit var binding: FragmentOrderPhoneNumberCheckBinding
    private var toolBarUtils: ToolbarUtils? = null
    /**
     * Scoped to the activity, so this fragment reads the same lastFourDigits that other screens of
     * the activity set.
     */
    private val processOrderViewModel: ProcessOrderViewModel by viewModels(ownerProducer =
    {requireActivity()})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrderPhoneNumberCheckBinding.inflate(inflater)
        binding.lifecycleOwner = this.viewLifecycleOwner

        // The observer runs on each emission while the view lifecycle is active.
        processOrderViewModel.lastFourDigits.observe(viewLifecycleOwner) {
            // The title is formatted with the first two characters of the value, so "1234"
            // supplies "12". A null value makes the !! throw, and the exception is only logged.
            try {
                binding.phoneCheckTailTitle.setText(
                    getString(
                        R.string.order_phone_check_tail_title,
                        it!!.take(2)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.t(TAG).e("lastFourDigits is null " + e.message)
            }

            // Runs after the try block on every emission, so the title ends up hidden whether or
            // not its text was set.
            binding.phoneCheckTailTitle.visibility = View.GONE
        }

        // Listeners are attached here because binding was inflated just above and must exist
        // before any field is touched.
        setupSmsCodeListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBarUtils = toolbarBuilder
            .setTitle(resources.getString(R.string.order_phone_check_title))
            .setIsBack(true)
            .setIsOption(true).build()

        // The listener goes on the activity's content view, and the top system bar inset is
        // applied as this screen's top margin.
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                binding.checkPhonecontent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBars.top
                }

                // Returning CONSUMED stops these insets from reaching child views, which would
                // otherwise pad for the bars a second time.
                WindowInsetsCompat.CONSUMED
            }
        }

        // The 100 ms delay lets the view attach before focus is requested and the keyboard is
        // shown. Focusing smsCodeOne also fires its focus listener, which empties all four fields.
        binding.smsCodeOne.postDelayed({
            binding.smsCodeOne.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.smsCodeOne, 0)
        }, 100)

        context?.let{
            val spanTxt = SpannableStringBuilder()
            val tips1 = it.getString(R.string.order_phone_check_tips)
            val last1 = it.getString(R.string.order_phone_check_tips2)
            val tips2 = it.getString(R.string.order_phone_check_tips3)

            spanTxt.append(tips1)
            // Each span starts at the builder length minus the segment just appended, so it covers
            // only that segment. For example, if tips1 has 10 characters and last1 has 4, the
            // second span runs from 10 to 14.
            spanTxt.setSpan(ForegroundColorSpan(it.getColor(R.color.color_ff1d1d1d)), spanTxt.length - (tips1).length, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spanTxt.append(last1)
            spanTxt.setSpan(ForegroundColorSpan(it.getColor(R.color.color_ff1956fc)), spanTxt.length - last1.length, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spanTxt.append(tips2)
            spanTxt.setSpan(ForegroundColorSpan(it.getColor(R.color.color_ff1d1d1d)), spanTxt.length - (tips2).length, spanTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.phoneCheckTips.text = spanTxt
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Connects the four fields into a chain. Their text watchers move focus forward, their key
     * listeners move it back, and their focus listeners clear fields. The last field's watcher
     * checks the code.
     */
    private fun setupSmsCodeListener() {
        with(binding.smsCodeOne) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Any non-empty text moves focus on. Focusing smsCodeTwo then clears fields
                    // two to four through that field's focus listener.
                    if (binding.smsCodeOne.text.isNotEmpty()) {
                        binding.smsCodeTwo.requestFocus()
                    }
                }
            })

            // On gaining focus, a field clears itself and every later field, so no stale digits
            // remain after the focused position.
            setOnFocusChangeListener { _, b ->
                if (b) {
                    binding.smsCodeOne.setText("")
                    binding.smsCodeTwo.setText("")
                    binding.smsCodeThree.setText("")
                    binding.smsCodeFour.setText("")
                }
            }
        }

        with(binding.smsCodeTwo) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    Log.d(LoginStepTwoFragment.TAG, "smsCodeTwo " + binding.smsCodeTwo.text)
                    if (binding.smsCodeTwo.text.isNotEmpty()) {
                        binding.smsCodeThree.requestFocus()
                    }
                }
            })

            setOnKeyListener { view, keyCode, keyEvent ->
                Log.d(LoginStepTwoFragment.TAG, "codeTwo $keyCode $keyEvent")
                // Only the key-down of delete is handled, so one press moves focus at most once.
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (binding.smsCodeTwo.text.isEmpty()) {
                        // Moving back also fires smsCodeOne's focus listener, which empties it.
                        // Deleting from an empty second field therefore erases the first digit
                        // too.
                        binding.smsCodeOne.requestFocus()
                    }
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // normal delete handling.
                false
            }

            setOnFocusChangeListener { _, b ->
                if (b) {
                    binding.smsCodeTwo.setText("")
                    binding.smsCodeThree.setText("")
                    binding.smsCodeFour.setText("")
                }
            }
        }

        with(binding.smsCodeThree) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (binding.smsCodeThree.text.isNotEmpty()) {
                        binding.smsCodeFour.requestFocus()
                    }
                }
            })

            setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    // Example: fields one and two are filled and three is empty. Delete moves
                    // focus to two, and two's focus listener clears fields two to four.
                    if (binding.smsCodeThree.text.isEmpty()) {
                        binding.smsCodeTwo.requestFocus()
                    }
                }
                false
            }

            setOnFocusChangeListener { _, b ->
                if (b) {
                    binding.smsCodeThree.setText("")
                    binding.smsCodeFour.setText("")
                }
            }
        }

        with(binding.smsCodeFour) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Clearing this field with setText("") also calls this watcher, but the empty
                    // check skips the comparison.
                    if (binding.smsCodeFour.text.isNotEmpty()) {
                        // The four fields are joined in order, so "1", "2", "3", "4" gives "1234".
                        // The comparison is an exact string match against the view model's current
                        // value, and a null value never matches.
                        val basicCode = StringBuilder()
                        basicCode.append(binding.smsCodeOne.text.toString())
                        basicCode.append(binding.smsCodeTwo.text.toString())
                        basicCode.append(binding.smsCodeThree.text.toString())
                        basicCode.append(binding.smsCodeFour.text.toString())

                        Log.d(TAG, "sms code input complete $basicCode")

                        if (basicCode.toString() == processOrderViewModel.lastFourDigits.value) {
                            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            imm?.hideSoftInputFromWindow(binding.smsCodeFour.windowToken, 0)
                            // The !! throws if the fragment is no longer attached to an activity.
                            processOrderViewModel.gotoNext(activity!!)
                        } else {
                            // On a mismatch the digits stay in place until the user refocuses a
                            // field, which clears them.
                            ToastUtil.show(R.string.order_phone_check_last_four_error)
                        }
                    }
                }
            })

            setOnKeyListener { view, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (binding.smsCodeFour.text.isEmpty()) {
                        binding.smsCodeThree.requestFocus()
                    }
                }
                false
            }

            setOnFocusChangeListener { _, b ->
                if (b) {
                    binding.smsCodeFour.setText("")
                }
            }
        }
    }

    override fun onDestroy() {
        // Focus is cleared before the keyboard is hidden. smsCodeThree's window token is used,
        // which stands for the window that holds all four fields.
        binding.smsCodeOne.clearFocus()
        binding.smsCodeTwo.clearFocus()
        binding.smsCodeThree.clearFocus()
        binding.smsCodeFour.clearFocus()

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.smsCodeThree.windowToken, 0)

        super.onDestroy()
    }

    companion object {
        /**
         * Used as the log tag in this fragment's own log calls and for the Logger output in the
         * observer.
         */
        val TAG: String = OrderPhoneNumCheckFragment::class.java.simpleName
    }
}
