/*
 * Shows address search results as a lazily composed column of rows. Each row has a marker icon,
 * two lines of address text and a trailing chevron. Tapping a row first clears focus and then
 * passes that row's model to the caller's callback. Thin dividers separate the rows. A preview
 * composes three copies of one sample address.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.addressSearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource

import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model.AddressSearchModel

/**
 * The caller's modifier comes first in the chain, so its settings apply before the full width, the
 * themed rounded background and the content-height wrapping added here.
 */
@Composable
fun AddressSearchLazyColumn(
    modifier: Modifier = Modifier,
    searchResults: List<AddressSearchModel>,
    onItemClicked: (AddressSearchModel) -> Unit
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background,
                shape = MaterialTheme.shapes.medium,
            )
            .wrapContentHeight(),
    ) {
        // Rows are built by index. A divider follows a row only when its index is below lastIndex.
        // For three results, rows 0 and 1 get a divider and row 2 does not. A single result gets
        // no divider.
        items(
            count = searchResults.size,
            itemContent = { index ->
                AddressSearchItem(
                    address = searchResults[index],
                    onClicked = onItemClicked,
                )
                if (index < searchResults.lastIndex) {
                    // The divider is inset from the start by eightGridUnits and drawn at 10% alpha
                    // of onBackground.
                    Divider(
                        modifier = Modifier
                            .padding(start = OneDimen.eightGridUnits),
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                    )
                }
            },
        )
    }
}

@Composable
internal fun AddressSearchItem(
    address: AddressSearchModel,
    onClicked: (AddressSearchModel) -> Unit,
) {
    // The focus manager is read here during composition because a CompositionLocal cannot be read
    // inside the non-composable click lambda.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .clickable {
                // Focus is released before the callback runs, so a focused text field loses focus
                // as the selection is reported.
                focusManager.clearFocus()
                onClicked(address)
            }
            .fillMaxWidth()
            .padding(horizontal = OneDimen.twoGridUnits, vertical = OneDimen.oneAndAHalfGridUnits),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The corner size equals the icon's fourGridUnits size, which makes the background fully
        // round. Padding applied after size shrinks the drawn image by halfGridUnits on each side,
        // inside that fixed circle.
        Icon(
            painter = painterResource(id = R.drawable.ic_incident_report_drop),
            contentDescription = null,
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.secondary,
                    shape = MaterialTheme.shapes.large.copy(all = CornerSize(OneDimen.fourGridUnits)),
                )
                .size(size = OneDimen.fourGridUnits)
                .padding(OneDimen.halfGridUnits)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(width = OneDimen.twoGridUnits))
        // Weight 1f gives the text column all the width left over by the icons and spacers, which
        // keeps the chevron at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each line joins two model fields with a single space.
            Text(
                text = "${address.placeName} ${address.houseNumber}",
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = "${address.postcode} ${address.district}",
                style = MaterialTheme.typography.caption,
            )
        }
        Spacer(modifier = Modifier.width(width = OneDimen.twoGridUnits))

        Icon(
            painter = painterResource(id = R.drawable.ic_incident_report_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(size = OneDimen.fourGridUnits),
            tint = MaterialTheme.colors.secondary,
        )
    }
}


@Composable
private fun AddressSearchLazyColumnPreview() {
    val address = AddressSearchModel(
        id = 1,
        latitude = 0.0,
        longitude = 0.0,
        placeName = "Title",
        houseNumber = "1 House",
        postcode = "12474",
        district = "District",
    )
    // The same model is passed three times, so the preview shows three identical rows with two
    // dividers between them.
    AddressSearchLazyColumn(
        searchResults = listOf(address, address, address),
        onItemClicked = {},
    )
}
