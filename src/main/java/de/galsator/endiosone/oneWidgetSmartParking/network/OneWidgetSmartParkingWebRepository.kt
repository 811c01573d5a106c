/*
 * Fetches parking spots from the contenthub API and per-device occupancy from the Sigfox API, each
 * as a DomainResult. Both methods log their input, switch to the IO context from the coroutine
 * context provider, and pass the API call through executeSafe, so callers get a DomainResult
 * rather than the raw response.
 */
package de.galsator.endiosone.oneWidgetSmartParking.network

import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.utils.executeSafe
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingQueryBody
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSigfoxResponse
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSpotResponse

import kotlinx.coroutines.withContext

/**
 * Repository implementation for OneWidgetSmartParking feature.
 */
class OneWidgetSmartParkingWebRepository(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val logger: OneLogger,
    private val contenthubAPI: OneWidgetSmartParkingContenthubAPI,
    private val sigfoxAPI: OneWidgetSmartParkingSigfoxAPI,
): OneWidgetSmartParkingRepository {

    /**
     * Shared log tag for both methods, taken from the class's simple name.
     */
    private val tag = OneWidgetSmartParkingWebRepository::class.java.simpleName

    override suspend fun getParkingSpots(body: OneWidgetSmartParkingQueryBody): DomainResult<OneWidgetSmartParkingSpotResponse> {
        logger.d(tag, "getParkingSpots body: $body")
        // The request runs on the provider's IO context, not on the caller's dispatcher.
        return withContext(coroutineContextProvider.io()) {
            executeSafe { contenthubAPI.getParkingSpots(body) }
        }
    }

    override suspend fun getOccupancy(deviceId: String): DomainResult<OneWidgetSmartParkingSigfoxResponse> {
        logger.d(tag, "getOccupancy deviceId: $deviceId")
        return withContext(coroutineContextProvider.io()) {
            // Occupancy is fetched for one device id per call.
            executeSafe { sigfoxAPI.getOccupancy(deviceId) }
        }
    }

}
