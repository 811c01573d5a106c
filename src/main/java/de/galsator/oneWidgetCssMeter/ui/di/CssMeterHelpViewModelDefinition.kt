/*
 * Builds the help view model from a Koin scope and a widget id passed as a Long at index 0.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application

import de.galsator.oneWidgetCssMeter.ui.screens.help.viewmodel.CssMeterHelpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CssMeterHelpViewModelDefinition(
    private val application: Application,
) : (Scope, ParametersHolder) -> CssMeterHelpViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CssMeterHelpViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        // Neither the repository nor the tile data container receives the widget id. Only the view
        // model itself holds it.
        return CssMeterHelpViewModel(
            application = application,
            widgetId = widgetId,
            repository = scope.get(),
            tileDataContainer = scope.get(),
        )
    }
}
