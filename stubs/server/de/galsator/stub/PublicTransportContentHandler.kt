/*
 * Stand-in (stubs/) for the content hub's public transport content that the public transport widget
 * queries through graphql (served through GraphqlHandler): root field "PublicTransports" (where,
 * page, pageSize) answers {select: [item]} with the traffic news (subContentType "Nachrichten") and
 * ticket prices ("Preise", each with its category) matching the where, paged. Its ticket categories
 * (with their parentId) join the content hub's one "Categories" collection, which EventsHandler
 * serves filtered by widget, so that handler must be built first.
 * Seeded from data/publictransport-content.json; tests may change [items].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

internal class PublicTransportContentHandler(backend: StubBackend) : GraphqlService {
    override val fields = setOf("PublicTransports")

    private val seed = File(backend.dataDir, "publictransport-content.json").takeIf { it.isFile }
        ?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()

    val items: MutableList<JsonObject> = CopyOnWriteArrayList(seed.getAsJsonArray("publicTransports")?.map { it.asJsonObject }.orEmpty())

    init {
        handlers[backend] = this
        EventsHandler.of(backend).categories += seed.getAsJsonArray("categories")?.map { it.asJsonObject }.orEmpty()
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        val select = GraphqlHandler.page(items.filter { GraphqlHandler.matches(it, where) }, args)
        return JsonObject().apply { add("select", JsonArray().apply { select.forEach { add(it) } }) }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, PublicTransportContentHandler>())

        /** The handler serving [backend], for tests that change its data. */
        fun of(backend: StubBackend): PublicTransportContentHandler = handlers.getValue(backend)
    }
}
