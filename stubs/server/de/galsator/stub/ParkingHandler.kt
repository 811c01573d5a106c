/*
 * Stand-in (stubs/) for the parking connector's car parks, which the parking widget reads through
 * ParkingAPI: GET v2/connect?to=parkingConnector&process=parkingSpots&version=1&search=<text> (served
 * through ConnectHandler). It holds the city's car parks (seeded from data/parking-spots.json, in the
 * JSON form of the app's ParkingSpot) and, apart from them, the live count of free places of each car
 * park that reports live data. The answer is the car parks whose name contains the search text
 * (ignoring case; all of them for an empty text), each with its current free count and the
 * occupancy in percent worked out from it. Tests change [spots] and [free].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class ParkingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "parkingConnector/parkingSpots"

    /** The car parks, in the app's ParkingSpot form. */
    val spots: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "parking-spots.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonArray::class.java).map { s -> s.asJsonObject } }
            .orEmpty()
    )

    /** Live free places by car park id (for those with live data). */
    val free: MutableMap<String, Int> = ConcurrentHashMap(
        spots.mapNotNull { spot ->
            spot.getAsJsonObject("occupancyInfo")?.takeIf { it.get("livedata")?.asBoolean == true }
                ?.let { spot.get("id").asString to it.get("currentlyAvailable").asInt }
        }.toMap()
    )

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val search = call.query["search"].orEmpty().trim()
        val answer = spots.filter { it.get("name").asString.contains(search, ignoreCase = true) }
            .map { spot -> spot.deepCopy().also { live(it) } }
        call.respond(200, answer)
    }

    /** Sets the live free count and the occupancy it gives on [spot]. */
    private fun live(spot: JsonObject) {
        val info = spot.getAsJsonObject("occupancyInfo") ?: return
        val count = free[spot.get("id").asString] ?: return
        val total = info.get("totalAvailable").asInt
        info.addProperty("currentlyAvailable", count)
        if (total > 0) info.addProperty("occupancy", "${(total - count) * 100 / total} %")
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, ParkingHandler>())

        /** The parking connector of [backend], for tests that change its car parks or live counts. */
        fun of(backend: StubBackend): ParkingHandler = handlers.getValue(backend)
    }
}
