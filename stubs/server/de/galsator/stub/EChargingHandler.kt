/*
 * Stand-in (stubs/) for the e-charging connector, POST v2/connect?to=eChargingConnector&process=chargingStation
 * &version=1 (served through ConnectHandler). It holds the charging stations (data/echarging-stations.json:
 * address with geoLocation, chargingStations with their chargingPoints, connections and occupancy) and answers the
 * body {mapViewTopLeft, mapViewBottomRight ("lat,lng"), maxCountPerPage, page, acEnabled, dcEnabled, spanLow,
 * spanMid, spanHigh, onlyAvailable, plugTypeFilter} with the stations that match, as {countInRadius, countPerPage,
 * currentPage, data, error, message, success}:
 * - inside the bounds, when both corners are given (else anywhere);
 * - with a free charging point (liveData.currentlyAvailable > 0) when onlyAvailable;
 * - with a charging point whose current type (AC, DC) is enabled, whose power (maxPower kW) lies in an enabled
 *   span (low up to 22, mid up to 50, high above) and, when plugTypeFilter is not empty, that has a connection
 *   of one of those types (connectionType);
 * one page of maxCountPerPage stations, nearest to the bounds' centre first, each with its liveData counted from its
 * points' occupancy (currentlyAvailable free of totalAvailable). 400 for a body that is not JSON.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class EChargingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "eChargingConnector/chargingStation"

    /** The stations the connector knows; tests may change them. */
    val stations: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "echarging-stations.json").takeIf { it.isFile }
            ?.let { file -> JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject } }.orEmpty()
    )

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val request = call.json() as? JsonObject ?: return call.error(400, "A JSON body is required")
        val topLeft = corner(request, "mapViewTopLeft")
        val bottomRight = corner(request, "mapViewBottomRight")
        val plugTypes = request.getAsJsonArray("plugTypeFilter")?.map { it.asString }.orEmpty()
        val matching = stations.map(::withLiveData).filter { station ->
            val (lat, lng) = position(station)
            val inside = topLeft == null || bottomRight == null ||
                (lat <= topLeft.first && lat >= bottomRight.first && lng >= topLeft.second && lng <= bottomRight.second)
            val free = station.getAsJsonObject("liveData").get("currentlyAvailable").asInt > 0
            inside && (!flag(request, "onlyAvailable") || free) && points(station).any { fits(it, request, plugTypes) }
        }
        val centre = if (topLeft != null && bottomRight != null) {
            (topLeft.first + bottomRight.first) / 2 to (topLeft.second + bottomRight.second) / 2
        } else null
        val sorted = centre?.let { c -> matching.sortedBy { position(it).let { (lat, lng) -> (lat - c.first) * (lat - c.first) + (lng - c.second) * (lng - c.second) } } } ?: matching
        val perPage = request.get("maxCountPerPage")?.takeIf { !it.isJsonNull }?.asInt ?: DEFAULT_PAGE
        val page = request.get("page")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        call.respond(200, mapOf(
            "countInRadius" to matching.size,
            "countPerPage" to perPage,
            "currentPage" to page,
            "data" to JsonArray().apply { sorted.drop(page * perPage).take(perPage).forEach { add(it) } },
            "error" to null,
            "message" to null,
            "success" to true,
        ))
    }

    private fun fits(point: JsonObject, request: JsonObject, plugTypes: List<String>): Boolean {
        val currents = point.getAsJsonArray("currentTypes")?.map { it.asString }.orEmpty()
        val current = (flag(request, "acEnabled") && "AC" in currents) || (flag(request, "dcEnabled") && "DC" in currents)
        val power = point.get("maxPower")?.asString?.toDoubleOrNull() ?: 0.0
        val span = when {
            power <= 22 -> flag(request, "spanLow")
            power <= 50 -> flag(request, "spanMid")
            else -> flag(request, "spanHigh")
        }
        val types = point.getAsJsonArray("chargingPointConnection")?.map { it.asJsonObject.get("connectionType")?.asString }.orEmpty()
        return current && span && (plugTypes.isEmpty() || types.any { it in plugTypes })
    }

    private fun withLiveData(station: JsonObject): JsonObject = station.deepCopy().apply {
        val all = points(this)
        add("liveData", JsonObject().apply {
            addProperty("currentlyAvailable", all.count { !it.get("occupancy").asBoolean })
            addProperty("totalAvailable", all.size)
        })
    }

    private fun points(station: JsonObject): List<JsonObject> =
        station.getAsJsonArray("chargingStations").flatMap { it.asJsonObject.getAsJsonArray("chargingPoints")?.map { p -> p.asJsonObject }.orEmpty() }

    private fun position(station: JsonObject): Pair<Double, Double> =
        station.getAsJsonObject("address").getAsJsonObject("geoLocation").let { it.get("latitude").asDouble to it.get("longitude").asDouble }

    private fun flag(request: JsonObject, name: String) = request.get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    private fun corner(request: JsonObject, name: String): Pair<Double, Double>? =
        request.get(name)?.takeIf { !it.isJsonNull }?.asString?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
            ?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

    companion object {
        private const val DEFAULT_PAGE = 1000

        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, EChargingHandler>())

        /** The handler serving [backend], for tests that change its stations. */
        fun of(backend: StubBackend): EChargingHandler = handlers.getValue(backend)
    }
}
