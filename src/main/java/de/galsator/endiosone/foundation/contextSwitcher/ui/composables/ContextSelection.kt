/*
 * Shows the available contexts as a vertical list of classic row views embedded in Compose, one
 * row per context, with a check mark on the row whose key matches the active key.
 * ContextSelectionList picks each row's corner shape and divider from its position, and
 * ContextListItem builds the row once in the AndroidView factory. The check mark is a small
 * ComposeView that is placed inside the row view's right placeholder. Clicks reach the caller only
 * for rows that are not already selected.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.composables

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.compose.extensions.groupBackgroundStyle
import de.galsator.endiosone.foundation.compose.ui.models.CornerRadius
import de.galsator.endiosone.foundation.compose.ui.theme.styles.styles
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchContextLocalModel
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.ui.contextSwitcher.R
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visibleOrGone

@Composable
fun ContextSelectionList(
	contextItems: List<ContextSwitchContextLocalModel>,
	@Suppress("SameParameterValue") activeContextKey: String,
	onContextClicked: (ContextSwitchContextLocalModel) -> Unit,
) {
	val styleDimens = MaterialTheme.styles.viewGroupBackground.dimens
	// The theme's group-background corner radius is treated as dp, falling back to 0 when the
	// style has no dimens or corner set.
	val cornerRadius = (styleDimens?.corner?.radius ?: 0).dp

	LazyColumn(
		Modifier
			.fillMaxSize()
			.padding(
				horizontal = OneDimen.twoGridUnits,
				vertical = OneDimen.threeGridUnits,
			)
	) {
		itemsIndexed(contextItems) { index, item ->
			val radius = when {
				index == 0 -> CornerRadius.Top(cornerRadius)
				index == contextItems.lastIndex -> CornerRadius.Bottom(cornerRadius)
				else -> CornerRadius.Zero
			}
			// Every row except the last draws a divider. isSelected drives both the check mark and
			// whether clicks are forwarded.
			ContextListItem(
				item,
				isSelected = item.key == activeContextKey,
				hasDivider = index != contextItems.lastIndex,
				radius = radius,
				onClick = onContextClicked,
			)
		}
	}
}

@Composable
private fun ContextListItem(
	model: ContextSwitchContextLocalModel,
	isSelected: Boolean,
	hasDivider: Boolean,
	radius: CornerRadius,
	onClick: (ContextSwitchContextLocalModel) -> Unit,
) {

	// label view state
	val labelViewState = remember(model.label) { mutableStateOf(OneHeaderViewState(model.label)) }
	// icon view state
	val context = LocalContext.current
	// This is remembered with no keys, so the drawable is loaded once while this item stays in
	// composition.
	val iconViewState = remember {
		OneItemInfoIconViewState(
			iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_context_switch_documents),
			tintIconBackground = true,
		)
	}
	// callbacks
	val callback = remember(model, onClick, isSelected) { { if (!isSelected) onClick(model) } }

	// create modifier
	val modifier = Modifier
		.fillMaxWidth()
		.groupBackgroundStyle(cornerRadius = radius)
		.clickable(onClick = callback)

	// The factory runs once, when the view is created, and applies the label, icon and divider
	// state from that moment. The update block runs on recomposition and only shows or hides the
	// check mark placeholder according to isSelected.
	AndroidView(
		factory = {
			OneItemInfoRowView(context = it).apply {
				setup(
					OneItemInfoRowViewState(
						headerState = labelViewState.value,
						iconViewState = iconViewState,
						hasDivider = hasDivider,
					)
				)
				// The placeholder is cleared first, so the check mark ends up as its only child.
				placeholderRight.removeAllViews()
				placeholderRight.addView(it.createFileListItemRightImageView())

				(headerView as TextView).setTextColorForAppBackground()
			}
		},
		modifier = modifier,
		update = {
			val hasCheckmark = isSelected
			it.placeholderRight.visibleOrGone(hasCheckmark)
		}
	)
}

private fun Context.createFileListItemRightImageView() =
	ComposeView(context = this).apply {
		// The embedded composition is disposed when the hosting view tree's lifecycle is
		// destroyed, rather than on detach.
		setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		setContent {
			Icon(
				Icons.Filled.Done,
				contentDescription = "Check mark",
				tint = MaterialTheme.colors.primary,
			)
		}
	}
