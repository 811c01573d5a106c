/*
 * Declares the suspending transit lookups. Each takes a request body and returns a DomainResult
 * wrapping the matching response model, which the caller must unwrap before use.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.AutocompleteBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.ConnectionBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbystationsBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationResponse

interface PublicTransportRepository {
    /**
     * Autocomplete and nearby search both produce StationResponse, so one station-handling path
     * can serve either source.
     */
    suspend fun getAutocompleteStationsModel(body: AutocompleteBody): DomainResult<StationResponse>

    /**
     * Yields departure data for whatever the body requests, wrapped like every other call here.
     */
    suspend fun getDeparturesModel(body: DepartureMonitorBody): DomainResult<DepartureResponse>

    /**
     * Connection search gets its own response type, separate from the station and departure
     * models.
     */
    suspend fun getConnectionsModel(body: ConnectionBody): DomainResult<ConnectionResponse>
    suspend fun getNearbyStationsModel(body: NearbystationsBody): DomainResult<StationResponse>
}
