/*
 * Wraps ParkingRepository as a SuspendFunc, so invoking it returns getParkingSpots(); the
 * repository is resolved lazily from Koin's global container on first use.
 */
package de.galsator.endiosone.oneWidgetParking.domain

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import org.koin.core.context.GlobalContext

class ParkingRequest : SuspendFunc<List<ParkingSpot>> {

    private val parkingRepository: ParkingRepository by GlobalContext.get().inject()

    override suspend operator fun invoke(): DomainResult<List<ParkingSpot>> {
        return parkingRepository.getParkingSpots()
    }
}
