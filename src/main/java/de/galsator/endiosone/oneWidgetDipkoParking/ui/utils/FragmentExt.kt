/*
 * Lets a fragment react to error codes from a flow. While the fragment is resumed it collects the
 * flow, and on a 401 it asks the user service to show login or registration. Collection stops when
 * the fragment leaves RESUMED and starts again with a fresh collect on the next resume.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.galsator.endiosone.foundation.components.UserComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun Fragment.collectErrorCodeFlow(errorCodeFlow: Flow<Int>) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            errorCodeFlow.collect { errorCode ->
                if (errorCode == ErrorCodes.UNAUTHORIZED) {
                    // Handle UNAUTHORIZED error code by calling UserComponent.userService.showLoginOrRegister()
                    activity?.let { UserComponent.userService.showLoginOrRegister(it) }
                }
            }
        }
    }
}
