/*
 * Data for one picker choice: icon, label resource and situation.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

data class HouseSituationViewState(
    val icon: String,
    val textRes: Int,
    val situation: HouseSituation
)
