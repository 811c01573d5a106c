/*
 * The only navigation out of the duplicates list is to the error screen. It reuses the map
 * screen's action, so the error type reaches that screen the same way.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates

import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapFragmentDirections

class IncidentDuplicatesListFragmentDirections private constructor() {
    companion object {
        fun navToErrorFragment(errorType: ErrorType): NavDirections = MapFragmentDirections.navToErrorFragment(errorType)
    }
}
