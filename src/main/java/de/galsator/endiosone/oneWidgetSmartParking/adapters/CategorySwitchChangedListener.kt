/*
 * Receives the toggle of a category switch in the filter list, with the category and its new
 * checked state.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters

import de.galsator.one.contenthublibrary.Category

interface CategorySwitchChangedListener {
    fun checkedChanged(category: Category, isChecked: Boolean)
}
