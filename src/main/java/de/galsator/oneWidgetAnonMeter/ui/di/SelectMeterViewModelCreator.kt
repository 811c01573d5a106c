/*
 * Builds the meter-selection view model for one widget, reading the widget ID from the first Koin
 * parameter and resolving its dependencies from the given scope.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.oneWidgetAnonMeter.ui.screens.selectmeter.SelectMeterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class SelectMeterViewModelCreator(private val application: Application) {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SelectMeterViewModel {
        val widgetId = parametersHolder.elementAt<Long>(0, Long::class)

        return SelectMeterViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get { parametersOf(widgetId) },
            reportProvider = scope.get { parametersOf(widgetId) }
        )
    }
}
