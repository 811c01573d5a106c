/*
 * Stand-in (stubs/) for the two sources of the pharmacies widget:
 * - the content hub's pharmacies, root field "Pharmacies" of graphql (served through GraphqlHandler):
 *   where: {widget: {EQ: id}, place: {coordinate: {latitude: {GTE, LTE}, longitude: {GTE, LTE}}}}
 *   answers {select: [pharmacy]}, the pharmacies of the widget inside those bounds, as the content hub
 *   holds them (seeded from data/pharmacies-pharmacies.json);
 * - the pharmacy service's emergency duty, GET v2/connect?to=pharmacyService&process=emergencyServices
 *   &latitude=&longitude=&radiuskm= (served through ConnectHandler): the pharmacies on duty now within
 *   radiuskm of the point, nearest first, each {id, name, street, zip, city, phone, latitude, longitude,
 *   notdienst: [{start, ende}]} with the duty period as "yyyy-MM-dd HH:mm:ss" (Europe/Berlin); 400
 *   without a valid point or radius. The duty roster (data/pharmacies-duty.json) names for each duty the
 *   pharmacy, the day counted from today (0 = today), the start time and the hours it lasts.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class PharmaciesHandler(private val backend: StubBackend) : GraphqlService, ConnectService {
    override val fields = setOf("Pharmacies")
    override val service = "pharmacyService/emergencyServices"

    /** One duty of the roster: pharmacy [pharmacy] from [start] on day [day] (0 = today) for [hours] hours. */
    data class Duty(val pharmacy: Long, val day: Int, val start: String, val hours: Long)

    /** The content hub's pharmacies; tests may change them. */
    val pharmacies: MutableList<JsonObject> = CopyOnWriteArrayList(read("pharmacies-pharmacies.json").map { it.asJsonObject })

    /** The duty roster; tests may change it. */
    val roster: MutableList<Duty> = CopyOnWriteArrayList(read("pharmacies-duty.json").map { backend.gson.fromJson(it, Duty::class.java) })

    init {
        handlers[backend] = this
    }

    override fun resolve(field: String, args: JsonObject, body: JsonObject): JsonElement {
        val where = args.get("where") as? JsonObject
        return JsonObject().apply {
            add("select", JsonArray().apply { pharmacies.filter { GraphqlHandler.matches(it, where) }.forEach { add(it) } })
        }
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val latitude = call.query["latitude"]?.toDoubleOrNull()
        val longitude = call.query["longitude"]?.toDoubleOrNull()
        val radius = call.query["radiuskm"]?.toDoubleOrNull()
        if (latitude == null || longitude == null || radius == null || radius < 0) {
            return call.error(400, "latitude, longitude and radiuskm are required")
        }
        val now = ZonedDateTime.now(ZONE)
        val emergencies = pharmacies.mapNotNull { pharmacy ->
            val id = pharmacy.get("id").asLong
            val duties = roster.filter { it.pharmacy == id }.map { period(it) }.filter { (start, end) -> !now.isBefore(start) && now.isBefore(end) }
            val coordinate = pharmacy.getAsJsonObject("place")?.getAsJsonObject("coordinate")
            val lat = coordinate?.get("latitude")?.asDouble ?: return@mapNotNull null
            val lng = coordinate.get("longitude")?.asDouble ?: return@mapNotNull null
            val distance = distanceKm(latitude, longitude, lat, lng)
            if (duties.isEmpty() || distance > radius) null else distance to emergency(pharmacy, lat, lng, duties)
        }.sortedBy { it.first }.map { it.second }
        call.respond(200, mapOf("emergencies" to emergencies))
    }

    private fun period(duty: Duty): Pair<ZonedDateTime, ZonedDateTime> {
        val start = ZonedDateTime.of(LocalDate.now(ZONE).plusDays(duty.day.toLong()), LocalTime.parse(duty.start), ZONE)
        return start to start.plusHours(duty.hours)
    }

    private fun emergency(pharmacy: JsonObject, lat: Double, lng: Double, duties: List<Pair<ZonedDateTime, ZonedDateTime>>): Map<String, Any?> {
        val address = pharmacy.getAsJsonObject("place")?.getAsJsonObject("address")
        val phone = pharmacy.getAsJsonArray("contactDetails")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("contactType")?.asString == "PHONE_NUMBER" }?.get("contactInfo")?.asString
        return mapOf(
            "id" to pharmacy.get("id").asString,
            "name" to pharmacy.get("name")?.asString.orEmpty(),
            "street" to address?.get("street")?.asString.orEmpty(),
            "zip" to address?.get("postalCode")?.asString.orEmpty(),
            "city" to address?.get("city")?.asString.orEmpty(),
            "phone" to phone.orEmpty(),
            "latitude" to lat.toString(),
            "longitude" to lng.toString(),
            "notdienst" to duties.map { (start, end) -> mapOf("start" to start.format(FORMAT), "ende" to end.format(FORMAT)) },
        )
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    private fun read(name: String): List<JsonElement> =
        File(backend.dataDir, name).takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonArray.toList() }.orEmpty()

    companion object {
        private val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
        private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private const val EARTH_RADIUS_KM = 6371.0

        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, PharmaciesHandler>())

        /** The handler serving [backend], for tests that change its pharmacies or roster. */
        fun of(backend: StubBackend): PharmaciesHandler = handlers.getValue(backend)
    }
}
