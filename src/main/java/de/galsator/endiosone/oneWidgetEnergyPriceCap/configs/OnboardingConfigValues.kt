/*
 * Gathers the first onboarding screen's navbar title and button label from the tile configuration.
 * It also builds two nested config holders from the same tileData, all eagerly when the object is
 * built.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the first screen
 *
 * @property navbarTitle - the navbar title
 * @property buttonText - the button label
 */
data class OnboardingConfigValues(
    private val tileData: TileData
) {
    val navbarTitle: String =
        tileData.configValue(KEY_NAV_BAR_TITLE).orEmpty()

    val buttonText: String =
        tileData.configValue(KEY_BUTTON_TEXT).orEmpty()

    /**
     * Both nested holders get this instance's tileData, so they read from the same configuration
     * source.
     */
    val howToReadTheGraph = HowToReadTheGraphConfigValues(tileData)

    val howMuchCanISave = HowMuchCanISaveConfigValues(tileData)

    private companion object {
        const val KEY_NAV_BAR_TITLE = "onboardingScreen1Nav"
        const val KEY_BUTTON_TEXT = "onboardingScreen1NextButton"
    }
}
