/*
 * Stand-in (stubs/) for the Google Places web service (maps.googleapis.com/maps/api/place/, pointed
 * here by the app's host setting) that the places widget calls through OneWidgetPlacesAPI:
 * - GET nearbysearch/json?rankby=distance&key&keyword&location=lat,lng: the places whose name, types
 *   or keywords hold the keyword, nearest first, [pageSize] a page; {results, next_page_token (empty
 *   on the last page), status}.
 * - GET nearbysearch/json?key&pagetoken: the next page of that search.
 * - GET details/json?key&place_id: {result: the place with address, hours, phone and website, status}.
 * - GET photo?key&photoreference&maxwidth|maxheight: the photo (a plain PNG of the photo's colour).
 * Places are seeded from data/places-google.json (the service's JSON form; "keywords" and a photo's
 * "color" are the stub's own). Every call needs an API key, as the service does: without one it
 * answers status REQUEST_DENIED. Tests may change [places] and [pageSize].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.cos
import kotlin.math.sqrt

internal class PlacesHandler(backend: StubBackend) : StubHandler {
    override val path = "/maps/api/place/"

    val places: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "places-google.json").takeIf { it.isFile }
            ?.let { file -> JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject } }
            .orEmpty()
    )

    var pageSize = 5

    /** The rest of each search a next_page_token stands for. */
    private val pages: MutableMap<String, List<JsonObject>> = ConcurrentHashMap()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        if (call.query["key"].isNullOrBlank()) {
            return call.respond(200, mapOf("status" to "REQUEST_DENIED", "error_message" to "You must use an API key.", "results" to emptyList<Any>()))
        }
        when (call.path.removePrefix(path).trimEnd('/')) {
            "nearbysearch/json" -> nearby(call)
            "details/json" -> details(call)
            "photo" -> photo(call)
            else -> call.error(404, "No endpoint ${call.path}")
        }
    }

    private fun nearby(call: Call) {
        val found = call.query["pagetoken"]?.let { token ->
            pages.remove(token) ?: return call.respond(200, mapOf("status" to "INVALID_REQUEST", "results" to emptyList<Any>()))
        } ?: run {
            val (lat, lng) = call.query["location"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
                ?: return call.respond(200, mapOf("status" to "INVALID_REQUEST", "results" to emptyList<Any>()))
            val keyword = call.query["keyword"].orEmpty().trim()
            places.filter { keyword.isEmpty() || matches(it, keyword) }.sortedBy { distance(it, lat, lng) }
        }
        val page = found.take(pageSize)
        val token = found.drop(pageSize).takeIf { it.isNotEmpty() }?.let { rest -> UUID.randomUUID().toString().also { pages[it] = rest } }
        val results = JsonArray().apply { page.forEach { add(nearbyFields(it)) } }
        call.respondJson(200, JsonObject().apply {
            add("results", results)
            addProperty("next_page_token", token.orEmpty())
            addProperty("status", if (page.isEmpty()) "ZERO_RESULTS" else "OK")
        }.toString())
    }

    private fun details(call: Call) {
        val place = places.firstOrNull { it.get("place_id").asString == call.query["place_id"] }
            ?: return call.respond(200, mapOf("status" to "NOT_FOUND"))
        val result = place.deepCopy().apply { remove("keywords") }
        call.respondJson(200, JsonObject().apply { add("result", result); addProperty("status", "OK") }.toString())
    }

    private fun photo(call: Call) {
        val photo = places.flatMap { it.getAsJsonArray("photos")?.map { p -> p.asJsonObject }.orEmpty() }
            .firstOrNull { it.get("photo_reference").asString == call.query["photoreference"] }
            ?: return call.error(404, "No photo ${call.query["photoreference"]}")
        val width = call.query["maxwidth"]?.toIntOrNull()?.coerceAtMost(photo.get("width").asInt) ?: photo.get("width").asInt
        val height = photo.get("height").asInt * width / photo.get("width").asInt
        call.respondBytes(200, "image/png", ImageHandler.png(width, height.coerceAtLeast(1), photo.get("color").asString.removePrefix("#").toInt(16)))
    }

    /** A nearby-search result holds no address parts, phone or website; those come with the details. */
    private fun nearbyFields(place: JsonObject) = place.deepCopy().apply {
        listOf("keywords", "address_components", "formatted_phone_number", "website").forEach { remove(it) }
        getAsJsonObject("opening_hours")?.remove("weekday_text")
    }

    private fun matches(place: JsonObject, keyword: String): Boolean {
        val words = listOf(place.get("name").asString) +
            place.getAsJsonArray("types").map { it.asString } +
            place.getAsJsonArray("keywords")?.map { it.asString }.orEmpty()
        return words.any { it.contains(keyword, ignoreCase = true) }
    }

    /** Distance in metres (equirectangular; fine at city scale). */
    private fun distance(place: JsonObject, lat: Double, lng: Double): Double {
        val location = place.getAsJsonObject("geometry").getAsJsonObject("location")
        val dLat = (location.get("lat").asDouble - lat) * 111_320.0
        val dLng = (location.get("lng").asDouble - lng) * 111_320.0 * cos(Math.toRadians(lat))
        return sqrt(dLat * dLat + dLng * dLng)
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, PlacesHandler>())

        /** The Places service of [backend], for tests that change its places or page size. */
        fun of(backend: StubBackend): PlacesHandler = handlers.getValue(backend)
    }
}
