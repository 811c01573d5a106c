/*
 * Packs one widget id into Koin parameters for the implausible screen's report-sending use case
 * lookup.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ImplausibleUseCaseParams(
    private val widgetId: Long,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(widgetId)
}
