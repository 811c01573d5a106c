/*
 * Builds the parking detail screen in Compose. On creation it takes the shared detail model from
 * OneDetailService and renders it inside DetailBoxes, with ParkingDetailBoxes as the main content.
 * Back navigation simply finishes the activity.
 */
package de.galsator.endiosone.oneWidgetParking.ui.details.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailBoxes
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.compose.ParkingDetailBoxes

class ParkingDetailsActivity : OneDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base OneDetailActivity setup has to run before content is set, as Android requires
        // for onCreate overrides.
        super.onCreate(savedInstanceState)
        // The model is read once, before composition, so the content lambda captures this
        // reference rather than querying the service again on recomposition.
        val detailModel = OneDetailService.detailModel
        setContent {
            OneTheme {
                DetailBoxes(
                    content = {
                        ParkingDetailBoxes(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(detailScreenHeightWithoutImage())
                                .background(detailBackgroundBrush(), detailBackgroundShape())
                                .padding(OneDimen.twoGridUnits),
                            detailModel = detailModel
                        )
                    },
                    onCloseClicked = { finish() }
                )
            }
        }
    }
}
