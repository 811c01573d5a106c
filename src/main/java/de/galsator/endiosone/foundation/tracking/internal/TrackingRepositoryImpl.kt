/*
 * Sends a tracking JSON payload through TrackingAPI and reports the outcome as a DomainResult.
 */
package de.galsator.endiosone.foundation.tracking.internal

import de.galsator.endiosone.foundation.core.exception.OneException
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.result.asDomainError
import de.galsator.endiosone.foundation.network.result.asDomainResult
import de.galsator.endiosone.foundation.network.utils.createJsonRequestBody

internal class TrackingRepositoryImpl(private val trackingApi: TrackingAPI) : TrackingRepository {

    override suspend fun track(json: String): DomainResult<Unit> {
        return try {
            val response = trackingApi.track(createJsonRequestBody(json))

            response.asDomainResult()
        } catch (exception: Exception) {
            OneException("Failed to save tracking json").asDomainError(exception.message)
        }
    }

}
