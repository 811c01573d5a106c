/*
 * Holds the meter number text and an optional image, empty and absent by default.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class MeterIdState(
    val meterNumber: String = "",
    val meterNumberImage: String? = null
)
