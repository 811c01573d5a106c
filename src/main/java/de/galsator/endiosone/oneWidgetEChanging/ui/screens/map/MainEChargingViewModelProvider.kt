/*
 * Resolves the main e-charging view model through Koin on each call. It is keyed to the view model
 * store of whichever owner the producer returns, within the fragment's Koin scope.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MainEChargingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> MainEChargingViewModel {
    override fun invoke(): MainEChargingViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            MainEChargingViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
