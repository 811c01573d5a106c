/*
 * Stand-in (stubs/) for the public transport connector of the galsator API, on the connector
 * endpoint v1/connect?name=publicTransportation (served through ConnectHandler), as the departure
 * monitor's DepartureMonitorAPI calls it. One stop network, seeded from
 * data/publictransport-network.json (stops with coordinates; trips with their line, direction,
 * delay and the minute after the hour's start at which they reach each stop), answers the body's
 * operation:
 * - NEARBY_STATION {nearbyStationsPostRequest: {latitude, longitude, radius, maxNumber}}: the stops
 *   within radius metres, nearest first, at most maxNumber, each with its distance;
 * - AUTO_COMPLETE {autoCompletePostRequest: {input, maxNumber, searchFilterType}}: the stops whose
 *   name holds input (case-insensitive), at most maxNumber, with their distance from the network's
 *   origin (the config location);
 * - DEPARTURE_MONITOR {departureMonitorPostRequest: {id}}: the trips that call at stop id after it,
 *   soonest first, timed from the moment of the request, each with a detailId "<trip>@<stop>";
 * - DEPARTURE_MONITOR_DETAIL {departureMonitorDetailPostRequest: {id}}: that trip's stops with their
 *   times, the asked-for stop marked selectedStation.
 * - CONNECTION {connectionPostRequest: {startPoint, startType, stopPoint, stopType, selectedTimestamp,
 *   useTimestampAsArrivalTime, routeType, walkigSpeed, excluded}} (the public transport widget): the
 *   trips from start to stop, direct or with one change, leaving no earlier than the timestamp (or
 *   arriving by it), without the excluded trip types; a "geo" point ("lon,lat") walks to or from
 *   the nearest stop at 80 m/min times walkigSpeed %; ordered by routeType (fastest: arrival,
 *   minChanges: changes, leastWalking: walked metres).
 * Every answer is {success, content, error}; an unknown stop, trip or operation is answered with
 * success false and the error text.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal class PublicTransportHandler(backend: StubBackend) : ConnectService {
    override val service = "publicTransportation"

    data class Point(val latitude: Double, val longitude: Double)
    data class Stop(val id: String, val name: String, val latitude: Double, val longitude: Double)
    data class Visit(val stop: String, val minute: Int)
    data class Trip(val id: String, val name: String, val line: String, val type: String, val direction: String, val delay: String?, val stops: List<Visit>)
    data class Network(val origin: Point, val stops: List<Stop>, val trips: List<Trip>)

    private val network: Network = File(backend.dataDir, "publictransport-network.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), Network::class.java) } ?: Network(Point(0.0, 0.0), emptyList(), emptyList())

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject
        val content: Any = when (val operation = body?.get("operation")?.takeIf { it.isJsonPrimitive }?.asString) {
            "NEARBY_STATION" -> {
                val request = body.getAsJsonObject("nearbyStationsPostRequest") ?: return fail(call, "No nearbyStationsPostRequest")
                val from = Point(request.get("latitude").asString.toDouble(), request.get("longitude").asString.toDouble())
                val radius = request.get("radius")?.asInt ?: 1000
                network.stops.map { it to distance(from, it) }.filter { it.second <= radius }
                    .sortedBy { it.second }.take(request.get("maxNumber")?.asInt ?: 100).map { (stop, metres) -> station(stop, metres) }
            }
            "AUTO_COMPLETE" -> {
                val request = body.getAsJsonObject("autoCompletePostRequest") ?: return fail(call, "No autoCompletePostRequest")
                val input = request.get("input").asString.trim()
                network.stops.filter { it.name.contains(input, ignoreCase = true) }
                    .take(request.get("maxNumber")?.asInt ?: 10).map { station(it, distance(network.origin, it)) }
            }
            "DEPARTURE_MONITOR" -> {
                val id = body.getAsJsonObject("departureMonitorPostRequest")?.get("id")?.asString
                val stop = network.stops.find { it.id == id } ?: return fail(call, "Unknown stop $id")
                val now = System.currentTimeMillis()
                network.trips.mapNotNull { trip -> trip.stops.find { it.stop == stop.id }?.let { trip to it } }
                    .sortedBy { it.second.minute }
                    .map { (trip, at) ->
                        mapOf(
                            "stationName" to stop.name, "name" to trip.name, "line" to trip.line,
                            "direction" to trip.direction, "type" to trip.type,
                            "plannedTimestamp" to now + at.minute * MINUTE, "delay" to trip.delay,
                            "detailId" to "${trip.id}@${stop.id}",
                        )
                    }
            }
            "DEPARTURE_MONITOR_DETAIL" -> {
                val id = body.getAsJsonObject("departureMonitorDetailPostRequest")?.get("id")?.asString.orEmpty()
                val trip = network.trips.find { it.id == id.substringBefore('@') } ?: return fail(call, "Unknown trip $id")
                val from = trip.stops.find { it.stop == id.substringAfter('@') } ?: return fail(call, "Trip $id does not call there")
                val now = System.currentTimeMillis()
                trip.stops.map { at ->
                    mapOf(
                        "name" to network.stops.first { it.id == at.stop }.name,
                        "time" to now + (at.minute - from.minute) * MINUTE,
                        "selectedStation" to (at == from), "itemType" to "STOP",
                    )
                }
            }
            "CONNECTION" -> connections(body.getAsJsonObject("connectionPostRequest") ?: return fail(call, "No connectionPostRequest"))
                ?: return fail(call, "Unknown start or stop")
            else -> return fail(call, "Unknown operation $operation")
        }
        call.respond(200, mapOf("success" to true, "content" to content, "error" to ""))
    }

    /** A point of the request: a stop (type "id"), or for "lon,lat" the nearest stop, the metres walked to it and the point. */
    private fun point(id: String, type: String): Triple<Stop, Int, Point?>? = if (type == "id") {
        network.stops.find { it.id == id }?.let { Triple(it, 0, null) }
    } else id.split(',').mapNotNull { it.trim().toDoubleOrNull() }.takeIf { it.size == 2 }
        ?.let { (lon, lat) -> Point(lat, lon) }?.let { geo -> network.stops.minByOrNull { distance(geo, it) }?.let { Triple(it, distance(geo, it), geo) } }

    private fun connections(request: JsonObject): List<Map<String, Any?>>? {
        val (start, walkIn, startGeo) = point(request.get("startPoint").asString, request.get("startType")?.asString.orEmpty()) ?: return null
        val (stop, walkOut, stopGeo) = point(request.get("stopPoint").asString, request.get("stopType")?.asString.orEmpty()) ?: return null
        val excluded = request.getAsJsonArray("excluded")?.map { it.asString }.orEmpty()
        val metresPerMinute = 80.0 * (request.get("walkigSpeed")?.asInt ?: 100).coerceAtLeast(1) / 100
        val trips = network.trips.filter { it.type !in excluded }
        fun minute(trip: Trip, stop: Stop) = trip.stops.find { it.stop == stop.id }?.minute
        // rides as lists of (trip, from, to), by stop minutes
        val rides = mutableListOf<List<Triple<Trip, Stop, Stop>>>()
        trips.forEach { a ->
            val from = minute(a, start) ?: return@forEach
            minute(a, stop)?.takeIf { it > from }?.let { rides += listOf(Triple(a, start, stop)) }
            a.stops.filter { it.minute > from }.forEach { visit ->
                val change = network.stops.first { it.id == visit.stop }
                trips.filter { it != a }.forEach { b ->
                    val on = minute(b, change) ?: return@forEach
                    if (on >= visit.minute && (minute(b, stop) ?: -1) > on) rides += listOf(Triple(a, start, change), Triple(b, change, stop))
                }
            }
        }
        val walkInMin = (walkIn / metresPerMinute).roundToInt()
        val walkOutMin = (walkOut / metresPerMinute).roundToInt()
        val arrival = request.get("useTimestampAsArrivalTime")?.asBoolean == true
        val at = request.get("selectedTimestamp")?.asLong ?: System.currentTimeMillis()
        val found = rides.map { legs ->
            val first = minute(legs.first().first, start)!! - walkInMin
            val last = minute(legs.last().first, stop)!! + walkOutMin
            // times from the timestamp: leave at it, or arrive by it
            val base = if (arrival) at - last * MINUTE else at - first * MINUTE
            val parts = mutableListOf<Map<String, Any?>>()
            if (walkIn > 0) parts += part("Fußweg", "", null, "Start", startGeo?.let { Stop("", "Start", it.latitude, it.longitude) }, start, base + first * MINUTE, base + (first + walkInMin) * MINUTE, walkIn)
            legs.forEach { (trip, from, to) ->
                parts += part(trip.type, trip.name, trip.direction, from.name, from, to, base + minute(trip, from)!! * MINUTE, base + minute(trip, to)!! * MINUTE, null, trip.delay?.toIntOrNull() ?: 0)
            }
            if (walkOut > 0) parts += part("Fußweg", "", null, stop.name, stop, stopGeo?.let { Stop("", "Ziel", it.latitude, it.longitude) }, base + (last - walkOutMin) * MINUTE, base + last * MINUTE, walkOut)
            val minutes = last - first
            mapOf(
                "startTime" to base + first * MINUTE, "stopTime" to base + last * MINUTE,
                "duration" to "%d:%02d".format(minutes / 60, minutes % 60), "interchanges" to legs.size - 1,
                "types" to legs.map { it.first.type }, "parts" to parts,
                "departureDelay" to (legs.first().first.delay?.toIntOrNull() ?: 0), "arrivalDelay" to (legs.last().first.delay?.toIntOrNull() ?: 0),
                "walked" to walkIn + walkOut,
            )
        }
        return when (request.get("routeType")?.asString) {
            "minChanges" -> found.sortedWith(compareBy({ it["interchanges"] as Int }, { it["stopTime"] as Long }))
            "leastWalking" -> found.sortedWith(compareBy({ it["walked"] as Int }, { it["stopTime"] as Long }))
            else -> found.sortedBy { it["stopTime"] as Long }
        }
    }

    private fun part(type: String, line: String, direction: String?, fromName: String, from: Stop?, to: Stop?, start: Long, end: Long, metres: Int?, delay: Int = 0) = mapOf(
        "startName" to fromName, "startLatitude" to from?.latitude?.toString().orEmpty(), "startLongitude" to from?.longitude?.toString().orEmpty(),
        "startTime" to start, "startDelay" to delay, "stopName" to to?.name.orEmpty(),
        "stopLatitude" to to?.latitude?.toString().orEmpty(), "stopLongitude" to to?.longitude?.toString().orEmpty(),
        "stopTime" to end, "stopDelay" to delay, "lineName" to line, "direction" to direction, "type" to type, "distance" to metres,
    )

    private fun fail(call: Call, error: String) =
        call.respond(200, mapOf("success" to false, "content" to emptyList<Any>(), "error" to error))

    private fun station(stop: Stop, metres: Int) = mapOf(
        "id" to stop.id, "name" to stop.name, "latitude" to stop.latitude.toString(),
        "longitude" to stop.longitude.toString(), "distance" to metres, "type" to "STATION",
    )

    /** Great-circle distance in whole metres. */
    private fun distance(from: Point, to: Stop): Int {
        val rad = Math.PI / 180
        val a = sin((to.latitude - from.latitude) * rad / 2).pow(2) +
            cos(from.latitude * rad) * cos(to.latitude * rad) * sin((to.longitude - from.longitude) * rad / 2).pow(2)
        return (2 * 6_371_000 * asin(sqrt(a))).roundToInt()
    }

    private companion object {
        const val MINUTE = 60_000L
    }
}
