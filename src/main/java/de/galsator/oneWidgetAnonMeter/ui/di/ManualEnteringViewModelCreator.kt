/*
 * Builds the manual-entry view model for one widget. Besides the shared dependencies, it also gets
 * the report-sending use case and a network state flow from the given scope.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.ManualEnteringViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ManualEnteringViewModelCreator(private val application: Application) {
    operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ManualEnteringViewModel {
        val widgetId = parametersHolder.elementAt<Long>(0, Long::class)

        return ManualEnteringViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get(),
            analyticsHelper = scope.get { parametersOf(widgetId) },
            sendAnonMeterReportUseCase = scope.get { parametersOf(widgetId) },
            networkState = scope.get(),
            reportProvider = scope.get { parametersOf(widgetId) }
        )
    }
}
