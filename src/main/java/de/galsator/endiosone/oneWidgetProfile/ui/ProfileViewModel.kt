/*
 * Drives the profile widget: logout emits loading, then the use case result as JWSToken state, and
 * the widget's tile configuration is looked up on first access.
 */
package de.galsator.endiosone.oneWidgetProfile.ui

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetProfile.config.ProfileConfigValues

import kotlinx.coroutines.launch

internal class ProfileViewModel(
    application: Application,
    private val logoutAndSaveTokenUseCase: LogoutUseCase,
    widgetId: Long,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<JWSToken>(application) {

    /**
     * Null when the container has no tile data for widgetId; the lookup runs once and its result,
     * even null, is kept.
     */
    val widgetConfigValues: ProfileConfigValues? by lazy { tileDataContainer.findTileData(widgetId)?.let { ProfileConfigValues(it) } }

    fun logout() {
        // Runs in viewModelScope, so the logout is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = logoutAndSaveTokenUseCase.execute()
            _localState.emit(result.mapToVmState { it })
        }
    }
}
