/*
 * Shows a full-width warning card with an icon, the alert text from PricesAlertViewState and a
 * round close button that calls closeClickListener, which does nothing by default. The card
 * background is the view state's colour converted to a Compose colour, falling back to yellow.
 * Text and the close button's tint use a contrasting colour derived from that background, so the
 * content stays readable on whatever colour the view state supplies.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.galsator.endiosone.foundation.compose.extensions.getContrastingColor
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.compose.utils.isPreview
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesAlertViewState

@Preview
@Composable
fun PriceAlertPreview() {
    PriceAlert(
        viewState = PricesAlertViewState(
            text = "Die angezeigten Preise sind lediglich die Börsenpreise." +
                    " Ihr endgültiger Arbeitspreis wird zusätzlich einen fixen Anteil an Steuern, Abgaben und Umlagen enthalten." +
                    " Weitere Details finden Sie unten."
        )
    )
}

@Composable
fun PriceAlert(viewState: PricesAlertViewState, closeClickListener: () -> Unit = {}) {

    // Keyed on viewState, so the held colour is rebuilt whenever an unequal view state arrives and
    // kept across recompositions otherwise.
    val backgroundColor = remember(viewState) { mutableStateOf(viewState.backgroundColor) }
    // In previews the colour conversion is skipped and black is used. At runtime a null
    // background, or a conversion returning null, also gives black.
    val contentColor = if (isPreview()) {
        Color.Black
    } else {
        backgroundColor.value?.toComposeColor()?.getContrastingColor() ?: Color.Black
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = backgroundColor.value?.toComposeColor() ?: Color.Yellow,
        contentColor = contentColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(OneDimen.oneGridUnits),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_dynamic_tariffs_warning),
                contentDescription = stringResource(id = R.string.dynamic_tariffs_warning)
            )
            // weight(1f) gives the text all width left between the two icons, so long alerts wrap
            // instead of pushing the close button out of the row.
            Text(
                text = viewState.text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = OneDimen.halfGridUnits),
                color = contentColor,
                style = MaterialTheme.typography.caption
            )
            // Modifier order matters: the circle is drawn over the whole box set by size, and
            // padding only insets the close icon within it. The circle uses the content colour at
            // 10% alpha.
            IconButton(
                onClick = closeClickListener,
                modifier = Modifier
                    .background(contentColor.copy(alpha = .1f), CircleShape)
                    .size(OneDimen.threeGridUnits)
                    .padding(OneDimen.halfGridUnits),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.close)
                    )
                }
            )
        }
    }
}
