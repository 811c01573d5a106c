/*
 * Wraps the caller's content in a full-height column that scrolls vertically, with padding and
 * spacing of two grid units. A tap on the column reports -1 to the tooltip listener.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.galsator.endiosone.foundation.compose.utils.OneDimen

/**
 * The clickable has a remembered interaction source and a null indication, so a tap shows no
 * ripple. It comes before verticalScroll and padding, so taps on the padding count too.
 */
@Composable
fun ContentColumn(
    tooltipListener: (Int) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) =
    Column(
        Modifier
            .fillMaxHeight()
            .clickable(remember { MutableInteractionSource() }, null) { tooltipListener(-1) }
            .verticalScroll(rememberScrollState())
            .padding(OneDimen.twoGridUnits),
        Arrangement.spacedBy(OneDimen.twoGridUnits),
        Alignment.Start,
    ) {
        // The children are stacked top to bottom, aligned to the start edge, with two grid units
        // between them.
        content()
    }
