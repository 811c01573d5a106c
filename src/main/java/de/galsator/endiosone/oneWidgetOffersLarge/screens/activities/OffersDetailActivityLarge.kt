/*
 * Previews a detail screen layout in the Compose tooling: a header image above the default detail
 * boxes, both fed from shared preview sample data.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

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
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.DefaultDetailBoxes
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel

@Preview
@Composable
fun DetailActivityPreview() {
    // Fills the width and scrolls vertically, so tall box content stays reachable; children stack
    // from the top at the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.Yellow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The !! requires the preview model to carry a header with a media source; otherwise
        // rendering throws.
        DetailMainImage(previewDetailModel.headerModel?.mediaSource!!, 400)
        DefaultDetailBoxes(previewDetailModel, previewDetailBoxesModifier)
    }
}
