/*
 * Supplies the captured widget id as the only Koin parameter for the reading-history
 * AnalyticsHelper lookup.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ReadingHistoryHelperParams(private val widgetId: Long):() -> ParametersHolder{
    override fun invoke():ParametersHolder = parametersOf(widgetId)
}
