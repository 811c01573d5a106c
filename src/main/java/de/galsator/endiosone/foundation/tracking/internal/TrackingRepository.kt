/*
 * Sends a batch of tracking items, given as one JSON array string, to the tracking backend.
 */
package de.galsator.endiosone.foundation.tracking.internal

import de.galsator.endiosone.foundation.network.result.DomainResult

internal interface TrackingRepository {
    suspend fun track(json: String): DomainResult<Unit>
}
