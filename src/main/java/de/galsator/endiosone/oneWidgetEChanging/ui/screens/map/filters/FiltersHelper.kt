/*
 * Keeps the map's charging-station filter choices in preferences and connects them to a
 * OneFilterBottomSheet. setupFilters builds four checkbox groups whose starting selection comes
 * from the JSON that getSettings reads back. When the sheet collapses with changes,
 * buildStationsRequest reads the groups by position into a StationFiltersModel. That model goes to
 * the caller and is then saved as JSON. The index constants must follow the order of the group
 * list, and plug types are stored as enum names, so one on-screen entry can stand for several
 * stored names.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.filters

import android.content.Context
import com.google.gson.Gson
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.domain.models.StationFiltersModel
import de.galsator.endiosone.oneWidgetEChanging.ui.config.filters.Filters

class FiltersHelper(private val preferences: OnePreferences, private val filterConfig: Filters) {
    companion object{
        /**
         * These are positions in the groups list built in setupFilters; if that list is reordered
         * without changing these, results are written to the wrong model fields.
         */
        private const val VOLTAGE_TYPE_INDEX = 1
        private const val ONLY_AVAILABLE_INDEX = 0
        private const val PLUG_TYPE_INDEX = 2
        private const val POWER_INDEX = 3
        /**
         * Preference key under which the JSON-serialised StationFiltersModel is stored; renaming
         * it leaves earlier saved choices unread.
         */
        private const val FILTER_SETTINGS = "filter settings"
    }

    /**
     * A missing or blank stored string falls back to a default StationFiltersModel. The filter
     * builders call this once per filter, so the JSON is parsed again each time.
     */
    fun getSettings() : StationFiltersModel {
        val filterSettings =  preferences.getString(FILTER_SETTINGS, "")
            ?.takeIf { it.isNotBlank() }
            ?.let { Gson().fromJson(it, StationFiltersModel::class.java) }
        return filterSettings ?: StationFiltersModel()
    }

    /**
     * A single-entry group with an empty group name; buildStationsRequest reads only its first
     * filter to get onlyAvailable.
     */
    fun createAvailabilityFilterGroup(isSelected: Boolean = false): FilterGroup {
        return FilterGroup(
            name = "",
            type = FilterGroup.Type.CHECKBOX,
            filters = listOf(
                Filter(
                    name = filterConfig.availabilityText,
                    iconResource = R.drawable.ic_only_available,
                    selected = isSelected
                ),
            )
        )
    }

    /**
     * Replaces the sheet's title, groups and both listeners, so calling it again overwrites the
     * earlier wiring; expandListener receives true on expand and false after every collapse.
     */
    fun setupFilters(
        filtersBottomSheet: OneFilterBottomSheet,
        filtersChangedListener: (stationFiltersModel: StationFiltersModel, difference: List<FilterGroup>) -> Unit,
        expandListener: (isExpanded: Boolean) -> Unit
    ) {
        filtersBottomSheet.setTitle(filterConfig.headline)
        // Order here is availability, voltage, plug, power, matching ONLY_AVAILABLE_INDEX through
        // POWER_INDEX.
        val groups = listOf(
            createAvailabilityFilterGroup(getSettings().onlyAvailable),
            FilterGroup(
                name = filterConfig.headlineCurrent,
                type = FilterGroup.Type.CHECKBOX,
                filters = buildVoltageTypeFilters(filtersBottomSheet.context)
            ),
            FilterGroup(
                name = filterConfig.headlinePlug,
                type = FilterGroup.Type.CHECKBOX,
                filters = buildConnectorTypeFilters(filtersBottomSheet.context)
            ),
            FilterGroup(
                name = filterConfig.headlinePower,
                type = FilterGroup.Type.CHECKBOX,
                filters = buildPowerFilters(filtersBottomSheet.context)
            )
        )

        filtersBottomSheet.setGroups(groups)

        // Work happens only when the sheet reports a change. The caller gets the new model before
        // it is persisted, and expandListener(false) runs whether or not anything changed.
        filtersBottomSheet.setCollapsedListener { result, changed, difference ->
            if(changed) { val model = buildStationsRequest(filtersBottomSheet.context, result)
                filtersChangedListener.invoke(model, difference)
                // Saving here is what lets the next getSettings call, and thus the next
                // setupFilters, restore these selections.
                val updatedModel = Gson().toJson(model)
                preferences.setString(FILTER_SETTINGS, updatedModel)
            }
            expandListener.invoke(false)
        }
        filtersBottomSheet.setExpandedListener {
            expandListener.invoke(true)
        }
    }

    /**
     * Selection for each entry comes straight from the saved acEnabled and dcEnabled flags.
     */
    private fun buildVoltageTypeFilters(context: Context): List<Filter> = listOf(
        Filter(
            name = context.getString(R.string.filter_voltage_type_ac),
            iconResource = R.drawable.ic_ac,
            selected = getSettings().acEnabled
        ),
        Filter(
            name = context.getString(R.string.filter_voltage_type_dc),
            iconResource = R.drawable.ic_dc,
            selected = getSettings().dcEnabled
        )
    )

    /**
     * Each entry counts as selected if its first mapped enum name is in the saved list. CCS is
     * checked only by CCS_COMBO1 and CEE only by CEE, even though getFilterTypeByName stores
     * several names for each.
     */
    private fun buildConnectorTypeFilters(context: Context): List<Filter> {
        val plugTypeFilters = listOf(
            Filter(
                name = context.getString(R.string.filter_connector_type_1),
                iconResource = R.drawable.ic_plug_type_j_1772,
                selected = isPlugTypeSelected(getSettings(), FilterType.TYPE1),
            ),
            Filter(
                name = context.getString(R.string.filter_connector_type_2),
                iconResource = R.drawable.ic_plug_type_2,
                selected = isPlugTypeSelected(getSettings(), FilterType.TYPE2)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_type_3),
                iconResource = R.drawable.ic_plug_type_2,
                selected = isPlugTypeSelected(getSettings(), FilterType.TYPE3)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_ccs),
                iconResource = R.drawable.ic_plug_type_ccs_sae,
                selected = isPlugTypeSelected(getSettings(), FilterType.CCS_COMBO1)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_type_wall),
                iconResource = R.drawable.ic_plug_type_wall_euro,
                selected = isPlugTypeSelected(getSettings(), FilterType.WALL_EURO)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_tesla_supercharger),
                iconResource = R.drawable.ic_plug_type_2,
                selected = isPlugTypeSelected(getSettings(), FilterType.TESLA_SUPER_CHARGER)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_chademo),
                iconResource = R.drawable.ic_chademo,
                selected = isPlugTypeSelected(getSettings(), FilterType.CHADEMO)
            ),
            Filter(
                name = context.getString(R.string.filter_connector_cee),
                iconResource = R.drawable.ic_cee,
                selected = isPlugTypeSelected(getSettings(), FilterType.CEE)
            )
        )

        // The "all" entry is selected only when every plug type is selected
        val selectAllFilter = Filter(
            name = context.getString(R.string.filter_connector_all),
            iconResource = R.drawable.ic_plug_type_2,
            selected = plugTypeFilters.all { it.selected }
        ).apply { isMaster = true }

        // The master entry must stay first, because buildStationsRequest reads allPlugTypeSelected
        // from the group's first filter.
        return listOf(selectAllFilter) + plugTypeFilters
    }

    /**
     * Three power-span entries, restored from spanLow, spanMid and spanHigh.
     */
    private fun buildPowerFilters(context: Context): List<Filter> {
        return listOf(
            Filter(
                name = context.getString(R.string.filter_power_low),
                iconResource = R.drawable.ic_e_charging_current_type,
                selected = getSettings().spanLow
            ),
            Filter(
                name = context.getString(R.string.filter_power_mid),
                iconResource = R.drawable.ic_e_charging_current_type,
                selected = getSettings().spanMid
            ),
            Filter(
                name = context.getString(R.string.filter_power_high),
                iconResource = R.drawable.ic_e_charging_current_type,
                selected = getSettings().spanHigh
            )
        )
    }

     /**
      * Fields of groups with other indexes keep the model's defaults. For example, with only AC
      * ticked in group 1, acEnabled is true and dcEnabled is false.
      */
     fun buildStationsRequest(context: Context, results: List<FilterGroup>): StationFiltersModel =
        StationFiltersModel().also {
            results.forEachIndexed { index, group ->
                when (index) {
                    VOLTAGE_TYPE_INDEX -> {
                        it.acEnabled = isFilterSelected(group, context.getString(R.string.filter_voltage_type_ac))
                        it.dcEnabled = isFilterSelected(group, context.getString(R.string.filter_voltage_type_dc))
                    }
                    ONLY_AVAILABLE_INDEX -> {
                        // The availability group has exactly one filter; an empty group yields
                        // false.
                        it.onlyAvailable = group.filters.firstOrNull()?.selected ?: false
                    }
                    PLUG_TYPE_INDEX -> {
                        // Selected entries are mapped through their localized display names. The
                        // "all" entry matches no branch and adds nothing. Selecting CCS and CEE
                        // gives CCS_COMBO1, CCS_COMBO2, CEE, CEE3P, CEE5P and CEE7P.
                        it.plugTypeFilter = group.filters
                            .filter { it.selected }
                            .flatMap { getFilterTypeByName(context, it.name).map { it.name } }
                        // The first filter in this group is the master "all" entry.
                        it.isAllPlugTypeSelected = group.filters.firstOrNull()?.selected ?: false
                    }
                    POWER_INDEX -> {
                        it.spanLow = isFilterSelected(group, context.getString(R.string.filter_power_low))
                        it.spanMid = isFilterSelected(group, context.getString(R.string.filter_power_mid))
                        it.spanHigh = isFilterSelected(group, context.getString(R.string.filter_power_high))
                    }
                }
            }
        }

    /**
     * Filters are matched by their localized name; if no filter has that name, the result is
     * false.
     */
    private fun isFilterSelected(group: FilterGroup, filterName: String): Boolean =
        group.filters.firstOrNull { it.name == filterName }?.selected ?: false

    /**
     * Matching uses the current localized strings, so each connector label must be distinct. If
     * two labels were equal, the first branch would win. Unknown names map to an empty list.
     */
    private fun getFilterTypeByName(context: Context, name: String): List<FilterType> =
        when (name) {
            context.getString(R.string.filter_connector_type_1) -> listOf(FilterType.TYPE1)
            context.getString(R.string.filter_connector_type_2) -> listOf(FilterType.TYPE2)
            context.getString(R.string.filter_connector_type_3) -> listOf(FilterType.TYPE3)
            context.getString(R.string.filter_connector_ccs) -> listOf(FilterType.CCS_COMBO1, FilterType.CCS_COMBO2)
            context.getString(R.string.filter_connector_type_wall) -> listOf(FilterType.WALL_EURO)
            context.getString(R.string.filter_connector_tesla_supercharger) -> listOf(FilterType.TESLA_SUPER_CHARGER)
            context.getString(R.string.filter_connector_chademo) -> listOf(FilterType.CHADEMO)
            context.getString(R.string.filter_connector_cee) -> listOf(FilterType.CEE, FilterType.CEE3P, FilterType.CEE5P, FilterType.CEE7P)
            else -> emptyList()
        }

    /**
     * Compares the enum's name string against the persisted list, so stored values must be exact
     * enum names.
     */
    private fun isPlugTypeSelected(model: StationFiltersModel, type: FilterType): Boolean {
        return model.plugTypeFilter.contains(type.name)
    }

    /**
     * These names are what get written into the saved JSON; renaming a constant stops earlier
     * saved selections from matching.
     */
    private enum class FilterType {
        TYPE1, TYPE2, TYPE3, CCS_COMBO1, CCS_COMBO2, WALL_EURO, TESLA_SUPER_CHARGER, CHADEMO, CEE, CEE3P, CEE5P, CEE7P
    }
}
