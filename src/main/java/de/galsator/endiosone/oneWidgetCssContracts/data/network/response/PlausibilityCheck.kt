/*
 * Holds a value range, an availability flag and reasons for implausibility; every field may be
 * null.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class PlausibilityCheck(
    val available: Boolean? = null,
    val minimum: Double? = null,
    val maximum: Double? = null,
    val implausibleReason: List<Reason>? = null,
)
