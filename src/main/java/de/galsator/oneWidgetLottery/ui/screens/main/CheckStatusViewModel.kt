/*
 * Checks a lottery's status for this device and publishes the outcome as view state. Each call to
 * checkLotteryStatus starts a coroutine in the view model's scope that first emits Loading, then
 * emits the repository result mapped to a CheckStatusViewState.
 */
package de.galsator.oneWidgetLottery.ui.screens.main

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.components.DeviceComponent
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetLottery.domain.model.status.CheckLotteryStatusModel
import de.galsator.oneWidgetLottery.domain.repository.LotteryRepository
import de.galsator.oneWidgetLottery.ui.viewstates.CheckStatusViewState
import de.galsator.oneWidgetLottery.ui.viewstates.mapping.toViewState

import kotlinx.coroutines.launch

class CheckStatusViewModel(
    application: Application,
    private val repository: LotteryRepository
) : StatefulViewModel<CheckStatusViewState>(application) {

    fun checkLotteryStatus(lotteryId: Long) {
        viewModelScope.launch {
            // Loading is emitted before the request, so observers can show progress while the
            // repository call is suspended.
            _localState.emit(VmState.Loading())
            val request = CheckLotteryStatusModel(lotteryId, DeviceComponent.getDeviceId())
            val result = repository.checkLotteryStatus(request)
            val vmState = result.mapToVmState { it.toViewState() }
            _localState.emit(vmState)
        }
    }
}
