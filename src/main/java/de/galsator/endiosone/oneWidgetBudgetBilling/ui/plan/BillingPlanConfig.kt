/*
 * Turns a tile's string config values into the model for the budget billing plan screen. Six
 * values are read once, when the object is built. getPlanScreenConfig then uses either the plan
 * set or the no-plan set, depending on whether loading the plan succeeded.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan

import android.content.Context

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.config.getStringConfigValue
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.models.PlanScreenConfigModel

class BillingPlanConfig(tileData: TileData) {

    private val noPlanNav: String? = tileData.getStringConfigValue(NO_PLAN_NAV)
    private val planNav: String? = tileData.getStringConfigValue(PLAN_NAV)
    private val noPlanImage: String? = tileData.getStringConfigValue(NO_PLAN_IMAGE)
    private val noPlanHeadline: String? = tileData.getStringConfigValue(NO_PLAN_HEAD_LINE)
    private val planHeadline: String? = tileData.getStringConfigValue(PLAN_HEAD_LINE)
    private val noPlanDescription: String? = tileData.getStringConfigValue(NO_PLAN_DESCRIPTION)

    /**
     * On success it passes the plan nav, plan headline and the given customer number. Otherwise it
     * passes the no-plan nav, headline, image and description plus a localized back title, and
     * customerNumber is ignored. Any config value here may be null.
     */
    fun getPlanScreenConfig(context: Context, isSuccess: Boolean, customerNumber: String? = null): PlanScreenConfigModel {
        return if (isSuccess) {
            PlanScreenConfigModel(
                navBarTitle = planNav,
                header = planHeadline.orEmpty(),
                customerNumber = customerNumber
            )
        } else {
            PlanScreenConfigModel(
                navBarTitle = noPlanNav,
                header = noPlanHeadline.orEmpty(),
                imageUrl = noPlanImage,
                description = noPlanDescription,
                buttonText = context.getString(R.string.one_widget_budget_billing_back),
            )
        }
    }

    /**
     * Keys looked up in the tile data; changing one stops the matching value from being found.
     */
    companion object {
        private const val NO_PLAN_NAV = "noBudgetBillingPlanNav"
        private const val PLAN_NAV = "budgetBillingPlanNav"
        private const val NO_PLAN_IMAGE = "noBudgetBillingPlanImage"
        private const val NO_PLAN_HEAD_LINE = "noBudgetBillingPlanHeadline"
        private const val PLAN_HEAD_LINE = "budgetBillingPlanHeadline"
        private const val NO_PLAN_DESCRIPTION = "noBudgetBillingPlanDescription"
    }
}
