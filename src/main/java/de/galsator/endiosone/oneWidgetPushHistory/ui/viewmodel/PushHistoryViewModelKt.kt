/*
 * Turns a domain result for the push history list into the view model's screen state. Messages are
 * sorted newest first and mapped to view states.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.viewmodel

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewState.toViewState

private const val UNKNOWN_ERROR = "Unknown error"

/**
 * An empty Success list still becomes Success, not Empty. A null error message becomes
 * UNKNOWN_ERROR.
 */
fun DomainResult<List<PushHistoryMessage>>.mapToState(): PushHistoryViewModel.State {
    // Network and NoConnection are checked before the general Error branch, so each reaches its
    // own state. Any other error falls through to Error.
    return when (this) {
        is DomainResult.Success -> PushHistoryViewModel.State.Success(
            messages = data.sortedByDescending { it.date }.map { it.toViewState() },
        )

        is DomainResult.Error.Network -> PushHistoryViewModel.State.NetworkError(message ?: UNKNOWN_ERROR)
        is DomainResult.Error.NoConnection -> PushHistoryViewModel.State.NoConnection
        is DomainResult.Error -> PushHistoryViewModel.State.Error(message ?: UNKNOWN_ERROR)
        is DomainResult.Empty -> PushHistoryViewModel.State.Empty
    }
}
