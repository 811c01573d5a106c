/*
 * Collects the texts for the second onboarding screen (header, table header, two reduction labels
 * and body) from the tile configuration, each defaulting to an empty string when unset.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

data class HowMuchCanISaveConfigValues(
    private val tileData: TileData
) {
    val header: String = tileData.configValue(KEY_HEADER).orEmpty()
    val tableHeader: String = tileData.configValue(KEY_TABLE_HEADER).orEmpty()
    val energyReductionLabel: String = tileData.configValue(KEY_ENERGY_REDUCTION_LABEL).orEmpty()
    val co2ReductedLabel: String = tileData.configValue(KEY_CO2_REDUCTED_LABEL).orEmpty()
    val bodyText: String = tileData.configValue(KEY_BODY_TEXT).orEmpty()

    private companion object {
        // Key strings are matched exactly: the two label keys carry no onboardingScreen2 prefix,
        // and the CO2 key is spelled co2reductedLabel with a lowercase r.
        const val KEY_HEADER = "onboardingScreen2Header"
        const val KEY_TABLE_HEADER = "onboardingScreen2TableHeader"
        const val KEY_ENERGY_REDUCTION_LABEL = "energyReductionLabel"
        const val KEY_CO2_REDUCTED_LABEL = "co2reductedLabel"
        const val KEY_BODY_TEXT = "onboardingScreen2TextBody"
    }
}
