/*
 * Draws a horizontally scrollable row of tab labels on the toolbar background, highlighting one
 * active tab as a filled pill. The component keeps the active tab itself and reports each tap to
 * the caller through onTabClicked, so the caller switches content while the bar updates its own
 * highlight.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.ui.theme.styles.extensions.toolbarBackground
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.TabsItem

@Composable
internal fun MainNavigationBar(
    items: List<TabsItem>,
    onTabClicked: (TabsItem) -> Unit = {}
) {
    // Starts with the first item, or null for an empty list so nothing is highlighted; as remember
    // has no key, a new items list keeps the old selection.
    val (activeTab, setActiveTab) = remember { mutableStateOf(items.firstOrNull()) }
    val colors = MaterialTheme.colors
    val typography = MaterialTheme.typography
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .background(MaterialTheme.colors.toolbarBackground ?: Color.Black)
            .padding(
                horizontal = OneDimen.twoGridUnits,
                vertical = OneDimen.halfGridUnits
            ),
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { tab ->
            val isActive = tab == activeTab
            Text(
                text = tab.label.orEmpty(),
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (isActive) colors.secondary else Color.Transparent)
                    .clickable {
                        // The highlight moves before the callback runs, so it changes even when
                        // the callback does nothing, as with the default.
                        setActiveTab(tab)
                        onTabClicked(tab)
                    }
                    .padding(
                        horizontal = OneDimen.oneAndAHalfGridUnits,
                        vertical = OneDimen.oneGridUnits
                    ),
                color = if (isActive) colors.onSecondary else colors.secondary,
                style = typography.body1
            )
        }
    }
}

@Preview
@Composable
internal fun MainNavigationBarPreview() {
    // Includes a long label to show the row scrolling sideways rather than wrapping.
    MainNavigationBar(
        items = listOf(
            TabsItem("Preis"),
            TabsItem("Kosten"),
            TabsItem("Verbrauch"),
            TabsItem("Optimierung des Stromverbauchs"),
        )
    )
}
