/*
 * Renders the city guide detail boxes under a header image, in light and dark variants, from the
 * shared preview model. The JvmName annotation fixes the generated class name for this top-level
 * function.
 */
@file:JvmName("CityGuideStationDetailsActivityKt")

package de.galsator.endiosone.oneWidgetCityGuide.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.compose.CityGuideDetailBoxes

@Composable
@PreviewLightDark
fun DetailActivityPreview() {
    // Scrolling lets the column grow past the preview height, and the yellow background shows
    // wherever the children leave space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.Yellow)
    ) {
        // The !! throws while rendering if the preview model has no header media source.
        DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, 400)
        CityGuideDetailBoxes(previewDetailBoxesModifier, previewDetailModel)
    }
}
