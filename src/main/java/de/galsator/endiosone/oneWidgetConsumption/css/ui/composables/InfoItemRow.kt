/*
 * Renders one info entry as a horizontal Compose row: a circular tinted icon, a column with
 * headline and subheadline, and a trailing chevron for enabled items. InfoItemRow lays out the row
 * and hands the same InfoItem to InfoItemRowIcon and InfoItemRowTitles. Texts prefer a string
 * resource id over a plain string. Clicks pass through an isEnabled check before reaching the
 * caller's listener.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

/**
 * The icon for the item
 */
@Composable
fun InfoItemRowIcon(
    @DrawableRes iconRes: Int,
    contentDescription: String?
) {
    // Modifier order matters here. size fixes the outer box, and clip and background paint a
    // circle of that size. padding comes last, so it insets only the glyph inside the circle;
    // placed before background, it would shrink the circle instead.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = Modifier
            .size(OneDimen.fourGridUnits)
            .clip(CircleShape)
            .background(MaterialTheme.colors.secondary)
            .padding(OneDimen.halfGridUnits),
        tint = MaterialTheme.colors.onSecondary
    )
}

/**
 * The headline and subheadline for the item
 */
@Composable
fun InfoItemRowTitles(
    modifier: Modifier,
    item: InfoItem
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // A non-null headlineRes wins, and the run branch falls back to the plain headline only
        // when the id is null. If both are null, no headline Text is emitted.
        item.headlineRes?.let {
            Text(
                text = stringResource(id = it),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
        } ?: run {
            item.headline?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // Uses the same precedence for the subheadline in caption style, so the column can hold
        // zero, one or two lines.
        item.subHeadlineRes?.let {
            Text(
                text = stringResource(id = it),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption
            )
        } ?: run {
            item.subHeadline?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * The row for the item with an [icon][InfoItemRowIcon], [titles][InfoItemRowTitles] and end icon
 */
@Composable
fun InfoItemRow(
    item: InfoItem,
    clickListener: () -> Unit = {}
) {
    // The row stays clickable for disabled items too; the guard inside the lambda drops the call
    // instead.
    Row(
        modifier = Modifier.clickable(
            onClick = remember(item, clickListener) {
                {
                    // isEnabled is read at click time from the remembered item. The lambda is
                    // rebuilt only when item or clickListener changes.
                    if (item.isEnabled) {
                        clickListener()
                    }
                }
            }
        ).padding(
            horizontal = OneDimen.twoGridUnits,
            vertical = OneDimen.oneGridUnits
        ),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the plain headline serves as the content description, so an item with just
        // headlineRes gets a null description.
        InfoItemRowIcon(
            item.iconRes,
            item.headline
        )
        // weight(1f) gives the titles all the width left after the icon and chevron, which pushes
        // the chevron to the end edge.
        InfoItemRowTitles(
            modifier = Modifier.weight(1f),
            item = item
        )
        // The chevron appears under the same condition as the click guard, so it marks rows where
        // a tap reaches the listener.
        if (item.isEnabled) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = item.headline,
                tint = MaterialTheme.colors.secondary
            )
        }
    }
}
