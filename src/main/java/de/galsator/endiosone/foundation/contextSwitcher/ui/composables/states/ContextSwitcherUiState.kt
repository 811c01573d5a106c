/*
 * Holds Compose-observable state for the context switcher. Four mutable fields feed two derived
 * flags, and copy builds a new instance with current or overridden values.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ContextSwitcherUiState (
    visible: Boolean,
    initialLabel: String,
) {

    var visible by mutableStateOf(visible)

    var label by mutableStateOf(initialLabel)

    var contextLabel by mutableStateOf("")

    /**
     * Starts in LOADING, so a new instance is not clickable until switcherState is set.
     */
    var switcherState by mutableStateOf(ContextSwitcherState.LOADING)

    /**
     * Only READ_ONLY hides the end icon; LOADING and ERROR keep it.
     */
    val hasEndIcon by derivedStateOf {
        switcherState != ContextSwitcherState.READ_ONLY
    }

    val clickable by derivedStateOf {
        switcherState == ContextSwitcherState.DEFAULT
    }

    fun copy(
        visible: Boolean = this.visible,
        label: String = this.label,
        contextLabel: String = this.contextLabel,
        switcherState: ContextSwitcherState = this.switcherState
    ): ContextSwitcherUiState {
        // The constructor only takes visible and label, so the other two fields are set
        // afterwards; otherwise they would reset to an empty label and LOADING.
        return ContextSwitcherUiState(visible, label).also {
            it.contextLabel = contextLabel
            it.switcherState = switcherState
        }
    }
}
