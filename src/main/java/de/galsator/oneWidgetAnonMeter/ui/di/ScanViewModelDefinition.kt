/*
 * Koin definition for ScanViewModel that combines the Application held by this instance with a
 * widget id read from the call's parameters. The same id is forwarded to the AnalyticsHelper and
 * AnonMeterReportProvider lookups so both resolve for that widget. TileDataContainer is resolved
 * without parameters.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.ui.screens.scan.ScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScanViewModelDefinition(private val application: Application) : Function2<Scope, ParametersHolder, ScanViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ScanViewModel {
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        val tileDataContainer = scope.get<TileDataContainer>()
        // The first three arguments are positional, so their order must follow ScanViewModel's
        // constructor.
        return ScanViewModel(
            application,
            widgetId,
            tileDataContainer,
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = ScanAnalyticsParams(widgetId)),
            reportProvider = scope.get<AnonMeterReportProvider>(parameters = ScanProviderParams(widgetId)),
        )
    }
}
