/*
 * Reads the contract view's texts and its contract-number flag from the tile configuration once,
 * at construction. Any missing text becomes an empty string.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.config.page.contracts

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 *
 * Config values of contracts the current [Customer] is a member of.
 *
 */
class ContractsData(tileData: TileData) {

    /**
     *
     * Navigation text of the detail view.
     *
     */
    val navText = tileData.configValue(DETAIL_VIEW_NAV_TEXT) ?: ""

    /**
     *
     * The label of the button for adding a payback account.
     *
     */
    val buttonText = tileData.configValue(ADD_PAYBACK_ACCOUNT_CTA) ?: ""

    /**
     *
     * Label of the customer's identification.
     *
     */
    val customerIdTitle = tileData.configValue(CUSTOMER_ID_TITLE) ?: ""

    /**
     *
     * Flag controlling if the contract number should be displayed or not.
     *
     */
    val showContractNumber = tileData.configValue(SHOW_CONTRACT_NUMBER)?.toBoolean() ?: false

    /**
     * The key constants are private, so code outside this class reaches these values only through
     * the properties above.
     */
    companion object Keys {
        private const val ADD_PAYBACK_ACCOUNT_CTA = "addPaybackAccountCta"
        private const val CUSTOMER_ID_TITLE = "contractCustomerId"
        private const val DETAIL_VIEW_NAV_TEXT = "detailViewNavText"
        /**
         * This key is parsed with toBoolean after a null check. "true" in any case shows the
         * number, and any other value or a missing key hides it.
         */
        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"
    }
}
