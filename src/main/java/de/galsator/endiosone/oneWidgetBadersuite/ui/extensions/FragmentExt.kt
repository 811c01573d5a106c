/*
 * Wraps Navigation-component navigation so that a fragment only fires actions its controller's
 * current destination defines.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

// Navigates only if the current destination knows the action, avoiding crashes on double navigation
fun Fragment.safeNavigate(destination: NavDirections) {
    with(findNavController()) {
        // After a first navigation the current destination has changed, so a repeated call finds
        // no action and does nothing; a null destination is skipped too.
        if (currentDestination?.getAction(destination.actionId) != null) {
            navigate(destination)
        }
    }
}
