/*
 * Hands the captured widget id to the meter screen's AnalyticsHelper lookup as its only Koin
 * parameter.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SelectMeterHelperParams(private val widgetId: Long):() -> ParametersHolder{
    override fun invoke():ParametersHolder = parametersOf(widgetId)
}
