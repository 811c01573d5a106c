/*
 * Converts between the backend filter response and the filter bottom sheet's UI state, in both
 * directions. mapIncidentFilterToFilterUiState builds a category group, a status group and fixed
 * sorting options. After the user edits that state, mapFilterUiStateToFilterParameter turns it
 * into request parameters. The two directions are linked only by the groups' name string
 * resources, which the reverse mapping uses to find each group again.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter

import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.FilterResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterGroup
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterParameterModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.SortingModel

class FilterMapper {
    fun mapIncidentFilterToFilterUiState(
        currentFilter: FilterResponse?,
        isSortingEnabled: Boolean = false,
    ): FilterBottomSheetUiState {
        val list = mutableListOf<FilterGroup>()
        // A null response adds no groups, so only the sorting options remain. Otherwise the
        // category group always comes before the status group.
        currentFilter?.let { list.add(mapCategoryToFilterGroup(it)) }
        currentFilter?.let {list.add(mapStatusToFilterGroup(it))}

        // Both sort options are always offered, even when sorting is disabled, because
        // isSortingEnabled is passed through separately.
        val sortings = getSortingModels()

        return FilterBottomSheetUiState(list, isSortingEnabled, sortings)
    }

    private fun getSortingModels(): List<SortingModel> {
        return listOf(
            SortingModel(SortType.DATE, R.drawable.ic_incident_report_time),
            SortingModel(SortType.CATEGORY, R.drawable.ic_incident_report_category_sorting),
        )
    }

    private fun mapCategoryToFilterGroup(filter: FilterResponse?): FilterGroup {
        return FilterGroup(
            nameStringResources = R.string.incident_report_category,
            iconResource = R.drawable.ic_incident_report_list,
            filters = filter?.category?.let {
                // A missing category list gives an empty group rather than no group. Ids become
                // strings here and are sent back as these strings.
                joinSubCategoryToOneList(it).map { category ->
                    FilterModel(category.id.toString(), category.name, category.iconUrl)
                }
            } ?: emptyList()
        )
    }

    private fun mapStatusToFilterGroup(filter: FilterResponse?): FilterGroup {
        return FilterGroup(
            nameStringResources = R.string.incident_report_status,
            iconResource = R.drawable.ic_incident_report_info,
            filters = filter?.states?.map { status ->
                FilterModel(status.identifier, status.text)
            } ?: emptyList()
        )
    }

    // Categories without an id are groups; their sub categories are added in their place.
    private fun joinSubCategoryToOneList(list: List<CategoryModel>?): List<CategoryModel> {
        val result= arrayListOf<CategoryModel>()
        // Flattens one level only: sub categories are added as they are, without checking their
        // own ids. Example: [A(id 1), group(null id, subs B, C)] gives [A, B, C].
        list?.forEach {
            if(it.id != null){
                result.add(it)
            }else
                result.addAll((it as CategoryItem).subCategory)
        }
        return result
    }

    fun mapFilterUiStateToFilterParameter(filterUiState: FilterBottomSheetUiState):FilterParameterModel{
        // Only one of these two values is non-null, depending on the active sorting's type. The
        // value is the order enum's name, such as ASC.
        val sortType = filterUiState.activeSorting.takeIf { it.type == SortType.DATE }?.order?.name
        val sortCategory = filterUiState.activeSorting.takeIf { it.type == SortType.CATEGORY }?.order?.name
        // Finds the group by the string resource set in mapCategoryToFilterGroup. Selected ids are
        // joined with commas, so ids 3 and 7 give "3,7". No selection, or no such group, gives an
        // empty string.
        val categories = filterUiState.filterGroups.firstOrNull{it.nameStringResources == R.string.incident_report_category}?.filters
            ?.filter { it.selected }
            ?.joinToString(",") { it.id.orEmpty() } ?: ""
        // Status filters are sent by their name field, not their id.
        val states = filterUiState.filterGroups.firstOrNull{it.nameStringResources == R.string.incident_report_status}?.filters
            ?.filter { it.selected }
            ?.joinToString(",") { it.name } ?: ""
        return FilterParameterModel(
            sortingCategories = sortCategory,
            sortingDates = sortType,
            filterCategory = categories,
            filterStates = states,
            filterAddress = filterUiState.address,
            filterNotificationNumber =  filterUiState.notificationNumber,
            filterText = filterUiState.description,
        )
    }
}
