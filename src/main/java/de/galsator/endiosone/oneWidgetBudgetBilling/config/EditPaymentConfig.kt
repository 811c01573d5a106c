/*
 * Reads the edit payment screen's headline, step size and optional info text from TileData at
 * construction.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.model.tile.TileData

class EditPaymentConfig(val tileData: TileData) {

    private companion object {
        const val JSON_KEY_TITLE = "downPaymentHeadline"

        const val JSON_KEY_ADJUSTMENT_STEPS = "adjustmentSteps"

        const val BUDGET_BILLING_UPDATE_INFO_TEXT = "budgetBillingUpdateInfotext"
    }

    val title: String = tileData.getStringConfigValue(JSON_KEY_TITLE)

    /**
     * A missing or unparsable step becomes 1. This value is not checked against
     * MIN_ADJUSTMENT_STEP here.
     */
    val adjustmentSteps: Float = tileData.getFloatConfigValue(JSON_KEY_ADJUSTMENT_STEPS, 1f)

    /**
     * A missing, empty or whitespace-only text becomes null, so null is the only "no text" case
     * that callers need to handle.
     */
    val budgetBillingUpdateInfoText: String? = tileData.getStringConfigValue(BUDGET_BILLING_UPDATE_INFO_TEXT, "").ifBlank { null }

}
