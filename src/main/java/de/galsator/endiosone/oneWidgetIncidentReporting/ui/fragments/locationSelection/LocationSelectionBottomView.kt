/*
 * Renders the location-selection bottom sheet from a single state object and reports button taps
 * back as a button type. The nullable isLocationSelectedValid picks the layout. When it is true,
 * the text is the formatted selected-address string and a primary button sends NAVIGATION. When it
 * is false, the place name appears as its own line and an outlined button sends ALTERNATIVE. When
 * it is null, only text is shown. The caller owns the state and must pass a new state to change
 * what is shown.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneOutlinedButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.topCornersRounded
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionBottomViewButtonType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.LocationSelectionBottomViewUiState

/**
 * Stateless: nothing is remembered here, and the only output is the button type given to onClick.
 */
@Composable
fun LocationSelectionBottomView(
    modifier: Modifier = Modifier,
    footerModel: LocationSelectionBottomViewUiState,
    onClick: (LocationSelectionBottomViewButtonType) -> Unit
) {
    // The background is applied before both paddings, so the rounded surface fills the padded area
    // and the content sits inset from it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Empty click handler keeps taps from reaching the content behind the sheet
            .clickable { }
            .background(
                MaterialTheme.colors.background,
                MaterialTheme.shapes.topCornersRounded()
            )
            .padding(horizontal = OneDimen.twoGridUnits)
            .padding(top = OneDimen.oneGridUnits, bottom = OneDimen.threeGridUnits),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only true selects the resource string with placeName inserted. Both false and null fall
        // back to the model's own description, so a null state still shows that text.
        val description = if (footerModel.isLocationSelectedValid == true) stringResource(
            R.string.incident_report_selected_address,
            footerModel.placeName
        ) else footerModel.description

        // A centered bar sized by grid units and drawn in the onBackground color. It is purely
        // visual, since no drag gesture is attached here.
        Box(
            modifier = Modifier
                .width(OneDimen.fourGridUnits)
                .height(OneDimen.halfGridUnits)
                .background(
                    MaterialTheme.colors.onBackground,
                    MaterialTheme.shapes.medium
                ).align(Alignment.CenterHorizontally)
        )

        Text(
            text = footerModel.title,
            modifier = Modifier.padding(top = OneDimen.twoGridUnits),
            style = MaterialTheme.typography.h2
        )

        // The strict == false check means null skips this line. With true, the place name appears
        // inside the description instead, so it never shows twice.
        if (footerModel.isLocationSelectedValid == false) {
            Text(
                text = footerModel.placeName,
                modifier = Modifier.padding(bottom = OneDimen.twoGridUnits),
                style = MaterialTheme.typography.subtitle2
            )
        }

        Spacer(modifier = Modifier.height(OneDimen.halfGridUnits))

        Text(text = description, style = MaterialTheme.typography.subtitle2)

        Spacer(modifier = Modifier.height(OneDimen.threeGridUnits))

        // A when over a Boolean? must handle null to be exhaustive. The null branch draws no
        // button, so onClick cannot fire until validity is known.
        when (footerModel.isLocationSelectedValid) {
            true -> {
                OneButton(
                    text = footerModel.buttonText,
                    onClick = { onClick(LocationSelectionBottomViewButtonType.NAVIGATION) }
                )
            }
            false -> {
                OneOutlinedButton(
                    text = footerModel.alternativeUrlText,
                    iconResourceId = R.drawable.ic_incident_report_open_in_new,
                    onClick = { onClick(LocationSelectionBottomViewButtonType.ALTERNATIVE) }
                )
            }
            null -> {}
        }
    }
}

/**
 * The sample uses true, so only the primary-button layout is previewed. The alternativeUrl value
 * is set but never read by LocationSelectionBottomView.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewLocationSelectionBottomView() {
    val footerModel = LocationSelectionBottomViewUiState(
        title = "Störungsort auswählen",
        description = "description",
        buttonText = "Adresse bestätigen",
        isLocationSelectedValid = true,
        placeName = "Musterstraße 1, 12345 Musterstadt",
        alternativeUrlText = "Mängelmelder.de",
        alternativeUrl = "www.maengelmelder.de"
    )
    LocationSelectionBottomView(
        modifier = Modifier,
        footerModel = footerModel,
        onClick = {}
    )
}
