/*
 * Compose helpers that read from composition locals: whether the code runs in inspection mode, a
 * color resource resolved through the current context, and a state that follows the system
 * accessibility switch. The accessibility state is created once per manager. A listener registered
 * for as long as the composition keeps the call keeps that state current.
 */
package de.galsator.endiosone.foundation.compose.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import de.galsator.endiosone.foundation.compose.extensions.toComposeColor

// composables
@Composable
fun isPreview(): Boolean = LocalInspectionMode.current

/**
 * Resolves the resource through the current context on each recomposition, so it follows that
 * context's configuration; the Android color int is then passed through toComposeColor.
 */
@Composable
fun getColor(@ColorRes id: Int): Color = LocalContext.current.getColor(id).toComposeColor()

// android
// Tracks whether accessibility is enabled and updates the state while the composition is active.
@Composable
fun accessibilityServiceEnabledState(): State<Boolean> {
    val context = LocalContext.current

    // Not keyed, so the manager is looked up once and kept even if LocalContext later supplies
    // another context.
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    // The initial value is read only when the state is created; after that, only the listener
    // below changes it.
    val isEnabledState = remember(accessibilityManager) {
        mutableStateOf(accessibilityManager.isEnabled)
    }

    // Keyed on the same manager, so a new manager gets a fresh listener. onDispose unregisters it
    // so the manager stops writing into a state that has left the composition.
    DisposableEffect(accessibilityManager) {
        val listener = AccessibilityManager.AccessibilityStateChangeListener {
            isEnabledState.value = it
        }

        accessibilityManager.addAccessibilityStateChangeListener(listener)

        onDispose {
            accessibilityManager.removeAccessibilityStateChangeListener(listener)
        }
    }

    // Returned as read-only State, so callers observe the flag without being able to overwrite it.
    return isEnabledState
}
