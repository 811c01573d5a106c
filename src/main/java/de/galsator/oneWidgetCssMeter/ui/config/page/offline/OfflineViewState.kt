/*
 * Holds the offline page's texts and image as immutable strings. Each defaults to empty, so a
 * state can be built from any subset.
 */
package de.galsator.oneWidgetCssMeter.ui.config.page.offline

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
