/*
 * Names the HTTP status codes 400, 401, 403 and 501 as constants.
 */
package de.galsator.oneWidgetAnonMeter.domain.repository.network

object ErrorCode {
    const val VALIDATION_ERROR = 400
    const val UNAUTHENTICATED = 401
    const val ACCESS_DENIED = 403
    const val CALL_NOT_IMPLEMENTED = 501
}
