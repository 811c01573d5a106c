/*
 * Packs one widget id into a Koin parameter set, usable wherever a parameters lambda is accepted.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class WidgetIdParamsProvider(
    private val widgetId: Long,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(widgetId)
}
