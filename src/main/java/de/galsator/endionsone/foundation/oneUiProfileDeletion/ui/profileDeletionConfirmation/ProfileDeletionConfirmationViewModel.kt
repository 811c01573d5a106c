/*
 * Runs the profile deletion request and turns its outcome into a navigation event. deleteProfile
 * emits Loading, asks the repository to delete the profile and maps the result to a VmState. On
 * success it clears caches, stores the returned token as a JWSToken and logs out, then picks the
 * success direction. Any other state picks the failure direction. State goes back to Idle before
 * the navigation event is sent.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endionsone.foundation.oneUiProfileDeletion.network.ProfileDeletionServerResponse
import de.galsator.endionsone.foundation.oneUiProfileDeletion.repository.ProfileDeletionRepository
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.navDirections.ProfileDeletionNavDirectionsFailure
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.navDirections.ProfileDeletionNavDirectionsSuccess
import de.galsator.endiosone.foundation.caching.domain.usecase.ClearAllCachesUseCase
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.user.domain.usecase.SaveJwsTokenUseCase
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState

import androidx.navigation.NavDirections

import kotlinx.coroutines.launch

internal class ProfileDeletionConfirmationViewModel(
    app: Application,
    private val profileDeletionRepo: ProfileDeletionRepository,
    private val logoutUseCase: LogoutUseCase,
    private val clearCacheUseCase: ClearAllCachesUseCase,
    private val saveJwsTokenUseCase: SaveJwsTokenUseCase,
) : StatefulViewModel<ProfileDeletionServerResponse>(app) {

    fun deleteProfile() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = profileDeletionRepo.deleteProfile()
            // The identity lambda keeps the ProfileDeletionServerResponse unchanged as the Success
            // data.
            val state = result.mapToVmState { it }
            val redirectTo: NavDirections = when (state) {
                is VmState.Success -> {
                    val response = state.data
                    // Cache clearing, token saving and logout run one after another inside the
                    // coroutine, all before the success direction is returned.
                    clearCacheUseCase.execute()
                    saveJwsTokenUseCase.execute(JWSToken(response.token, false))
                    logoutUseCase.execute()
                    ProfileDeletionNavDirectionsSuccess()
                }

                else -> {
                    ProfileDeletionNavDirectionsFailure()
                }
            }
            // Idle is emitted on both branches, so the loading state ends whichever screen comes
            // next.
            _localState.emit(VmState.Idle())
            _localViewEvents.send(ViewEvent.NavigateTo(redirectTo))
        }
    }
}
