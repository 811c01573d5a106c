/*
 * Lazily builds Koin parameters holding only the widget id, for the implausible-screen analytics
 * lookup.
 */
package de.galsator.oneWidgetAnonMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ImplausibleAnalyticsParams(private val widgetId: Long) : Function0<ParametersHolder> {
    override fun invoke() = parametersOf(widgetId)
}
