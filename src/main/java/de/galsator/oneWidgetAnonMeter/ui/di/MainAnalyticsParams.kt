/*
 * Wraps the widget id as the only Koin parameter for the main screen's analytics helper.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MainAnalyticsParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
