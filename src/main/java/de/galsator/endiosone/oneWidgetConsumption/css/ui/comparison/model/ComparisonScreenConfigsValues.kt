/*
 * Reads the texts and icon values for each step of the comparison flow (start, persons, housing
 * situation, water heating) from a TileData's config values once, when the instance is built. Each
 * property is looked up by a fixed key from the private companion. A missing key becomes an empty
 * string, so callers never get null. The properties keep whatever was read at construction; they
 * do not look the value up again later.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Only tileData takes part in equals and hashCode, because data classes use just the primary
 * constructor properties; two instances over equal tiles compare equal.
 */
data class ComparisonScreenConfigsValues(private val tileData: TileData) {
    val navbar: String = tileData.configValue(COMPARISON_NAV).orEmpty()
    val startHeadline: String = tileData.configValue(COMPARISON_START_HEADLINE).orEmpty()
    val startDescription: String = tileData.configValue(COMPARISON_START_DESCRIPTION).orEmpty()
    val startButtonSkip: String = tileData.configValue(COMPARISON_START_BUTTON_SKIP).orEmpty()
    val startButtonProceed: String = tileData.configValue(COMPARISON_START_BUTTON_PROCEED).orEmpty()
    val personHeadline: String = tileData.configValue(COMPARISON_PERSON_HEADLINE).orEmpty()
    val personDescription: String = tileData.configValue(COMPARISON_PERSON_DESCRIPTION).orEmpty()
    val personButtonProceed: String =
        tileData.configValue(COMPARISON_PERSON_BUTTON_PROCEED).orEmpty()
    val housingSituationHeadline: String =
        tileData.configValue(COMPARISON_HOUSING_SITUATION_HEADLINE).orEmpty()
    val housingSituationDescription: String =
        tileData.configValue(COMPARISON_HOUSING_SITUATION_DESCRIPTION).orEmpty()
    val housingSituationIconHouse: String =
        tileData.configValue(COMPARISON_HOUSING_SITUATION_ICON_HOUSE).orEmpty()
    val housingSituationIconFlat: String =
        tileData.configValue(COMPARISON_HOUSING_SITUATION_ICON_FLAT).orEmpty()
    val housingSituationButton: String =
        tileData.configValue(COMPARISON_HOUSING_SITUATION_BUTTON).orEmpty()
    val housingWaterHeadline: String =
        tileData.configValue(COMPARISON_WATER_HEATING_HEADLINE).orEmpty()
    val housingWaterDescription: String =
        tileData.configValue(COMPARISON_WATER_HEATING_DESCRIPTION).orEmpty()
    /**
     * Declared without an explicit type, but orEmpty still makes it a non-null String like the
     * other properties.
     */
    val housingWaterButton = tileData.configValue(COMPARISON_WATER_HEATING_BUTTON_PROCEED).orEmpty()

    /**
     * The keys are private, so key names can only change here. Property names do not always match
     * their keys; for example, personHeadline reads housingPersonsHeadline and housingWaterButton
     * reads the constant named COMPARISON_WATER_HEATING_BUTTON_PROCEED.
     */
    private companion object {
        private const val COMPARISON_NAV = "housingNav"
        private const val COMPARISON_START_HEADLINE = "housingStartHeadline"
        private const val COMPARISON_START_DESCRIPTION = "housingStartDescription"
        private const val COMPARISON_START_BUTTON_SKIP = "housingStartButtonSkip"
        private const val COMPARISON_START_BUTTON_PROCEED = "housingStartButtonProceed"
        private const val COMPARISON_PERSON_HEADLINE = "housingPersonsHeadline"
        private const val COMPARISON_PERSON_DESCRIPTION = "housingPersonsDescription"
        private const val COMPARISON_PERSON_BUTTON_PROCEED = "housingPersonsButton"
        private const val COMPARISON_HOUSING_SITUATION_HEADLINE = "housingSituationHeadline"
        private const val COMPARISON_HOUSING_SITUATION_DESCRIPTION = "housingSituationDescription"
        private const val COMPARISON_HOUSING_SITUATION_ICON_HOUSE = "housingSituationIconHouse"
        private const val COMPARISON_HOUSING_SITUATION_ICON_FLAT = "housingSituationIconFlat"
        private const val COMPARISON_HOUSING_SITUATION_BUTTON = "housingSituationButton"
        private const val COMPARISON_WATER_HEATING_HEADLINE = "housingWaterHeadline"
        private const val COMPARISON_WATER_HEATING_DESCRIPTION = "housingWaterDescription"
        private const val COMPARISON_WATER_HEATING_BUTTON_PROCEED = "housingWaterButton"
    }
}
