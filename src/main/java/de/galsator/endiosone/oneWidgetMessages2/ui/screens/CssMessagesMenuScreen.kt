/*
 * Renders a full-screen menu: a title at the top, and below it a list of deeplink destinations
 * that takes the rest of the height. Both parts are classic Android views embedded through
 * AndroidView. The destinations and the onDeepLinkClicked callback are handed to
 * WidgetDeeplinkAdapter, which fills the list rows.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter

@Composable
fun CssMessagesMenuScreen(
    title: String,
    destinations: List<WidgetDeeplinkDestination>,
    onDeepLinkClicked: (WidgetDeeplinkDestination) -> Unit,
) {
    // This is read once during composition, so the view factory below can branch on it without
    // calling a composable.
    val isPreview = isPreview()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs only when the view is created and there is no update block, so the
        // title, style and color are applied once at creation.
        AndroidView(
            factory = { context ->
                OneTextView(context).apply {
                    // the text style is not applied in the preview
                    if (!isPreview) {
                        setTextStyle(5)
                    }

                    setTextColorForAppBackground()
                    setText(title)
                }
            },
            modifier = Modifier.padding(
                start = OneDimen.threeGridUnits,
                top = OneDimen.threeGridUnits,
                end = OneDimen.threeGridUnits,
            ),
        )

        // weight(1f) gives the list all the Column height left after the title, so the
        // RecyclerView scrolls inside that space. The destinations and the callback are also bound
        // only when the view is created.
        AndroidView(
            factory = { context ->
                RecyclerView(context).apply {
                    // A RecyclerView lays out no rows until it has a layout manager.
                    // LinearLayoutManager(context) stacks the rows vertically by default.
                    layoutManager = LinearLayoutManager(context)
                    adapter = WidgetDeeplinkAdapter(destinations, onDeepLinkClicked)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(
                    weight = 1f,
                )
                .padding(OneDimen.twoGridUnits),
        )
    }
}
