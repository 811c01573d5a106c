/*
 * Source of a widget's donation codes: whether one can be had, and issuing one.
 */
package de.galsator.endiosone.oneWidgetDonationPlatform.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDonationPlatform.data.network.model.DonationCodeResponse

interface DonationPlatformRepository {
    suspend fun checkCodeAvailability(widgetId: Long): DomainResult<DonationCodeResponse>
    suspend fun getCode(widgetId: Long): DomainResult<DonationCodeResponse>
}
