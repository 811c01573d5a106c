/*
 * Builds the reading-reason view model for one widget, taking the widget ID from the Koin
 * parameters and resolving the other dependencies from the given scope.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.AnonReadingReasonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class AnonReadingReasonViewModelCreator(private val application: Application) {

    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): AnonReadingReasonViewModel {
        // Callers must pass the widget ID at index 0; it is reused to resolve this widget's report
        // provider.
        val widgetId = parametersHolder.elementAt<Long>(0, Long::class)

        return AnonReadingReasonViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            reportProvider = scope.get { parametersOf(widgetId) }
        )
    }
}
