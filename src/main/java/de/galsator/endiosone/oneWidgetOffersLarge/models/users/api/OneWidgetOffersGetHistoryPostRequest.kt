/*
 * History query fields, all nullable; only limit has a non-null default, 100.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersGetHistoryPostRequest(
    val userId: Int? = null,
    val limit: Int? = 100,
    val offerId: Int? = null,
    val code: String? = null
)
