/*
 * Resolves MapEChargingViewModel through Koin each time it is invoked, so an instance can act as a
 * lazy view-model producer for a fragment. The store owner and extras are read at call time. When
 * no extras producer is given, the fragment's default creation extras are used, and resolution
 * happens in the fragment's Koin scope.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class MapEChargingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MapEChargingViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): MapEChargingViewModel {
        // Resolution goes through the owner's ViewModelStore, so repeated calls on the same store
        // return the instance already stored there.
        return resolveViewModel(
            vmClass = MapEChargingViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
