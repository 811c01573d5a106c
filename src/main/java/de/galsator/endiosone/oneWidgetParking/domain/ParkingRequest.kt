/*
 * Wraps ParkingRepository as a SuspendFunc, so invoking it returns getParkingSpots(); the
 * repository is resolved lazily from Koin's global container on first use.
 */
package de.galsator.endiosone.oneWidgetParking.domain

import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import org.koin.core.context.GlobalContext

class ParkingRequest : SuspendFunc {

    private val parkingRepository: ParkingRepository by GlobalContext.get().inject()

    override suspend operator fun invoke(): Any {
        return parkingRepository.getParkingSpots()
    }
}
