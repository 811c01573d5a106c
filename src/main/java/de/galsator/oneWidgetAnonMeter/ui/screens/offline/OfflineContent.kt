/*
 * Renders the offline screen in Compose: a scrollable, centred column shows the headline, an
 * offline icon, the description and a call-to-action button. A spinner appears while loading, and
 * a full-width badge is pinned below once the network is back. The caller supplies the online and
 * loading flags plus the click handler. The button is enabled only when online and not loading.
 * Three previews cover the default, loading and badge states with fixed sample data.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.offline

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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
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
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.ui.composables.OneFilledButton
import de.galsator.oneWidgetAnonMeter.ui.config.page.offline.OfflineViewState

/**
 * Sample data shared by the three previews below.
 */
private val offlinePreviewViewState = OfflineViewState(
    headline = "Headline",
    image = "https://images.example/undefinedicon/ced922ee_6dd9_a2b4_962a_57b68bd55c1e.png",
    description = "Description",
    cta = "CTA")

/**
 * Full-width banner shown at the bottom of OfflineContent when isOnline is true.
 */
@Composable
private fun OnlineBadge() {
    // The text colour is the contrastingColor of this same background, so both follow the one
    // colour resource.
    val backgroundColor = colorResource(R.color.anon_meter_offline_badge_color)
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(OneDimen.twoGridUnits),
        text = stringResource(R.string.anon_meter_offline_badge),
        textAlign = TextAlign.Center,
        color = backgroundColor.getContrastingColor(),
        style = MaterialTheme.typography.body1)
}

@Composable
fun OfflineContent(
    viewState: OfflineViewState,
    isOnline: Boolean = false,
    isLoading: Boolean = false,
    clickListener: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // weight(1f) gives this column all the height the badge leaves free. The badge therefore
        // stays pinned at the bottom while only this content scrolls. Setting the weight before
        // verticalScroll keeps the scroll area bounded.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.threeGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.fourGridUnits),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = viewState.headline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )

            Icon(painter = painterResource(de.galsator.oneWidgetAnonMeter.R.drawable.anon_meter_ic_offline),
                contentDescription = null,
                modifier = Modifier.size(OneDimen.sixteenGridUnits),
                tint = MaterialTheme.colors.onBackground)

            Text(
                text = viewState.description,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1)

            // Enabled only when online and not loading. For example, isOnline=true with
            // isLoading=true gives false, so taps during a load are ignored.
            OneFilledButton(text = viewState.cta, enabled = isOnline && !isLoading, onClick = clickListener)

            // The spinner is added below the button only while loading.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.width(64.dp))
            }
        }

        // The badge sits outside the scrolling column, so it stays visible whatever the scroll
        // position.
        if (isOnline) {
            OnlineBadge()
        }
    }
}

@Preview
@Composable
fun OfflineContentPreview() {
    // With the defaults the screen is offline and idle: the button is disabled and there is no
    // spinner and no badge.
    OfflineContent(viewState = offlinePreviewViewState)
}

@Preview
@Composable
fun OfflineContentLoadingPreview() {
    // Offline and loading: the spinner shows and the button is disabled.
    OfflineContent(viewState = offlinePreviewViewState, isOnline = false, isLoading = true)
}

@Preview
@Composable
fun OfflineContentWithBadgePreview() {
    // Online and idle: the button is enabled and the badge shows.
    OfflineContent(viewState = offlinePreviewViewState, isOnline = true)
}
