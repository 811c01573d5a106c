/*
 * Passes the captured widget id on as the single Koin parameter when the pending-reading report
 * provider is resolved.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PendingReadingProviderParams(private val widgetId: Long):() -> ParametersHolder{
    override fun invoke():ParametersHolder = parametersOf(widgetId)
}
