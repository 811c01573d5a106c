/*
 * Keeps one meter-reading flow as an immutable AnylineMeterState, wrapped in State.Success inside
 * the inherited local state, and replaces it whole on each user action. Most handlers copy the
 * current state, swap one sub-state and publish the result. Widget settings are read lazily from
 * the tile container, and contact values are also written to preferences so getValue can return
 * them later.
 */
package de.galsator.oneWidgetAnyline.ui.screens.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnyline.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnyline.domain.states.MeterIdState
import de.galsator.oneWidgetAnyline.domain.states.MeterValueState
import de.galsator.oneWidgetAnyline.domain.states.ScanningMeterIdMethod
import de.galsator.oneWidgetAnyline.domain.states.SelectedProductState
import de.galsator.oneWidgetAnyline.domain.states.UserInfoViewState
import de.galsator.oneWidgetAnyline.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.domain.models.ProductModel

class MainAnylineViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val preferences: OnePreferences,
) : StatefulViewModel<AnylineMeterState>(application) {

    init {
        // Seeds a Success state so the unchecked cast in getOldValue holds before any handler
        // runs.
        localState.value = State.Success(AnylineMeterState())
    }

    /**
     * The safe cast gives null for any non-Success state, so the public getters return null rather
     * than throw.
     */
    private fun getAnylineMeterState() = (localState.value as? State.Success<AnylineMeterState>)?.data

    fun getSelectedProductModel() =
        getAnylineMeterState()?.selectedProductState?.productModel


    fun getScanningMethod() =
        getAnylineMeterState()?.scanningMeterIdMethod?.scanningMethod

    /**
     * Looked up once, on first access; stays null when the container has no tile data for
     * widgetId.
     */
    val widgetConfigValues: AnylineConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.run { AnylineConfigValues(this) }
    }

    fun getWidgetId(): Long {
        return widgetConfigValues?.provideWidgetId() ?: -1
    }

    fun getAnylineLicenceKey(): String {
        return widgetConfigValues?.licence?.licenceKey ?: ""
    }

    fun getValue(name: String) : String {
        return preferences.getString(name, "") ?: ""
    }

    fun clearScanResults() {
        localState.value = State.Success(AnylineMeterState())
    }

    fun onProductSelected(productModel: ProductModel) {
        // Builds a fresh state instead of copying, so any earlier meter id, meter value, contacts
        // and scanning method are discarded.
        applyNewState(AnylineMeterState(selectedProductState = SelectedProductState(productModel)))
    }

    fun onMeterIdChanged(meterId: String, meterIdImage: String? = null) {
        // With an image, both id and image are replaced together.
        if (meterIdImage != null) {
            applyNewState(
                getOldValue().data.copy(
                    meterIdState = MeterIdState(meterId, meterIdImage)
                )
            )
        } else {
            // Without an image, copy keeps the remaining fields of the old MeterIdState and
            // changes only its first one.
            applyNewState(
                getOldValue().data.copy(
                    meterIdState = getOldValue().data.meterIdState.copy(meterId)
                )
            )
        }
    }

    fun onMeterValueChanged(meterValue: String, meterValueImage: String? = null) {
        if (meterValueImage != null) {
            applyNewState(
                getOldValue().data.copy(
                    meterValueState = MeterValueState(meterValue, meterValueImage)
                )
            )
        } else {
            applyNewState(
                getOldValue().data.copy(
                    meterValueState = getOldValue().data.meterValueState.copy(meterValue)
                )
            )
        }
    }

    fun onUserInfoEntered(contactsData: List<ContactDataViewState>) {
        // Each value is stored under its name, so a later getValue(name) returns it; with
        // duplicate names the last one wins.
        contactsData.forEach {
            preferences.setString(it.name,it.value)
        }
        applyNewState(
            getOldValue().data.copy(
                userInfoViewState = UserInfoViewState(contactsData)
            )
        )
    }

    fun onScanningMethodChanged(scanningMethod: String) {
        applyNewState(
            getOldValue().data.copy(
                scanningMeterIdMethod = ScanningMeterIdMethod(scanningMethod)
            )
        )
    }

    private fun applyNewState(anylineMeterState: AnylineMeterState) {
        localState.value = State.Success(anylineMeterState)
    }

    private fun getOldValue() =
        localState.value as State.Success<AnylineMeterState>

    val isLicenseKeyValid = MutableLiveData<Boolean>()

}
