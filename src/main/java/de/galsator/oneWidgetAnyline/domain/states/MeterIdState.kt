/*
 * Holds the scanned meter number and an optional image of it.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class MeterIdState(
    val meterNumber: String = "",
    val meterNumberImage: String? = null,
)
