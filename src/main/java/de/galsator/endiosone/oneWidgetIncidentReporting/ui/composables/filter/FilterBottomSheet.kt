/*
 * Shows a two-page filter sheet for incident reports. The main page edits sorting, filter groups
 * and three text fields as local drafts seeded from filterUiState, and the sub-page edits the
 * switches of one group. Every draft is remembered against isExpanded, so changing that flag
 * throws away unsaved edits, reseeds the drafts and returns to the main page. The sub-page hands
 * its result back by assigning it onto the group object held in the main page's draft list. Only
 * "show results" reports the drafts to the caller, through onFilter, as a copy of filterUiState.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneOutlinedButton
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.OneTextField
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetPage
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetPage.MainFilter
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetPage.SubFilter
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterGroup
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortingModel

/**
 * Hosts both pages in one Column under a shared header, choosing the page from currentPage;
 * callers see changes only through onClose, onFilter and onReset.
 */
@Composable
fun FilterBottomSheet(
    isExpanded: Boolean,
    filterIconBackgroundColor: Color,
    filterUiState: FilterBottomSheetUiState,
    onClose: () -> Unit,
    onFilter: (FilterBottomSheetUiState) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on isExpanded, so closing or reopening always lands on MainFilter; a new filterUiState
    // passed while the flag is unchanged does not reseed this or any draft below.
    var currentPage by remember(isExpanded) { mutableStateOf<FilterBottomSheetPage>(MainFilter) }
    // A copy, so choosing a sort changes nothing in filterUiState until onFilter is called.
    var activeSorting by remember(isExpanded) { mutableStateOf(filterUiState.activeSorting.copy()) }
    var resultFilterGroups by remember(
        isExpanded,
    ) {
        // Each group is copied so that the sub-page's save step, which assigns filters onto a
        // group, changes these copies and not the groups in filterUiState.
        mutableStateOf(filterUiState.filterGroups.map { it.copy() })
    }
    // The three text drafts start from the current state and are only read back when building the
    // onFilter result.
    var addressText by remember(isExpanded) { mutableStateOf(filterUiState.address) }
    var notificationNumberText by remember(isExpanded) { mutableStateOf(filterUiState.notificationNumber) }
    var descriptionText by remember(isExpanded) { mutableStateOf(filterUiState.description) }

    // Focus is cleared before closing and before each callback so the keyboard of a text field
    // does not stay open.
    val focusManager = LocalFocusManager.current

    // Shared by the sort and filter cards so both get the same rounded surface background.
    val filterBackgroundModifier = Modifier
        .clip(MaterialTheme.shapes.medium)
        .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)


    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        // The header action depends on the page: on the main page it closes the sheet, on a
        // sub-page it goes back without saving, which drops that page's remembered switch list.
        FilterBottomSheetHeader(currentPage = currentPage) {
            if (currentPage.isMainFilter()) {
                onClose()
                focusManager.clearFocus()
            } else {
                currentPage = MainFilter
            }
        }
        Spacer(modifier = Modifier.height(OneDimen.oneGridUnits))


        // Binding the page to a local val lets the SubFilter branch read its filterGroup after the
        // type check.
        when (val page = currentPage) {
            MainFilter -> {
                // The weight lets the scrollable part take the height left over, so the two
                // buttons below it stay visible.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = OneDimen.twoGridUnits),
                ) {

                    // With sorting disabled the section is hidden, but activeSorting is still
                    // passed back unchanged in the onFilter result.
                    if (filterUiState.isSortingEnabled) {
                        Text(
                            modifier = Modifier.padding(
                                horizontal = OneDimen.twoGridUnits,
                                vertical = OneDimen.twoGridUnits
                            ),
                            text = stringResource(id = R.string.incident_report_sort_by),
                            style = MaterialTheme.typography.subtitle2
                        )

                        Column(
                            modifier = filterBackgroundModifier
                        ) {
                            filterUiState.sorts.forEachIndexed { index, sortingModel ->
                                SortByView(
                                    sortingModel = sortingModel,
                                    activeSorting = activeSorting,
                                    onSortingChanged = { activeSorting = it }
                                )

                                // Dividers go only between rows: with two sorts, index 0 gets one
                                // and index 1 (lastIndex) does not.
                                if (index < filterUiState.sorts.lastIndex) {
                                    FilterDivider(modifier = Modifier.padding(start = OneDimen.eightGridUnits))
                                }
                            }
                        }
                    }


                    Text(
                        modifier = Modifier.padding(
                            horizontal = OneDimen.twoGridUnits,
                            vertical = OneDimen.twoGridUnits
                        ),
                        text = stringResource(id = R.string.incident_report_filter_by),
                        style = MaterialTheme.typography.subtitle2
                    )

                    Column(
                        modifier = filterBackgroundModifier
                    ) {
                        // Tapping a group opens its sub-page with the group object taken from
                        // resultFilterGroups, which is the same object the save button later
                        // writes into.
                        resultFilterGroups.forEachIndexed { index: Int, filterModel: FilterGroup ->
                            FilterGroupView(
                                filterModel = filterModel,
                                onFilterGroupSelected = {
                                    currentPage = SubFilter(
                                        title = filterModel.nameStringResources,
                                        filterGroup = filterModel,
                                    )
                                }
                            )
                            if (index < resultFilterGroups.lastIndex) {
                                FilterDivider(modifier = Modifier.padding(start = OneDimen.eightGridUnits))
                            }
                        }
                    }

                    // Each text field only updates its draft; nothing reaches the caller until
                    // "show results".
                    OneTextField(
                        modifier = Modifier.padding(top = OneDimen.fourGridUnits),
                        text = stringResource(id = R.string.incident_report_address),
                        value = addressText,
                        onValueChanged = {
                            addressText = it
                        }
                    )

                    OneTextField(
                        modifier = Modifier.padding(top = OneDimen.twoGridUnits),
                        text = stringResource(id = R.string.incident_report_notification_number),
                        value = notificationNumberText,
                        onValueChanged = {
                            notificationNumberText = it
                        }
                    )

                    // The description field is multi-line, shown with three lines.
                    OneTextField(
                        modifier = Modifier.padding(top = OneDimen.twoGridUnits),
                        text = stringResource(id = R.string.incident_report_text),
                        value = descriptionText,
                        onValueChanged = {
                            descriptionText = it
                        },
                        singleLine = false,
                        lineCount = 3,
                    )

                }

                // Starting from filterUiState.copy keeps fields this sheet does not edit, such as
                // sorts and isSortingEnabled, and replaces only the drafted ones.
                OneButton(
                    modifier = Modifier.padding(OneDimen.twoGridUnits),
                    text = stringResource(id = R.string.incident_report_show_results),
                    onClick = {
                        focusManager.clearFocus()
                        onFilter(
                            filterUiState.copy(
                                filterGroups = resultFilterGroups,
                                activeSorting = activeSorting,
                                address = addressText,
                                notificationNumber = notificationNumberText,
                                description = descriptionText
                            )
                        )
                    }
                )

                // Reset leaves the local drafts as they are; they are reseeded only when
                // isExpanded changes.
                OneOutlinedButton(
                    modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits)
                        .padding(bottom = OneDimen.twoGridUnits),
                    text = stringResource(id = R.string.incident_report_reset_filter),
                    onClick = {
                        focusManager.clearFocus()
                        onReset()
                    }
                )
            }

            is SubFilter -> {
                // Remembered without a key, this list exists only while the SubFilter branch is in
                // composition. Every visit therefore starts from a fresh copy of the group's
                // filters, because the only way from one group to another goes through MainFilter.
                var filters by remember {
                    mutableStateOf(
                        page.filterGroup.filters.map { it.copy() }
                    )
                }

                Column(modifier = Modifier.wrapContentHeight()) {
                    Box(modifier = Modifier.weight(1f, true)) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = OneDimen.twoGridUnits,
                                    vertical = OneDimen.twoGridUnits
                                )
                                .clip(MaterialTheme.shapes.medium)
                                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                                .wrapContentHeight()
                        ) {
                            item {
                                // Recomputed on every composition; for an empty list all() is
                                // true, so the master switch shows as checked.
                                val isAllChecked = filters.all { it.selected }
                                // Toggling the master switch copies every filter with the new
                                // selected value and replaces the whole list, which recomposes all
                                // rows.
                                MasterSwitchView(
                                    isAllChecked = isAllChecked,
                                    onMasterSwitchCheckChange = {
                                        filters = filters.map { filter ->
                                            filter.copy(selected = it)
                                        }
                                    }
                                )

                                FilterDivider(modifier = Modifier.padding(start = OneDimen.twoGridUnits))
                            }

                            // Each row's key includes its selected flag, so a toggled row gets a
                            // new key and is treated as a new item. Keys in a LazyColumn must be
                            // unique, so two filters with the same id and the same flag cannot
                            // appear together.
                            items(
                                count = filters.size,
                                key = { index -> filters[index].id + filters[index].selected },
                                contentType = { null },
                            ) { switchIndex ->
                                SwitchView(
                                    filters[switchIndex],
                                    filterIconBackgroundColor = filterIconBackgroundColor,
                                    hasDivider = switchIndex < filters.lastIndex
                                )
                            }
                        }
                    }

                    // Saving first switches back to MainFilter and then assigns the edited list
                    // onto the group object held in resultFilterGroups. The page change triggers
                    // the recomposition that shows the saved group.
                    OneButton(
                        modifier = Modifier.padding(horizontal = OneDimen.twoGridUnits),
                        text = stringResource(id = R.string.incident_report_save),
                        onClick = {
                            currentPage = MainFilter
                            page.filterGroup.filters = filters
                        }
                    )

                    Spacer(modifier = Modifier.height(OneDimen.fourGridUnits))
                }
            }
        }

    }

}

/**
 * Preview of the main page with sorting by date or category and two filter groups.
 */
@Preview
@Composable
private fun PreviewLocationSelectionBottomView() {
    val filterModelSort = listOf(
        SortingModel(
            SortType.DATE,
            R.drawable.ic_incident_report_time
        ),
        SortingModel(
            SortType.CATEGORY,
            R.drawable.ic_incident_report_category_sorting
        ),
    )
    // Both groups have no filters, so opening one shows only the master switch, checked because an
    // empty list counts as all selected.
    val filterModels = listOf(
        FilterGroup(
            nameStringResources = R.string.incident_report_category,

            iconResource = R.drawable.ic_incident_report_list,
            filters = emptyList(),
        ),
        FilterGroup(
            nameStringResources = R.string.incident_report_status,
            iconResource = R.drawable.ic_incident_report_info,
            filters = emptyList()
        )
    )
    // Fields not given here use the defaults of FilterBottomSheetUiState.
    val filterUiState = FilterBottomSheetUiState(
        filterGroups = filterModels,
        sorts = filterModelSort,
    )
    FilterBottomSheet(
        isExpanded = true,
        filterIconBackgroundColor = MaterialTheme.colors.secondary,
        filterUiState = filterUiState,
        onClose = {},
        onFilter = {},
        onReset = {}
    )
}
