/*
 * Draws a card of price groups, one row each with a label and a radio button, and reports taps
 * back by list index. PriceGroupPicker loops over the items and builds a PriceGroupPickerItem for
 * each, giving it a callback that passes the row's position. Nothing here stores which row is
 * selected: each row shows the selected and enabled values of its PriceGroupItem. A tap only calls
 * onPriceGroupSelected, so the caller must send in a new list for the new selection to show.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PriceGroupItem

/**
 * Alpha used for disabled rows, on both the label text colour and the disabled radio colour.
 */
private const val DISABLED_ALPHA = 0.38F

@Composable
fun PriceGroupPickerItem(
        item: PriceGroupItem,
        onRadioButtonClick: () -> Unit,
) {
    // The whole row takes the click. Because clickable comes before padding in the modifier chain,
    // the padded area is part of the touch target too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onRadioButtonClick)
            .padding(
                top = OneDimen.twoGridUnits,
                end = OneDimen.twoGridUnits,
                bottom = OneDimen.twoGridUnits
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.label,
                color = MaterialTheme.colors.onSurface.copy(if (item.enabled) 1.0F else DISABLED_ALPHA),
            )

            // Only disabled rows show the info icon. Its content description is the error text, so
            // screen readers announce why the row is unavailable.
            if (!item.enabled) {
                Icon(
                    modifier = Modifier
                        .padding(start = OneDimen.halfGridUnits)
                        .size(OneDimen.twoGridUnits),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_dynamic_tariffs_info),
                    contentDescription = stringResource(id = R.string.dynamic_tariffs_error_text),
                    tint = MaterialTheme.colors.onSurface
                )
            }
        }

        // With onClick set to null, the button handles no clicks itself and the row's clickable
        // gets every tap. It only shows item.selected.
        RadioButton(
            selected = item.selected,
            onClick = null,
            enabled = item.enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.secondary,
                unselectedColor = MaterialTheme.colors.secondary,
                disabledColor = MaterialTheme.colors.secondary.copy(DISABLED_ALPHA),
            ),
        )
    }
}

@Composable
fun  PriceGroupPicker(
        items: List<PriceGroupItem>,
        onPriceGroupSelected: (Int) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium,
            )
            .padding(
                start = OneDimen.twoGridUnits
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index passed to the callback is the item's position in this list, so a caller that
        // reorders the list must map it back.
        items.forEachIndexed { index, item ->
            PriceGroupPickerItem(item) {
                onPriceGroupSelected(index)
            }
            // Dividers go only between rows: three items give dividers after index 0 and 1, and an
            // empty list draws an empty card.
            if (index < items.lastIndex) {
                // The divider is the same colour as the card's surface, so it shows as a gap
                // rather than a line.
                Divider(color = MaterialTheme.colors.surface)
            }
        }
    }
}

/**
 * The preview shows three rows: selected and enabled, idle and enabled, idle and disabled. It
 * relies on the default no-op callback.
 */
@Preview
@Composable
fun PriceGroupPickerPreview() {
    PriceGroupPicker(
        listOf(
            PriceGroupItem(label = "Selected & enabled", selected = true, enabled = true),
            PriceGroupItem(label = "Idle & enabled", selected = false, enabled = true),
            PriceGroupItem(label = "Idle & disabled", selected = false, enabled = false),
        )
    )
}
