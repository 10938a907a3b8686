/*
 * Response bean whose optional payload carries a display text and a highlight text.
 */
package com.vellara.driver.bean

class InvitationActivityDetailBean : ResponseBean() {
    var data: DataBean? = null
        /**
         * Other code can read data but never replace it.
         */
        private set

    data class DataBean(
        var displayTextHighlight: String? = null,
        var displayText: String? = null
    )

    override fun toString(): String {
        return "ActivityResponseBean(data=$data)"
    }
}
