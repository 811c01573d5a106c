/*
 * Contract for saving a feedback status and trying to start the rating process with a
 * caller-supplied Context.
 */
package de.galsator.endionsone.foundation.onecoreapprating.service

import android.content.Context

import de.galsator.endionsone.foundation.onecoreapprating.internal.FeedbackStatus

interface AppRatingService {
    fun saveUserFeedback(status: FeedbackStatus)
    fun tryStartRatingProcess(dialogContext: Context)
}
