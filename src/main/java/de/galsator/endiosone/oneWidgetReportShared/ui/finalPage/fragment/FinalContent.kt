/*
 * Renders a final page as a centered column of an optional title, description and image from a
 * FinalViewState, with previews in light and dark mode. Each part is drawn only when its field is
 * non-null, so a state with all three null yields an empty padded column. The title also serves as
 * the image's content description.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.finalPage.fragment

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun FinalContent(viewState: FinalViewState) {
    // The top padding is six grid units against two on the other sides, which pushes the content
    // further down from the top edge.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = OneDimen.twoGridUnits,
            top = OneDimen.sixGridUnits,
            end = OneDimen.twoGridUnits,
            bottom = OneDimen.twoGridUnits
        )
    // spacedBy puts four grid units only between items that are actually emitted, so a skipped
    // null field leaves no extra gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(OneDimen.fourGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        viewState.title?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
        viewState.description?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        }
        // The image is loaded asynchronously from the URL and given the full width; when title is
        // null it has no content description.
        viewState.imageUrl?.let {
            val imageModifier = Modifier
                .fillMaxWidth()
            AsyncImage(
                model = it,
                contentDescription = viewState.title,
                modifier = imageModifier
            )
        }
    }
}

@Preview(
    name = "LightMode",
    showBackground = true,
)
@Preview(
    name = "DarkMode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun FinalContentPreview() {
    FinalContent(
        FinalViewState(
            title = "Final title",
            description = "Final content",
            imageUrl = "https://www.example.com/image.jpg"
        )
    )
}

@Preview(
    name = "LightMode",
    showBackground = true,
)
@Preview(
    name = "DarkMode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun FinalContentLongTextPreview() {
    FinalContent(
        FinalViewState(
            title = "Final title with a very long text that should be wrapped",
            description = "Final content with a very long text that should be wrapped",
            imageUrl = "https://www.example.com/image.jpg"
        )
    )
}
