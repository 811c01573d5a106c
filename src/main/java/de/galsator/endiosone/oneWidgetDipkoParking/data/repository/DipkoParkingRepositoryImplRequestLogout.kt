/*
 * Calls api.logout and returns its Response, typed as LoginResponse, without checking the outcome.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.LoginResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestLogout(): Response<LoginResponse> = api.logout()
