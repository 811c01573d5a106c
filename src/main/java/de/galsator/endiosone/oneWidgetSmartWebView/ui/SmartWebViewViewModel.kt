/*
 * The view model builds a list of injected values for a widget's web view from the widget's tile
 * configuration. validateConfig runs on creation and parses the configured JSON list. It then
 * checks the session: a logged-out user is sent to login. Otherwise loadUserProfile fetches the
 * user, and the session settings fill the values, which are emitted as Success. A missing config,
 * an empty list, a parse failure, a failed fetch or a null from setValues sends a navigation event
 * to the error screen.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartWebView.config.SmartWebViewConfigValues
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.repository.SmartWebViewRepository
import de.galsator.endiosone.oneWidgetSmartWebView.navDirections.SmartWebViewNavDirectionsError
import de.galsator.endiosone.oneWidgetSmartWebView.navDirections.SmartWebViewNavDirectionsLogin
import kotlinx.coroutines.launch

class SmartWebViewViewModel(
    application: Application,
    val widgetId: Long,
    private val tileDataContainer: TileDataContainer,
    private val smartWebViewRepository: SmartWebViewRepository,
    private val logger: OneLogger
) : StatefulViewModel<List<InjectedValueModel>>(application) {

    /**
     * Null when the container has no tile data for widgetId; it is read on first access and kept
     * afterwards.
     */
    val tileWidgetConfig: SmartWebViewConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { SmartWebViewConfigValues(it) }
    }

    /**
     * Holds the parsed list between validateConfig and validateInjectedValues; it stays empty
     * until parsing succeeds.
     */
    private var injectedValues = emptyList<InjectedValueModel>()

    init {
        validateConfig()
    }

    fun validateConfig() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())
            // A null config or a null injectedValuesConfig skips this block, and the elvis after
            // it goes to the error screen.
            tileWidgetConfig?.injectedValuesConfig?.let { injectedValuesConfig ->
                val injectedValuesListType = object : TypeToken<List<InjectedValueModel>>() {}.type
                try {
                    // Gson can return null, for example for a JSON "null"; that maps to an empty
                    // list, which is treated as an error below.
                    injectedValues = Gson().fromJson<List<InjectedValueModel>>(
                        injectedValuesConfig.injectedValuesAsJson,
                        injectedValuesListType
                    ) ?: emptyList()

                    if (injectedValues.isEmpty()) {
                        goToError()
                    } else {
                        checkSession()
                    }
                } catch (e: JsonParseException) {
                    logExceptionAndGoToErrorScreen(e)
                } finally {
                    // leave the loading state unless the values are already shown
                    if (_localState.value !is VmState.Success) {
                        _localState.emit(VmState.Idle())
                    }
                }
            } ?: goToError()
        }
    }

    private suspend fun logExceptionAndGoToErrorScreen(exception: Exception) {
        // Uses the class's simple name as the tag; an exception without a message is logged as the
        // text "null".
        logger.e(
            SmartWebViewViewModel::class.java.simpleName,
            exception.message.toString(),
            exception
        )
        goToError()
    }

    private suspend fun checkSession() {
        if (UserComponent.userService.isLoggedIn()) {
            loadUserProfile()
        } else {
            _localViewEvents.send(ViewEvent.NavigateTo(SmartWebViewNavDirectionsLogin()))
        }
    }

    /**
     * This launches its own coroutine, so the call from checkSession returns before the user is
     * fetched.
     */
    fun loadUserProfile() {
        viewModelScope.launch {
            _localState.emit(VmState.Loading())

            when (val result = smartWebViewRepository.getUser()) {
                is DomainResult.Success -> {
                    validateInjectedValues(result.data.sessionSettings)
                }

                else -> {
                    // Leaves Loading before navigating, since no Success will follow on this path.
                    _localState.emit(VmState.Idle())
                    goToError()
                }
            }
        }
    }

    private suspend fun validateInjectedValues(sessionSettings: Map<String, String>) {
         // A null from setValues leads to the error screen; any non-null list becomes the Success
         // state.
         injectedValues.setValues(sessionSettings)?.let {
             _localState.emit(VmState.Success(it))
         } ?: run {
             goToError()
         }
    }

    private suspend fun goToError() {
        _localViewEvents.send(ViewEvent.NavigateTo(SmartWebViewNavDirectionsError()))
    }
}
