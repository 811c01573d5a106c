/*
 * Fetches the profile through api and returns the raw Response without any checks.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.ProfileResponse
import retrofit2.Response

internal suspend fun DipkoParkingRepositoryImpl.requestProfile(): Response<ProfileResponse> = api.profile()
