/*
 * Holds the number, type and delivery address shown for one meter.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter

data class MeterInfo(
    val meterNumber: String,
    val meterType: String,
    val deliveryAddress: String
)
