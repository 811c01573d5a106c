/*
 * Models the closing page as exactly one of two outcomes, success or failure, each reading its own
 * title, subtitle and image from the tile's configuration under separate keys.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData

sealed class FinalPage {

    class Success(tileData: TileData) : FinalPage() {
        /**
         * Unlike the other pages, these values get no orEmpty fallback, so a missing key leaves
         * the property null and callers must handle that.
         */
        val title = tileData.configValue(Keys.KEY_SUCCESS_TITLE)
        val subTitle = tileData.configValue(Keys.KEY_SUCCESS_TEXT)
        val image = tileData.configValue(Keys.KEY_SUCCESS_IMAGE)

        private object Keys {
            /** String. */
            const val KEY_SUCCESS_TITLE = "successTitle"

            /** String. */
            const val KEY_SUCCESS_TEXT = "successText"

            /** String. */
            const val KEY_SUCCESS_IMAGE = "successImage"
        }
    }

    class Failure(tileData: TileData) : FinalPage() {
        /**
         * Same nullable reads as Success, but taken from the failure keys.
         */
        val title = tileData.configValue(Keys.KEY_FAILURE_TITLE)
        val subTitle = tileData.configValue(Keys.KEY_FAILURE_TEXT)
        val image = tileData.configValue(Keys.KEY_FAILURE_IMAGE)

        private object Keys {
            /** String. */
            const val KEY_FAILURE_TITLE = "failureTitle"

            /** String. */
            const val KEY_FAILURE_TEXT = "failureText"

            /** String. */
            const val KEY_FAILURE_IMAGE = "failureImage"

        }
    }
}
