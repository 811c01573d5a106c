/*
 * Turns queued CssContractsAction requests into CssContractsState values for the main screen.
 * Callers send actions into the unbounded channel, and a coroutine started in the view model scope
 * handles them one at a time. The login and visited checks replace the state flow's value, while
 * the store action only writes a preference flag. Login status comes from the user service unless
 * the widget's config turns on mock mode. Analytics events pass straight through to the helper.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetCssContracts.config.CssContractsConfigValues
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

public class MainCssContractsViewModel(
  application: Application,
  widgetId: Long,
  tileDataContainer: TileDataContainer,
  public val preferences: OnePreferences,
  private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel<Void>(application, widgetId, tileDataContainer) {
  /**
   * Unlimited capacity means a send never suspends or fails for lack of room, so actions queue
   * until the collector reaches them.
   */
  public val action: Channel<CssContractsAction> = Channel(capacity = Channel.UNLIMITED)

  private val _state: MutableStateFlow<CssContractsState> = MutableStateFlow(CssContractsState.Idle)

  /**
   * Mock mode is false when no tile data exists for this widget id.
   */
  private val isMock: Boolean = tileDataContainer.findTileData(widgetId)?.let { tileData ->
          CssContractsConfigValues(tileData).mock
      } ?: false

  public val stateFlow: StateFlow<CssContractsState>
    get() = _state

  init {
    viewModelScope.launch {
      handleActions()
    }
  }

  public fun trackEvent(
    name: String? = null,
    detail: String? = null,
    eventType: EventType,
  ) {
    analyticsHelper.trackEvent(eventType, name, detail)
  }

  private suspend fun handleActions() {
    // consumeAsFlow lets this flow be collected only once, so this init-launched loop must stay
    // the channel's sole consumer.
    action.consumeAsFlow().collect {
      when(it) {
        CssContractsAction.CheckUserLoggedIn -> _state.value = checkUserLoggedIn()
        CssContractsAction.CheckUserVisited -> _state.value = checkUserVisited()
        CssContractsAction.StoreUserVisited -> storeUserVisited()
      }
    }
  }

  public fun checkUserLoggedIn(): CssContractsState = when {
    // The user is reported logged out only when the ERP login is missing and mock mode is off.
    // With mock true, the result is UserLoggedIn even without a login.
    !UserComponent.userService.isLoggedInWithErp && !isMock -> CssContractsState.UserLoggedOut
    else -> CssContractsState.UserLoggedIn
  }

  private fun checkUserVisited(): CssContractsState {
    // A missing flag reads as false, so the first check before any StoreUserVisited yields
    // UserNotVisited.
    return if (preferences.getBoolean(USER_VISITED_WIDGET,false)) CssContractsState.UserVisited else CssContractsState.UserNotVisited
  }

  private fun storeUserVisited() {
    preferences.setBoolean(USER_VISITED_WIDGET, true)
  }


  public companion object {
    /**
     * This key is shared by the read in checkUserVisited and the write in storeUserVisited.
     */
    public const val USER_VISITED_WIDGET = "USER_VISITED_WIDGET"
  }
}
