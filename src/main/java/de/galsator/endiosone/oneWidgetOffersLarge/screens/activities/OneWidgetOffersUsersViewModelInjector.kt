/*
 * Resolves OneWidgetOffersUsersViewModel from the Koin scope of an Android component. The scope is
 * looked up again on every call, so the instance comes from whatever scope the component has at
 * that moment.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.content.ComponentCallbacks
import de.galsator.endiosone.oneWidgetOffersLarge.network.users.OneWidgetOffersUsersViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OneWidgetOffersUsersViewModelInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OneWidgetOffersUsersViewModel {

    override fun invoke(): OneWidgetOffersUsersViewModel {
        // Uses the qualifier and parameters given at construction.
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
