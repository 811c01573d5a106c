/*
 * Reads the text, image and contact values for the station details screen from the tile's
 * configuration, resolving each key once at construction.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.config.details

import de.galsator.endiosone.foundation.model.tile.TileData

class Details(tileData: TileData) {
    /**
     * The keys are private, so these configuration names are read only through the properties
     * below.
     */
    companion object Keys {
        private const val IMAGE = "detailImage"
        private const val PHONE = "detailPhone"
        private const val URL = "detailURL"
        private const val MAIL = "detailMail"
        private const val HEADLINE_2_TITLE = "detailHeadlineLevel2"
        private const val HEADLINE_2_CURRENT = "detailHeadlineLevel3Current"
        private const val HEADLINE_2_POWER = "detailHeadlineLevel3Power"
        private const val HEADLINE_2_PAYMENT = "detailHeadlineLevel3Payment"
        private const val STATION_LIST_NAV_BUTTON = "stationListNavButton"
    }

    /**
     * A missing key yields an empty string rather than null, so every property here is a non-null
     * String.
     */
    val image = tileData.configValue(IMAGE).orEmpty()

    val phone = tileData.configValue(PHONE).orEmpty()

    val url = tileData.configValue(URL).orEmpty()

    val mail = tileData.configValue(MAIL).orEmpty()

    val headline2Title = tileData.configValue(HEADLINE_2_TITLE).orEmpty()

    val headlineCurrent = tileData.configValue(HEADLINE_2_CURRENT).orEmpty()

    val headlinePower = tileData.configValue(HEADLINE_2_POWER).orEmpty()

    val headlinePayment = tileData.configValue(HEADLINE_2_PAYMENT).orEmpty()

    val stationListNavButton = tileData.configValue(STATION_LIST_NAV_BUTTON).orEmpty()
}
