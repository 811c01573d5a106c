/*
 * Wraps the widget id as the only Koin parameter for resolving the main screen's preferences.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MainPreferencesParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
