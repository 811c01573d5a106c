/*
 * Renders a details section: a headline above a flat card that holds one row per detail item.
 * DetailDetailBox wraps everything in DetailBox, takes the headline from a string resource, then
 * calls DetailRow for each item in list order. Each row shows an optional drawable icon, an
 * optional remote image, and then the title and subtitle text. Its accessibility semantics are
 * replaced by one combined description. An empty list leaves the card with no rows.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.detail.compose.DetailHeadline
import de.galsator.endiosone.foundation.views.detail.compose.ONE_ICON_SIZE
import de.galsator.endiosone.foundation.views.detail.compose.OneIcon
import de.galsator.endiosone.foundation.views.detail.compose.previewDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDetailItem

@Composable
private fun DetailRow(item: OneDetailDetailItem) {
    Row(
        // Title and subtitle are read out together as one description
        modifier = Modifier.clearAndSetSemantics {
            // listOfNotNull drops a null title or subtitle, so a row with only the subtitle "Open"
            // reads "Open", and one with both reads "Title\nOpen". Blank strings still count here,
            // even though the visible text below skips them.
            contentDescription = listOfNotNull(item.title, item.subtitle)
                .joinToString("\n")
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // iconRes and iconUrl are checked independently, so an item with both shows two icons side
        // by side, and an item with neither starts directly with its text.
        item.iconRes?.let {
            OneIcon(
                iconResId = it,
                contentDescriptionResId = null
            )
        }

        item.iconUrl?.let {
            // Coil loads iconUrl asynchronously and shows the placeholder drawable until loading
            // finishes. The padding before size spaces the circle from its neighbours, and the
            // padding after background insets the image inside the circle. The tint recolours
            // whatever is loaded to onSecondary.
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(OneDimen.twoGridUnits)
                    .size(ONE_ICON_SIZE)
                    .background(
                        color = MaterialTheme.colors.secondary,
                        shape = CircleShape
                    )
                    .padding(OneDimen.oneGridUnits),
                placeholder = painterResource(R.drawable.ic_time),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSecondary)
            )
        }

        // weight(1f) gives the text column all the width left over after the icons.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(OneDimen.halfGridUnits),
            horizontalAlignment = Alignment.Start
        ) {
            // A null or blank title emits no Text at all, so spacedBy adds no gap for it.
            item.title?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption,
                )
            }

            item.subtitle?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Composable
fun DetailDetailBox(details: List<OneDetailDetailItem>) {
    DetailBox {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DetailHeadline(
                text = stringResource(R.string.one_detail_details_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(OneDimen.twoGridUnits)
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(OneDimen.twoGridUnits),
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
                elevation = 0.dp
            ) {
                Column {
                    // Rows follow the list order and have no dividers between them.
                    details.forEach { DetailRow(it) }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DetailDetailBoxPreview() {
    // The !! throws if the preview model has no detail model or no details list.
    DetailDetailBox(details = previewDetailModel.detailModel?.details!!)
}
