/*
 * Shows the screen for pending meter readings: a headline, a description, a card listing the
 * readings, a spinner while loading, and send and cancel buttons. PendingReadingContent fills the
 * upper area with a scrolling column and keeps the spinner and buttons fixed below it, and each
 * entry in viewState.items is drawn by PendingReadingItem. Button clicks go only to the lambdas
 * passed in, and the only state the layout keeps is the scroll position.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.pendingreading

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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.oneWidgetAnonMeter.ui.composables.OneFilledButton
import de.galsator.oneWidgetAnonMeter.ui.composables.OneOutlinedButton

/**
 * Number of sample rows the preview builds.
 */
private const val NUM_OF_ITEMS = 5

@Composable
private fun PendingReadingItem(item: PendingReadingViewStateItem) {
	Row(
		modifier = Modifier
			.padding(
				horizontal = OneDimen.twoGridUnits,
				vertical = OneDimen.oneAndAHalfGridUnits
			),
		horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// Modifier order matters here: size fixes the circle, background paints it, and the later
		// padding insets only the glyph by half a unit. Putting padding before background would
		// shrink the circle instead.
		Icon(
			painter = painterResource(item.type.icon),
			contentDescription = item.title,
			modifier = Modifier
				.size(OneDimen.fourGridUnits)
				.background(
					color = MaterialTheme.colors.secondary,
					shape = CircleShape,
				)
				.padding(OneDimen.halfGridUnits),
			tint = MaterialTheme.colors.onSecondary,
		)
		// Weight 1 gives the text column the row width left after the icon and spacing, so long
		// titles wrap rather than push the row wider.
		Column(
			modifier = Modifier
				.weight(weight = 1f, fill = true)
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
 * isLoading defaults to true, so a caller that omits it shows the spinner. The buttons stay
 * clickable either way.
 */
@Composable
fun PendingReadingContent(
	viewState: PendingReadingViewState,
	isLoading: Boolean = true,
	onSendClick: () -> Unit = { },
	onCancelClick: () -> Unit = { },
) {
	Column(
		modifier = Modifier
			.padding(
				start = OneDimen.twoGridUnits,
				end = OneDimen.twoGridUnits,
				bottom = OneDimen.twoGridUnits,
			),
		verticalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits)
	) {
		// Weight comes before verticalScroll, so the scroll viewport gets only the height left
		// after the spinner and buttons, and those stay on screen however long the list is.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.weight(weight = 1f, fill = true)
				.verticalScroll(rememberScrollState())
				.padding(
					top = OneDimen.twoGridUnits,
				),
			verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Text(
				text = viewState.headline,
				style = MaterialTheme.typography.h2,
				textAlign = TextAlign.Center,
			)
			Text(
				text = viewState.description,
				color = MaterialTheme.colors.onBackground,
				style = MaterialTheme.typography.body1,
				textAlign = TextAlign.Center,
			)
			Column(
				modifier = Modifier
					.background(
						color = MaterialTheme.colors.surface,
						shape = MaterialTheme.shapes.medium,
					)
			) {
				viewState.items.forEachIndexed { index, item ->
					PendingReadingItem(item)
					// Dividers appear only between rows: with five items lastIndex is 4, so
					// indices 0 to 3 get one each, four in total. The indent of eight units equals
					// row padding 2 + icon 4 + spacing 2, so the line starts under the text.
					if (index < viewState.items.lastIndex) {
						Divider(
							color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
							startIndent = OneDimen.eightGridUnits
						)
					}
				}
			}
		}
		// The spinner sits between the list and the buttons, and only while loading.
		if (isLoading) {
			CircularProgressIndicator(
				modifier = Modifier
					.width(OneDimen.eightGridUnits)
					.padding(OneDimen.twoGridUnits)
			)
		}
		OneFilledButton(text = viewState.buttonTextSend, onClick = onSendClick)
		OneOutlinedButton(text = viewState.buttonTextCancel, onClick = onCancelClick)
	}
}

@Preview
@Composable
fun PendingReadingContentPreview() {
	val list = ArrayList<PendingReadingViewStateItem>(NUM_OF_ITEMS)
	// Appending i makes each sample subtitle end in a different digit, 0 through 4.
	for (i in 0 until NUM_OF_ITEMS) {
		list.add(
			PendingReadingViewStateItem(
				type = PendingReadingViewStateItemType.READING,
				title = "PURStrom Flex",
				subtitle = "Strom · 2010223456$i",
			)
		)
	}
	// Only viewState is passed, so isLoading keeps its default of true and the preview shows the
	// spinner.
	PendingReadingContent(
		PendingReadingViewState(
			headline = "Ausstehende Zählerstandsübertragung",
			description = "Möchten Sie diese Übermittlung erneut versuchen?",
			buttonTextCancel = "Zählerstand verwerfen",
			buttonTextSend = "Zählerstand melden",
			items = list,
		),
	)
}
