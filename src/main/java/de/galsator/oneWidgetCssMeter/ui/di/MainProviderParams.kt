/*
 * Packs one widget id into Koin parameters for the main screen's report provider lookup.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class MainProviderParams(
    private val widgetId: Long,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(widgetId)
}
