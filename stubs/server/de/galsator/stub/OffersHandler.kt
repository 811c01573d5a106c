/*
 * Stand-in (stubs/) for the content hub's offers that the offers widgets query through graphql
 * (served through GraphqlHandler): root field "Offers" (where, page, pageSize) answers
 * {select: [offer]}, the offers matching the where (widget, validityPeriod, displayStartTime,
 * category name IN [...], id IN [...]), paged. Two forms the app's templates send are read as the
 * content hub reads them: "IN: null" (no category list) sets no condition, and "IN: <one value>"
 * means that value. Seeded from data/offers-offers.json; there an offer names its times in days
 * from the day the server runs ("validity": {from, to}, "displayFrom": days), turned into
 * validityPeriod [{startTime, endTime}] and displayStartTime (epoch millis), so the data never
 * goes stale; tests may change [offers].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList

internal class OffersHandler(private val backend: StubBackend) : GraphqlService {
    override val fields = setOf("Offers")

    val offers: MutableList<JsonObject> = CopyOnWriteArrayList(read("offers-offers.json").map(::dated))

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = (args.get("where") as? JsonObject)?.let(::normalized)
        val select = GraphqlHandler.page(offers.filter { GraphqlHandler.matches(it, where) }, args)
        return JsonObject().apply { add("select", JsonArray().apply { select.forEach { add(it) } }) }
    }

    /** [where] without "IN: null" conditions and with "IN: x" (one value) as "IN: [x]". */
    private fun normalized(where: JsonObject): JsonObject = JsonObject().apply {
        where.entrySet().forEach { (key, value) ->
            when {
                key == "IN" && value is JsonNull -> Unit
                key == "IN" && !value.isJsonArray -> add(key, JsonArray().apply { add(value) })
                value is JsonObject -> normalized(value).takeIf { it.size() > 0 }?.let { add(key, it) }
                else -> add(key, value)
            }
        }
    }

    /** [seed] with its day offsets turned into epoch millis. */
    private fun dated(seed: JsonObject): JsonObject = seed.deepCopy().apply {
        val today = LocalDate.now(ZoneId.systemDefault())
        fun millis(days: Long, endOfDay: Boolean) = today.plusDays(days).let { if (endOfDay) it.plusDays(1) else it }
            .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - (if (endOfDay) 1 else 0)
        remove("validity")?.asJsonObject?.let { validity ->
            add("validityPeriod", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("startTime", millis(validity.get("from").asLong, false))
                    addProperty("endTime", millis(validity.get("to").asLong, true))
                })
            })
        }
        remove("displayFrom")?.let { addProperty("displayStartTime", millis(it.asLong, false)) }
    }

    private fun read(name: String): List<JsonObject> =
        File(backend.dataDir, name).takeIf { it.isFile }?.let { file ->
            JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }
        }.orEmpty()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, OffersHandler>())

        /** The handler serving [backend], for tests that change or read its data. */
        fun of(backend: StubBackend): OffersHandler = handlers.getValue(backend)
    }
}
