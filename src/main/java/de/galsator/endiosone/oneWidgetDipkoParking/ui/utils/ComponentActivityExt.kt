/*
 * Watches an error code flow while the activity is resumed. When an HTTP 401 code arrives, it
 * opens the login-or-register flow.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.galsator.endiosone.foundation.components.UserComponent
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun ComponentActivity.collectErrorCodeFlow(errorCodeFlow: Flow<Int>) {
    lifecycleScope.launch {
        // Collection stops when the activity leaves RESUMED and starts over at the next resume.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            errorCodeFlow.collect {
                // Only 401 triggers an action; every other code is ignored.
                when (it) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        UserComponent.userService.showLoginOrRegister(this@collectErrorCodeFlow)
                        return@collect
                    }
                }
            }
        }
    }
}
