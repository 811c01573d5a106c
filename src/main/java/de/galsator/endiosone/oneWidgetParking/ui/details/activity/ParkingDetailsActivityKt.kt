/*
 * Defines an Android Studio preview of the parking detail screen. It stacks the header image and
 * the parking boxes in a scrollable column, fed from static preview models, so no activity or
 * service is involved.
 */
@file:JvmName("ParkingDetailsActivityKt")

package de.galsator.endiosone.oneWidgetParking.ui.details.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose.ParkingDetailBoxes
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose.parkingPreviewDetailModel

/**
 * Passed to DetailMainImage as its second argument in the preview.
 */
const val PREVIEW_OFFSET = 200

@Preview
@Composable
fun DetailActivityPreview() {
    // Vertical scrolling lets the image and boxes be seen even when they are taller than the
    // preview viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val headerModel = previewDetailModel.headerModel
        // Both the header model and its media source must be non-null. Otherwise the `!!` throws
        // and the preview fails to render.
        DetailMainImage(image = headerModel?.mediaSource!!, PREVIEW_OFFSET)

        // The boxes use the parking-specific preview model, while the header image comes from the
        // generic previewDetailModel.
        ParkingDetailBoxes(
            modifier = previewDetailBoxesModifier,
            detailModel = parkingPreviewDetailModel
        )
    }
}
