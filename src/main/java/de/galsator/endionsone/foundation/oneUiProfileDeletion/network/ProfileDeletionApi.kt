package de.galsator.endionsone.foundation.oneUiProfileDeletion.network

import retrofit2.Response
import retrofit2.http.DELETE

/**
 * Retrofit API interface for profile deletion.
 */
interface ProfileDeletionApi {
    /**
     * Requests deletion of the authenticated user's profile.
     */
    @DELETE("v1/profile")
    suspend fun deleteProfile(): Response<ProfileDeletionServerResponse>
}
