/*
 * Lazily builds Koin parameters holding only the widget id, passed to SendAnonMeterReportUseCase
 * resolution.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ImplausibleUseCaseParams(private val widgetId: Long) : Function0<ParametersHolder> {
    override fun invoke() = parametersOf(widgetId)
}
