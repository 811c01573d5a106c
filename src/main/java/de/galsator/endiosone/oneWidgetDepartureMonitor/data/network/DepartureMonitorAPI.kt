/*
 * Retrofit interface of the departure monitor: four calls on the public transport connector's one
 * endpoint, told apart by the operation each body carries (NEARBY_STATION, AUTO_COMPLETE,
 * DEPARTURE_MONITOR, DEPARTURE_MONITOR_DETAIL). Each returns Retrofit's Response for executeSafe.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.data.network

import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorDetailsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorDetailsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DepartureMonitorAPI {

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getNearbyStations(@Body body: NearbyStationsBody): Response<StationsResponse>

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getAutocompleteStations(@Body body: AutocompleteBody): Response<StationsResponse>

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getDepartures(@Body body: DepartureMonitorBody): Response<DepartureMonitorResponse>

    @POST("/v1/connect?name=publicTransportation")
    suspend fun getDeparturesDetails(@Body body: DepartureMonitorDetailsBody): Response<DepartureMonitorDetailsResponse>
}
