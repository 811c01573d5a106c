/*
 * Sends a scanned meter state as a report and turns the outcome into a result screen. The
 * coroutine maps the repository response to a State and emits an action event. It then derives a
 * status: success data from the tile, network errors and plain errors as failure statuses carrying
 * a message, and anything else as the tile's default failure. The status picks the success or
 * failure route, both carrying the same six fields, and is emitted as a navigation event.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.summary

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.oneWidgetAnylineDigital.domain.models.mapToModel
import de.galsator.oneWidgetAnylineDigital.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnylineShared.ui.extensions.mapToAnylineErrorString
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.createAnyLineStatusFailed
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.toAnyLineStatusFailure
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.toAnyLineStatusSuccess
import kotlinx.coroutines.launch
import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState

internal class SummaryViewModel(
    private val app: Application,
    private val repository: AnylineRepository,
    private val tileData: TileData,
) : StatefulViewModel<Unit>(app) {

    /**
     * A null state sends no request and emits no events.
     */
    fun sendAnylineReport(anylineErpReportModel: AnylineMeterState?) {
        anylineErpReportModel?.let {
            viewModelScope.launch {
                val state = repository.sendAnylineReport(it.mapToModel())
                    .mapToState { it }

                // Emitted as soon as the response is mapped, always before the navigation event
                // set on the same field below.
                localViewEvents.value = ViewEvent.Action()

                // A network error gets its message from the state, with the tile's default failure
                // passed into the mapping. A plain error uses its own error value.
                val status = when (state) {
                    is State.Success -> tileData.toAnyLineStatusSuccess()
                    is State.NetworkError -> app.createAnyLineStatusFailed(state.mapToAnylineErrorString(app, tileData.toAnyLineStatusFailure()))
                    is State.Error -> app.createAnyLineStatusFailed(state.error)
                    else -> tileData.toAnyLineStatusFailure()
                }

                // A status with isSuccessStatus true takes the success action. The flag is also
                // passed on as the last argument, so the result screen knows which case it shows.
                val direction = if (status.isSuccessStatus) {
                    SummaryFragmentDirections.summaryToSendResultSuccess(
                        status.navTitle,
                        status.imageUrl,
                        status.headline,
                        status.description,
                        status.button,
                        status.isSuccessStatus,
                    )
                } else {
                    SummaryFragmentDirections.summaryToSendResultFailure(
                        status.navTitle,
                        status.imageUrl,
                        status.headline,
                        status.description,
                        status.button,
                        status.isSuccessStatus,
                    )
                }
                localViewEvents.value = ViewEvent.NavigateTo(direction)
            }
        }
    }
}
