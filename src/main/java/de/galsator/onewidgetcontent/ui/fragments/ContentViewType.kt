/*
 * Names the two ways content is shown and builds the fragment for each.
 */
package de.galsator.onewidgetcontent.ui.fragments

import androidx.fragment.app.Fragment
import de.galsator.onewidgetcontent.ui.fragments.list.ContentItemsListFragment
import de.galsator.onewidgetcontent.ui.fragments.map.ContentItemsMapFragment

enum class ContentViewType {
    LIST,
    MAP;

    /**
     * Only LIST passes on the widget and category ids; the MAP fragment is created without
     * arguments.
     */
    fun getFragment(widgetId: Long, categoryId: Int?) : Fragment {
        return when (this) {
            LIST -> {
                ContentItemsListFragment.newInstance(
                    widgetId = widgetId,
                    categoryId = categoryId
                )
            }

            MAP -> {
                ContentItemsMapFragment.newInstance()
            }
        }
    }
}
