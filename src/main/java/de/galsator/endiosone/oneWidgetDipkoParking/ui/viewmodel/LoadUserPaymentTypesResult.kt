/*
 * Identity mapper that returns the user payment types response exactly as received.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UserPaymentTypesResponse

val LoadUserPaymentTypesResult: (UserPaymentTypesResponse) -> UserPaymentTypesResponse =
    { it }
