/*
 * Wraps the widget id as the only Koin parameter for resolving the implausible-reason analytics
 * helper.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ImplausibleReasonAnalyticsParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
