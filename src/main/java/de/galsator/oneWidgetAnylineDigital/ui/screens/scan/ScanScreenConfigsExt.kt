/*
 * Maps the loaded config texts into the scan screen settings for the two modes, meter value and
 * serial number. Both share one manual-entry label and pass null as the third argument.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scan

import android.content.Context

import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs

/**
 * Uses the toolbar cameraValue title and the scanMeterValue texts.
 */
fun AnylineConfigValues.toAnalogDigitsScanConfig(context: Context): AnylineScanScreenConfigs {
    // Anyline Meter value configuration
    return AnylineScanScreenConfigs(
        toolbarTitle.cameraValue,
        scanMeterValue.cameraValueTitle,
        null,
        scanMeterValue.cameraValueText,
        context.getString(R.string.anyline_digital_enter_manually_text)
    )
}

/**
 * Uses the toolbar cameraId title and the scanMeterId texts.
 */
fun AnylineConfigValues.toSerialConfig(context: Context): AnylineScanScreenConfigs {
    // Anyline Serial number configuration
    return AnylineScanScreenConfigs(
        toolbarTitle.cameraId,
        scanMeterId.cameraIdTitle,
        null,
        scanMeterId.cameraIdText,
        context.getString(R.string.anyline_digital_enter_manually_text)
    )
}
