/*
 * Navigation actions from the form. The data overview and photo upload actions use their action
 * ids alone. The error action delegates to MapFragmentDirections, so the error screen gets exactly
 * the action and arguments built there for the given type.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapFragmentDirections

class FormFragmentDirections private constructor() {
    companion object {
        fun naToDataOverviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.naToDataOverviewFragment)
        fun navToPhotoUploadFragment(): NavDirections = ActionOnlyNavDirections(R.id.navToPhotoUploadFragment)
        fun navToErrorFragment(errorType: ErrorType): NavDirections = MapFragmentDirections.navToErrorFragment(errorType)
    }
}
