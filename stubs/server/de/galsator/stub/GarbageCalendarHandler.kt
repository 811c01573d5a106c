/*
 * Stand-in (stubs/) for the garbage calendar service the garbage calendar widget calls through
 * OneGarbageCalendarAPI: POST v3/garbageCalendar/<widgetId> and POST
 * v1/garbageCalendar/<widgetId>/notification, each with {operation, search?, notification?}.
 * - GARBAGE_DATA_BY_ZIP_LIST_STREETS (search.zipCode): the streets of that postal code, sorted;
 *   an unknown postal code gives an empty list.
 * - GARBAGE_DATA_BY_ZIP_AND_STREET_LIST (search.zipCode, streetName, searchFrom, searchTo in ms):
 *   the collections of the street's district from its rounds (weekday, every n weeks, week parity
 *   counted in ISO weeks), Europe/Berlin, from searchFrom to searchTo, sorted by date:
 *   [{id, collectionDate, garbageType, zipCode, streetName, garbageGroup}].
 * - GARBAGE_TYPES_LIST: the waste types [{id, name, color, title, subTitle, description, ...}].
 * - GARBAGE_NOTIFICATION_DEFINE (notification): stores the widget's reminder (days before, hour,
 *   minute, waste types, address) in [reminders] and answers it with status "ACTIVE".
 * - GARBAGE_NOTIFICATION_CANCEL: removes it; {result: "CANCELLED"} or {result: "NOT_FOUND"}.
 * Data from data/garbagecalendar-schedule.json. Other operations or a missing body: 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.IsoFields
import java.util.concurrent.ConcurrentHashMap

internal class GarbageCalendarHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v3/garbageCalendar/"

    data class District(val zipCode: String, val district: String, val streets: List<String>)
    data class Round(val district: String, val typeId: Long, val dayOfWeek: Int, val everyWeeks: Int, val weekParity: Int)
    private data class Data(val types: List<JsonObject> = emptyList(), val districts: List<District> = emptyList(), val rounds: List<Round> = emptyList())

    private val data: Data = File(backend.dataDir, "garbagecalendar-schedule.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), Data::class.java) } ?: Data()

    val districts: MutableList<District> = data.districts.toMutableList()

    /** The reminders the app defined, by widget id. */
    val reminders: MutableMap<Long, JsonObject> = ConcurrentHashMap()

    /** Serves v1/garbageCalendar/<widgetId>/notification. */
    val notifications: StubHandler = object : StubHandler {
        override val path = "/v1/garbageCalendar/"
        override fun handle(call: Call) = this@GarbageCalendarHandler.handle(call)
    }

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val widgetId = call.path.removePrefix("/v1/garbageCalendar/").removePrefix("/v3/garbageCalendar/").substringBefore('/').toLongOrNull()
            ?: return call.error(404, "No widget id in ${call.path}")
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be {operation, search?, notification?}")
        val search = body.getAsJsonObject("search")
        fun text(key: String) = search?.get(key)?.takeUnless { it.isJsonNull }?.asString
        when (body.get("operation")?.asString) {
            "GARBAGE_DATA_BY_ZIP_LIST_STREETS" -> call.respond(200, districts.filter { it.zipCode == text("zipCode")?.trim() }.flatMap { it.streets }.sorted())
            "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST" -> {
                val from = search?.get("searchFrom")?.asLong ?: return call.error(400, "searchFrom missing")
                val to = search.get("searchTo")?.asLong ?: return call.error(400, "searchTo missing")
                call.respond(200, collections(text("zipCode").orEmpty(), text("streetName").orEmpty(), from, to))
            }
            "GARBAGE_TYPES_LIST" -> call.respond(200, data.types)
            "GARBAGE_NOTIFICATION_DEFINE" -> {
                val notification = body.getAsJsonObject("notification") ?: return call.error(400, "notification missing")
                val ids = notification.getAsJsonArray("garbageGroupIdList")?.map { it.asLong }.orEmpty()
                val reminder = JsonObject().apply {
                    addProperty("id", widgetId)
                    listOf("collectionDateDayDifference", "notificationHour", "notificationMinute", "zipCode", "streetName")
                        .forEach { key -> notification.get(key)?.let { add(key, it) } }
                    add("garbageGroups", backend.gson.toJsonTree(data.types.filter { it.get("id").asLong in ids }))
                    addProperty("status", "ACTIVE")
                }
                reminders[widgetId] = reminder
                call.respondJson(200, reminder.toString())
            }
            "GARBAGE_NOTIFICATION_CANCEL" ->
                call.respond(200, mapOf("result" to if (reminders.remove(widgetId) != null) "CANCELLED" else "NOT_FOUND"))
            else -> call.error(400, "Unknown operation ${body.get("operation")}")
        }
    }

    /** The collections at the address between [from] and [to] (epoch ms), sorted by date. */
    fun collections(zipCode: String, street: String, from: Long, to: Long): List<Map<String, Any?>> {
        val district = districts.firstOrNull { it.zipCode == zipCode && street in it.streets } ?: return emptyList()
        val first = Instant.ofEpochMilli(from).atZone(ZONE).toLocalDate()
        val last = Instant.ofEpochMilli(to).atZone(ZONE).toLocalDate()
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.flatMap { day ->
            data.rounds.filter { it.district == district.district && collects(it, day) }.map { round ->
                val type = data.types.first { it.get("id").asLong == round.typeId }
                val millis = day.atTime(6, 0).atZone(ZONE).toInstant().toEpochMilli()
                mapOf(
                    "id" to day.toEpochDay() * 100 + round.typeId,
                    "collectionDate" to millis,
                    "garbageType" to type.get("name").asString,
                    "zipCode" to zipCode,
                    "streetName" to street,
                    "garbageGroup" to type,
                )
            }.asSequence()
        }.filter { (it["collectionDate"] as Long) in from..to }.toList()
    }

    private fun collects(round: Round, day: LocalDate) =
        day.dayOfWeek == DayOfWeek.of(round.dayOfWeek) && day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % round.everyWeeks == round.weekParity

    companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, GarbageCalendarHandler>())

        fun of(backend: StubBackend): GarbageCalendarHandler = handlers.getValue(backend)
    }
}
