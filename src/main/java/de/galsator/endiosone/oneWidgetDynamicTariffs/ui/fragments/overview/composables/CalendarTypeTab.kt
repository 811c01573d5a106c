/*
 * Draws a row of equally wide tabs, one per calendar type in tabTypes order, with the selected tab
 * highlighted and one-dp dividers between tabs. Selection lives in local state seeded from type. A
 * tap updates that state to redraw the highlight and then passes the tapped type to onClick.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.chart.BarChartCalendarType
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun CalendarTypeTab(
    modifier: Modifier = Modifier,
    type: BarChartCalendarType = BarChartCalendarType.DAY,
    tabTypes: List<BarChartCalendarType> = BarChartCalendarType.entries,
    onClick: (BarChartCalendarType) -> Unit = {},
) {
    // remember has no keys, so the index is computed only on first composition and later changes
    // to type or tabTypes do not reset it. If type is not in tabTypes, indexOf gives -1 and no tab
    // is highlighted until one is tapped.
    var selectedIndex by remember {
        mutableIntStateOf(tabTypes.indexOf(type))
    }

    // IntrinsicSize.Min gives the row a bounded height equal to its tallest text, so the dividers'
    // fillMaxHeight matches the tabs instead of growing unbounded. The one-dp inner padding and
    // the clip come after the border, so tab highlights are clipped to the rounded shape inside
    // the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(OneDimen.quarterGridUnits)
            .background(MaterialTheme.colors.surface)
            .border(1.dp, MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(horizontal = 1.dp)
            .clip(MaterialTheme.shapes.medium),
        verticalAlignment = Alignment.Top,
    ) {
        tabTypes.forEachIndexed { index, item ->
            val shape = MaterialTheme.shapes.medium.copy(ZeroCornerSize)
            Text(
                text = item.buttonLabel,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // Set before the callback, so the highlight moves even if the caller
                        // ignores onClick.
                        selectedIndex = index
                        onClick(item)
                    }
                    .padding(vertical = 1.dp)
                    .background(
                        color = when(index == selectedIndex) {
                            // The selected tab is filled with the surface colour and the others
                            // stay transparent.
                            true -> MaterialTheme.colors.surface
                            false -> Color.Transparent
                        },
                        shape = shape,
                    )
                    .padding(vertical = OneDimen.oneGridUnits),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
            )

            // Dividers go only between tabs, so four tabs give three dividers.
            if(index != tabTypes.lastIndex)
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(),
                    color = MaterialTheme.colors.surface)
        }
    }
}

@Composable @Preview
fun CalendarTypeTabPreview() {
    // The order differs from the enum order, and the default type DAY is at index 3, so the last
    // tab starts highlighted.
    CalendarTypeTab(
        tabTypes = listOf(BarChartCalendarType.WEEK, BarChartCalendarType.MONTH, BarChartCalendarType.YEAR, BarChartCalendarType.DAY)
    )
}
