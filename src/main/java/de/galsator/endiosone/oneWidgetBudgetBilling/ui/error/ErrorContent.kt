/*
 * Renders an error screen from an ErrorViewState: a header marked as an error, an image loaded
 * asynchronously from the state's image value, and an optional centered description.
 * ErrorContentPreview builds a fixed German sample state and passes it to ErrorContent, so the
 * layout can be shown without any view model.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.contractsOverview.composables.InfoHeader

@Composable
internal fun ErrorContent(
    viewState: ErrorViewState
) {
    // The outer padding and the spacing between children both use two grid units, so the gaps
    // between header, image and text match the outer margin.
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InfoHeader(
            headline = viewState.headline,
        )
        // The headline doubles as the image's content description, and Crop scales the image to
        // fill its bounds, cutting off what overflows.
        AsyncImage(
            model = viewState.image,
            contentDescription = viewState.headline,
            contentScale = ContentScale.Crop
        )
        // When description is null, no Text is emitted and the column holds only the header and
        // the image.
        viewState.description?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ErrorContentPreview() {
    ErrorContent(
        viewState = ErrorViewState(
            headline = "Anpassung zur Zeit nicht möglich",
            description = "Zur Zeit ist eine Anpassung des Abschlags leider nicht möglich. Das kann zum Beispiel daran liegen, dass Sie die Höchstzahl an Anpassungen für diese Abrechnungsperiode bereits erreicht haben. Versuchen Sie es zu einem späteren Zeitpunkt erneut.",
            image = "https://imagehub.example/undefinedicon/60d087ec_b515_45b4_0949_3fb6dd6ca4e3.png"
        )
    )
}
