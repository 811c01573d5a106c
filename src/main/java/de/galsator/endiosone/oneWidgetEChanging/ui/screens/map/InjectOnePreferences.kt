/*
 * Obtains the preferences object from the component's Koin scope on each invocation, passing the
 * optional qualifier and parameters through; neither the scope nor the result is stored between
 * calls.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.content.ComponentCallbacks

import de.galsator.endiosone.foundation.preferences.OnePreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOnePreferences(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OnePreferences {
    override fun invoke(): OnePreferences =
        callbacks.getKoinScope().get(OnePreferences::class, qualifier, parameters)
}
