/*
 * Collects the header, image URL and three body texts for the first onboarding screen from the
 * tile configuration, turning each unset entry into an empty string.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

data class HowToReadTheGraphConfigValues(
    private val tileData: TileData
) {
    val header: String = tileData.configValue(KEY_HEADER).orEmpty()
    /**
     * An unset image leaves an empty string here rather than null, so callers must test for
     * emptiness before loading it.
     */
    val imageUrl: String = tileData.configValue(KEY_IMAGE_URL).orEmpty()
    val bisherBodyText: String = tileData.configValue(KEY_BISHER_BODY_TEXT).orEmpty()
    val prognoseBodyText: String = tileData.configValue(KEY_PROGNOSE_BODY_TEXT).orEmpty()
    val garantieBodyText: String = tileData.configValue(KEY_GARANTIE_BODY_TEXT).orEmpty()

    private companion object {
        const val KEY_HEADER = "onboardingScreen1Header"
        const val KEY_IMAGE_URL = "onboardingScreen1Image"
        const val KEY_BISHER_BODY_TEXT = "onboardingScreen1BisherTextBody"
        const val KEY_PROGNOSE_BODY_TEXT = "onboardingScreen1PrognoseTextBody"
        const val KEY_GARANTIE_BODY_TEXT = "onboardingScreen1GarantiepreismengeTextBody"
    }
}
