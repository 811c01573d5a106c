/*
 * Drives a password-recovery form made of three fields: new password, repeated password and
 * short-term access key. The UI state is a VmState.Success carrying the field list, emitted
 * through _localState. validate writes values and errors into the shared initialPasswordFields
 * objects and emits a fresh list of them. recoverPassword emits Loading, calls the repository,
 * emits Idle and then sends a navigation event carrying whether the call succeeded. trackEvent
 * sends analytics on its own, apart from the form state.
 */
package de.galsator.endiosone.foundation.auth.external.password.recovery

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.analytics.getTrackBundle
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.repository.ExternalLoginRepository
import de.galsator.endiosone.foundation.auth.ui.getAuthConfig
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import kotlinx.coroutines.launch

class PasswordRecoveryViewModel(
    private val application: Application,
    appConfigContainer: AppConfigContainer,
    private val repository: ExternalLoginRepository,
    private val analyticsService: OneAnalyticsService
) : StatefulViewModel<SnapshotStateList<PasswordRecoveryFormField>>(application) {

    /**
     * Supplies passwordRecoveryRegEx, the pattern both password fields are checked against.
     */
    val loginConfig = appConfigContainer.appConfig().credentials.login.getAuthConfig()

    /**
     * Both checks change these same field objects in place, so values and errors written by one
     * validate call are still there at the next.
     */
    private val initialPasswordFields = mutableStateListOf(
        PasswordRecoveryFormField(
            key = PASSWORD_FIELD_KEY,
            type = FIELD_TYPE_PASSWORD,
            label = application.getString( R.string.password_recovery_fragment_password_label),
            validation = loginConfig.passwordRecoveryRegEx,
            order = 1,
            optional = true,
            masked = true,
            readOnly = false,
        ),
        PasswordRecoveryFormField(
            key = PASSWORD_REPEAT_FIELD_KEY,
            type = FIELD_TYPE_PASSWORD,
            label = application.getString( R.string.password_recovery_fragment_password_repeat_label),
            validation = loginConfig.passwordRecoveryRegEx,
            order = 2,
            optional = true,
            masked = true,
            readOnly = false,
        ),
        PasswordRecoveryFormField(
            key = SHORT_TERM_ACCESS_KEY_FIELD_KEY,
            type = FIELD_TYPE_TEXT_BOX,
            label = application.getString( R.string.password_recovery_fragment_short_term_access_key_label),
            order = 3,
            optional = true,
            masked = false,
            readOnly = false,
        ).apply {
            // Only the access-key field is flagged last.
            isLast = true
        }
    )

    init {
        viewModelScope.launch {
            // emit suspends, so the initial state is published from a coroutine rather than
            // straight from the constructor.
            _localState.emit(VmState.Success(initialPasswordFields))
        }
    }

    fun validate(fields: Map<String, String>): Boolean {
        Log.d(TAG, "validate: ${fields.keys}")
        // Example: {password: "a", passwordRepeat: "b"} gives both password fields the
        // not-matching error, so the pattern check below is skipped.
        var passwordFields = checkIfValuesMatch(fields)

        // Pattern validation only runs once both passwords match
        if ( passwordFields.none {
                it.error != null
            }
        ) {
            // Rewrites every submitted field's error from the pattern check alone, which is safe
            // here because no mismatch was found.
            passwordFields = setValidationErrors(fields)
        }

        viewModelScope.launch {
            _localState.emit(VmState.Success(passwordFields))
        }

        // Returned at once, while the emission above may run later. Fields missing from the map
        // are not in the list, so an empty map returns true.
        return passwordFields.all { it.error == null }
    }

    private fun checkIfValuesMatch(map: Map<String, String>): SnapshotStateList<PasswordRecoveryFormField> {
        // Map keys that match no known field are dropped, and the list follows the map's order
        // rather than position.
        return map.mapNotNull { (key, value) ->
            val field = initialPasswordFields.find {
                it.key == key
            }
            if ( field != null ) {
                field.value = value
                field.error =
                    if ( key.isPasswordKey() && map[PASSWORD_FIELD_KEY] != map[PASSWORD_REPEAT_FIELD_KEY] ) {
                        application.getString( R.string.password_recovery_fragment_validation_error_passwords_not_matching)
                    } else null
                field
            } else {
                null
            }
        }.toMutableStateList()
    }

    private fun String.isPasswordKey(): Boolean {
        return this == PASSWORD_FIELD_KEY || this == PASSWORD_REPEAT_FIELD_KEY
    }

    private fun setValidationErrors(map: Map<String, String>): SnapshotStateList<PasswordRecoveryFormField> {
        return map.mapNotNull { (key, value) ->
            val field = initialPasswordFields.find {
                it.key == key
            }
            if ( field != null ) {
                field.value = value
                val validation = field.validation
                field.error = if (
                    validation != null &&
                    !validation.toRegex().matches(value)
                ) {
                    application.getString( R.string.password_recovery_fragment_validation_error)
                } else null
                field
            } else {
                null
            }
        }.toMutableStateList()
    }

    fun recoverPassword(newPassword: String, shortTermAccessKey: String, objectHash: String) {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // Only whether the mapped state is a Success is used later; any error detail is
            // dropped.
            val success = repository.recoverPassword(newPassword, shortTermAccessKey, objectHash).mapToVmState {
                it
            }
            // Idle is emitted before navigating whatever the outcome, so the loading state ends
            // before the result screen opens.
            _localState.emit(VmState.Idle())
            _localViewEvents.send(
                ViewEvent.NavigateTo(
                    PasswordRecoveryFragmentDirections.toResetPasswordResult(
                        success is VmState.Success
                    )
                )
            )
        }
    }

    /**
     * The optional name becomes the bundle's contextName, and the event is sent keyed by type.
     */
    fun trackEvent(name : String? = null,type: EventType){
        val bundle = getTrackBundle()
        bundle.contextName = name
        return analyticsService.trackEvent(mapOf(type to bundle))
    }

    companion object {
        /**
         * Log tag used by validate.
         */
        private val TAG = PasswordRecoveryViewModel::class.java.simpleName

        private const val PASSWORD_FIELD_KEY = "password"
        private const val PASSWORD_REPEAT_FIELD_KEY = "passwordRepeat"
        private const val SHORT_TERM_ACCESS_KEY_FIELD_KEY = "shortTermAccessKey"

        private const val FIELD_TYPE_PASSWORD = "PASSWORD"
        private const val FIELD_TYPE_TEXT_BOX = "TEXT_BOX"
    }

}
