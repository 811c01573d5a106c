/*
 * Passes the captured widget id on as the only Koin parameter when the report provider is
 * resolved.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class GetReadingsProviderParams(private val widgetId: Long):() -> ParametersHolder{
    override fun invoke():ParametersHolder = parametersOf(widgetId)
}
