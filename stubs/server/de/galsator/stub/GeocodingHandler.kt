/*
 * Stand-in (stubs/) for the geocoding service behind v2/connect?to=geocodingService&version=1 (served through
 * ConnectHandler), which the foundation's GeocoderApi calls. It holds addresses as GeoJSON features (seeded from
 * data/geocoding-addresses.json) and answers {type: "FeatureCollection", features}:
 * - process=autocomplete (q, lat?, lon?, limit?): the addresses whose street, name, postcode or city contain every
 *   word of q (any case), nearest to lat/lon first, at most limit (10 unless given); 400 without q;
 * - process=reverse (lat, lon): the nearest address within 500 m, or none.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class GeocodingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "geocodingService"

    /** The addresses held; tests may change them. */
    val addresses: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "geocoding-addresses.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(it.readText()).asJsonArray.map { feature -> feature.asJsonObject } }.orEmpty()
    )

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val lat = call.query["lat"]?.toDoubleOrNull()
        val lon = call.query["lon"]?.toDoubleOrNull()
        val found = when (call.query["process"]) {
            "autocomplete" -> {
                val words = call.query["q"]?.split(' ')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
                    ?: return call.error(400, "q is required")
                addresses.filter { address ->
                    val text = listOf("name", "street", "housenumber", "postcode", "city", "district")
                        .mapNotNull { properties(address).get(it)?.takeIf { v -> !v.isJsonNull }?.asString }.joinToString(" ")
                    words.all { text.contains(it, ignoreCase = true) }
                }.sortedBy { if (lat == null || lon == null) 0.0 else distance(it, lat, lon) }
                    .take(call.query["limit"]?.toIntOrNull() ?: 10)
            }
            "reverse" -> {
                if (lat == null || lon == null) return call.error(400, "lat and lon are required")
                listOfNotNull(addresses.minByOrNull { distance(it, lat, lon) }?.takeIf { distance(it, lat, lon) <= 500.0 })
            }
            else -> return call.error(404, "No process ${call.query["process"]}")
        }
        call.respond(200, JsonObject().apply {
            addProperty("type", "FeatureCollection")
            add("features", JsonArray().apply { found.forEach { add(it) } })
        })
    }

    private fun properties(address: JsonObject) = address.getAsJsonObject("properties")

    private fun distance(address: JsonObject, lat: Double, lon: Double): Double {
        val coordinates = address.getAsJsonObject("geometry").getAsJsonArray("coordinates")
        return IncidentReportingHandler.distance(lat, lon, coordinates[1].asDouble, coordinates[0].asDouble)
    }
}
