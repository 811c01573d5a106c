/*
 * A suspending contract to load addresses, returning a DomainResult; the mock flag and case go to
 * the implementation.
 */
package de.galsator.endiosone.oneWidgetCssContracts.domain.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Address

interface CssContractsRepository {
    suspend fun getAddresses(mock: Boolean, mockCase: Int): DomainResult<List<Address>>
}
