/*
 * Shared base for the Syrcon screens. At construction it looks up the widget's tile data once and
 * wraps it as SyrconConfigValues. When the view is created, it publishes the subclass's
 * initialState as a Success state.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues

abstract class BaseViewModel<State>(
        application: Application,
        widgetId: Long,
        tileDataContainer: TileDataContainer,
) : StatefulViewModel<State>(application) {

    /**
     * Null when the container holds no tile data for widgetId, which makes every subclass's
     * initialState null too.
     */
    protected val configValues: SyrconConfigValues? =
            tileDataContainer.findTileData(widgetId).let { data -> data?.let { SyrconConfigValues(it) } }

    abstract val initialState: State?

    open fun onViewCreated() {
        // With a null initialState no state is emitted at all.
        initialState?.let { emit(it) }
    }

    protected fun emit(state: State) {
        // Qualified, since the type parameter State shadows StatefulViewModel.State
        localState.value = StatefulViewModel.State.Success(state)
    }
}
