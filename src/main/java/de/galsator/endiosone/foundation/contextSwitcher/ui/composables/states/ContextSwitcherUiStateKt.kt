/*
 * Keeps one ContextSwitcherUiState per call site across recompositions, rebuilt only when the
 * remember key changes.
 */
@file:JvmName("ContextSwitcherUiStateKt")

package de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberContextSwitchUiState(
    visible: Boolean,
    initialLabel: String,
    keys: Array<Any> = emptyArray()
) : ContextSwitcherUiState {
    // Each element of the key array is used as a remember key
    return remember(*keys) {
        // visible and initialLabel are read only when the instance is created, so later values are
        // ignored until the key changes.
        ContextSwitcherUiState(
            visible = visible,
            initialLabel = initialLabel
        )
    }
}
