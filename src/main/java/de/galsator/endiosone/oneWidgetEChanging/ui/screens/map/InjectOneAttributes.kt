/*
 * Retrieves the attribute set from the Koin scope of the given component callbacks each time it is
 * called, handing over the optional qualifier and parameters; a failed lookup surfaces from Koin's
 * get.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.content.ComponentCallbacks

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOneAttributes(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OneAttributes {
    override fun invoke(): OneAttributes =
        callbacks.getKoinScope().get(OneAttributes::class, qualifier, parameters)
}
