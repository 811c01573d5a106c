/*
 * Sends a meter-reading report and turns the outcome into navigation to the result screen. A
 * nullable meter state is mapped to a request model and sent through the repository inside
 * viewModelScope. The response is mapped to a State, then to an AnyLineRequestStatus whose fields
 * become the result screen's navigation arguments. Observers of localViewEvents first get an
 * Action event and then a NavigateTo event carrying those directions.
 */
package de.galsator.oneWidgetAnyline.ui.screens.summary

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.oneWidgetAnyline.domain.models.mapToModel
import de.galsator.oneWidgetAnyline.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnylineShared.ui.extensions.mapToAnylineErrorString
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs.AnyLineRequestStatus
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.createAnyLineStatusFailed
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.toAnyLineStatusFailure
import de.galsator.oneWidgetAnylineShared.ui.screens.final_.extensions.toAnyLineStatusSuccess
import kotlinx.coroutines.launch

/**
 * app is the context for error strings, and tileData is only used to build the default success and
 * failure statuses.
 */
class SummaryViewModel(
    private val app: Application,
    private val repository: AnylineRepository,
    private val tileData: TileData
) : StatefulViewModel<Unit>(app) {
    /**
     * Maps the [AnylineMeterState] to the report model and then sends it to the server
     * After that the user gets redirected to the SendResultFragment depending on the outcome of the response
     *
     * @param anylineErpReportModel The [AnylineMeterState] that needs to be sent
     */
    fun sendAnylineReport(anylineErpReportModel: AnylineMeterState?) {
        // With a null state nothing is launched and no event is emitted, so the view stays on the
        // summary screen.
        anylineErpReportModel?.let {
            // The send runs in viewModelScope, so its lifetime is tied to this view model.
            viewModelScope.launch {
                val apiRequest = anylineErpReportModel.mapToModel()
                val result = this@SummaryViewModel.repository.sendAnylineReport(apiRequest)
                // Because the mapping returns its input, the State only wraps the response, and
                // its subtype picks the branch below.
                val state = result.mapToState { it }
                // emits an action event before navigating to the result
                localViewEvents.value = ViewEvent.Action()

                var navDirections: NavDirections

                val anyLineStatus: AnyLineRequestStatus = when (state) {
                    is State.Success -> tileData.toAnyLineStatusSuccess()
                    is State.NetworkError -> {
                        // For a network error, an error string is taken from the state, and the
                        // tileData failure status is passed as the fallback value.
                        app.createAnyLineStatusFailed(
                            state.mapToAnylineErrorString(
                                context = app,
                                status = tileData.toAnyLineStatusFailure()
                            )
                        )
                    }

                    is State.Error -> {
                        // A plain error uses the error carried in the state as its failure
                        // content.
                        app.createAnyLineStatusFailed(state.error)
                    }

                    else -> {
                        // Any state other than Success, NetworkError or Error gets the generic
                        // failure built from tileData.
                        tileData.toAnyLineStatusFailure()
                    }
                }

                // Both branches pass the same six arguments, so isSuccessStatus only decides
                // whether the success or the failure navigation action is used.
                navDirections = if (anyLineStatus.isSuccessStatus) {
                    SummaryFragmentDirections.summaryToSendResultSuccess(
                        anyLineStatus.navTitle,
                        anyLineStatus.imageUrl,
                        anyLineStatus.headline,
                        anyLineStatus.description,
                        anyLineStatus.button,
                        anyLineStatus.isSuccessStatus
                    )
                } else {
                    SummaryFragmentDirections.summaryToSendResultFailure(
                        anyLineStatus.navTitle,
                        anyLineStatus.imageUrl,
                        anyLineStatus.headline,
                        anyLineStatus.description,
                        anyLineStatus.button,
                        anyLineStatus.isSuccessStatus
                    )
                }
                // This is set after the Action event, so observers see that event before the
                // navigation request.
                localViewEvents.value = ViewEvent.NavigateTo(navDirections)
            }
        }
    }
}
