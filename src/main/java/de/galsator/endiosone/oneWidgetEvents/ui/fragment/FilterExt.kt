/*
 * Turns content-hub categories and a date placeholder into filter groups for the events filter
 * picker, and reads a chosen date back out of them. Categories become a checkbox group whose
 * entries all start selected. The date group starts with a single filter whose value is a label
 * string. getFilterTime later reads the first filter of the DATE group as a date. It expects that
 * value to be in OneFilterBottomSheet.DATE_FORMAT by then.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.fragment

import android.content.Context
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.one.contenthublibrary.Category

/**
 * Returns null instead of an empty group when the list is empty, so callers can leave the category
 * section out.
 */
fun List<Category>.toFilterGroup(context: Context): FilterGroup? =
    this.map { it.toFilter(isSelected = true) }
        .takeIf { it.isNotEmpty() }
        ?.let {
            FilterGroup(
                name = context.getString(R.string.one_widget_events_overview_title_categories),
                type = FilterGroup.Type.CHECKBOX,
                filters = it,
            )
        }

fun createDateFilterGroup(context: Context): FilterGroup {
    return FilterGroup(
        name = context.getString(R.string.one_widget_events_date_validity),
        type = FilterGroup.Type.DATE,
        filters = listOf(
            Filter(
                name = context.getString(R.string.one_widget_events_date_validity_on),
                iconUrl = "https://images.example/general/widgets/offers/app/icons/category_list%403x.png"
            )
        )
    )
}

/**
 * A null name becomes an empty value, and a null or empty icon falls back to the shared default
 * icon.
 */
fun Category.toFilter(isSelected: Boolean = false): Filter {
    return Filter(
        name = this.name.orEmpty(),
        iconUrl = this.icon?.takeIf { it.isNotEmpty() }
            ?: "https://images.example/general/widgets/offers/app/icons/category_list%403x.png",
        selected = isSelected
    )
}

/**
 * Returns epoch milliseconds, or null when there is no DATE group, it has no filters, or the first
 * value is null.
 */
fun List<FilterGroup>.getFilterTime(): Long? {
    return this.firstOrNull { it.type == FilterGroup.Type.DATE }
        ?.filters
        ?.firstOrNull()
        ?.value?.let { OneFilterBottomSheet.DATE_FORMAT.parse(it)?.time }
}
