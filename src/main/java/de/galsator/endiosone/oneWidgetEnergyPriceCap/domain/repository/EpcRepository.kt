/*
 * Declares a repository with one suspending upload that returns a DomainResult holding a
 * contracts-by-addresses response, plus synchronous local reads and writes of a nullable limit.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.ContractsByAddressesResponse

interface EpcRepository {

    suspend fun uploadSubsidizedConsumptionLimit(): DomainResult<ContractsByAddressesResponse>

    /**
     * The limit is stored per pair of meter number and OBIS number, and null may be passed.
     */
    fun writeLocalStorageConsumptionLimit(meterNumber: String?, obisNumber: String?, consumptionLimit: Float?)

    fun readLocalStorageConsumptionLimit(meterNumber: String?, obisNumber: String?): Float?

}
