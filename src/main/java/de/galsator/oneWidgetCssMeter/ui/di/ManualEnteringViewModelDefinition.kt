/*
 * Creates ManualEnteringViewModel instances when Koin is asked for one with a widget id. The id is
 * read once and reused, both for the view model itself and as the only parameter of the analytics
 * and report-provider lookups.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.ManualEnteringViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ManualEnteringViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> ManualEnteringViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ManualEnteringViewModel {
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return ManualEnteringViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
                analyticsHelper = scope.get<AnalyticsHelper>(null) {
                parametersOf(
                    widgetId,
                )
            },
                reportProvider = scope.get<CssMeterReportProvider>(null) {
                // Passing the same widgetId ties the report provider to the widget this view model
                // was created for.
                parametersOf(
                    widgetId,
                )
            },
        )
    }
}
