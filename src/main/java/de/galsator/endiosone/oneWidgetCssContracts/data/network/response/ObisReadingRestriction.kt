/*
 * Per-OBIS reading restriction; both fields stay null when the JSON omits them.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class ObisReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null
)
