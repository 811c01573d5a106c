/*
 * The departure monitor's data source: stops near a point, stops by name, a stop's departures and
 * one trip's stops, each as a DomainResult.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorDetailsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorDetailsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationsResponse

/**
 * Has one method for each of DepartureMonitorAPI's four calls, taking the same request body and
 * yielding the same response type. The result is wrapped in DomainResult instead of Retrofit's
 * Response, so callers get success or failure as one value. All methods suspend, so they must be
 * called from a coroutine.
 */
interface DepartureMonitorRepository {
    suspend fun getNearbyStationsModel(body: NearbyStationsBody): DomainResult<StationsResponse>
    suspend fun getAutocompleteStationsModel(body: AutocompleteBody): DomainResult<StationsResponse>
    suspend fun getDeparturesModel(body: DepartureMonitorBody): DomainResult<DepartureMonitorResponse>
    suspend fun getDeparturesDetailsModel(body: DepartureMonitorDetailsBody): DomainResult<DepartureMonitorDetailsResponse>
}
