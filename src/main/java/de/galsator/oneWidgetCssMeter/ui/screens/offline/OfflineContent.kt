/*
 * Renders the offline screen as a scrollable, centred stack of headline, icon, description and
 * action button, with a full-width badge pinned beneath it when online. Callers drive it with two
 * flags. The button is enabled only when isOnline is true and isLoading is false, and its clicks
 * go straight to clickListener. A spinner follows the button while loading. The three previews
 * show the default, loading and online states.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.offline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.ui.composables.OneFilledButton
import de.galsator.oneWidgetCssMeter.ui.config.page.offline.OfflineViewState

/**
 * Sample state shared by all three previews.
 */
private val offlinePreviewViewState = OfflineViewState(
    headline = "Headline",
    image = "https://images.example/offline-icon.png",
    description = "Description",
    cta = "CTA"
)

@Composable
private fun OnlineBadge() {
    // The colour is read once so that the same value sets both the background and the contrasting
    // text colour, which keeps the text readable whatever the resource holds.
    val backgroundColor = colorResource(R.color.css_meter_offline_badge_color)
    Text(
        text = stringResource(R.string.css_meter_offline_badge),
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(OneDimen.twoGridUnits),
        color = backgroundColor.getContrastingColor(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun OfflineContent(
    viewState: OfflineViewState,
    isOnline: Boolean = false,
    isLoading: Boolean = false,
    clickListener: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f, true) gives this column all the height the badge leaves free, so only this
        // part scrolls and the badge stays at the bottom. Because padding comes after
        // verticalScroll, the padding sits inside the scrolled content.
        Column(
            modifier = Modifier
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.threeGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.fourGridUnits),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Text(
                text = viewState.headline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
            Icon(
                painter = painterResource(id = R.drawable.css_meter_ic_offline),
                contentDescription = null,
                modifier = Modifier
                    .size(OneDimen.sixteenGridUnits),
                tint = MaterialTheme.colors.onBackground
            )
            Text(
                text = viewState.description,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // For example, isOnline true and isLoading false enables the button. While loading, or
            // while offline, it stays disabled, so clicks cannot repeat during a request.
            OneFilledButton(
                viewState.cta,
                enabled = isOnline && !isLoading,
                onClick = clickListener
            )
            // The spinner is added only while loading, and spacedBy places it one four-grid-unit
            // gap below the button.
            if(isLoading){
                CircularProgressIndicator(
                    modifier = Modifier.width(64.dp)
                )
            }
        }
        // The badge sits outside the weighted column, so it stays visible beneath the scrolling
        // content.
        if(isOnline){
            OnlineBadge()
        }
    }
}

@Preview
@Composable
fun OfflineContentPreview() {
    OfflineContent(viewState = offlinePreviewViewState)
}

@Preview(name = "Loading")
@Composable
fun OfflineContentLoadingPreview() {
    OfflineContent(viewState = offlinePreviewViewState, isLoading = true)
}

@Preview(name = "BadgeVisible")
@Composable
fun OfflineContentWithBadgePreview() {
    OfflineContent(viewState = offlinePreviewViewState, isOnline = true)
}
