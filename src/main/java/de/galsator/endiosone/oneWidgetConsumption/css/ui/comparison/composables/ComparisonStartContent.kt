/*
 * Renders an introductory screen from a ComparisonViewState: a header with headline and
 * description, an uppercased section title, an optional list of info items, and a primary button
 * below them. All text comes from the view state except the section title, which is read from
 * string resources. The only interaction is the button, which forwards to onClick. A preview
 * supplies sample state with three numbered items.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoHeader
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.InfoItemsColumn
import de.galsator.endiosone.oneWidgetConsumption.css.ui.composables.PrimaryButton
import de.galsator.endiosone.oneWidgetConsumption.css.ui.info.model.InfoItem

/**
 * onClick defaults to a no-op, so callers such as the preview can omit it.
 */
@Composable
fun ComparisonStartContent(
    viewState: ComparisonViewState,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(OneDimen.twoGridUnits),
        verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)
    ) {
        // Weight 1f makes this inner column take all the height the button leaves, which keeps the
        // button at the bottom. Weight is only available because this sits in the outer Column's
        // scope.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            InfoHeader(viewState.headline, viewState.description)


            // Kotlin's locale-invariant uppercase() capitalises the title here, so the string
            // resource keeps its normal case.
            Text(
                text = stringResource(id = R.string.how_it_works).uppercase(),
                modifier = Modifier.padding(
                    top = OneDimen.twoGridUnits,
                    bottom = OneDimen.oneGridUnits
                ),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.subtitle2
            )
            // When infoItems is null, nothing is drawn under the section title, but the title
            // itself still shows.
            viewState.infoItems?.let { items ->
                InfoItemsColumn(infoItems = items)
            }
        }

        PrimaryButton(text = viewState.buttonText, onClick = onClick)
    }
}

@Composable
@Preview
fun ComparisonStartContentPreview() {
    ComparisonStartContent(
        viewState = ComparisonViewState(
            headline = "Möchten Sie Ihren Verbrauch vergleichen?",
            description = "Um Ihnen einen besseren Überblick über Ihr Verbrauchsverhalten zu ermöglichen, " +
                    "können wir Ihren Verbrauch nach Beantwortung einiger Fragen mit dem von Verbrauchern vergleichen, die Ihnen ähnlich sind.",
            buttonText = "Jetzt vergleichen",
            infoItems = listOf(
                InfoItem(R.drawable.ic_number_1, headlineRes = R.string.number_of_people),
                InfoItem(R.drawable.ic_number_2, headlineRes = R.string.housing_situation),
                InfoItem(R.drawable.ic_number_3, headlineRes = R.string.water_treatment),
            )
        )
    )
}
