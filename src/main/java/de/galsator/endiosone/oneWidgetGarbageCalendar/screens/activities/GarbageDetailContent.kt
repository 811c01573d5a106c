/*
 * Composable that shows the garbage detail boxes at full width and at least the detail screen
 * height without an image, on the shared detail background, using the model currently provided by
 * OneDetailService.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundBrush
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailBackgroundShape
import de.galsator.endiosone.oneDetailActivity.mvp.view.detailScreenHeightWithoutImage
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService

@Composable
internal fun GarbageDetailContent() {
    // The background comes before the padding, so the brush fills the padded area while the
    // content sits inset by two grid units.
    GarbageDetailBoxes(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = detailScreenHeightWithoutImage())
            .background(detailBackgroundBrush(), detailBackgroundShape())
            .padding(OneDimen.twoGridUnits),
        detailModel = OneDetailService.getDetailModel()
    )
}
