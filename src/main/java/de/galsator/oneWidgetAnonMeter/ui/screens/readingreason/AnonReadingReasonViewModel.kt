/*
 * Lists the reading reasons allowed for the selected meter and passes the user's choice on to the
 * shared report provider. At creation it takes the selected meter's reading restriction and
 * converts each reason to a view state, comparing it with the key of the reason already chosen. It
 * then emits that list as a success state. The chosen reason lives only in
 * reportProvider.meterReportState, so selecting a reason and reading it back both go through the
 * provider.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.readingreason

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.data.network.response.Reason
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.ReasonViewState
import de.galsator.oneWidgetAnonMeter.ui.screens.readingreason.models.toViewState

import kotlinx.coroutines.launch

class AnonReadingReasonViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val reportProvider: AnonMeterReportProvider
) : BaseViewModel<List<ReasonViewState>>(application, widgetId, tileDataContainer) {

    init {
        viewModelScope.launch {
            // If there is no selected meter, no restriction or no reason list, nothing is emitted,
            // so the state keeps its previous value.
            reportProvider.meterReportState.selectedMeter
                ?.readingRestriction
                ?.readingReasons
                ?.mapNotNull { it.toViewState(reportProvider.meterReportState.readingReason?.key) }
                ?.let { _localState.emit(StatefulViewModel.VmState.Success(it)) }
        }
    }

    fun onReadingReasonSelected(reason: Reason) = reportProvider.onReadingReasonSelected(reason)

    fun isReadingReasonFilled(): Boolean = getSelectedReason != null

    val getSelectedReason: Reason?
        get() = reportProvider.meterReportState.readingReason
}
