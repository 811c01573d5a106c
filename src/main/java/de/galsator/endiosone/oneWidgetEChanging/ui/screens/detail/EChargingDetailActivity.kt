/*
 * Shows the e-charging detail screen in Compose on top of the shared detail activity base.
 * EChargingDetailBoxes draws the content inside the generic DetailBoxes frame. It uses whatever
 * model OneDetailService holds at composition time, so that model must be placed there before the
 * activity starts. The back button finishes the activity. DetailActivityPreview draws the boxes
 * from the foundation's preview model.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailMainImage
import de.galsator.endiosone.foundation.views.detail.compose.boxes.previewDetailBoxesModifier
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailBoxes
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService

class EChargingDetailActivity : OneDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity's setup runs before any Compose content is set.
        super.onCreate(savedInstanceState)
        setContent {
            OneTheme {
                // The content box spans the full width and is at least as tall as the detail
                // screen without its image area. It is drawn with the shared detail brush and
                // shape and padded by two grid units.
                DetailBoxes(
                    content = {
                        EChargingDetailBoxes(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = detailScreenHeightWithoutImage())
                                .background(detailBackgroundBrush(), detailBackgroundShape())
                                .padding(OneDimen.twoGridUnits),
                            detailModel = OneDetailService.detailModel
                        )
                    },
                    onCloseClicked = { finish() }
                )
            }
        }
    }
}

/**
 * Preview only: a scrollable, yellow-backed column with the header image of the shared
 * previewDetailModel on top, then the e-charging detail boxes built from that same model.
 */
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
