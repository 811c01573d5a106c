/*
 * Resolves the no-data screen's navbar title, body text, button label and contact phone from the
 * tile configuration when the object is built, each falling back to an empty string.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.configs

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Data class to represent the configuration values for the no data screen
 *
 * @property dashboardNavScreen - the navbar title
 * @property noDataBodyText - the text body of the view
 * @property noDataMeterReadingButton - the button label
 * @property noDataContactPhone - the contact phone
 */
data class NoDataScreenConfigValues (
    private val tileData: TileData
) {
    /**
     * The key read here is "dashboardScreenNav", whose word order differs from the property name;
     * renaming one side does not change the other.
     */
    val dashboardNavScreen: String = tileData.configValue(NAV_BAR).orEmpty()
    val noDataBodyText: String = tileData.configValue(NO_DATA_BODY_TEXT).orEmpty()
    val noDataMeterReadingButton: String = tileData.configValue(NO_DATA_METER_READING_BUTTON).orEmpty()
    /**
     * The phone number arrives as a plain string with no format check, and an absent value becomes
     * "".
     */
    val noDataContactPhone: String = tileData.configValue(NO_DATA_CONTACT_PHONE).orEmpty()

    private companion object {
        private const val NAV_BAR = "dashboardScreenNav"
        private const val NO_DATA_BODY_TEXT = "noDataBodyText"
        private const val NO_DATA_METER_READING_BUTTON = "noDataMeterReadingButton"
        private const val NO_DATA_CONTACT_PHONE = "noDataContactPhone"
    }
}
