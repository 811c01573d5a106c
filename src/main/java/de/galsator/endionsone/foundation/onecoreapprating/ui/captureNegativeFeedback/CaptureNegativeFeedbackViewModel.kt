/*
 * Sends the user's negative feedback text to the rating repository and reports the outcome to the
 * screen as a stream of UserFeedbackState values. submitFeedback first queues Loading, then
 * submits the feedback in a coroutine and queues Success or Error depending on the mapped result.
 * States pass through a channel that has no buffer, exposed as screenStateFlow, so the screen must
 * be collecting for them to be delivered.
 */
package de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import de.galsator.endionsone.foundation.onecoreapprating.network.UserFeedbackBody
import de.galsator.endionsone.foundation.onecoreapprating.repositories.AppRatingRepository
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CaptureNegativeFeedbackViewModel(
    app: Application,
    private val repository: AppRatingRepository
) : AndroidViewModel(app) {

    /**
     * The channel for the given UI state. So kind a StateFlow but more like a job queue where the
     * jobs are the UI state results to be published.
     */
    private val _stateChannel = Channel<UserFeedbackState>()
    /**
     * The channel has no buffer, so each send waits until a collector takes the state, and
     * receiveAsFlow hands every state to just one collector; with no collector, pending sends stay
     * suspended until viewModelScope is cancelled.
     */
    val screenStateFlow: Flow<UserFeedbackState> = _stateChannel.receiveAsFlow()

    fun submitFeedback(feedback: String) {
        updateState(UserFeedbackState.Loading)
        viewModelScope.launch {
            // Only the kind of state matters here: the mapped data is discarded, and any result
            // other than StatefulViewModel.State.Success is reported as Error.
            val state = repository.submitUserFeedback(UserFeedbackBody(feedback)).mapToState {}
            if (state is StatefulViewModel.State.Success) {
                updateState(UserFeedbackState.Success)
            } else {
                updateState(UserFeedbackState.Error)
            }
        }
    }

    /**
     * Each send runs in its own coroutine so callers never suspend on the unbuffered channel; the
     * returned Job is not used by either caller.
     */
    private fun updateState(userFeedbackState: UserFeedbackState) = viewModelScope.launch {
        _stateChannel.send(userFeedbackState)
    }

}
