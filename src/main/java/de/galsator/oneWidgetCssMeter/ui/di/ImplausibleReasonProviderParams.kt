/*
 * Packs one widget id into Koin parameters for the implausible-reason screen's report provider
 * lookup.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ImplausibleReasonProviderParams(
    private val widgetId: Long,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(widgetId)
}
