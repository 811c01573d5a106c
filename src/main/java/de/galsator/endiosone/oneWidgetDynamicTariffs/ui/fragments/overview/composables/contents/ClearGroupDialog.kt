/*
 * Dismisses the group dialog by setting the shared state to null, the same state GroupSelection
 * fills for disabled groups.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState

internal class ClearGroupDialog(
    private val groupDialogUiState: MutableState<DialogUiState?>,
) : () -> Unit {
    override fun invoke() {
        groupDialogUiState.value = null
    }
}
