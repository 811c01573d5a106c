/*
 * Gathers one toolbar title per screen of the flow from a tile's configuration: three tutorials,
 * products, the camera ID and camera value steps, registration number, meter ID and meter readings
 * in results and manual variants, contact data, summary, success and failure. Every value is read
 * once in the constructor and falls back to an empty string, so callers never handle null.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.toolbar

import de.galsator.endiosone.foundation.model.tile.TileData

class ToolbarTitle(tileData: TileData) {

    /**
     * The first tutorial uses the unnumbered key and the next two append 2 and 3, the same
     * numbering the Tutorial class uses for its own keys.
     */
    val firstTutorial = tileData.configValue(NAV_BAR_FIRST_TUTORIAL) ?: ""
    val secondTutorial = tileData.configValue(NAV_BAR_SECOND_TUTORIAL) ?: ""
    val thirdTutorial = tileData.configValue(NAV_BAR_THIRD_TUTORIAL) ?: ""
    val products = tileData.configValue(NAV_BAR_PRODUCTS) ?: ""
    val cameraId = tileData.configValue(NAV_BAR_CAMERA_ID) ?: ""
    val registrationNumber = tileData.configValue(NAV_BAR_REGISTRATION_NUMBER) ?: ""
    val cameraValue = tileData.configValue(NAV_BAR_CAMERA_VALUE) ?: ""
    val meterIdResults = tileData.configValue(NAV_BAR_METER_ID_RESULTS) ?: ""
    val meterIdManual = tileData.configValue(NAV_BAR_METER_ID_MANUAL) ?: ""
    /**
     * These keys use the plural Readings, while Titles uses the singular meterReading keys.
     */
    val meterReadingsResults = tileData.configValue(NAV_BAR_METER_READINGS_RESULTS) ?: ""
    val meterReadingsManual = tileData.configValue(NAV_BAR_METER_READINGS_MANUAL) ?: ""
    val contactData = tileData.configValue(NAV_BAR_CONTACT_DATA) ?: ""
    val summary = tileData.configValue(NAV_BAR_SUMMARY) ?: ""
    val success = tileData.configValue(NAV_BAR_SUCCESS) ?: ""
    val failure = tileData.configValue(NAV_BAR_FAILURE) ?: ""

    /**
     * Unlike the other config classes, this companion is unnamed, so it is ToolbarTitle.Companion;
     * its keys stay private either way.
     */
    companion object {
        private const val NAV_BAR_FIRST_TUTORIAL = "navBarTutorial"
        private const val NAV_BAR_SECOND_TUTORIAL = "navBarTutorial2"
        private const val NAV_BAR_THIRD_TUTORIAL = "navBarTutorial3"
        private const val NAV_BAR_PRODUCTS = "navBarProducts"
        private const val NAV_BAR_CAMERA_ID = "navBarCameraId"
        private const val NAV_BAR_REGISTRATION_NUMBER = "navBarRegistrationNumber"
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
