/*
 * Maps nine price-details screen texts from the tile configuration by fixed keys, covering the
 * table header, the price labels and the degree-days and price-cap sections. Each property is
 * resolved once when the object is created and is "" whenever its key yields null. As a data
 * class, its equality and copy() rely only on the constructor's tileData, so copy(tileData =
 * other) reads every value again.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the price details screen
 *
 * @property priceDetailsScreenNav - the navbar title
 * @property priceBreakdownTableHeader - the contribution/cost breakdown table element header
 * @property subsidyPriceTarget - the subsidy price target (cap)
 * @property unsubsidisedPrice - the unsubsidized price
 * @property degreeDaysHeader - the degree days header
 * @property degreeDaysImage - the degree days image
 * @property degreeDaysTextBody - the degree days text
 * @property energyPriceCapHeader - the energy price cap header
 * @property energyPriceCapBody - the energy price cap body
 */
data class PriceDetailsConfigsValues(
    private val tileData: TileData
) {
    val priceDetailsScreenNav: String = tileData.configValue(PRICE_DETAILS_SCREEN_NAV).orEmpty()

    val priceBreakdownTableHeader: String =
        tileData.configValue(PRICE_BREAKDOWN_TABLE_HEADER).orEmpty()

    val subsidyPriceTarget: String = tileData.configValue(SUBSIDY_PRICE_TARGET).orEmpty()

    val unsubsidisedPrice: String = tileData.configValue(UNSUBSIDISED_PRICE).orEmpty()

    val degreeDaysHeader: String = tileData.configValue(DEGREE_DAYS_HEADER).orEmpty()

    /**
     * Holds whatever string the configuration stores for the image; it is not parsed or checked
     * here and may be "".
     */
    val degreeDaysImage: String = tileData.configValue(DEGREE_DAYS_IMAGE).orEmpty()

    val degreeDaysTextBody: String = tileData.configValue(DEGREE_DAYS_TEXT_BODY).orEmpty()

    val energyPriceCapHeader: String = tileData.configValue(ENERGY_PRICE_CAP_HEADER).orEmpty()

    val energyPriceCapBody: String = tileData.configValue(ENERGY_PRICE_CAP_BODY).orEmpty()

    private companion object {
        private const val PRICE_DETAILS_SCREEN_NAV = "priceDetailsScreenNav"
        private const val PRICE_BREAKDOWN_TABLE_HEADER = "priceBreakdownTableHeader"
        private const val SUBSIDY_PRICE_TARGET = "subsidyPriceTarget"
        // The key string is spelled with a z while the constant name uses an s; only the string
        // value is matched against the configuration.
        private const val UNSUBSIDISED_PRICE = "unsubsidizedPrice"
        private const val DEGREE_DAYS_HEADER = "degreeDaysHeader"
        private const val DEGREE_DAYS_IMAGE = "degreeDaysImage"
        private const val DEGREE_DAYS_TEXT_BODY = "degreeDaysTextBody"
        private const val ENERGY_PRICE_CAP_HEADER = "energyPriceCapHeader"
        private const val ENERGY_PRICE_CAP_BODY = "energyPriceCapBody"
    }
}
