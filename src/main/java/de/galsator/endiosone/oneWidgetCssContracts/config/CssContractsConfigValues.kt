/*
 * Collects all configuration for the contracts widget from one TileData. Each page section gets
 * its own values object built from the same tile, and a few flags are parsed directly here. These
 * flags are read once, when the object is constructed.
 */
package de.galsator.endiosone.oneWidgetCssContracts.config

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetCssContracts.config.page.contextswitch.ContextSwitchValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.map.MapConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.menu.MenuPage
import de.galsator.endiosone.oneWidgetCssContracts.config.page.nocontract.NoContractConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.overview.OverviewConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.pdf.PdfConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.prices.PricesConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.selection.SelectionConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.config.page.welcome.Welcome

class CssContractsConfigValues(val tileData: TileData) {

    val map = MapConfigValues(tileData)

    /**
     * Only a value equal to "true", ignoring case, enables mock. A missing value or any other text
     * gives false.
     */
    val mock: Boolean = tileData.configValue("mock")?.toBoolean() ?: false
    /**
     * Missing or non-integer text, such as "abc", yields case 0.
     */
    val mockCase: Int = tileData.configValue("mockCase")?.toIntOrNull() ?: 0
    val noContract = NoContractConfigValues(tileData)

    val overview = OverviewConfigValues(tileData)

    val contextSwitch = ContextSwitchValues(tileData)

    val pdf = PdfConfigValues(tileData)
    val prices = PricesConfigValues(tileData)

    val selection = SelectionConfigValues(tileData)

    val welcome = Welcome(tileData)

    val menuPage = MenuPage(tileData)

    /**
     * Parsed the same way as mock: a missing value or anything other than "true" gives false.
     */
    val showContractNumber: Boolean = tileData.configValue(SHOW_CONTRACT_NUMBER)?.toBoolean() ?: false

    val widgetId: Long = tileData.widgetId
    companion object {
        private const val SHOW_CONTRACT_NUMBER = "showContractNumber"
    }
}
