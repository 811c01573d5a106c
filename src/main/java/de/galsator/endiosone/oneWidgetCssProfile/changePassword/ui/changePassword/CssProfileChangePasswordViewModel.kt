/*
 * Drives the password-change screen: it sends the old and new password to the repository and
 * reports the result as a single navigation event, success or failure. The widget's
 * change-password config comes from stored tile data for the same widgetId. State goes to Loading
 * while the request runs and returns to Idle once the event has been sent.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.changePassword

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.config.ConfigChangePassword
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.data.network.model.request.CssProfileChangePasswordRequest
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.model.CssProfileChangePasswordModel
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.domain.repository.CssProfileChangePasswordRepository
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.navDirections.CssProfileNavDirectionsFailure
import de.galsator.endiosone.oneWidgetCssProfile.navDirections.CssProfileNavDirectionsSuccess
import kotlinx.coroutines.launch

internal class CssProfileChangePasswordViewModel(
    app: Application,
    val widgetId: Long,
    private val repository: CssProfileChangePasswordRepository,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<CssProfileChangePasswordModel>(app) {

    /**
     * Computed once on first access; null when no tile data is stored for widgetId.
     */
    internal val changePasswordConfig: ConfigChangePassword? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            CssProfileConfigValues(it).changePassword
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            //start loading
            _localState.emit(VmState.Loading())

            val body = CssProfileChangePasswordRequest(oldPassword, newPassword)
            // Runs inside viewModelScope, whose coroutines are cancelled when the ViewModel is
            // cleared.
            val domainResult = repository.changePassword(body)

            //handling domain result and map to VmState
            val viewState = domainResult.mapToVmState { it }
            // Any state other than Success, such as an error, leads to the failure destination;
            // the mapped data is only used to pick the route.
            val navDirections: NavDirections = when (viewState) {
                is VmState.Success -> CssProfileNavDirectionsSuccess()
                else -> CssProfileNavDirectionsFailure()
            }
            //send navDirection
            _localViewEvents.send(ViewEvent.NavigateTo(navDirections))
            //reset local state
            _localState.emit(VmState.Idle())
        }
    }

}
