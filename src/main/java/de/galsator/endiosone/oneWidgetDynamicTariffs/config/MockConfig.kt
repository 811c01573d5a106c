/*
 * Reads the mock switch and the optional per-view mock case numbers from a tile's config values,
 * parsing each one once when the object is built.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config

import de.galsator.endiosone.foundation.model.tile.TileData

class MockConfig(tileData: TileData) {
    /**
     * Only "true", in any letter case, turns mocking on, and an absent key means off.
     */
    val mock = tileData.configValue(Keys.MOCK)?.toBoolean() ?: false
    /**
     * toIntOrNull gives null for missing or non-numeric text, so "2" becomes 2 while "two" becomes
     * null.
     */
    val mockCaseTariffList = tileData.configValue(Keys.MOCK_CASE_TARIFF_LIST)?.toIntOrNull()
    val mockCasePrices = tileData.configValue(Keys.MOCK_CASE_PRICES)?.toIntOrNull()
    val mockCaseConsumption = tileData.configValue(Keys.MOCK_CASE_CONSUMPTION)?.toIntOrNull()
    val mockCaseCosts = tileData.configValue(Keys.MOCK_CASE_COSTS)?.toIntOrNull()
    val mockCaseOptimization = tileData.configValue(Keys.MOCK_CASE_OPTIMIZATION)?.toIntOrNull()

    /**
     * Three key strings end in "View" and so differ from their property names; keep that in mind
     * when matching config keys.
     */
    companion object Keys {
        const val MOCK = "mock"
        const val MOCK_CASE_TARIFF_LIST = "mockCaseTariffList"
        const val MOCK_CASE_PRICES = "mockCasePriceView"
        const val MOCK_CASE_CONSUMPTION = "mockCaseConsumptionView"
        const val MOCK_CASE_COSTS = "mockCaseCostView"
        const val MOCK_CASE_OPTIMIZATION = "mockCaseOptimization"
    }
}
