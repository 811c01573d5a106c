/*
 * Carries whether meter readings are restricted, why, and which reasons a reading may need.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

import com.google.gson.annotations.SerializedName

data class ReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null,
    val readingReasonRequired: Boolean? = null,
    @SerializedName("readingReasons")
    val _readingReasons: List<Reason>? = null,
) {
    /**
     * Gson fills the backing list from JSON "readingReasons", so a missing list reads here as
     * empty, never null.
     */
    val readingReasons: List<Reason>
        get() = _readingReasons.orEmpty()
}
