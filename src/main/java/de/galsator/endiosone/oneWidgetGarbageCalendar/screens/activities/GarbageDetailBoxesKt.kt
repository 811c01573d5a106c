/*
 * Lays out a detail model as a top- and start-aligned column. The column holds the header, then
 * the main description, then an optional second description, then an optional gallery. Optional
 * sections are skipped rather than drawn empty. DetailComposablePreview renders the column with
 * the garbage preview model.
 */
@file:JvmName("GarbageDetailBoxesKt")

package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailDescriptionBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DetailHeader
import de.galsator.endiosone.foundation.views.detail.compose.boxes.GalleryBox
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel

@Composable
fun GarbageDetailBoxes(
    modifier: Modifier,
    detailModel: OneDetailModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Detail header
        DetailHeader(detailModel.headerModel)


        // Description
        DetailDescriptionBox(
            model = detailModel.descriptionModel
        )

        (detailModel.customModel as? OneDetailDescriptionModel)?.let {
            // customModel becomes a second description only when it is an
            // OneDetailDescriptionModel; null or any other type draws nothing here.
            DetailDescriptionBox(
                model = it
            )
        }

        // Gallery
        detailModel.galleryModel?.mediaSources?.takeIf { it.isNotEmpty() }?.let {
            // A null gallery, a null list or an empty list all skip GalleryBox, so a model with
            // zero media sources shows no gallery.
            GalleryBox(
                images = it
            )
        }


    }
}

@Composable
fun DetailComposablePreview() {
    // Uses the same preview modifier as DetailActivityPreview but with the garbage preview model.
    GarbageDetailBoxes(
        modifier = previewDetailBoxesModifier,
        detailModel = garbagePreviewDetailModel
    )
}
