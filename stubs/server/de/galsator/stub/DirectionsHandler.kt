/*
 * Stand-in (stubs/) for the Google Directions web API that the city guide calls on the maps host
 * (maps.googleapis.com, pointed here by the app's backend setting): GET maps/api/directions/json
 * ?origin=lat,lng&destination=lat,lng&waypoints=via:lat,lng|...&mode=walking&key=K. It computes the
 * route as straight walks between the points in order: one leg per stretch, one step per leg whose
 * polyline is the stretch encoded in Google's polyline format, and the bounds of all points, and
 * answers {status: "OK", routes: [{bounds, legs}]}. A request without a key is answered with
 * status "REQUEST_DENIED", points that are not "lat,lng" with "INVALID_REQUEST", both without
 * routes, as the API does. [requests] keeps the point lists asked for.
 */
package de.galsator.stub

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToLong

internal class DirectionsHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/maps/api/directions/json"

    /** The points (origin, waypoints, destination) of each route asked for. */
    val requests: MutableList<List<Pair<Double, Double>>> = CopyOnWriteArrayList()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        if (call.query["key"].isNullOrBlank()) return call.respond(200, mapOf("status" to "REQUEST_DENIED", "routes" to emptyList<Any>()))
        val waypoints = call.query["waypoints"].orEmpty().split('|').filter { it.isNotBlank() }.map { it.removePrefix("via:") }
        val points = (listOf(call.query["origin"].orEmpty()) + waypoints + call.query["destination"].orEmpty()).map { point ->
            point.split(',').takeIf { it.size == 2 }?.let { (lat, lng) -> lat.trim().toDoubleOrNull()?.let { a -> lng.trim().toDoubleOrNull()?.let { b -> a to b } } }
                ?: return call.respond(200, mapOf("status" to "INVALID_REQUEST", "routes" to emptyList<Any>()))
        }
        requests += points
        val legs = points.zipWithNext().map { (from, to) -> mapOf("steps" to listOf(mapOf("polyline" to mapOf("points" to encode(listOf(from, to)))))) }
        val bounds = mapOf(
            "northeast" to mapOf("lat" to points.maxOf { it.first }, "lng" to points.maxOf { it.second }),
            "southwest" to mapOf("lat" to points.minOf { it.first }, "lng" to points.minOf { it.second }),
        )
        call.respond(200, mapOf("status" to "OK", "routes" to listOf(mapOf("bounds" to bounds, "legs" to legs))))
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, DirectionsHandler>())

        /** The handler serving [backend], for tests that read the routes asked for. */
        fun of(backend: StubBackend): DirectionsHandler = handlers.getValue(backend)

        /** [points] in Google's encoded polyline format (1e5 precision, zig-zag, 5-bit chunks). */
        fun encode(points: List<Pair<Double, Double>>): String {
            val out = StringBuilder()
            var lastLat = 0L
            var lastLng = 0L
            for ((lat, lng) in points) {
                val la = (lat * 1e5).roundToLong()
                val ln = (lng * 1e5).roundToLong()
                for (delta in listOf(la - lastLat, ln - lastLng)) {
                    var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                    while (v >= 0x20) {
                        out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                        v = v shr 5
                    }
                    out.append((v + 63).toInt().toChar())
                }
                lastLat = la
                lastLng = ln
            }
            return out.toString()
        }
    }
}
