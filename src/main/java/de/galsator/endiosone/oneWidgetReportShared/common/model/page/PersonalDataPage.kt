/*
 * Reads the personal-data step's title and two display switches from a tile's configuration.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model.page

import de.galsator.endiosone.foundation.model.tile.TileData

class PersonalDataPage(tileData: TileData) {
    val title = tileData.configValue(Keys.KEY_PERSONAL_DATA_TITLE).orEmpty()

    /**
     * Only the text "true", in any letter case, turns a switch on; a missing key or any other
     * value such as "yes" or "1" leaves it off.
     */
    val showPersonalData = tileData.configValue(Keys.KEY_PERSONAL_DATA)?.toBoolean() ?: false

    val showFeedback = tileData.configValue(Keys.KEY_FEEDBACK)?.toBoolean() ?: false

    private object Keys {
        /**
         * String.
         */
        const val KEY_PERSONAL_DATA_TITLE = "personalDataTitle"

        /**
         * Boolean.
         */
        const val KEY_PERSONAL_DATA = "personalData"

        /**
         * Boolean.
         */
        const val KEY_FEEDBACK = "feedback"
    }
}
