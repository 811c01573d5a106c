/*
 * Request envelope whose requestOperation defaults to DELETEDEPENDENTUSER, paired with its
 * delete-dependent payload.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersDeleteDependentBody(
    val requestOperation: String = "DELETEDEPENDENTUSER",
    val deleteDependentUserPostRequest: OneWidgetOffersDeleteDependentPostRequest
)
