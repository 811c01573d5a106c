/*
 * Looks up the widget link service from the Koin scope of the given component callbacks on every
 * call, passing along the optional qualifier and parameters; nothing is cached, so each invoke
 * repeats the lookup.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.content.ComponentCallbacks

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOneWidgetLinkService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OneWidgetLinkService {
    override fun invoke(): OneWidgetLinkService =
        callbacks.getKoinScope().get(OneWidgetLinkService::class, qualifier, parameters)
}
