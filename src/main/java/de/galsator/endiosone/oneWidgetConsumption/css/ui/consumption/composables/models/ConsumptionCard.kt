/*
 * Holds the display values for one consumption card; title, unit, day count, start and end dates,
 * consumption and average must be supplied, while the rest default to null or DEFAULT.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.composables.models

data class ConsumptionCard(
    val title: String,
    val unit: String,
    val daysElapsed: Int,
    val startDate: Long?,
    val endDate: Long?,
    val consumption: Int,
    val average: Double,
    val dayNightConsumption: String? = null,
    val negativeColor: Int? = null,
    val backgroundType: CardBackgroundType = CardBackgroundType.DEFAULT,
    val clickListener: (() -> Unit)? = null,
) {
    /**
     * Set once at construction, it is true whenever a day/night string is supplied, even an empty
     * one.
     */
    val isDayNightType = dayNightConsumption != null
}
