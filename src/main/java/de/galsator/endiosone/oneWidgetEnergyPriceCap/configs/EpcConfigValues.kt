/*
 * Gathers every screen's configuration for the widget from one TileData and exposes the widget id
 * and type alongside them. Each sub-object is created eagerly when this class is built. The mock
 * settings become a string query map; a non-empty mockCase that is not an integer makes
 * construction throw NumberFormatException.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

class EpcConfigValues(
    private val tileData: TileData
) {
    private val widgetType = tileData.widgetType
    val provideWidgetId = tileData.widgetId
    val provideWidgetType = widgetType

    val mapScreenConfigsValues = MapScreenConfigsValues(tileData)
    val contractOverviewConfigsValues = ContractOverviewConfigsValues(tileData)
    val metersOverviewScreenConfigsValues = MetersOverviewScreenConfigsValues(tileData)
    val noDataScreenConfigValues = NoDataScreenConfigValues(tileData)
    val onboardingConfigValues = OnboardingConfigValues(tileData)
    val dashboardConfigsValues = DashboardConfigsValues(tileData)
    val priceDetailsConfigsValues = PriceDetailsConfigsValues(tileData)
    val meterReadingDisclaimerConfigsValues = MeterReadingDisclaimerConfigsValues(tileData)
    val subsidizedConsumptionLimitManualEntryConfigsValues =
        SubsidizedConsumptionLimitManualEntryConfigsValues(tileData = tileData)

    /**
     * Only a value equal to "true", ignoring case, turns mocking on; an absent value gives false.
     */
    val mock = tileData.configValue(CSS_MOCK)?.toBoolean() ?: false

    // Mock case, 0 by default
    private val mockCase = tileData.configValue(CSS_MOCK_CASE).takeIf { it?.isNotEmpty() == true }?.toInt() ?: 0

    /**
     * Both values are sent as strings. Example: mock unset and mockCase "3" give mock=false and
     * mockCase=3.
     */
    fun getDeliveryAddressQueryMap(): Map<String, String> =
        mapOf(
            QUERY_KEY_MOCK to mock.toString(),
            QUERY_CSS_MOCK_CASE to mockCase.toString(),
        )

    companion object {
        private const val CSS_MOCK = "mock"
        private const val CSS_MOCK_CASE = "mockCase"
        private const val QUERY_KEY_MOCK = "mock"
        private const val QUERY_CSS_MOCK_CASE = "mockCase"
    }
}
