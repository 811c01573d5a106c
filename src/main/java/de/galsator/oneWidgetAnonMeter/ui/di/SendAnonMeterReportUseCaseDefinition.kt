/*
 * Koin definition for SendAnonMeterReportUseCase, which needs a widget id from its caller. It
 * reads that id from the parameters and forwards it, wrapped in a separate holder class, to both
 * the AnalyticsHelper and AnonMeterReportProvider lookups. The repository is the shared singleton
 * and takes no parameters.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.oneWidgetAnonMeter.data.network.usecase.SendAnonMeterReportUseCase
import de.galsator.oneWidgetAnonMeter.domain.repository.network.AnonMeterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendAnonMeterReportUseCaseDefinition : Function2<Scope, ParametersHolder, SendAnonMeterReportUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SendAnonMeterReportUseCase {
        // Index 0 must hold a Long; a missing or differently typed first parameter makes Koin
        // throw before anything is built.
        val widgetId = parameters.elementAt<Long>(0, Long::class)
        val anonMeterRepository = scope.get<AnonMeterRepository>()
        return SendAnonMeterReportUseCase(
            analyticsHelper = scope.get<AnalyticsHelper>(parameters = SendReportAnalyticsParams(widgetId)),
            repository = anonMeterRepository,
            reportProvider = scope.get<AnonMeterReportProvider>(parameters = SendReportProviderParams(widgetId)),
        )
    }
}
