package de.galsator.endiosone.oneWidgetSimplyX.data.repository.points

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetSimplyX.data.models.points.SimplyXCustomerPointsResponse

/**
 * Repository interface for managing customer points in SimplyX.
 * This interface defines the contract for fetching and managing customer points data.
 */
interface SimplyXPointsRepository {
    /**
     * Retrieves the current customer points information.
     * @param shouldRemoveCachedData If true, removes the cached entry before looking up the points
     * @return DomainResult containing either the customer points response or an error
     */
    suspend fun getCustomerPoints(shouldRemoveCachedData: Boolean = false): DomainResult<SimplyXCustomerPointsResponse>
}
