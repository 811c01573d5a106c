/*
 * A Koin factory for ScanViewModel that turns the lookup parameters into a widget id. It wires in
 * shared storage plus analytics and report-provider instances that are requested with that id.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.scan.ScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal class ScanViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> ScanViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScanViewModel {
        // Index 0 is read as a Number and then widened, so an Int id of 42 arrives as 42L.
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return ScanViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
                analyticsHelper = scope.get<AnalyticsHelper>(null) {
                // This lambda passes widgetId as the only lookup parameter for the
                // AnalyticsHelper.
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
