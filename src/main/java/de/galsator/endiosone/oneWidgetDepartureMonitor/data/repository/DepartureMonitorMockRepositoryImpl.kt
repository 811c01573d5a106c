/*
 * Implements the departure monitor repository with fixed in-memory data and sends no request.
 * Every method ignores its body and returns DomainResult.Success. Both station lookups return the
 * same single station. Both departure calls build three departures timed one, two and three
 * minutes after the current clock, so the times move forward with each call. No state is shared
 * between calls, because each call builds fresh objects.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.data.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.AutocompleteBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.DepartureMonitorDetailsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request.NearbyStationsBody
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureModelDetails
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorDetailsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.DepartureMonitorResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationModel
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response.StationsResponse
import de.galsator.endiosone.oneWidgetDepartureMonitor.domain.repository.DepartureMonitorRepository
import java.util.Calendar

class DepartureMonitorMockRepositoryImpl : DepartureMonitorRepository {

    private companion object {
        /**
         * 1000 * 60 = 60000 milliseconds, the same unit as Calendar.timeInMillis. The constants
         * below multiply it to 120000 and 180000.
         */
        const val ONE_MINUTE: Long = 1000 * 60
        const val TWO_MINUTES: Long = 2 * ONE_MINUTE
        const val THREE_MINUTES: Long = 3 * ONE_MINUTE
    }

    /**
     * Reads the clock separately for each entry, so each offset applies to a slightly later
     * instant. At time T the entries fall near T+60000, T+120000 and T+180000. A new list is
     * returned on every call.
     */
    private fun getDepartureModelList(): ArrayList<DepartureModelDetails> = arrayListOf(
        DepartureModelDetails("name", Calendar.getInstance().timeInMillis + ONE_MINUTE),
        DepartureModelDetails("name2", Calendar.getInstance().timeInMillis + TWO_MINUTES),
        DepartureModelDetails("name3", Calendar.getInstance().timeInMillis + THREE_MINUTES)
    )

    /**
     * The body is never read, so any location yields the same station with id "0" and coordinates
     * given as strings.
     */
    override suspend fun getNearbyStationsModel(body: NearbyStationsBody): DomainResult<StationsResponse> {

        val response = StationsResponse(
            success = true, stations = mutableListOf(
                StationModel(
                    id = "0",
                    name = "name",
                    latitude = "53.8655",
                    longitude = "10.6866"
                )
            )
        )
        return DomainResult.Success(response)
    }

    /**
     * Returns the same station as the nearby lookup, whatever input the body holds.
     */
    override suspend fun getAutocompleteStationsModel(body: AutocompleteBody): DomainResult<StationsResponse> {
        val response = StationsResponse(
            success = true, stations = mutableListOf(
                StationModel(
                    id = "0",
                    name = "name",
                    latitude = "53.8655",
                    longitude = "10.6866"
                )
            )
        )

        return DomainResult.Success(response)

    }

    override suspend fun getDeparturesModel(body: DepartureMonitorBody): DomainResult<DepartureMonitorResponse> {
        val departures = getDepartureModelList()

        // Wraps the three timed departures in one DepartureModel, using the string values exactly
        // as written here.
        val response = DepartureMonitorResponse(
            success = true,
            departures = listOf(
                DepartureModel(
                    stationName = "name",
                    line = "line",
                    direction = "direction",
                    detailId = "detailedId",
                    detailsList = departures
                )
            )
        )

        return DomainResult.Success(response)
    }

    override suspend fun getDeparturesDetailsModel(body: DepartureMonitorDetailsBody): DomainResult<DepartureMonitorDetailsResponse> {
        val departures = getDepartureModelList()
        // Unlike getDeparturesModel, the departure list becomes the response data directly, with
        // no station wrapper around it.
        val response = DepartureMonitorDetailsResponse(
            success = true,
            departures = departures
        )

        return DomainResult.Success(response)
    }
}
