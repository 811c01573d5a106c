/*
 * Loads the texts for the manual entry screen and its confirmation dialog from the tile
 * configuration. Each text uses a fixed key, is read once when the object is built and is replaced
 * by "" when null. The keys share a reliefContingentScreen prefix unrelated to the class or
 * property names, so the companion constants are the only link between a property and its
 * configuration entry.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the subsidize consumption limit
 *
 * @property navbarTitle - the navbar title
 * @property fragmentHeader - the fragment header
 * @property userInputHint - the user input hint
 * @property messageText - the message text
 * @property buttonText - the button label
 * @property confirmationDialogTitle - the confirmation dialog title
 * @property confirmationDialogMessage - the confirmation dialog message
 */
data class SubsidizedConsumptionLimitManualEntryConfigsValues(
    private val tileData: TileData
) {
    val navbarTitle: String =
        tileData.configValue(KEY_NAVBAR_TITLE).orEmpty()

    val fragmentHeader: String =
        tileData.configValue(KEY_FRAGMENT_HEADER).orEmpty()

    val userInputHint: String =
        tileData.configValue(KEY_USER_INPUT_HINT).orEmpty()

    /**
     * Property names and key suffixes differ here: messageText reads the Body entry, userInputHint
     * the InputLabel entry and buttonText the SubmitLabel entry.
     */
    val messageText: String =
        tileData.configValue(KEY_MESSAGE_TEXT).orEmpty()

    val buttonText: String =
        tileData.configValue(KEY_BUTTON_TEXT).orEmpty()

    /**
     * The dialog title and message come back empty if their keys are absent, so a dialog built
     * from them can show no visible text.
     */
    val confirmationDialogTitle: String =
        tileData.configValue(KEY_CONFIRMATION_DIALOG_TITLE).orEmpty()

    val confirmationDialogMessage: String =
        tileData.configValue(KEY_CONFIRMATION_DIALOG_MESSAGE).orEmpty()

    private companion object {
        private const val KEY_NAVBAR_TITLE = "reliefContingentScreenNav"
        private const val KEY_FRAGMENT_HEADER = "reliefContingentScreenHeader"
        private const val KEY_USER_INPUT_HINT = "reliefContingentScreenInputLabel"
        private const val KEY_MESSAGE_TEXT = "reliefContingentScreenBody"
        private const val KEY_BUTTON_TEXT = "reliefContingentScreenSubmitLabel"
        private const val KEY_CONFIRMATION_DIALOG_TITLE =
            "reliefContingentScreenConfirmationTitle"
        private const val KEY_CONFIRMATION_DIALOG_MESSAGE =
            "reliefContingentScreenConfirmationBody"
    }
}
