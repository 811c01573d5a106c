/*
 * Declares how profile deletion is requested and how the server's answer comes back, wrapped in a
 * DomainResult.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.repository

import de.galsator.endionsone.foundation.oneUiProfileDeletion.network.ProfileDeletionServerResponse
import de.galsator.endiosone.foundation.network.result.DomainResult

interface ProfileDeletionRepository {
    suspend fun deleteProfile(): DomainResult<ProfileDeletionServerResponse>
}
