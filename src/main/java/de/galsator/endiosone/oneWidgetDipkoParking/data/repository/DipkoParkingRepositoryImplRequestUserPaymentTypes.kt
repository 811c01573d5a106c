/*
 * Fetches payment types through api without arguments and returns the Response unchecked, so
 * callers handle its status.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.UserPaymentTypesResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestUserPaymentTypes(): Response<UserPaymentTypesResponse> = api.getUserPaymentTypes()
