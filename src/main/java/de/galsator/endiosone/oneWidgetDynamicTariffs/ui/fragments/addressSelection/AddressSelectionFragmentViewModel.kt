/*
 * Chooses where to go after the user confirms an address, based on how many contracts that address
 * has, and sends the choice to the fragment as a navigation view event. A null selectedAddress
 * leads to the error screen.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response.DeliveryAddressesItem

import kotlinx.coroutines.launch

internal class AddressSelectionFragmentViewModel(app: Application) : StatefulViewModel<Unit>(app) {

    var selectedAddress : DeliveryAddressesItem? = null
    fun onConfirmClicked() {
        // A null size covers both no selection and a null contracts list. For example, three
        // contracts lead to contract selection keyed by the address id.
        val navDirection : NavDirections = when (selectedAddress?.contracts?.size) {
            null, 0 -> {
                AddressSelectionFragmentDirections.toErrorScreen()
            }

            1 -> {
                // If the only entry is null, this also falls back to the error screen.
                selectedAddress?.contracts?.firstOrNull()?.let {
                    // A missing id or objectHash is passed on as an empty string rather than
                    // blocking navigation.
                    AddressSelectionFragmentDirections.toOverviewScreen(
                        it.id ?: "",
                        it.objectHash ?: "",
                        it.isFirstMonth
                    )
                } ?: AddressSelectionFragmentDirections.toErrorScreen()
            }

            else -> {
                AddressSelectionFragmentDirections.toContractSelectionScreen(
                    selectedAddress?.id ?: ""
                )
            }
        }
        // The event is sent from a coroutine in viewModelScope, so it is cancelled together with
        // the view model.
        viewModelScope.launch {
            _localViewEvents.send(StatefulViewModel.ViewEvent.NavigateTo(navDirection))
        }
    }



}
