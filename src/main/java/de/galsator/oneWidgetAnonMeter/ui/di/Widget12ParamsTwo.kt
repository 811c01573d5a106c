package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Lazily builds Koin parameters holding only the given widget id, for a parameterised lookup.
 */
internal class Widget12ParamsTwo(private val widgetId: Long) : Function0<ParametersHolder> {
    override fun invoke() = parametersOf(widgetId)
}
