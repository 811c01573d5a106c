package de.galsator.endiosone.foundation.views.pickers.filter

/**
 * Represents a group of filters categorized under a specific type.
 *
 * @param name The name of the filter group.
 * @param type The type of the filter group; can be CHECKBOX, RADIO, DATE, or TIME
 * @param filters A list of `Filter` objects included in this group.
 * @param hasMaster Whether the group contains a master filter
 */
data class FilterGroup(
    val name: String,
    val type: Type,
    val filters: List<Filter>,
    val hasMaster: Boolean = false,
) {
    /**
     * Represents the different types of filter groups available.
     * It can be a set of CHECKBOX, a set of RADIOs, a group containing a generic DATE or TIME
     */
    enum class Type { CHECKBOX, RADIO, DATE, TIME }
}
