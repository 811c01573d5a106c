/*
 * Records the chosen scanning method, defaulting to scanMeterID; null is allowed.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class ScanningMeterIdMethod(
    val scanningMethod: String? = "scanMeterID"
)
