/*
 * Adapts a repository call to SuspendFunc, returning its DomainResult<DipkoParkingResponse>
 * unchanged.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.request

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.response.DipkoParkingResponse
import de.galsator.endiosone.oneWidgetDipkoParking.data.repository.DipkoParkingRepository

import org.koin.core.context.GlobalContext

class DipkoParkingRequest: SuspendFunc<DipkoParkingResponse> {
    /**
     * Koin resolves this lazily from the global context on first access, so a
     * DipkoParkingRepository binding must exist before invoke.
     */
    private val repository: DipkoParkingRepository by GlobalContext.get().inject()

    override suspend fun invoke(): DomainResult<DipkoParkingResponse> {
        return repository.getData()
    }
}
