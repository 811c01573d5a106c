/*
 * Helpers that reach from a Fragment into its host activity or navigation controller. Each call
 * quietly does nothing when the activity lacks the needed type or the navigation action is
 * unknown.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/*
=========================
FRAGMENT FUNCTIONS
=========================

These functions are used when building a fragment, to get and alter values in the underlying Activity used
inside this Fragment's hierarchy.
 */
fun Fragment.setToolbarTitle(title: String) {
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(title)
}


/**
 * The menu is bound to viewLifecycleOwner, so its entries are removed when the view is destroyed.
 * Calling this before the view exists throws.
 */
fun Fragment.addMenuProvider(menuProvider: MenuProvider) {
    (activity as? MenuHost)?.addMenuProvider(
        menuProvider,
        viewLifecycleOwner,
    )
}

fun Fragment.safeNavigate(destination: NavDirections) {
    val navController = findNavController()
    // Navigation happens only when the current destination declares the action. This ignores a
    // repeated call made after navigation has already left the source destination.
    val isFragmentInNavGraph =
        navController
            .currentDestination
            ?.getAction(destination.actionId) != null
    if (isFragmentInNavGraph) {
        navController.navigate(destination)
    }
}
