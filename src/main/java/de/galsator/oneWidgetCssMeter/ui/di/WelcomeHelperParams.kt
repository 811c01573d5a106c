/*
 * Packs one widget id into Koin parameters for the welcome screen's analytics helper lookup.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class WelcomeHelperParams(
    private val widgetId: Long,
) : () -> ParametersHolder {
    override fun invoke() = parametersOf(widgetId)
}
