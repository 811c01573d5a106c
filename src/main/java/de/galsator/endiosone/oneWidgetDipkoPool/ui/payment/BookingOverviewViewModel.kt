/*
 * Turns a purchase into a payment URL and routes the result. On success it navigates to the
 * payment screen; any other outcome is published as state. Widget config is read lazily from the
 * tile data for the widget id. Progress events wrap the use case call inside a coroutine.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.config.DipkoPoolConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.config.PaymentConfigValues
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetPurchaseUrlUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.model.PurchaseModel

import kotlinx.coroutines.launch

class BookingOverviewViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val getPurchaseUrlUseCase: GetPurchaseUrlUseCase,
) : StatefulViewModel<String>(application) {

    /**
     * Resolved once, on first access. It stays null when the container holds no tile data for
     * widgetId.
     */
    val widgetConfigValues: DipkoPoolConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { DipkoPoolConfigValues(it) }
    }

    private val paymentConfigsValues: PaymentConfigValues? by lazy {
        widgetConfigValues?.paymentConfigValues
    }

    private val _viewModelState = SingleLiveEvent<State<String>>()
    val viewModelState: LiveData<State<String>>
        get() = _viewModelState

    fun createPurchaseUrl(purchaseModel: PurchaseModel) {
        viewModelScope.launch {
            // Progress is turned off before the result is checked, so it is cleared on both paths.
            localViewEvents.value = ViewEvent.Progress(true)
            val result = getPurchaseUrlUseCase(purchaseModel)
            localViewEvents.value = ViewEvent.Progress(false)

            // On success navigate to the payment screen, otherwise publish the state
            when (val data = result.mapToState { it }) {
                is State.Success -> {
                    // With no widget or payment config, the title argument falls back to an empty
                    // string.
                    localViewEvents.value = ViewEvent.NavigateTo(
                        BookingOverViewFragmentDirections.actionBookingOverViewFragmentToPaymentFragment(
                            paymentConfigsValues?.title.orEmpty(),
                            data.data
                        )
                    )
                }

                else -> {
                    // Non-success states are only published here and cause no navigation.
                    _viewModelState.value = data
                }
            }
        }
    }

}
