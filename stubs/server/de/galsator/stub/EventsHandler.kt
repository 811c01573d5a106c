/*
 * Stand-in (stubs/) for the content hub's events that the events widget queries through graphql
 * (served through GraphqlHandler), with the body {query, recurrence: {widgetId, startDate, endDate,
 * include, contentType, categories}}: root field "Events" answers {select: [event]}. Each event is
 * expanded into its occurrences (one entry per occurrence, its eventDates that one date) that lie in
 * the recurrence window [startDate, endDate] (no endDate: open; include false: the first such
 * occurrence only), kept when its category is among recurrence.categories (all when none are named),
 * then filtered by the query's where, sorted by start and paged (page, pageSize). Root field
 * "Categories" (where: {widget}) answers {select: [category]}.
 * Seeded from data/events-categories.json and data/events-events.json; an event there names its
 * dates relative to the day the server runs ("schedule": {day: days from today, from: "HH:mm",
 * to: "HH:mm", every: "DAY" | "WEEK", times: occurrences}), so the data never goes stale; tests may
 * change [categories] and [events].
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.CopyOnWriteArrayList

internal class EventsHandler(private val backend: StubBackend) : GraphqlService {
    override val fields = setOf("Events", "Categories")

    val categories: MutableList<JsonObject> = CopyOnWriteArrayList(read("events-categories.json"))
    val events: MutableList<JsonObject> = CopyOnWriteArrayList(read("events-events.json"))

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        val select = when (field) {
            "Categories" -> categories.filter { GraphqlHandler.matches(it, where) }
            else -> {
                val recurrence = body.get("recurrence") as? JsonObject
                val from = recurrence?.get("startDate")?.takeUnless { it.isJsonNull }?.asLong ?: Long.MIN_VALUE
                val until = recurrence?.get("endDate")?.takeUnless { it.isJsonNull }?.asString?.toLongOrNull() ?: Long.MAX_VALUE
                val expand = recurrence?.get("include")?.takeUnless { it.isJsonNull }?.asBoolean ?: true
                val named = recurrence?.getAsJsonArray("categories")?.map { it.asString }.orEmpty()
                val occurrences = events
                    .filter { named.isEmpty() || it.getAsJsonObject("category")?.get("name")?.asString in named }
                    .flatMap { event ->
                        occurrences(event).filter { (start, end) -> end >= from && start <= until }
                            .let { if (expand) it else it.take(1) }
                            .map { (start, end) ->
                                event.deepCopy().apply {
                                    remove("schedule")
                                    add("eventDates", JsonArray().apply {
                                        add(JsonObject().apply { addProperty("startTime", start); addProperty("endTime", end) })
                                    })
                                }
                            }
                    }
                    .filter { GraphqlHandler.matches(it, where) }
                    .sortedBy { it.getAsJsonArray("eventDates")[0].asJsonObject.get("startTime").asLong }
                GraphqlHandler.page(occurrences, args)
            }
        }
        return JsonObject().apply { add("select", JsonArray().apply { select.forEach { add(it) } }) }
    }

    /** Start and end (epoch millis) of each occurrence of [event]'s schedule, counted from today. */
    private fun occurrences(event: JsonObject): List<Pair<Long, Long>> {
        val schedule = event.getAsJsonObject("schedule") ?: return emptyList()
        val zone = ZoneId.systemDefault()
        val first = LocalDate.now(zone).plusDays(schedule.get("day").asLong)
        val from = LocalTime.parse(schedule.get("from").asString)
        val to = LocalTime.parse(schedule.get("to").asString)
        val step = if (schedule.get("every")?.asString == "DAY") 1L else 7L
        val times = schedule.get("times")?.asInt ?: 1
        return (0 until times).map { i ->
            val day = first.plusDays(step * i)
            val start = day.atTime(from).atZone(zone).toInstant().toEpochMilli()
            val end = day.atTime(to).atZone(zone).toInstant().toEpochMilli()
            start to (if (end > start) end else end + Duration.ofDays(1).toMillis())
        }
    }

    private fun read(name: String): List<JsonObject> =
        File(backend.dataDir, name).takeIf { it.isFile }?.let { file ->
            JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }
        }.orEmpty()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, EventsHandler>())

        /** The handler serving [backend], for tests that change or read its data. */
        fun of(backend: StubBackend): EventsHandler = handlers.getValue(backend)
    }
}
