/*
 * Gathers the detail step's title, attachment limit and flexible fields from a tile's
 * configuration.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetReportShared.common.model.FlexibleField
import de.galsator.endiosone.oneWidgetReportShared.common.model.getFlexibleFields

class InfoPage(tileData: TileData) {
    val title = tileData.configValue(Keys.KEY_TEXT_TITLE).orEmpty()

    /**
     * Falls back to 5 both when the key is absent and when its text is not an integer, e.g. "abc"
     * gives 5 while "3" gives 3.
     */
    val allowedAttachmentsCount =
        tileData.configValue(Keys.KEY_ALLOWED_ATTACHMENTS)?.toIntOrNull()
            ?: DefaultValues.DEFAULT_ATTACHMENTS_COUNT

    val flexibleFields: List<FlexibleField> = tileData.configValues.getFlexibleFields()

    private object Keys {
        /**
         * String.
         */
        const val KEY_TEXT_TITLE = "detailTitle"

        /**
         * String.
         */
        const val KEY_ALLOWED_ATTACHMENTS = "allowedAttachments"
    }

    object DefaultValues {
        const val DEFAULT_ATTACHMENTS_COUNT = 5
    }
}
