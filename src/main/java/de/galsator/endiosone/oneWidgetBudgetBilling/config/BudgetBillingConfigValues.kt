/*
 * Reads a widget's TileData once and exposes it as read-only values. The
 * FirebaseAnalyticsDataProvider overrides supply the analytics identity. The remaining properties
 * are a mock flag and case, one config object per screen, and the server-side bounds for raising
 * or lowering a payment. All properties are computed eagerly during construction, so later changes
 * to the TileData are not seen. A missing or unparsable key falls back to a default instead of
 * failing.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.BillingPlanConfig

/**
 * Data object with all config values, which can be passed through to classes
 */
class BudgetBillingConfigValues(
    private val tileData: TileData
) : FirebaseAnalyticsDataProvider {

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    private val widgetType: String = tileData.widgetType

    override fun provideWidgetType(): String = widgetType

    private companion object {
        const val JSON_KEY_MOCK = "mock"

        const val JSON_KEY_MOCK_CASE = "mockCase"
    }

    /**
     * Kotlin's String.toBoolean is true only for "true" in any letter case, so a missing key or
     * any other text, such as "yes", gives false.
     */
    val mock: Boolean = tileData.configValue(JSON_KEY_MOCK)?.toBoolean() ?: false

    /**
     * A missing key and non-numeric text both give 0.
     */
    val mockCase: Int = tileData.configValue(JSON_KEY_MOCK_CASE)?.toIntOrNull() ?: 0

    val welcomeScreen: WelcomeConfig = WelcomeConfig(tileData)

    val contractsOverviewScreen: ContractsOverviewConfig = ContractsOverviewConfig(tileData)

    val contractGroupSummaryScreen: ContractGroupSummaryConfig = ContractGroupSummaryConfig(tileData)

    val editPaymentScreen: EditPaymentConfig = EditPaymentConfig(tileData)

    val editPaymentResultScreen: EditPaymentResultConfig = EditPaymentResultConfig(tileData)

    val externalLinksScreen: ExternalLinksConfig = ExternalLinksConfig(tileData)

    val billingPlanConfig: BillingPlanConfig = BillingPlanConfig(tileData)

    /**
     * Text that does not parse as a float is logged and replaced by the default. Each of the four
     * bounds is paired with a price-type string, which is empty when its key is absent.
     */
    val minIncreaseForServer: Float = tileData.getFloatConfigValue(
        EditPaymentConstants.JSON_KEY_MIN_INCREASE,
        EditPaymentConstants.DEFAULT_MIN_INCREASE
    )

    val minIncreasePriceTypeForServer: String = tileData.getStringConfigValue(
        EditPaymentConstants.JSON_KEY_MIN_INCREASE_PRICE_TYPE
    )

    val maxIncreaseForServer: Float = tileData.getFloatConfigValue(
        EditPaymentConstants.JSON_KEY_MAX_INCREASE,
        EditPaymentConstants.DEFAULT_MAX_INCREASE
    )

    val maxIncreasePriceTypeForServer: String = tileData.getStringConfigValue(
        EditPaymentConstants.JSON_KEY_MAX_INCREASE_PRICE_TYPE
    )

    val minDecreaseForServer: Float = tileData.getFloatConfigValue(
        EditPaymentConstants.JSON_KEY_MIN_DECREASE,
        EditPaymentConstants.DEFAULT_MIN_DECREASE
    )

    val minDecreasePriceTypeForServer: String = tileData.getStringConfigValue(
        EditPaymentConstants.JSON_KEY_MIN_DECREASE_PRICE_TYPE
    )

    val maxDecreaseForServer: Float = tileData.getFloatConfigValue(
        EditPaymentConstants.JSON_KEY_MAX_DECREASE,
        EditPaymentConstants.DEFAULT_MAX_DECREASE
    )

    val maxDecreasePriceTypeForServer: String = tileData.getStringConfigValue(
        EditPaymentConstants.JSON_KEY_MAX_DECREASE_PRICE_TYPE
    )

}
