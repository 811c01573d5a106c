/*
 * Reads a title and up to four product slots from a tile's configuration and turns the filled
 * slots into ProductModel entries. Each slot has a name, an icon and a decimals flag, stored under
 * the product1 to product4 keys in Keys. The constructor reads these values once, so later
 * configuration changes are not seen. buildProducts then keeps only the slots whose name is
 * non-empty.
 */
package de.galsator.oneWidgetAnylineShared.ui.config.page.product

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

class SelectProduct(
    tileData: TileData
) {

    /**
     * Public, unlike the slot fields, and not part of what buildProducts returns.
     */
    val productTitle: String
    private val firstProductName: String
    private val firstProductIcon: String
    private val firstProductDecimal: Boolean


    private val secondProductName: String
    private val secondProductIcon: String
    private val secondProductDecimal: Boolean


    private val thirdProductName: String
    private val thirdProductIcon: String
    private val thirdProductDecimal: Boolean


    private val fourthProductName: String
    private val fourthProductIcon: String
    private val fourthProductDecimal: Boolean

    companion object Keys {
        private const val PRODUCT_TITLE = "productTitle"
        private const val FIRST_PRODUCT_NAME = "product1name"
        private const val FIRST_PRODUCT_ICON = "product1icon"
        private const val FIRST_PRODUCT_DECIMAL = "product1Decimals"
        private const val SECOND_PRODUCT_NAME = "product2name"
        private const val SECOND_PRODUCT_ICON = "product2icon"
        private const val SECOND_PRODUCT_DECIMAL = "product2Decimals"
        private const val THIRD_PRODUCT_NAME = "product3name"
        private const val THIRD_PRODUCT_ICON = "product3icon"
        private const val THIRD_PRODUCT_DECIMAL = "product3Decimals"
        private const val FOURTH_PRODUCT_NAME = "product4name"
        private const val FOURTH_PRODUCT_ICON = "product4icon"
        private const val FOURTH_PRODUCT_DECIMAL = "product4Decimals"
    }

    init {
        // A missing string value becomes an empty string, so an unset name later drops its slot.
        productTitle = tileData.configValue(PRODUCT_TITLE) ?: ""
        firstProductName = tileData.configValue(FIRST_PRODUCT_NAME) ?: ""
        firstProductIcon = tileData.configValue(FIRST_PRODUCT_ICON) ?: ""
        firstProductDecimal = tileData.getBoolean(FIRST_PRODUCT_DECIMAL)

        secondProductName = tileData.configValue(SECOND_PRODUCT_NAME) ?: ""
        secondProductIcon = tileData.configValue(SECOND_PRODUCT_ICON) ?: ""
        secondProductDecimal = tileData.getBoolean(SECOND_PRODUCT_DECIMAL)

        thirdProductName = tileData.configValue(THIRD_PRODUCT_NAME) ?: ""
        thirdProductIcon = tileData.configValue(THIRD_PRODUCT_ICON) ?: ""
        thirdProductDecimal = tileData.getBoolean(THIRD_PRODUCT_DECIMAL)

        fourthProductName = tileData.configValue(FOURTH_PRODUCT_NAME) ?: ""
        fourthProductIcon = tileData.configValue(FOURTH_PRODUCT_ICON) ?: ""
        fourthProductDecimal = tileData.getBoolean(FOURTH_PRODUCT_DECIMAL)

    }

    /**
     * A missing value reads as false, and toBoolean is true only for "true" in any letter case, so
     * "TRUE" gives true while "1" or "yes" give false.
     */
    private fun TileData.getBoolean(key: String) = configValue(key)?.toBoolean() ?: false

    /**
     * Builds a new list on each call, in slot order one to four, and skips any slot with an empty
     * name even if its icon or flag is set. For example, with only product1name and product3name
     * configured the result has two entries, slot one then slot three; with no names set it is
     * empty.
     */
    fun buildProducts(): List<ProductModel> {
        val products = ArrayList<ProductModel>()

        if (firstProductName.isNotEmpty()) products.add(
            ProductModel(
                firstProductIcon, firstProductName, firstProductDecimal
            )
        )

        if (secondProductName.isNotEmpty()) products.add(
            ProductModel(
                secondProductIcon, secondProductName, secondProductDecimal
            )
        )

        if (thirdProductName.isNotEmpty()) products.add(
            ProductModel(thirdProductIcon, thirdProductName, thirdProductDecimal)
        )

        if (fourthProductName.isNotEmpty()) products.add(
            ProductModel(fourthProductIcon, fourthProductName, fourthProductDecimal)
        )
        return products
    }

}
