/*
 * Gathers the navigation-bar titles for each page of the flow from a tile's configuration: product
 * choice, the camera steps, results, manual entry, contact data, summary, and success or failure.
 * Every value is read once in the constructor, and a missing key becomes an empty string, so
 * callers can set a toolbar title without null checks. The instance does not track later
 * configuration changes.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.toolbar

import de.galsator.endiosone.foundation.model.tile.TileData

class ToolbarTitle(tileData: TileData) {

    val products: String = tileData.configValue(NAV_BAR_PRODUCTS).orEmpty()

    val cameraId: String = tileData.configValue(NAV_BAR_CAMERA_ID).orEmpty()

    val cameraValue: String = tileData.configValue(NAV_BAR_CAMERA_VALUE).orEmpty()

    val meterIdResults: String = tileData.configValue(NAV_BAR_METER_ID_RESULTS).orEmpty()

    val meterIdManual: String = tileData.configValue(NAV_BAR_METER_ID_MANUAL).orEmpty()

    val meterReadingsResults: String = tileData.configValue(NAV_BAR_METER_READINGS_RESULTS).orEmpty()

    val meterReadingsManual: String = tileData.configValue(NAV_BAR_METER_READINGS_MANUAL).orEmpty()

    val contactData: String = tileData.configValue(NAV_BAR_CONTACT_DATA).orEmpty()

    val summary: String = tileData.configValue(NAV_BAR_SUMMARY).orEmpty()

    val success: String = tileData.configValue(NAV_BAR_SUCCESS).orEmpty()

    val failure: String = tileData.configValue(NAV_BAR_FAILURE).orEmpty()

    /**
     * This companion is not named Keys like the ones in the other page classes, and all its keys
     * are private, so these names cannot be reached from outside.
     */
    companion object {
        private const val NAV_BAR_PRODUCTS = "navBarProducts"
        private const val NAV_BAR_CAMERA_ID = "navBarCameraId"
        private const val NAV_BAR_CAMERA_VALUE = "navBarCameraValue"
        private const val NAV_BAR_METER_ID_RESULTS = "navBarMeterIdResults"
        private const val NAV_BAR_METER_ID_MANUAL = "navBarMeterIdManual"
        private const val NAV_BAR_METER_READINGS_RESULTS = "navBarMeterReadingsResults"
        private const val NAV_BAR_METER_READINGS_MANUAL = "navBarMeterReadingsManual"
        private const val NAV_BAR_CONTACT_DATA = "navBarContactData"
        private const val NAV_BAR_SUMMARY = "navBarSummary"
        private const val NAV_BAR_SUCCESS = "navBarSuccess"
        private const val NAV_BAR_FAILURE = "navBarFailure"
    }
}
