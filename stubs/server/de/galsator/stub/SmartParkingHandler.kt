/*
 * Stand-in (stubs/) for the content hub's smart parking spots, which the smart parking widget
 * queries through graphql (served through GraphqlHandler): root field "SmartParkingSpots" (where:
 * {widget: {EQ: id}}) answers {select: [spot]}, the spots of that widget. Spots are seeded from
 * data/smart-parking-spots.json (in the content hub's form: id, widget: [ids], deviceId, name, place,
 * additionalInformation, categories, images); their live occupancy is not here but at the sensor
 * backend (SigfoxHandler). Tests may change [spots].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class SmartParkingHandler(backend: StubBackend) : GraphqlService {
    override val fields = setOf("SmartParkingSpots")

    val spots: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "smart-parking-spots.json").takeIf { it.isFile }
            ?.let { file -> JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject } }
            .orEmpty()
    )

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        return JsonObject().apply {
            add("select", JsonArray().apply { spots.filter { GraphqlHandler.matches(it, where) }.forEach { add(it) } })
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SmartParkingHandler>())

        /** The handler serving [backend], for tests that change its spots. */
        fun of(backend: StubBackend): SmartParkingHandler = handlers.getValue(backend)
    }
}
