/*
 * Loads the current user's data and exposes it as state. getUserData emits Loading into
 * _localState, awaits the use case, then emits the mapped success or failure. Collectors therefore
 * always see Loading before each result of that call.
 */
package de.galsator.endiosone.foundation.auth.ui.login

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState

import kotlinx.coroutines.launch

class GetUserDataViewModel(
    application: Application, private val getUserDataUseCase: GetUserDataUseCase
) : StatefulViewModel<OneUser>(application) {
    fun getUserData() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = getUserDataUseCase().mapToVmState { it }
            _localState.emit(result)
        }
    }
}
