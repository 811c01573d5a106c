/*
 * Resolves IncidentListMainViewModel through Koin each time it is invoked. The view model store
 * comes from whatever owner ownerProducer returns, and the Koin scope is the fragment's.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

private class IncidentListMainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> IncidentListMainViewModel {

    /**
     * resolveViewModel is marked as internal to Koin, so this opt-in is needed to call it.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IncidentListMainViewModel = resolveViewModel(
        vmClass = IncidentListMainViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        key = null,
        extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )

}
