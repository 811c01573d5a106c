/*
 * Keeps one meter reading as a single AnylineMeterState inside a success state, and exposes the
 * widget's configuration read from tile data. Each change handler copies the current state,
 * replaces one part and writes the result back through applyNewState. Because of this, every
 * handler relies on the state already being a success. Choosing a product starts from a fresh
 * state instead of copying the old one.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnylineDigital.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnylineDigital.domain.states.MeterIdState
import de.galsator.oneWidgetAnylineDigital.domain.states.MeterValueState
import de.galsator.oneWidgetAnylineDigital.domain.states.RegistrationNumberState
import de.galsator.oneWidgetAnylineDigital.domain.states.SelectedProductState
import de.galsator.oneWidgetAnylineDigital.domain.states.UserInfoViewState
import de.galsator.oneWidgetAnylineDigital.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

/**
 * ViewModel holding the meter reading state and the widget configuration.
 */
class MainAnylineDigitalViewModel(
    application : Application,
    widgetId : Long,
    private val tileDataContainer : TileDataContainer,
) : StatefulViewModel<AnylineMeterState>(application) {

    /**
     * Looked up once, on first access; null when no tile data exists for the id, so widgetId falls
     * back to -1 and the licence key to its default.
     */
    val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            AnylineConfigValues(it)
        }
    }

    /**
     * Seeds a success state before any handler runs, because oldValue casts without checking.
     */
    init {
        localState.value = State.Success(
            AnylineMeterState()
        )
    }

    /**
     * Gives null instead of throwing when the state is not a success.
     */
    private val anylineMeterState: AnylineMeterState?
        get() = (localState.value as? State.Success)?.data

    val selectedProductModel : ProductModel?
        get() =  anylineMeterState?.selectedProductState?.productModel

    val widgetId
        get() = widgetConfigValues?.provideWidgetId() ?: -1

    val anylineLicenceKey
        get() = widgetConfigValues?.licence?.licenceKey ?: ""

    val isLicenseKeyValid = MutableLiveData<Boolean>()

    fun clearScanResults() {
        localState.value = State.Success(
            AnylineMeterState()
        )
    }

    /**
     * Builds on a new AnylineMeterState rather than oldValue, so any meter id, meter value,
     * registration number or contact data entered earlier is discarded.
     */
    fun onProductSelected(productModel: ProductModel) {
        applyNewState(
            AnylineMeterState().copy(
                selectedProductState = SelectedProductState(productModel)
            )
        )
    }

    /**
     * With an image, the id and image are both replaced; without one, only the id text changes and
     * the earlier image stays, so a manual correction after a scan keeps the scanned image.
     */
    fun onMeterIdChanged(meterId: String, meterIdImage: String? = null) {
        if (meterIdImage != null) {
            applyNewState(oldValue.data.copy(
                meterIdState = MeterIdState(meterId, meterIdImage),
            ))
        } else {
            applyNewState(oldValue.data.copy(
                meterIdState = oldValue.data.meterIdState.copy(meterNumber = meterId),
            ))
        }
    }

    /**
     * Same rule as for the meter id: without a new image, the earlier value image is kept.
     */
    fun onMeterValueChanged(meterValue: String, meterValueImage: String? = null) {
        if (meterValueImage != null) {
            applyNewState(oldValue.data.copy(
                meterValueState = MeterValueState(meterValue, meterValueImage),
            ))
        } else {
            applyNewState(oldValue.data.copy(
                meterValueState = oldValue.data.meterValueState.copy(meterValue = meterValue),
            ))
        }
    }

    fun onRegistrationNumberChanged(number: String) {
        applyNewState(oldValue.data.copy(
            registrationNumberState = RegistrationNumberState(number),
        ))
    }

    fun onUserInfoEntered(contactsData: List<ContactDataViewState>){
        applyNewState(oldValue.data.copy(
            userInfoViewState = UserInfoViewState(
                contactsDataViewStates = contactsData,
            )
        ))
    }

    private fun applyNewState(anylineMeterState: AnylineMeterState) {
        localState.value = State.Success(anylineMeterState)
    }

    /**
     * Throws if the state is not a success; init and every writer here store only success states.
     */
    @Suppress("UNCHECKED_CAST")
    private val oldValue: State.Success<AnylineMeterState>
        get() = localState.value as State.Success<AnylineMeterState>
}
