/*
 * Contract for sending user feedback that reports the outcome as a DomainResult rather than a raw
 * HTTP response.
 */
package de.galsator.endionsone.foundation.onecoreapprating.repositories

import de.galsator.endionsone.foundation.onecoreapprating.network.UserFeedbackBody
import de.galsator.endiosone.foundation.network.result.DomainResult

interface AppRatingRepository {
    suspend fun submitUserFeedback(feedback: UserFeedbackBody): DomainResult<Unit>
}
