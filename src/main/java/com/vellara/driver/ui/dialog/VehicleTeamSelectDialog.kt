/*
 * Lets the user pick one team name from a set of radio buttons and reports the choice on confirm.
 * Each button's view id equals its list position, so a checked id indexes straight into teamsData.
 * The choice lives in selectId and selectTeam, and confirming hands both to the
 * OnTeamChangeListener without closing the dialog.
 */
package com.vellara.driver.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.vellara.driver.R
import com.vellara.driver.base.BaseDialog
import com.vellara.driver.databinding.DialogCompanySelectBinding

class VehicleTeamSelectDialog(
    context: Context,
    teams: List<String>
) : BaseDialog(context) {
    var teamsData: List<String> = teams
    private lateinit var binding: DialogCompanySelectBinding
    /**
     * Confirm reports index 0 and an empty name if the team list was empty.
     */
    private var selectId = 0
    private var selectTeam: String = ""

    companion object {
        val TAG = VehicleTeamSelectDialog::class.java.simpleName
    }

    override fun getView(): View {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogCompanySelectBinding.inflate(inflate)
        addTeamsOption(teamsData)
        binding.teamGroup.setOnCheckedChangeListener { _, checkedId ->
            selectId = checkedId
            // Example: with teams A, B, C, checking the second button gives checkedId 1 and
            // selectTeam B.
            selectTeam = teamsData[checkedId]
        }

        binding.btnEnter.setOnClickListener {
            _listener?.onCheckedChanged(selectTeam, selectId)
        }
        return binding.root
    }

    private fun addTeamsOption(teams: List<String>) {
        if (teams.isNotEmpty()) {
            binding.teamGroup.removeAllViews()
            var number = 0;
            for (t in teams) {
                val rb = LayoutInflater.from(context)
                    .inflate(R.layout.layout_radiobutton, null) as RadioButton
                rb.text = t
                // The button id doubles as the index into teamsData
                rb.id = number++
                if (number == 1) {
                    rb.isChecked = true
                }

                val params = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, context.resources.getDimension(R.dimen.margin_padding_12).toInt(), 0, 0)

                binding.teamGroup.addView(rb, params)
            }
            // The check listener is attached only after this method returns, so checking the first
            // button fires no callback; the selection is seeded here instead.
            selectId = 0
            selectTeam = teamsData[0]
        }
    }

    private var _listener: OnTeamChangeListener? = null;

    interface OnTeamChangeListener {
        fun onCheckedChanged(team: String, index: Int)
    }

    fun setListener(listener: OnTeamChangeListener) {
        this._listener = listener
    }


}
