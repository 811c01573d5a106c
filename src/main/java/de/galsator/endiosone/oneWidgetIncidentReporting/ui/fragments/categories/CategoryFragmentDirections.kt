/*
 * Navigation actions out of the category screen, to the form or to the subcategory list. Each
 * carries only its nav graph action id and no arguments.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.categories

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetIncidentReporting.R

class CategoryFragmentDirections private constructor() {
    companion object {
        fun navToFormFragment(): NavDirections = ActionOnlyNavDirections(R.id.navToFormFragment)
        fun navToSubCategoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.navToSubCategoryFragment)
    }
}
