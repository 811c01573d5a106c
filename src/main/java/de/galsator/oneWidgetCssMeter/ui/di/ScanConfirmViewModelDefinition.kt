/*
 * Resolves a ScanConfirmViewModel for one widget. The id from the first lookup parameter goes to
 * the view model and to the analytics and report-provider lookups, while TileDataContainer is
 * fetched with no qualifier or parameters.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.scanconfirm.ScanConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ScanConfirmViewModelDefinition(private val application: Application) : (Scope, ParametersHolder) -> ScanConfirmViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScanConfirmViewModel {
        // Calling toLong on the Number accepts whichever integer type the caller passed, so 5
        // becomes 5L.
        val widgetId = parametersHolder.elementAt<Number>(0, Long::class).toLong()
        return ScanConfirmViewModel(
            application = application,
            widgetId = widgetId,
            tileDataContainer = scope.get<TileDataContainer>(null, null),
                analyticsHelper = scope.get<AnalyticsHelper>(null) {
                parametersOf(
                    widgetId,
                )
            },
                reportProvider = scope.get<CssMeterReportProvider>(null) {
                // The report provider gets the same id, so analytics and reports resolve for one
                // widget.
                parametersOf(
                    widgetId,
                )
            },
        )
    }
}
