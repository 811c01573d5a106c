/*
 * Renders a scrollable, yellow-backed column for previewing a detail screen: the header image of
 * the shared previewDetailModel on top, then the e-charging detail boxes built from that same
 * model. It holds no state beyond the scroll state that Compose remembers across recompositions.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel

@Composable
fun DetailActivityPreview(){
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .background(Color.Yellow),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // Both headerModel and its mediaSource must be non-null here, because the double-bang
            // throws a NullPointerException otherwise; 400 is passed unchanged as the second
            // argument.
            DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, 400)
            // Uses the preview modifier from the foundation module, so the boxes are laid out the
            // way that module's previews lay them out.
            EChargingDetailBoxes(previewDetailBoxesModifier, previewDetailModel)
    }
}
