/*
 * ViewModel for a profile widget: it loads a profile from the repository into the inherited
 * `_localState` and reports validation, update and logout results through LiveData. It also turns
 * UI actions, sent through an unbounded channel, into StateFlow state. A successful load leaves a
 * `VmState.Success` in `_localState`. Validation and update read the profile model from that
 * state, so `loadProfile` must succeed before either call does anything with a profile.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.core.toOptional
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

internal class CssProfileViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: CssProfileRepository,
    private val tileDataContainer: TileDataContainer,
    private val logoutUseCase: LogoutUseCase,
    private val analyticsHelper: AnalyticsHelper) : StatefulViewModel<CssProfileModel>(application) {

    /**
     * Built on first access from the tile data for `widgetId`; it is null when no tile is found,
     * and then every `mock == true` check below is false.
     */
    val tileWidgetConfig: CssProfileConfigValues? by lazy {
        val tile = tileDataContainer.findTileData(widgetId)
        tile?.let { CssProfileConfigValues(it) }
    }

    val profileUpdate = MutableLiveData<ViewAction.ProfileUpdate?>()
    val profileValidate = MutableLiveData<ViewAction.ProfileValidate?>()
    val profileLogout = MutableLiveData<VmState<JWSToken>>()
    /**
     * With an unlimited buffer `send` never suspends; the actions wait here until `handleActions`
     * collects them.
     */
    val action = Channel<CssProfileAction>(Channel.UNLIMITED)
    /**
     * A StateFlow emits only when its value changes, so raising the count makes every
     * `NonRecoverableErrorShown` action a new emission even when the state is otherwise the same.
     */
    private val _nonRecoverableErrorState = MutableStateFlow(NonRecoverableErrorState(0))
    val nonRecoverableErrorState: StateFlow<NonRecoverableErrorState>
        get() = _nonRecoverableErrorState
    private val _logoutMenuItemState = MutableStateFlow(LogoutMenuItemState(false))
    val logoutMenuItemState: StateFlow<LogoutMenuItemState>
        get() = _logoutMenuItemState


    init {
        // `handleActions` suspends until the channel is closed, so the `WIDGET_OPENED` event is
        // tracked before it starts.
        viewModelScope.launch {
            trackEvent(eventType = EventType.WIDGET_OPENED)
            handleActions()
        }
    }

    private suspend fun handleActions() {
        // A flow from `consumeAsFlow` may be collected only once; a second collection throws
        // `IllegalStateException`.
        action.consumeAsFlow().collect { action ->
            when (action) {
                is CssProfileAction.NonRecoverableErrorShown -> {
                    _nonRecoverableErrorState.value =
                        _nonRecoverableErrorState.value.copy(count = _nonRecoverableErrorState.value.count + 1)
                }

                is CssProfileAction.ShowLogoutMenuItem -> _logoutMenuItemState.value =
                    _logoutMenuItemState.value.copy(true)

                is CssProfileAction.HideLogoutMenuItem -> _logoutMenuItemState.value =
                    _logoutMenuItemState.value.copy(false)
            }
        }
    }

    fun loadProfile() {
        Log.d(CssProfileViewModel::class.java.simpleName, "loadProfile")
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val result = repository.getProfile(tileWidgetConfig?.mock == true)
            // The mapping lambda only logs the form fields and passes the model through unchanged.
            result.mapToVmState {
                Log.d(
                    CoroutineScope::class.java.simpleName,
                    "loadProfile-formFields: ${it.formFields}"
                )
                it
            }.let {
                _localState.emit(it)
            }
        }
    }

    fun validateProfile() {
        Log.d(CssProfileViewModel::class.java.simpleName, "validateProfile")
        // Nothing is posted unless the current state is a `Success` that holds a model.
        extractUserProfileFromState()?.run {
            profileValidate.postValue(ViewAction.ProfileValidate(this.toOptional()))
        }
    }

    private fun extractUserProfileFromState(): CssProfileModel? {
        return (_localState.value as? VmState.Success<CssProfileModel>)?.data
    }

    fun updateProfile(updatedFormFields: List<FormFieldValue>) {
        Log.d(CssProfileViewModel::class.java.simpleName, "updateProfile")
        viewModelScope.launch {
            // The model is read before `Loading` is emitted, because `Loading` replaces the
            // `Success` state that holds it.
            val localModel = extractUserProfileFromState()
            _localState.emit(VmState.Loading())
            localModel?.run {
                // Only editable fields are sent, each carrying the values matching the user's edits
                val remoteModel = copy(formFields = formFields?.filter { !it.readOnly }?.map { formField ->
                    val withEditValues = updatedFormFields.filter { it.key.equals(formField.key, ignoreCase = true) }
                    // Edits match by key, ignoring case. For example, an edit valued "b" on a
                    // choice field with value keys A and B adds the value keyed B. A `TEXT_BOX` or
                    // `DATE` field adds one new null-keyed value per edit, whatever values it held.
                    val resultValues = mutableListOf<FormFieldValue>().apply {
                        withEditValues.forEach { editValue ->
                            if (formField.type == "TEXT_BOX" || formField.type == "DATE") add(FormFieldValue(null, editValue.value))
                            else formField.formFieldValues?.forEach {
                                if (it.key?.equals(editValue.value, ignoreCase = true) == true) add(it)
                            }
                        }
                    }
                    // Read-only fields are dropped from the request, and null `formFields` become
                    // an empty list.
                    formField.copy(formFieldValues = resultValues)
                }.orEmpty().toMutableList())

                val result = repository.updateProfile(remoteModel, tileWidgetConfig?.mock == true)
                result.mapToVmState {
                    it
                }.run {
                    // `Success` posts true and the three error kinds post false; any other state
                    // is only logged.
                    when (this) {
                        is VmState.Success<*> -> profileUpdate.postValue(ViewAction.ProfileUpdate(true.toOptional()))
                        is VmState.Error<*>, is VmState.NetworkError<*>, is VmState.NoConnectionError<*> -> profileUpdate.postValue(
                            ViewAction.ProfileUpdate(false.toOptional())
                        )

                        else -> Log.d(
                            CoroutineScope::class.java.simpleName, "updateProfile-unhandled state!"
                        )
                    }
                }
            }
            // `Idle` is emitted even when no model was found and no request was sent. Afterwards
            // `validateProfile` finds no `Success` state until the profile is loaded again.
            _localState.emit(VmState.Idle())
        }
    }

    fun logout() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            val response = logoutUseCase.execute()
            val result = response.mapToVmState { it }
            // The logout result is posted in whatever state it maps to, then the screen state goes
            // back to `Idle`.
            profileLogout.postValue(result)
            _localState.emit(VmState.Idle())
        }
    }

    /**
     * Name and detail default to null and are passed to the helper after the type.
     */
    fun trackEvent(name: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, name, detail)
    }
}
