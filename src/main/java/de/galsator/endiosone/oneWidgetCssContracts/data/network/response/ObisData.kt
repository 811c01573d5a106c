/*
 * Gson model of one OBIS register on a meter, holding previous-year and current-year readings plus
 * plausibility and restriction data. Each raw nullable field has a non-null getter that
 * substitutes an empty list or a default-constructed object.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName
import de.galsator.one.erpconnector.responses.Reading

data class ObisData(
    val objectHash: String? = null,
    val obisNumber: String? = null,
    val obisLabel: String? = null,
    @SerializedName("previousYear") val _previousYear: List<Reading>? = null,
    @SerializedName("currentYear") val _currentYear: List<Reading>? = null,
    @SerializedName("plausibilityCheck") val _plausibilityCheck: PlausibilityCheck? = null,
    @SerializedName("readingRestriction") val _readingRestriction: ObisReadingRestriction? = null
) {
    val previousYear: List<Reading> get() = _previousYear ?: emptyList()
    val currentYear: List<Reading> get() = _currentYear ?: emptyList()
    /**
     * When the field is absent, every read builds a new default PlausibilityCheck, so callers do
     * not share one instance.
     */
    val plausibilityCheck: PlausibilityCheck get() = _plausibilityCheck ?: PlausibilityCheck()
    val readingRestriction: ObisReadingRestriction get() = _readingRestriction ?: ObisReadingRestriction()
}
