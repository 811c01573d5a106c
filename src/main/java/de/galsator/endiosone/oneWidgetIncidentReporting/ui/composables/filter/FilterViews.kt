/*
 * Composable rows of the incident filter bottom sheet: a header, sort rows, filter group rows with
 * a selection count, a select-all switch and one switch per filter. The sort rows report choices
 * through onSortingChanged and leave the caller to store them. SwitchView instead writes each
 * toggle straight into the FilterModel it was given, so callers read selections back from their
 * models.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetPage
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterGroup
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortingModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortingOrder
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortingState

@Composable
fun FilterDivider(modifier: Modifier = Modifier) {
    Divider(modifier = modifier)
}

/**
 * Shows the clear icon on the main filter page and the back arrow on other pages. The same
 * onNavigationClick runs in both cases, so the caller decides whether the tap closes the sheet or
 * goes back.
 */
@Composable
fun FilterBottomSheetHeader(currentPage: FilterBottomSheetPage, onNavigationClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = OneDimen.oneGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onNavigationClick) {
            Icon(
                painter = painterResource(
                    id = if (currentPage.isMainFilter()) R.drawable.ic_incident_report_clear else R.drawable.ic_incident_report_arrow_back
                ),
                contentDescription = null
            )
        }
        Text(text = stringResource(id = currentPage.titleStringResource), style = MaterialTheme.typography.h6)
    }
}

/**
 * Tapping the active sort type flips its order. Tapping any other type makes that type active in
 * ascending order. With type A active and ascending, tapping A yields A with the order from
 * toggleOrder, and tapping B yields B ascending.
 */
@Composable
fun SortByView(sortingModel: SortingModel, activeSorting: SortingState, onSortingChanged: (SortingState) -> Unit) {
    val isActive = activeSorting.type == sortingModel.type
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onSortingChanged(
                    if (isActive) activeSorting.copy(order = activeSorting.order.toggleOrder())
                    else SortingState(sortingModel.type, SortingOrder.ASC)
                )
            }
            .padding(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(id = sortingModel.iconResource), contentDescription = null)
        Text(
            text = stringResource(id = sortingModel.type.stringResourceId),
            modifier = Modifier.weight(1f).padding(horizontal = OneDimen.twoGridUnits)
        )
        // Only the active row shows its current order label.
        if (isActive) Text(text = stringResource(id = activeSorting.order.stringResourceId), style = MaterialTheme.typography.caption)
    }
}

@Composable
fun FilterGroupView(filterModel: FilterGroup, onFilterGroupSelected: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onFilterGroupSelected).padding(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(id = filterModel.iconResource), contentDescription = null)
        Text(
            text = stringResource(id = filterModel.nameStringResources),
            modifier = Modifier.weight(1f).padding(horizontal = OneDimen.twoGridUnits)
        )
        // Shows selected over total. For example, two selected of five filters reads 2/5, and an
        // empty group reads 0/0.
        Text(text = "${filterModel.filters.count { it.selected }}/${filterModel.filters.size}", style = MaterialTheme.typography.caption)
        Icon(painter = painterResource(id = R.drawable.ic_incident_report_chevron_right), contentDescription = null)
    }
}

/**
 * Select-all switch that keeps no state of its own. It shows isAllChecked and only reports
 * changes, so the caller must update the filters and pass the new value back.
 */
@Composable
fun MasterSwitchView(isAllChecked: Boolean, onMasterSwitchCheckChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(OneDimen.twoGridUnits),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(id = R.string.select_all), modifier = Modifier.weight(1f))
        Switch(checked = isAllChecked, onCheckedChange = onMasterSwitchCheckChange)
    }
}

/**
 * Switch row for one filter. When an icon URL exists, the icon is drawn in a 32 dp circle of the
 * given colour, and an inset divider can follow the row.
 */
@Composable
fun SwitchView(filterModel: FilterModel, filterIconBackgroundColor: Color, hasDivider: Boolean) {
    // Compose state mirrors filterModel.selected so the switch redraws when toggled. Because it is
    // remembered with filterModel as its key, it starts afresh from selected whenever that key
    // changes.
    var checked by remember(filterModel) { mutableStateOf(filterModel.selected) }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().padding(OneDimen.twoGridUnits),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (filterModel.iconUrl != null) {
                Box(modifier = Modifier.size(32.dp).background(filterIconBackgroundColor, CircleShape)) {
                    AsyncImage(model = filterModel.iconUrl, contentDescription = null, modifier = Modifier.size(32.dp))
                }
            }
            Text(text = filterModel.name, modifier = Modifier.weight(1f).padding(horizontal = OneDimen.twoGridUnits))
            // A toggle updates both the local state, for the redraw, and the model itself, so
            // later reads of the model see the choice without any callback.
            Switch(checked = checked, onCheckedChange = {
                checked = it
                filterModel.selected = it
            })
        }
        // The divider starts two grid units in, level with the row's padding rather than its edge.
        if (hasDivider) FilterDivider(modifier = Modifier.padding(start = OneDimen.twoGridUnits))
    }
}
