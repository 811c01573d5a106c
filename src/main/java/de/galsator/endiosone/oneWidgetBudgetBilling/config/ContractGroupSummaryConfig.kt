/*
 * Reads the summary screen's texts and plan toggle from TileData at construction. Missing texts
 * become empty strings, and a missing toggle becomes false.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class ContractGroupSummaryConfig(tileData: TileData) {

    private companion object {
        const val JSON_KEY_TOOLBAR_TITLE = "contractGroupsDetailNav"

        const val JSON_KEY_BUTTON_TEXT = "setDownPaymentCta"

        private const val SHOW_BUDGET_BILLING_PLAN = "showBudgetBillingPlan"

        /**
         * The same "customerId" key is read by ContractsOverviewConfig, so one config entry sets
         * this title on both screens.
         */
        private const val JSON_KEY_CUSTOMER_ID_TITLE = "customerId"

        const val JSON_KEY_UNAVAILABLE_HEADLINE = "downpaymentUnavailableHeadline"

        const val JSON_KEY_UNAVAILABLE_DESCRIPTION = "downpaymentUnavailableDescription"
    }

    val toolbarTitle: String = tileData.getStringConfigValue(JSON_KEY_TOOLBAR_TITLE)

    val buttonText: String = tileData.getStringConfigValue(JSON_KEY_BUTTON_TEXT)

    /**
     * Only "true" in any letter case enables the plan; an absent key or any other text leaves it
     * false.
     */
    val showBudgetBillingPlan: Boolean = tileData.configValue(SHOW_BUDGET_BILLING_PLAN)?.toBoolean() ?: false

    val customerIdTitle: String = tileData.getStringConfigValue(JSON_KEY_CUSTOMER_ID_TITLE)

    val unavailablePaymentHeadline: String = tileData.getStringConfigValue(JSON_KEY_UNAVAILABLE_HEADLINE)

    val unavailablePaymentDescription: String = tileData.getStringConfigValue(JSON_KEY_UNAVAILABLE_DESCRIPTION)
}
