/*
 * Holds one selectable filter entry. Only the constructor properties take part in the generated
 * equals, hashCode and copy. The body properties id, isMaster and tintIcon are left out of all
 * three, so two filters that differ only in those still compare equal, and copy resets them to
 * their defaults.
 */
package de.galsator.endiosone.foundation.views.pickers.filter

/**
 * Represents a filter with various properties for display and selection.
 *
 * @param name The display name of the filter.
 * @param iconUrl The URL of the icon for the filter, if any.
 * @param iconResource The drawable resource ID of the icon for the filter, if any.
 * @param value An optional value associated with the filter.
 * @param selected Boolean indicating whether the filter is selected or not.
 */
data class Filter(
    val name: String,
    val iconUrl: String? = null,
    val iconResource: Int? = null,
    val value: String? = null,
    val selected: Boolean = false,
) {
    /**
     * Unique identifier for the filter.
     */
    var id: String? = null

    /**
     * Indicates whether this filter serves as a master filter for its group.
     * The default value is `false`.
     */
    var isMaster: Boolean = false

    /**
     * Indicates whether the icon associated with this `Filter` should be tinted or left untinted.
     *
     * - `true`: The icon should be tinted.
     * - `false`: The icon should not be tinted.
     *
     * Default value: `true`
     */
    var tintIcon: Boolean = true

    /**
     * The generated toString would only cover the constructor properties, so this override adds
     * id, isMaster and tintIcon to the output.
     */
    override fun toString(): String {
        return "Filter(name='$name', iconUrl=$iconUrl, iconResource=$iconResource, value=$value, selected=$selected, id=$id, isMaster=$isMaster, tintIcon=$tintIcon)"
    }
}
