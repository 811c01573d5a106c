/*
 * Immutable set of texts for the offline page and its dialog; every field defaults to an empty
 * string.
 */
package de.galsator.oneWidgetAnonMeter.ui.config.page.offline

data class OfflineViewState(
    val nav: String = "",
    val headline: String = "",
    val image: String = "",
    val description: String = "",
    val cta: String = "",
    val dialogCtaCancel: String = "",
    val dialogCtaLeave: String = "",
    val dialogDescription: String = "",
    val dialogHeadline: String = "",
)
