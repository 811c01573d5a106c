/*
 * Gson model of a meter with its number, reading restriction and OBIS data, where the OBIS list
 * reads as empty whenever the JSON carries none.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

data class CssMeter(
    val id: Int = 0,
    val type: String? = null,
    val objectHash: String? = null,
    val meterNumber: String = "",
    val readingRestriction: ReadingRestriction? = null,
    @SerializedName("obisDataList") private var _obisDataList: List<ObisData>? = null
) {
    /**
     * Assigning through this property writes the raw backing field.
     */
    var obisDataList: List<ObisData>
        get() = _obisDataList ?: emptyList()
        set(value) { _obisDataList = value }
}
