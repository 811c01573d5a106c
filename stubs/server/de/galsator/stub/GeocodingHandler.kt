/*
 * Stand-in (stubs/) for the geocoding service's address autocomplete, GET v2/connect?to=geocodingService
 * &process=autocomplete&version=1&q=&lat=&lon=[&limit=] (served through ConnectHandler). It holds addresses as
 * GeoJSON features (data/geocoding-addresses.json: properties {osm_id, name, street, housenumber, postcode, city,
 * country}, geometry {coordinates: [lon, lat]}) and answers {features}: those whose name, street, postcode or
 * city contain every word of q (case-insensitive), nearest to lat/lon first when given, at most limit. 400 without q.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class GeocodingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "geocodingService/autocomplete"

    /** The addresses the service knows; tests may change them. */
    val addresses: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "geocoding-addresses.json").takeIf { it.isFile }
            ?.let { file -> JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject } }.orEmpty()
    )

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val words = call.query["q"]?.lowercase()?.split(' ')?.filter { it.isNotBlank() }
        if (words.isNullOrEmpty()) return call.error(400, "q is required")
        val lat = call.query["lat"]?.toDoubleOrNull()
        val lon = call.query["lon"]?.toDoubleOrNull()
        val limit = call.query["limit"]?.toIntOrNull() ?: DEFAULT_LIMIT
        val found = addresses.filter { feature ->
            val properties = feature.getAsJsonObject("properties")
            val text = listOf("name", "street", "postcode", "city").mapNotNull { properties.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
                .joinToString(" ").lowercase()
            words.all { it in text }
        }
        val sorted = if (lat != null && lon != null) found.sortedBy { feature ->
            feature.getAsJsonObject("geometry").getAsJsonArray("coordinates").let { (it[1].asDouble - lat).let { d -> d * d } + (it[0].asDouble - lon).let { d -> d * d } }
        } else found
        call.respond(200, mapOf("type" to "FeatureCollection", "features" to JsonArray().apply { sorted.take(limit).forEach { add(it) } }))
    }

    private companion object {
        const val DEFAULT_LIMIT = 10
    }
}
