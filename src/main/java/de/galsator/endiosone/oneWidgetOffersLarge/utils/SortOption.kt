/*
 * The orders the offer list can be sorted in; description is the option's name in the filter sheet.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils

enum class SortOption(val description: String) {
    SORT_OPTION_NEWEST("Neueste zuerst"),
    SORT_OPTION_DISTANCE("Entfernung"),
    SORT_OPTION_POPULAR("Beliebtheit");

    companion object {
        fun getSortOptionByDescription(description: String): SortOption? = entries.firstOrNull { it.description == description }
    }
}
