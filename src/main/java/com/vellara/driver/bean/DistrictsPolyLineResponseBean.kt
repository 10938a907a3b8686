/*
 * Response holding district boundary polylines as nested string lists, readable but not assignable
 * by callers.
 */
package com.vellara.driver.bean

class DistrictsPolyLineResponseBean : ResponseBean() {
    var data: Data? = null
        private set

    data class Data(
        val polyLineDTOList: List<List<String>>? = null,
    )
}
