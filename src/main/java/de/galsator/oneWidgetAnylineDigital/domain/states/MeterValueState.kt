/*
 * Holds the entered meter value and an optional image, defaulting to empty text and no image.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class MeterValueState(
    val meterValue: String = "",
    val meterValueImage: String? = null
)
