/*
 * Holds one departure, with a default for every field, and helpers that read its delay, name and
 * planned time.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

import java.util.Date

data class DepartureModel(
    val stationName: String = "",
    val name: String = "",
    val line: String? = null,
    val direction: String = "",
    val type: String = "",
    val plannedTimestamp: Long = 0L,
    val delay: String? = null,
    val detailId: String? = null,
    var isExpanded: Boolean = false,
    val detailsList: ArrayList<DepartureModelDetails> = arrayListOf(),
) {
    companion object{
        const val NO_DELAY_VALUE = "0"
    }
    /**
     * True only for a non-empty delay other than "0": "3" gives true, while "0", "" and null give
     * false.
     */
    fun isDelayExists(): Boolean = delay != NO_DELAY_VALUE && !delay.isNullOrEmpty()

    /**
     * Turns each run of whitespace, including tabs and newlines, into one space, without trimming
     * the ends.
     */
    fun getShortName():String = name.replace("\\s+".toRegex(), " ")

    /**
     * Date reads the value as epoch milliseconds, so the default 0 gives the epoch itself.
     */
    fun getPlannedTimeDate():Date = Date(plannedTimestamp)
}
