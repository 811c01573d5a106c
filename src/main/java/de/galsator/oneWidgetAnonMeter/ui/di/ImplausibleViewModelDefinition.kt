/*
 * Koin definition for ImplausibleViewModel, built from the Application held by this instance and a
 * widget id read from the parameters. The id is rewrapped for three parameterised lookups
 * (AnalyticsHelper, SendAnonMeterReportUseCase and AnonMeterReportProvider), so each resolves for
 * the same widget.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.ui.screens.implausible.ImplausibleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ImplausibleViewModelDefinition(private val application: Application) : Function2<Scope, ParametersHolder, ImplausibleViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ImplausibleViewModel {
        // Throws if the first parameter is absent or not a Long, so callers must pass the widget
        // id first.
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        val tileDataContainer = scope.get<TileDataContainer>()
        return ImplausibleViewModel(
            application,
            widgetId,
            tileDataContainer,
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = ImplausibleAnalyticsParams(widgetId)),
            sendAnonMeterReportUseCase = scope.get<SendAnonMeterReportUseCase>(parameters = ImplausibleUseCaseParams(widgetId)),
            reportProvider = scope.get<AnonMeterReportProvider>(parameters = ImplausibleProviderParams(widgetId)),
        )
    }
}
