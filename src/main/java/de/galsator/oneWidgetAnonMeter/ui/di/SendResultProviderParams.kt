/*
 * Wraps the widget id as the only Koin parameter for resolving the send-result report provider.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SendResultProviderParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
