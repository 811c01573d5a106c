/*
 * Reads the tile's configuration into typed settings and screen config objects, all built once
 * from the same TileData when an instance is created. Four values (mock, individual billing date,
 * no-recent-data limit and mock case) are kept so that getDeliveryAddressQueryMap can pass them on
 * as string query parameters.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.configs

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionOverviewScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.model.ConsumptionScreenConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.singletariff.ConsumptionSingleTariffConfig
import de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model.ContractOverviewScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuScreenConfigValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.MetersOverviewScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.meters.model.NoDataScreenConfigsValues
import de.galsator.endiosone.oneWidgetConsumption.css.ui.welcome.model.WelcomeScreenConfigsValues

class ConsumptionCssConfigValues(tileData: TileData) {
    // Mockups are activated by the "mock" config value of the tile
    val mock: Boolean = tileData.configValue(CSS_MOCK)?.toBoolean() ?: false
    /**
     * toBoolean is true only for the text "true" in any letter case, so a missing key or a value
     * such as "yes" gives false.
     */
    private val individualBillingDate: Boolean = tileData.configValue(CSS_INDIVIDUAL_BILLING_DATE)?.toBoolean() ?: false
    /**
     * A missing key or a present value that is not a whole number gives 0.
     */
    private val noRecentDataLimit: Int = tileData.configValue(CSS_NO_RECENT_DATA_LIMIT)?.toIntOrNull() ?: 0
    /**
     * toIntOrNull falls back to 0 for both a missing value and a non-numeric one.
     */
    private val mockCase: Int = tileData.configValue(CSS_MOCK_CASE)?.toIntOrNull() ?: 0

    /**
     * Each screen reads its own settings from the same TileData, and all nine objects are created
     * eagerly in declaration order.
     */
    internal val welcomeScreenConfigsValues: WelcomeScreenConfigsValues = WelcomeScreenConfigsValues(tileData)
    val menuScreenConfigsValues: MenuScreenConfigValues = MenuScreenConfigValues(tileData)
    val contractOverviewScreenConfigsValues: ContractOverviewScreenConfigsValues = ContractOverviewScreenConfigsValues(tileData)
    val metersOverviewScreenConfigsValues: MetersOverviewScreenConfigsValues = MetersOverviewScreenConfigsValues(tileData)
    val noDataScreenConfigsValues: NoDataScreenConfigsValues = NoDataScreenConfigsValues(tileData)
    val comparisonScreenConfigsValues: ComparisonScreenConfigsValues = ComparisonScreenConfigsValues(tileData)
    val consumptionScreenConfig: ConsumptionScreenConfig = ConsumptionScreenConfig(tileData)
    internal val consumptionSingleTariffConfig: ConsumptionSingleTariffConfig = ConsumptionSingleTariffConfig(tileData)
    val consumptionOverviewScreenConfig: ConsumptionOverviewScreenConfig = ConsumptionOverviewScreenConfig(tileData)

    /**
     * Always returns all four keys. With no tile values set, the map is mock=false,
     * individualBillingDate=false, noRecentDataLimit=0 and mockCase=0.
     */
    fun getDeliveryAddressQueryMap(): Map<String, String> {
        return mapOf(
            QUERY_KEY_MOCK to mock.toString(),
            QUERY_KEY_INDIVIDUAL_BILLING_DATE to individualBillingDate.toString(),
            QUERY_KEY_NO_RECENT_DATA_LIMIT to noRecentDataLimit.toString(),
            QUERY_CSS_MOCK_CASE to mockCase.toString()
        )
    }

    /**
     * Config keys and query keys are separate constants, though spelled alike, so renaming one
     * side leaves the other unchanged. Only CSS_MOCK is visible outside.
     */
    companion object {
        const val CSS_MOCK = "mock"
        private const val CSS_INDIVIDUAL_BILLING_DATE = "individualBillingDate"
        private const val CSS_NO_RECENT_DATA_LIMIT = "noRecentDataLimit"
        private const val CSS_MOCK_CASE = "mockCase"

        private const val QUERY_KEY_MOCK = "mock"
        private const val QUERY_KEY_INDIVIDUAL_BILLING_DATE = "individualBillingDate"
        private const val QUERY_KEY_NO_RECENT_DATA_LIMIT = "noRecentDataLimit"
        private const val QUERY_CSS_MOCK_CASE = "mockCase"
    }
}
