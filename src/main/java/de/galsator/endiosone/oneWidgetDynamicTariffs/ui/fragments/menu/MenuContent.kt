/*
 * Shows a full-size column with a title and, below it, a scrolling list of deep-link destinations.
 * The list is a RecyclerView embedded through AndroidView. It stacks its rows vertically and
 * forwards each row click to the caller's callback. In previews the adapter is skipped, so only
 * the title and an empty list area appear.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.oneWidgetDynamicTariffs.R

/**
 * The title is padded on the start, top and end but not at the bottom, so the list's own padding
 * sets the gap beneath it.
 */
@Composable
internal fun MenuContent(
    @Suppress("SameParameterValue") title: String,
    destinations: List<WidgetDeeplinkDestination>,
    onDeepLinkClicked: (WidgetDeeplinkDestination) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is read in the composable scope, outside the factory lambda, and the lambda below
        // captures the resulting boolean.
        val isPreview = isPreview()

        Text(
            text = title,
            modifier = Modifier.padding(
                start = OneDimen.threeGridUnits,
                top = OneDimen.threeGridUnits,
                end = OneDimen.threeGridUnits,
                bottom = 0.dp
            ),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle2
        )

        // AndroidView runs the factory only when it first creates the view. The adapter therefore
        // keeps the destinations and callback it received at that moment. weight(1f) gives the
        // list all the height the title leaves over.
        AndroidView(factory = { context ->
            RecyclerView(context).apply {
                // A LinearLayoutManager built from a context alone lays its rows out vertically.
                layoutManager = LinearLayoutManager(context)
                // The adapter is left out in previews
                if (!isPreview) {
                    // The adapter gets the list and the click callback, so a tapped row reaches
                    // onDeepLinkClicked with its destination.
                    adapter = WidgetDeeplinkAdapter(destinations, onDeepLinkClicked)
                }
            }
        },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(OneDimen.twoGridUnits)
        )
    }
}

/**
 * This preview passes one sample destination. Because the adapter is skipped in previews, only the
 * title renders.
 */
@Preview
@Composable
fun MenuContentPreview() {
    MenuContent(
        "Menu Title",
        listOf(
            WidgetDeeplinkDestination(
                "WidgetType1",
                R.string.dynamic_tariffs_error_text,
                R.drawable.ic_dynamic_tariffs_error
            )
        ),
        onDeepLinkClicked = {}
    )
}
