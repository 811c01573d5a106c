/*
 * Request wrapper whose operation field defaults to GETHISTORY around the nested request.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersGetHistoryBody(
    val requestOperation: String = "GETHISTORY",
    val historyPostRequest: OneWidgetOffersGetHistoryPostRequest
)
