/*
 * Builds the request card screen's starting state from the widget's configuration values and
 * exposes it through BaseViewModel.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer

/**
 * ViewModel[BaseViewModel] for Request Card.
 *
 * Utilizes [RequestCardState] in combination with the configured request card URL
 * [configValues.requestCardUrl]; without a configured URL there is no initial state.
 */
class RequestCardViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer
): BaseViewModel<RequestCardState>(application, widgetId, tileDataContainer) {
    /**
     * A null configValues also yields a null state; otherwise the URL is wrapped with the toolbar
     * hidden.
     */
    override val initialState: RequestCardState? = configValues?.requestCardUrl?.let { RequestCardState(url = it)}
}
