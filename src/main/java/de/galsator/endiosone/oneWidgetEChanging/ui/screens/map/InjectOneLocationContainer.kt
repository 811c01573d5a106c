/*
 * Fetches the location container from the Koin scope of the given component callbacks whenever it
 * is invoked, forwarding the optional qualifier and parameters unchanged; the scope is read at
 * call time, not at construction.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.content.ComponentCallbacks

import de.galsator.endiosone.foundation.location.OneLocationContainer

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOneLocationContainer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OneLocationContainer {
    override fun invoke(): OneLocationContainer =
        callbacks.getKoinScope().get(OneLocationContainer::class, qualifier, parameters)
}
