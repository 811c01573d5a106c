/*
 * Request envelope whose requestOperation defaults to CREATEDEPENDENTUSER, paired with its
 * create-dependent payload.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users.api

data class OneWidgetOffersCreateDependentBody(
    val requestOperation: String = "CREATEDEPENDENTUSER",
    val createDependentUserPostRequest: OneWidgetOffersCreateDependentPostRequest
)
