/*
 * Picks the fragment that shows a widget's categories: exactly one category opens its content
 * directly, and any other count opens the category list.
 */
package de.galsator.onewidgetcontent.models.extensions

import androidx.fragment.app.Fragment

import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.ui.fragments.categories.CategoriesListFragment
import de.galsator.onewidgetcontent.ui.fragments.main.ContentItemsMainFragment

fun List<OneWidgetContentSelectItem>.toFragment(widgetId: Long): Fragment? =
    if (size == 1) {
        firstOrNull()?.let {
            ContentItemsMainFragment.newInstance(
                widgetId = widgetId,
                id = it.id,
                categoryName = it.name
            )
        }
    } else {
        CategoriesListFragment.newInstance(widgetId = widgetId)
    }
