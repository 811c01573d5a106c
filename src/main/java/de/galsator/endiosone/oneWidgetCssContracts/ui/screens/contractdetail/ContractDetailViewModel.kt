/*
 * Exposes the contract chosen in the shared selection provider as this screen's state, with no
 * network load. When a contract is selected at construction time, it is posted as a success state
 * through the base class's local state.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractdetail

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.di.SelectionProvider
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel

class ContractDetailViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    selectionProvider: SelectionProvider
) : BaseViewModel<Contract>(application, widgetId, tileDataContainer) {

    init {
        // postValue is used, so observers receive the contract on the main thread after the post
        // is dispatched, not synchronously during construction.
        selectionProvider.selectedContract?.apply {
            localState.postValue(StatefulViewModel.State.Success(this))
        } ?: localState.postValue(StatefulViewModel.State.Error<Contract>("No contract found"))
    }
}
