/*
 * Nullable error and message fields of a network error response body.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

data class AnylineNetworkErrorBody(
    val error: String?,
    val message: String?
)
