/*
 * Outcome of a rating feedback, serialized as the `type` field of `UserFeedback`.
 */
package de.galsator.endionsone.foundation.onecoreapprating.internal

enum class FeedbackStatus { POSITIVE, NEGATIVE, INCOMPLETE }
