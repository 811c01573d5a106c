/*
 * Bundles two icon URL strings into one value, compared field by field as a data class.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

data class IconUrls(
    val houseIconUrl: String,
    val apartmentIconUrl: String
)
