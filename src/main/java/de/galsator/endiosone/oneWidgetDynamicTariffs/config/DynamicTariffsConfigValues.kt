/*
 * Gathers every setting of one dynamic-tariffs tile from a single TileData. Each page section is
 * read by its own config class, and a few top-level strings and a flag are read here by key. Every
 * value is read once, when the object is built.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.AddressSelectionConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.ConfigColor
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Consumption
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.ContractSelectionConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Costs
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.CustomColor
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Error
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.FirstMonth
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.NoContractsConfig
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Optimization
import de.galsator.endiosone.oneWidgetDynamicTariffs.config.page.Prices

class DynamicTariffsConfigValues(
    val tileData: TileData
) {
    /**
     * All page sections are built eagerly from the same tileData, so later changes to that data
     * are not reflected here.
     */
    val configColor = ConfigColor(tileData)
    val consumption = Consumption(tileData)
    val contractsSelection = ContractSelectionConfig(tileData)
    val costs = Costs(tileData)
    val customColor = CustomColor(tileData)
    val error = Error(tileData)
    val firstMonth = FirstMonth(tileData)
    /**
     * A missing key gives an empty string through orEmpty instead of null, so callers never need
     * null checks for these strings.
     */
    val icon = tileData.configValue(ICON).orEmpty()
    val addressSelection = AddressSelectionConfig(tileData)
    val mockConfig = MockConfig(tileData)
    val navMainViews = tileData.configValue(NAV_MAIN_VIEWS).orEmpty()
    val noContracts = NoContractsConfig(tileData)
    val optimization = Optimization(tileData)
    val prices = Prices(tileData)
    val tileTitle = tileData.configValue(TILE_TITLE).orEmpty()
    val title = tileData.configValue(TITLE).orEmpty()
    /**
     * toBoolean is true only for "true", in any letter case, so "yes", "1" or a missing key all
     * give false.
     */
    val showFAQs = tileData.configValue(SHOW_FAQS)?.toBoolean() ?: false

    /**
     * These keys cover only the top-level values, because each page class reads its own keys.
     */
    companion object {
        private const val ICON = "icon"
        private const val NAV_MAIN_VIEWS = "navMainViews"
        private const val TILE_TITLE = "tileTitle"
        private const val TITLE = "title"
        private const val SHOW_FAQS = "showFAQs"
    }
}
