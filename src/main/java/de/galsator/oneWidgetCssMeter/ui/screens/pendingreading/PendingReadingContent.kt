/*
 * Renders a screen listing pending readings with a headline, a description, one row per item, an
 * optional progress spinner, and send and cancel buttons. PendingReadingContent takes all its text
 * and items from a PendingReadingViewState and passes each item to PendingReadingItem, which draws
 * one row. Button clicks go out through the two callbacks, and the isLoading flag is the only
 * other input. The screen holds no state of its own apart from the remembered scroll position, so
 * the caller owns loading and clicks. A preview builds a sample state to show the layout.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.pendingreading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetCssMeter.ui.composables.OneFilledButton
import de.galsator.oneWidgetCssMeter.ui.composables.OneOutlinedButton

/**
 * Used only by the preview, to build a list of five sample items.
 */
private const val NUM_OF_ITEMS = 5

/**
 * Draws one item as a row: an icon in a filled circle, then the title above the smaller subtitle.
 */
@Composable
private fun PendingReadingItem(item: PendingReadingViewStateItem) {
    Row(
        modifier = Modifier.padding(
            horizontal = OneDimen.twoGridUnits,
            vertical = OneDimen.oneAndAHalfGridUnits
        ),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Background is applied before padding, so the circle fills the full four-unit size and
        // the glyph is drawn half a unit inside it.
        Icon(
            painter = painterResource(item.type.icon),
            contentDescription = item.title,
            modifier = Modifier
                .size(OneDimen.fourGridUnits)
                .background(MaterialTheme.colors.secondary, shape = CircleShape)
                .padding(OneDimen.halfGridUnits),
            tint = MaterialTheme.colors.onSecondary,
        )
        // The weight gives the text column all the row width left after the icon and spacing, so
        // long titles wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = item.subtitle,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Every part of the view state is shown, and isLoading defaults to true, so a caller that omits it
 * always sees the spinner.
 */
@Composable
fun PendingReadingContent(
    viewState: PendingReadingViewState,
    isLoading: Boolean = true,
    onSendClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(
            start = OneDimen.twoGridUnits,
            end = OneDimen.twoGridUnits,
            bottom = OneDimen.twoGridUnits,
        ),
        verticalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight comes before verticalScroll, so this column is limited to the height the
        // outer column has left. Its content scrolls inside that space while the two buttons below
        // it stay in view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(top = OneDimen.twoGridUnits),
            verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = viewState.headline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
            )
            Text(
                text = viewState.description,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            Column(
                modifier = Modifier.background(
                    color = MaterialTheme.colors.surface,
                    shape = MaterialTheme.shapes.medium
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A divider is drawn only between rows. For five items, indices 0 to 3 get one and
                // index 4 does not, and an empty list draws nothing inside the surface box.
                viewState.items.forEachIndexed { index, item ->
                    PendingReadingItem(item)
                    if (index < viewState.items.lastIndex) {
                        Divider(
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                            startIndent = OneDimen.eightGridUnits,
                        )
                    }
                }
            }
            // The spinner sits below the item list, inside the scrolling area, so it scrolls with
            // the content.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(OneDimen.eightGridUnits)
                        .padding(OneDimen.twoGridUnits),
                )
            }
        }
        // Both buttons are outside the scrolling column and are stacked one grid unit apart by the
        // outer column's spacing.
        OneFilledButton(
            buttonText = viewState.buttonTextSend, onClick = onSendClick
        )
        OneOutlinedButton(
            buttonText = viewState.buttonTextCancel, onClick = onCancelClick
        )
    }
}

@Preview
@Composable
fun PendingReadingContentPreview() {
    PendingReadingContent(
        PendingReadingViewState(
            headline = "Ausstehende Zählerstandsübertragung",
            description = "Möchten Sie diese Übermittlung erneut versuchen?",
            buttonTextCancel = "Zählerstand verwerfen",
            buttonTextSend = "Zählerstand melden",
            items = List(NUM_OF_ITEMS) {
                PendingReadingViewStateItem(
                    type = PendingReadingViewStateItemType.READING,
                    title = "PURStrom Flex",
                    subtitle = "Strom · 2010223456$it",
                )
            },
        )
    )
}
