/*
 * Gathers the overview screen's normal and no-contracts texts, its image, and its display toggles
 * from TileData at construction. Missing texts become empty strings, and missing or non-"true"
 * toggles become false, so no property is ever null. This lets the screen choose between the
 * normal and no-contracts variants without null checks.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ContractsOverviewConfig(tileData: TileData) {

    private companion object {
        const val JSON_KEY_TOOLBAR_TITLE = "overviewContractGroupsNav"

        const val JSON_KEY_TOOLBAR_TITLE_NO_CONTRACTS = "noContractsNav"

        const val JSON_KEY_TITLE = "overviewContractGroupsHeadline"

        /**
         * The config is looked up by this exact key text, so the tile's configuration must use the
         * same spelling.
         */
        const val JSON_KEY_TITLE_NO_CONTRACTS = "noContracsHeadline"

        const val JSON_KEY_DESCRIPTION_NO_CONTRACTS = "noContractsText"

        const val JSON_KEY_IMAGE_URL_NO_CONTRACTS = "noContractsImage"

        const val JSON_KEY_CUSTOMER_ID_TITLE = "customerId"

        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"

        private const val LABEL_CONTEXT_SWITCH = "labelContextSwitch"

        private const val KEY_SHOW_CONTEXT_SWITCH = "showContextSwitch"
        private const val KEY_CONTEXT_SELECTION_TITLE = "contextSwitchTitle"
    }

    val toolbarTitle: String = tileData.getStringConfigValue(JSON_KEY_TOOLBAR_TITLE)

    val toolbarTitleNoContract: String = tileData.getStringConfigValue(JSON_KEY_TOOLBAR_TITLE_NO_CONTRACTS)

    val title: String = tileData.getStringConfigValue(JSON_KEY_TITLE)

    val titleNoContract: String = tileData.getStringConfigValue(JSON_KEY_TITLE_NO_CONTRACTS)

    val imageUrlNoContract: String = tileData.getStringConfigValue(JSON_KEY_IMAGE_URL_NO_CONTRACTS)

    val descriptionNoContract: String = tileData.getStringConfigValue(JSON_KEY_DESCRIPTION_NO_CONTRACTS)

    /**
     * Reading the key directly with an empty fallback gives the same result as
     * getStringConfigValue.
     */
    val contextSelectionTitle = tileData.configValue(KEY_CONTEXT_SELECTION_TITLE) ?: ""

    val showContextSwitch = tileData.configValue(KEY_SHOW_CONTEXT_SWITCH)?.toBoolean() ?: false

    val labelContextSwitch = tileData.configValue(LABEL_CONTEXT_SWITCH) ?: ""

    val showContractNumber = tileData.configValue(SHOW_CONTRACT_NUMBER)?.toBoolean() ?: false

    val customerIdTitle = tileData.getStringConfigValue(JSON_KEY_CUSTOMER_ID_TITLE)
}
