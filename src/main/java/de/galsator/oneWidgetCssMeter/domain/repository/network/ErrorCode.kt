/*
 * Groups the HTTP status codes this network layer names: 400, 401, 403 and 501.
 */
package de.galsator.oneWidgetCssMeter.domain.repository.network

object ErrorCode {
    const val UNAUTHENTICATED = 401
    const val VALIDATION_ERROR = 400
    const val ACCESS_DENIED = 403
    const val CALL_NOT_IMPLEMENTED = 501
}
