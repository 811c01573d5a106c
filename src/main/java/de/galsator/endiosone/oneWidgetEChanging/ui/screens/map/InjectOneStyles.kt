/*
 * Resolves the style set from the component's Koin scope each time it runs, using the optional
 * qualifier and parameters; no result is held, so every invoke performs a fresh lookup.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.content.ComponentCallbacks

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOneStyles(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OneStyles {
    override fun invoke(): OneStyles = callbacks.getKoinScope().get(OneStyles::class, qualifier, parameters)
}
