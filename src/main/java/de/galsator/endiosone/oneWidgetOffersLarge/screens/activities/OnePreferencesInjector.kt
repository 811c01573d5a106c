/*
 * Provides OnePreferences by asking the component's Koin scope at call time. Holding this object
 * therefore does not resolve anything until it is invoked.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.content.ComponentCallbacks
import de.galsator.endiosone.foundation.preferences.OnePreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OnePreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnePreferences {

    override fun invoke(): OnePreferences {
        // Each invocation repeats the scope lookup and the get.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
