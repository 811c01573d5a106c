/*
 * Produces a Koin ParametersHolder that carries only the stored widget id, built anew on each
 * invoke.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class WidgetIdParameters1(private val widgetId: Long) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(widgetId)
}
