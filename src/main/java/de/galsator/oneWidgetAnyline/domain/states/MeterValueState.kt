/*
 * Holds the meter reading and an optional image of it.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class MeterValueState(
    val meterValue: String = "",
    val meterValueImage: String? = null,
)
