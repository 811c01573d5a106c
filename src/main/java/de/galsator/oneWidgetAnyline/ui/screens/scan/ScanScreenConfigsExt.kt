/*
 * Builds the scan screen's text configuration from configured values, choosing between meter-value
 * texts and meter-ID texts. Both functions pass the same localized manual-entry string and leave
 * the third argument null.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scan

import android.content.Context

import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.screens.scan.AnylineScanScreenConfigs

/**
 * Always yields the ID-scan texts, the same result as the non-meter branch of
 * getConfigsByScanModel.
 */
fun AnylineConfigValues.toSerialAndBarcodeConfig(context: Context): AnylineScanScreenConfigs =
    AnylineScanScreenConfigs(
        toolbarTitle.cameraId,
        scanMeterId.cameraIdTitle,
        null,
        scanMeterId.cameraIdText,
        context.getString(R.string.anyline_enter_manually_text),
    )

fun AnylineConfigValues.getConfigsByScanModel(
    context: Context,
    scanMode: OneScanMode,
): AnylineScanScreenConfigs =
    when (scanMode == OneScanMode.METER) {
        true -> AnylineScanScreenConfigs(
            toolbarTitle.cameraValue,
            scanMeterValue.cameraValueTitle,
            null,
            scanMeterValue.cameraValueText,
            context.getString(R.string.anyline_enter_manually_text),
        )

        false -> AnylineScanScreenConfigs(
            toolbarTitle.cameraId,
            scanMeterId.cameraIdTitle,
            null,
            scanMeterId.cameraIdText,
            context.getString(R.string.anyline_enter_manually_text),
        )
    }
