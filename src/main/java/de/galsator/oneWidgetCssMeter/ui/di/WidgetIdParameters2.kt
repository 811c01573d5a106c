/*
 * Supplies, on each invoke, a ParametersHolder whose single value is the widget id given at
 * construction.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class WidgetIdParameters2(private val widgetId: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
