/*
 * Shared base for the widget's screen view models. It reads this widget's config once at
 * construction and, on onViewCreated, publishes the subclass's initialState wrapped as a Success
 * state.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues

abstract class BaseViewModel<State>(
    application: Application, widgetId: Long, tileDataContainer: TileDataContainer
) : StatefulViewModel<State>(application) {
    /**
     * Null if the container has no tile data for widgetId. It is set in the base constructor, so
     * it is ready before subclass initializers such as initialState read it.
     */
    protected val configValues =
        tileDataContainer.findTileData(widgetId)?.let { SmartLoyaltyConfigValues(it) }

    open fun onViewCreated() {
        initialState?.let { emit(it) }
    }

    protected fun emit(state: State) {
        localState.value = StatefulViewModel.State.Success(state)
    }

    abstract val initialState: State?

}
