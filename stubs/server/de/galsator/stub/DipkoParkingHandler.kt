/*
 * Stand-in (stubs/) for the galsator API's services that the DipkoParking widget calls through DipkoAPI,
 * v2/connect?...&version=1 (served through ConnectHandler). Parking areas are seeded from
 * data/dipkoparking.json; vehicles, payment types and tickets are kept per
 * signed-in device. Every process but the payment page needs a signed-in device (else 401).
 * to=parkingConnector:
 * - parkingArea (GET latitude, longitude, radius in km) -> {parkingAreas}: the areas with a polygon point
 *   within the radius
 * - calculateParkingCost (POST {paymentTypeId, parkingAreaId, startDate, endDate}) -> {price, duration,
 *   loyaltyPointsPrice, priceDetail}: the started rate units past the zone's free minutes at the rate of
 *   the start's weekday (else the zone's first day), capped at the zone's maximum, plus the area's fee
 * - vehicle: GET -> {vehicles}; POST {vehicle: {licencePlate}} stores it (400 for a blank plate);
 *   DELETE vehicleId removes it
 * - parkingStart (POST {parkingAreaId, paymentTypeId, vehicleId, isFlexParking, startDate, endDate}) ->
 *   {parkingProcessId}: a fix ticket needs an end after its start within the zone's maximum duration
 *   (400), a flex ticket a flex zone (409); the payment type is charged (402 when it is not set up)
 * - parkingExtend (POST {parkingProcessId, duration in minutes}) -> {parkingProcessId}: a running fix
 *   ticket ends later and costs the price of its new length (402 when its payment type is not set up)
 * - parkingEnd (POST {parkingProcessId}) -> {status}: a running flex ticket ends now at the price of
 *   its length
 * - userParking (GET) -> {parkingProcesses}: the running tickets; parking (GET) -> every ticket, or
 *   with parkingProcessId -> {status: ACTIVE | ENDED}
 * to=paymentService:
 * - paymentType: GET -> {paymentTypes: [{id, paymentType, recurring}]}; POST {paymentType: CARD, number,
 *   cvc, expiryDate, cardHolder} or {paymentType: PAYPAL, email} stores a payment type not set up yet and
 *   answers {id, redirectUrl}: the provider's page; PATCH {paymentTypeId} -> {redirectUrl}: "already
 *   recurring" once it is set up, else the page again; DELETE paymentTypeId removes it
 * - paymentStatus (GET paymentId) -> {result: SUCCESS | PENDING, error}
 * - unzerCheckout (GET paymentTypeId): the payment provider stand-in's page. It counts the visit and
 *   sets nothing up: a payment type is set up (and can be charged) only when a test calls [setUp], as
 *   the provider cannot be had here.
 * The address search goes to the geocoding service stand-in (GeocodingHandler).
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

internal class DipkoParkingHandler(private val backend: StubBackend) {

    data class Vehicle(val id: Long, val owner: String, val licencePlate: String)
    data class PaymentType(val id: Long, val owner: String, val paymentType: String, val setUp: Boolean = false, val pageVisits: Int = 0)
    data class Ticket(
        val id: Long,
        val owner: String,
        val licencePlate: String,
        val areaId: Long,
        val startDate: Long,
        val endDate: Long,
        val price: Double,
        val paymentTypeId: Long,
        val isFlexParking: Boolean,
    )

    /** The parking areas in the app's ParkingArea form, with the area's "transactionFee". */
    val areas: MutableList<JsonObject> = CopyOnWriteArrayList()
    val vehicles: MutableMap<Long, Vehicle> = ConcurrentHashMap()
    val paymentTypes: MutableMap<Long, PaymentType> = ConcurrentHashMap()
    val tickets: MutableMap<Long, Ticket> = ConcurrentHashMap()
    private val ids = AtomicLong(700)

    val services: Array<ConnectService> = arrayOf(
        service("parkingConnector") { call, owner -> parking(call, owner) },
        service("paymentService") { call, owner -> payment(call, owner) },
    )

    init {
        File(backend.dataDir, "dipkoparking.json").takeIf { it.isFile }?.let { file ->
            val data = backend.gson.fromJson(file.readText(), JsonObject::class.java)
            data.getAsJsonArray("areas").forEach { areas += it.asJsonObject }
        }
        handlers[backend] = this
    }

    /** What the payment provider would do once the person confirmed payment type [id]: it is set up. */
    fun setUp(id: Long) {
        paymentTypes.computeIfPresent(id) { _, type -> type.copy(setUp = true) }
    }

    private fun service(name: String, handle: (Call, String) -> Unit) = object : ConnectService {
        override val service = name
        override fun handle(call: Call) {
            if (call.query["version"] != "1") return call.error(404, "Unknown version ${call.query["version"]}")
            if (name == "paymentService" && call.query["process"] == "unzerCheckout") return checkoutPage(call)
            val owner = backend.deviceOf(call)?.takeIf { it.loggedIn }?.deviceIdentifier ?: return call.error(401, "Not signed in")
            handle(call, owner)
        }
    }

    private fun parking(call: Call, owner: String) {
        val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject
        when ("${call.method} ${call.query["process"]}") {
            "GET parkingArea" -> {
                val lat = call.query["latitude"]?.toDoubleOrNull() ?: return call.error(400, "latitude missing")
                val lon = call.query["longitude"]?.toDoubleOrNull() ?: return call.error(400, "longitude missing")
                val radius = call.query["radius"]?.toDoubleOrNull() ?: return call.error(400, "radius missing")
                call.respond(200, mapOf("parkingAreas" to areas.filter { area ->
                    points(area).any { (pLon, pLat) -> km(lat, lon, pLat, pLon) <= radius }
                }))
            }
            "POST calculateParkingCost" -> {
                body ?: return call.error(400, "Body missing")
                val area = area(body.get("parkingAreaId")?.asString?.toLongOrNull()) ?: return call.error(404, "Unknown area")
                call.respond(200, cost(area, body.get("startDate").asLong, body.get("endDate").asLong))
            }
            "GET vehicle" -> call.respond(200, mapOf("vehicles" to vehicles.values.filter { it.owner == owner }.sortedBy { it.id }
                .map { mapOf("id" to it.id, "licencePlate" to it.licencePlate) }))
            "POST vehicle" -> {
                val plate = body?.getAsJsonObject("vehicle")?.get("licencePlate")?.asString?.trim()
                if (plate.isNullOrEmpty()) return call.error(400, "licencePlate missing")
                Vehicle(ids.incrementAndGet(), owner, plate).also { vehicles[it.id] = it }
                call.respond(200, mapOf("status" to "OK"))
            }
            "DELETE vehicle" -> {
                val id = call.query["vehicleId"]?.toLongOrNull()
                if (vehicles[id]?.owner != owner) return call.error(404, "Unknown vehicle")
                vehicles.remove(id)
                call.respond(200, mapOf("status" to "OK"))
            }
            "POST parkingStart" -> {
                body ?: return call.error(400, "Body missing")
                val area = area(body.get("parkingAreaId")?.asLong) ?: return call.error(404, "Unknown area")
                val vehicle = vehicles[body.get("vehicleId")?.asLong]?.takeIf { it.owner == owner } ?: return call.error(404, "Unknown vehicle")
                val payment = paymentTypes[body.get("paymentTypeId")?.asLong]?.takeIf { it.owner == owner }
                    ?: return call.error(404, "Unknown payment type")
                val zone = area.getAsJsonObject("zone")
                val flex = body.get("isFlexParking")?.asBoolean == true
                val start = body.get("startDate").asLong
                val end = body.get("endDate")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
                if (flex && !zone.get("isFlexParking").asBoolean) return call.error(409, "No flex parking in ${area.get("name").asString}")
                if (!flex && (end <= start || end - start > maxMillis(zone) + SLACK)) return call.error(400, "End not within the zone's duration")
                if (!payment.setUp) return call.error(402, "Payment type ${payment.id} is not set up")
                val price = if (flex) 0.0 else cost(area, start, end)["price"] as Double
                val ticket = Ticket(ids.incrementAndGet(), owner, vehicle.licencePlate, area.get("id").asLong, start, end, price, payment.id, flex)
                tickets[ticket.id] = ticket
                call.respond(200, mapOf("parkingProcessId" to ticket.id))
            }
            "POST parkingExtend" -> {
                body ?: return call.error(400, "Body missing")
                val ticket = tickets[body.get("parkingProcessId")?.asLong]?.takeIf { it.owner == owner && !it.isFlexParking && running(it) }
                    ?: return call.error(404, "No running fix ticket")
                val minutes = body.get("duration").asLong
                val area = area(ticket.areaId)!!
                val end = ticket.endDate + minutes * 60_000
                if (minutes <= 0 || end - ticket.startDate > maxMillis(area.getAsJsonObject("zone")) + SLACK) return call.error(400, "Duration not within the zone's maximum")
                if (paymentTypes[ticket.paymentTypeId]?.setUp != true) return call.error(402, "Payment type ${ticket.paymentTypeId} is not set up")
                tickets[ticket.id] = ticket.copy(endDate = end, price = cost(area, ticket.startDate, end)["price"] as Double)
                call.respond(200, mapOf("parkingProcessId" to ticket.id))
            }
            "POST parkingEnd" -> {
                val ticket = tickets[body?.get("parkingProcessId")?.asLong]?.takeIf { it.owner == owner && it.isFlexParking && running(it) }
                    ?: return call.error(404, "No running flex ticket")
                val now = System.currentTimeMillis()
                tickets[ticket.id] = ticket.copy(endDate = now, price = cost(area(ticket.areaId)!!, ticket.startDate, now)["price"] as Double)
                call.respond(200, mapOf("status" to "OK"))
            }
            "GET userParking" -> call.respond(200, mapOf("parkingProcesses" to mine(owner).filter(::running).map(::process)))
            "GET parking" -> {
                val id = call.query["parkingProcessId"]?.toLongOrNull()
                    ?: return call.respond(200, mapOf("parkingProcesses" to mine(owner).map(::process)))
                val ticket = tickets[id]?.takeIf { it.owner == owner } ?: return call.error(404, "Unknown ticket")
                call.respond(200, mapOf("status" to if (running(ticket)) "ACTIVE" else "ENDED"))
            }
            else -> call.error(404, "No process ${call.method} ${call.query["process"]}")
        }
    }

    private fun payment(call: Call, owner: String) {
        val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject
        when ("${call.method} ${call.query["process"]}") {
            "GET paymentType" -> call.respond(200, mapOf("paymentTypes" to paymentTypes.values.filter { it.owner == owner }.sortedBy { it.id }
                .map { mapOf("id" to it.id, "paymentType" to it.paymentType, "recurring" to it.setUp) }))
            "POST paymentType" -> {
                val type = body?.get("paymentType")?.asString
                val complete = when (type) {
                    "CARD" -> listOf("number", "cvc", "expiryDate", "cardHolder").all { !body.get(it)?.asString.isNullOrBlank() }
                    "PAYPAL" -> !body.get("email")?.asString.isNullOrBlank()
                    else -> false
                }
                if (!complete) return call.error(400, "Incomplete payment type")
                val payment = PaymentType(ids.incrementAndGet(), owner, type!!).also { paymentTypes[it.id] = it }
                call.respond(200, mapOf("id" to payment.id, "redirectUrl" to page(payment.id)))
            }
            "PATCH paymentType" -> {
                val payment = paymentTypes[body?.get("paymentTypeId")?.asLong]?.takeIf { it.owner == owner } ?: return call.error(404, "Unknown payment type")
                call.respond(200, mapOf("redirectUrl" to if (payment.setUp) "already recurring" else page(payment.id)))
            }
            "DELETE paymentType" -> {
                val id = call.query["paymentTypeId"]?.toLongOrNull()
                if (paymentTypes[id]?.owner != owner) return call.error(404, "Unknown payment type")
                paymentTypes.remove(id)
                call.respond(200, mapOf("status" to "OK"))
            }
            "GET paymentStatus" -> {
                val payment = paymentTypes[call.query["paymentId"]?.toLongOrNull()]?.takeIf { it.owner == owner } ?: return call.error(404, "Unknown payment")
                call.respond(200, mapOf("result" to if (payment.setUp) "SUCCESS" else "PENDING", "error" to false))
            }
            else -> call.error(404, "No process ${call.method} ${call.query["process"]}")
        }
    }

    /** The provider's page: it asks the person to confirm; the visit alone sets nothing up. */
    private fun checkoutPage(call: Call) {
        val id = call.query["paymentTypeId"]?.toLongOrNull()
        val payment = paymentTypes.computeIfPresent(id ?: -1) { _, type -> type.copy(pageVisits = type.pageVisits + 1) }
            ?: return call.error(404, "Unknown payment type")
        call.respondText(200, "text/html; charset=utf-8",
            "<html><body><h1>Zahlungsart bestätigen</h1><p>${payment.paymentType} ${payment.id}</p></body></html>")
    }

    private fun page(id: Long) = "https://api.galsator.one/v2/connect?to=paymentService&process=unzerCheckout&version=1&paymentTypeId=$id"

    private fun area(id: Long?): JsonObject? = areas.firstOrNull { it.get("id").asLong == id }

    private fun mine(owner: String) = tickets.values.filter { it.owner == owner }.sortedBy { it.id }

    private fun running(ticket: Ticket) = if (ticket.isFlexParking) ticket.endDate == 0L else ticket.endDate > System.currentTimeMillis()

    private fun maxMillis(zone: JsonObject) = zone.get("maximumParkingDuration").asLong * 60_000

    /** [lon, lat] of each polygon point. */
    private fun points(area: JsonObject): List<Pair<Double, Double>> =
        area.getAsJsonArray("polygon").flatMap { ring -> (ring as JsonArray).map { it.asJsonArray[0].asDouble to it.asJsonArray[1].asDouble } }

    private fun process(ticket: Ticket): Map<String, Any?> {
        val (lon, lat) = points(area(ticket.areaId)!!).first()
        return mapOf(
            "id" to ticket.id, "userId" to ticket.owner.hashCode().toLong(), "licencePlate" to ticket.licencePlate,
            "parkingArea" to area(ticket.areaId), "startDate" to ticket.startDate, "position" to mapOf("latitude" to lat, "longitude" to lon),
            "endDate" to ticket.endDate, "price" to ticket.price, "paymentTypeId" to ticket.paymentTypeId, "isFlexParking" to ticket.isFlexParking,
        )
    }

    private fun cost(area: JsonObject, start: Long, end: Long): Map<String, Any> {
        val zone = area.getAsJsonObject("zone")
        val weekday = Instant.ofEpochMilli(start).atZone(BERLIN).dayOfWeek.name
        val days = zone.getAsJsonArray("businessDays").map { it.asJsonObject }
        val day = days.firstOrNull { it.get("day").asString == weekday } ?: days.first()
        val rate = day.get("rate").asDouble
        val unit = day.get("rateUnitType").asString
        val minutes = ceil((end - start).coerceAtLeast(0) / 60_000.0)
        val billable = (minutes - zone.get("freeParkingDuration").asDouble).coerceAtLeast(0.0)
        val units = ceil(billable / mapOf("PER_MINUTE" to 1.0, "PER_HOUR" to 60.0, "PER_DAY" to 1440.0).getValue(unit))
        val fee = area.get("transactionFee")?.asDouble ?: 0.0
        val price = round((min(units * rate, zone.get("maximumPrice").asDouble) + fee) * 100) / 100
        return mapOf(
            "price" to price, "duration" to minutes, "loyaltyPointsPrice" to 0.0,
            "priceDetail" to mapOf(
                "maximumPrice" to zone.get("maximumPrice").asDouble, "maximumRate" to rate, "transactionFee" to fee,
                "minimumParkingDuration" to zone.get("minimumParkingDuration").asDouble,
                "freeParkingDuration" to zone.get("freeParkingDuration").asDouble, "rateUnitType" to unit,
            ),
        )
    }

    /** Great-circle distance in km. */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
        return 6371 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    companion object {
        /** A minute of grace for the time between the app's pick and its request. */
        private const val SLACK = 60_000L
        private val BERLIN: ZoneId = ZoneId.of("Europe/Berlin")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, DipkoParkingHandler>())

        /** The parking services of [backend], for tests that set payment types up or look at tickets. */
        fun of(backend: StubBackend): DipkoParkingHandler = handlers.getValue(backend)
    }
}
