/*
 * Wraps the widget id as the only Koin parameter for resolving the pending-reading report-sending
 * use case.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PendingReadingUseCaseParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
