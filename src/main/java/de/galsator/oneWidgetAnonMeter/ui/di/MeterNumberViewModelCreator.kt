/*
 * Builds the meter-number view model for one widget, reading the widget ID from the Koin
 * parameters and resolving the tile data container, analytics helper and report provider from the
 * given scope.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.oneWidgetAnonMeter.ui.screens.meternumber.MeterNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class MeterNumberViewModelCreator(private val application: Application) {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MeterNumberViewModel {
        // Index 0 must hold the widget ID; without a first parameter this lookup fails before any
        // dependency is resolved.
        val widgetId = parametersHolder.elementAt<Long>(0, Long::class)

        return MeterNumberViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get { parametersOf(widgetId) },
            reportProvider = scope.get { parametersOf(widgetId) }
        )
    }
}
