/*
 * Declares the suspending contract for reading and updating the profile; both calls return a
 * CssProfileModel inside DomainResult and pass the mock flag to implementations.
 */
package de.galsator.endiosone.oneWidgetCssProfile.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.CssProfileModel

interface CssProfileRepository {
    
    suspend fun getProfile(mock: Boolean): DomainResult<CssProfileModel>
    
    suspend fun updateProfile(body: CssProfileModel, mock: Boolean): DomainResult<CssProfileModel>
}
