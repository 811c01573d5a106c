/*
 * Navigates only when the current destination defines the requested action, so stale or repeated
 * navigation requests are silently ignored.
 */
package de.galsator.oneWidgetAnonMeter.ui.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.safeNavigate(destination: NavDirections) {
    val navController = findNavController()
    val currentNode = navController.currentDestination
    // A null current destination also skips navigation.
    if (currentNode?.getAction(destination.actionId) != null) {
        navController.navigate(destination)
    }
}
