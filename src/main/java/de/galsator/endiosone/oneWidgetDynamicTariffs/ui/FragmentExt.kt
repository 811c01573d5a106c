/*
 * Adds a fragment navigation helper that logs instead of crashing when no navigation controller is
 * found.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.logging.OneLogger

import org.koin.core.context.GlobalContext

fun Fragment.tryNavigate(direction: NavDirections) {
    // Resolved lazily from Koin's global container, so Koin must be started before the first
    // failed navigation.
    val logger: OneLogger by GlobalContext.get().inject()
    try {
        // findNavController throws IllegalStateException when the fragment has no NavController.
        // Only that exception is logged and swallowed; others propagate.
        findNavController().navigate(direction)
    } catch (e: IllegalStateException) {
        logger.e(
            Fragment::class.java.simpleName,
            "cannot perform navigation with NavDirection $direction",
            e
        )
    }
}
