/*
 * Reads the scan-option page texts and image reference from a tile's configuration once, at
 * construction, and turns any missing key into an empty string so the UI never gets null. Each
 * property is fixed after creation, so a new instance is needed to pick up changed configuration.
 */
package de.galsator.oneWidgetAnyline.ui.config.page.options

import de.galsator.endiosone.foundation.model.tile.TileData

class ScanOptions(tileData: TileData) {

    val scanOption: String = tileData.configValue(SCAN_OPTION).orEmpty()

    val question: String = tileData.configValue(SCAN_OPTION_QUESTION).orEmpty()

    val buttonMeterID: String = tileData.configValue(SCAN_OPTION_BUTTON_METER_ID).orEmpty()

    val buttonBarcode: String = tileData.configValue(SCAN_OPTION_BUTTON_BARCODE).orEmpty()

    val image: String = tileData.configValue(SCAN_OPTION_IMAGE).orEmpty()

    val toolbarTitle: String = tileData.configValue(NAV_BAR_SCAN_OPTION).orEmpty()

    companion object Keys {
        private const val SCAN_OPTION = "scanOption"
        private const val SCAN_OPTION_QUESTION = "scanOptionQuestion"
        private const val SCAN_OPTION_BUTTON_METER_ID = "scanOptionButtonMeterID"
        private const val SCAN_OPTION_BUTTON_BARCODE = "scanOptionButtonBarcode"
        private const val SCAN_OPTION_IMAGE = "scanOptionImage"

        private const val NAV_BAR_SCAN_OPTION = "navBarScanOption"

        // Public, unlike the keys above, and not read by this class; they name keys for other code
        // to use.
        const val SCAN_SELECTION = "scanSelection"
        const val SCAN_METER_ID = "scanMeterID"
        const val SCAN_BARCODE = "scanBarcode"
    }
}
