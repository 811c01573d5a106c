/*
 * Wraps the widget id as the only Koin parameter for the offline report provider.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class OfflineProviderParams(private val widgetId: Long) : () -> ParametersHolder {
	override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
