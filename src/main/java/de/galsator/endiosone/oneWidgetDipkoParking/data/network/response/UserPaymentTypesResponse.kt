/*
 * Wraps the list of UserPaymentType values as a single response object.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.UserPaymentType

data class UserPaymentTypesResponse(
    val paymentTypes: List<UserPaymentType>,
)
