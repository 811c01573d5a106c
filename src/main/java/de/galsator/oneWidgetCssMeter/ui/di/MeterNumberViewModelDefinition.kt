/*
 * Builds a MeterNumberViewModel for Koin from the parameters given at lookup, binding it to one
 * widget id. The id is read first and then passed to the analytics and report-provider lookups, so
 * each of them resolves for that widget.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.meternumber.MeterNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class MeterNumberViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> MeterNumberViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MeterNumberViewModel {
        // The first parameter is read as a Number and then converted with toLong, so either an Int
        // or a Long works: 7 becomes 7L.
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return MeterNumberViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
                analyticsHelper = scope.get<AnalyticsHelper>(null) {
                parametersOf(
                    widgetId,
                )
            },
                reportProvider = scope.get<CssMeterReportProvider>(null) {
                parametersOf(
                    widgetId,
                )
            },
        )
    }
}
