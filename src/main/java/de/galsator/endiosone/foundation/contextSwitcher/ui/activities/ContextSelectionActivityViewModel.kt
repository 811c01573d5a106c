/*
 * Handles switching the active context from the selection screen. It publishes a loading state,
 * calls the repository and then publishes the mapped result to observers.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.activities

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchContextLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.repository.ContextSwitcherRepository
import de.galsator.endiosone.foundation.contextSwitcher.toLocalModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.launch

class ContextSelectionActivityViewModel(
    app: Application,
    private val repo: ContextSwitcherRepository,
) : StatefulViewModel<ContextSwitchLocalModel>(app) {
    fun updateActiveContext(selectedContext: ContextSwitchContextLocalModel) {
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // Loading is emitted before the suspending call, so observers show progress while the
            // request runs.
            _localState.emit(VmState.Loading())
            val data = repo.updateActiveContext(selectedContext)
            // mapToVmState converts the DomainResult into a VmState and applies toLocalModel to
            // the remote payload.
            val localState = data.mapToVmState { it.toLocalModel() }
            _localState.emit(localState)
        }
    }

}
