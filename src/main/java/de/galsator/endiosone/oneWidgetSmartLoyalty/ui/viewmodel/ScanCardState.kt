/*
 * Texts for the card-scanning screen, filled from config values.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

data class ScanCardState(
    val title: String,
    val headline: String,
    val description: String
)
