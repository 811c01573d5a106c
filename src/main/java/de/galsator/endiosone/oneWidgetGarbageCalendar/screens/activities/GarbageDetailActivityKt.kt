/*
 * Compose preview that first emits the shared preview model's header image with a top padding of
 * 400, and then emits the garbage detail boxes for that same model.
 */
@file:JvmName("GarbageDetailActivityKt")

package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import androidx.compose.runtime.Composable
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier

@Composable
fun DetailActivityPreview() {
    // Requires previewDetailModel to carry a header with a media source, otherwise `!!` throws.
    DetailMainImage(
        image = previewDetailModel.headerModel?.mediaSource!!,
        offset = 400
    )
    GarbageDetailBoxes(
        modifier = previewDetailBoxesModifier,
        detailModel = previewDetailModel
    )
}
