/*
 * Stand-in (stubs/) for the content hub's city tours that the city guide widget queries through
 * graphql (served through GraphqlHandler): root field "CityGuides" (where: {widget: {EQ: id}})
 * answers {select: [tour]}, root field "CityGuide" (id: tourId) answers that tour, or null for an
 * unknown id. Each tour holds its stations ("pointsOfInterests"). Seeded from
 * data/cityguide-tours.json ({id, widget: [ids], name, description, mainMedia, pointsOfInterests});
 * tests may change [tours].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class CityGuideHandler(private val backend: StubBackend) : GraphqlService {
    override val fields = setOf("CityGuides", "CityGuide")

    val tours: MutableList<JsonObject> = CopyOnWriteArrayList(
        File(backend.dataDir, "cityguide-tours.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(it.readText()).asJsonArray.map { tour -> tour.asJsonObject } }.orEmpty()
    )

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement = when (field) {
        "CityGuide" -> tours.firstOrNull { it.get("id") == args.get("id") } ?: JsonNull.INSTANCE
        else -> JsonObject().apply {
            add("select", JsonArray().apply {
                tours.filter { GraphqlHandler.matches(it, args.get("where") as? JsonObject) }.forEach { add(it) }
            })
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, CityGuideHandler>())

        /** The handler serving [backend], for tests that change its tours. */
        fun of(backend: StubBackend): CityGuideHandler = handlers.getValue(backend)
    }
}
