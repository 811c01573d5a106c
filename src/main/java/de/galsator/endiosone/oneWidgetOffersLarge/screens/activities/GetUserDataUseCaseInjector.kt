/*
 * Resolves GetUserDataUseCase on demand from the Koin scope that belongs to the given component.
 * The optional qualifier and parameters are forwarded unchanged to the lookup.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities

import android.content.ComponentCallbacks
import de.galsator.endiosone.foundation.user.domain.usecase.getuserdata.GetUserDataUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserDataUseCaseInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetUserDataUseCase {

    override fun invoke(): GetUserDataUseCase {
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
