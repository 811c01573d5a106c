/*
 * Collects the navigation text, heading, description, image reference and button label for the
 * page shown when there is no bank data. Each is read from tile configuration once, at
 * construction.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.explanationnobank

import de.galsator.endiosone.foundation.model.tile.TileData

class ExplanationNoBank(tileData: TileData) {

    val navText: String = tileData.configValue(NO_BANK_DATA_NAV_TEXT).orEmpty()
    val title: String = tileData.configValue(NO_BANK_DATA_HEADING).orEmpty()
    val descriptionText: String = tileData.configValue(NO_BANK_DATA_TEXT).orEmpty()

    /**
     * As with every property here, orEmpty turns a missing config value into an empty string, so
     * these properties are never null.
     */
    val image: String = tileData.configValue(NO_BANK_DATA_IMAGE).orEmpty()

    val buttonLabel: String = tileData.configValue(NO_BANK_DATA_CTA_LABEL).orEmpty()

    companion object Keys {
        private const val NO_BANK_DATA_NAV_TEXT = "noBankDataNavText"
        private const val NO_BANK_DATA_HEADING = "noBankDataHeading"
        private const val NO_BANK_DATA_TEXT = "noBankDataText"
        private const val NO_BANK_DATA_IMAGE = "noBankDataImage"
        private const val NO_BANK_DATA_CTA_LABEL = "noBankDataCTALabel"
    }
}
