/*
 * Reads the categories step's title and category list from a tile's configuration, once, when the
 * page is built.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.common.model.Validatable
import de.galsator.endiosone.oneWidgetReportShared.common.model.getCategories

class CategoriesPage(tileData: TileData) : Validatable {
    val title = tileData.configValue(Keys.KEY_CATEGORIES_TEXT_TITLE).orEmpty()

    val categories: List<Category> = tileData.configValues.getCategories()

    /**
     * Validity depends only on the categories: an empty title still passes, and with no configured
     * categories the page is invalid.
     */
    override fun isValid(): Boolean = categories.isNotEmpty()

    private object Keys {
        /** String. */
        const val KEY_CATEGORIES_TEXT_TITLE = "categoryTitle"
    }
}
