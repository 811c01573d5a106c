/*
 * Retrofit interface for four suspend calls that all POST to one endpoint with the same query
 * parameter. Each uses its own body type, and the shown bodies carry an operation string such as
 * "CONNECTION" or "DEPARTURE_MONITOR" to tell the calls apart. Results come back wrapped in
 * Retrofit's Response, so callers must check the status and a possibly null body themselves.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.api

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.AutocompleteBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.ConnectionBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.NearbystationsBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.ConnectionResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.DepartureResponse
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PublicTransportAPI {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @POST("/v1/connect?name=publicTransportation")
    suspend fun getConnections(@Body connectionBody: ConnectionBody): Response<ConnectionResponse>

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getAutocompleteStations(@Body autocompleteBody: AutocompleteBody): Response<StationResponse>

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getDepartures(@Body departureMonitorBody: DepartureMonitorBody): Response<DepartureResponse>

    /**
     * Nearby and autocomplete lookups share StationResponse, so one station parser serves both.
     */
    @POST("/v1/connect?name=publicTransportation")
    suspend fun getNearbyStations(@Body nearbystationsBody: NearbystationsBody) : Response<StationResponse>

}
