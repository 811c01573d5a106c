/*
 * The three outcomes the feedback screen observes: request running, feedback sent, or sending
 * failed.
 */
package de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback

sealed class UserFeedbackState {
    object Loading : UserFeedbackState()
    object Success : UserFeedbackState()
    object Error : UserFeedbackState()
}
