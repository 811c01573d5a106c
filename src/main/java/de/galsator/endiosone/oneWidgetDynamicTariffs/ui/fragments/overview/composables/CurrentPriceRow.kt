/*
 * Renders the current-price row of the dynamic tariffs overview from a PricesCurrentViewState.
 * CurrentPriceRow replaces nullable colours and strings in the state with fallbacks, then passes
 * plain values to two private composables that sit side by side with equal weight. The left column
 * shows a headline, a coloured dot and the price with its unit, or a dash when there is no price.
 * The right card appears only when evaluation is enabled, and shows a tinted icon beside the
 * evaluation text.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.extensions.toComposeColor
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesCurrentViewState

import java.util.Locale

@Composable
fun CurrentPriceRow(viewState: PricesCurrentViewState) {
    // IntrinsicSize.Min sets the row to the smallest height its children need, so the evaluation
    // card's fillMaxSize matches the price column's height instead of growing without bound.
    Row(
        horizontalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // The state stores colours as ARGB ints, as the preview's toArgb values show, and a null
        // colour falls back to yellow for the dot.
        val color =
            viewState.color?.let { color -> color.toComposeColor() } ?: Color.Yellow
        CurrentStockPriceColumn(
            modifier = Modifier.weight(1f),
            headline = viewState.headline,
            unit = viewState.unit ?: "",
            color = color,
            price = viewState.price
        )
        // Comparing with true treats a null flag as false, so the card stays hidden unless the
        // flag is set. With only one weighted child, the price column then takes the whole width.
        if (viewState.showEvaluation == true) {
            // A missing tint falls back to red.
            val tintColor =
                viewState.tintColor?.let { color -> color.toComposeColor() } ?: Color.Red
            StockPriceEvaluationCard(
                modifier = Modifier.weight(1f),
                text = viewState.evaluationText ?: "",
                iconId = viewState.iconId ?: 0,
                tintColor = tintColor
            )
        }
    }
}

@Composable
private fun CurrentStockPriceColumn(
    modifier: Modifier = Modifier,
    headline: String,
    unit: String,
    color: Color,
    price: Double? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot appears only next to a known price, so a row without a price shows the
            // headline alone.
            if (price != null) {
                Box(
                    modifier = Modifier
                        .padding(end = OneDimen.oneGridUnits)
                        .size(OneDimen.oneGridUnits)
                        .clip(CircleShape)
                        .background(color = color)
                )
            }
            Text(
                text = headline,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle2,
                modifier = Modifier.padding(end = OneDimen.halfGridUnits)
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Number and unit go into one annotated Text, so differently sized spans share a
            // single line. For example, 31.55 with unit "€" renders "31,55" in h1 followed by " €"
            // in subtitle1. %.2f rounds to two places, so 3.14159 becomes "3,14".
            if (price != null) {
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = MaterialTheme.typography.h1.copy(color = MaterialTheme.colors.onBackground)
                                .toSpanStyle()
                        ) {
                            append(
                                String.format(
                                    Locale.GERMAN, "%.2f", price // Deutsches Format für Dezimaltrenner
                                )
                            )
                        }
                        withStyle(
                            style = MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onBackground)
                                .toSpanStyle()
                        ) {
                            append(" $unit") // Leerzeichen hinzufügen, um Zahl und Einheit zu trennen
                        }
                    }
                )
            } else {
                // A null price shows a dash in the same h1 style that a real price would use.
                Text(
                    text = "-",
                    style = MaterialTheme.typography.h1,
                    color = MaterialTheme.colors.onBackground
                )
            }
        }
    }
}

@Composable
private fun StockPriceEvaluationCard(
    modifier: Modifier = Modifier,
    text: String,
    iconId: Int = R.drawable.ic_dynamic_tariffs_positive,
    tintColor: Color = Color.Green
) {
    // fillMaxSize fills the width the weight gives and the height the parent row sets. The
    // background comes before the padding, so the rounded surface also covers the padded area.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .background(
                color = MaterialTheme.colors.surface,
                shape = MaterialTheme.shapes.medium
            )
            .padding(OneDimen.oneGridUnits)
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(OneDimen.oneGridUnits),
            verticalAlignment = Alignment.Top
        ) {
            // The evaluation text also serves as the icon's content description, so accessibility
            // services read the same sentence that is shown.
            if (iconId != 0) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = text,
                    modifier = Modifier.size(OneDimen.twoGridUnits),
                    tint = tintColor
                )
            }
            Text(
                text = text,
                color = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * Sample state with a price, unit and evaluation, so the preview shows the dot, the formatted
 * price and the card together.
 */
@Preview
@Composable
fun CurrentPriceRowPreview() {
    CurrentPriceRow(
        PricesCurrentViewState(
            price = 31.55,
            headline = "Headline",
            color = Color.Blue.toArgb(),
            unit = "€",
            showEvaluation = true,
            evaluationText = "Günstiger Zeitpunkt zum Stromverbrauch",
            iconId = R.drawable.ic_dynamic_tariffs_positive,
            tintColor = Color.Green.toArgb()
        )
    )
}
