/*
 * Stand-in (stubs/) for the pool-ticketing ERP that the Badersuite widget calls through the galsator API:
 * v2/connect?to=erpConnector&version=1 with process (each served through ConnectHandler as "erpConnector/<process>")
 * - poolSetting (GET)                  -> {loginOptions: [GUEST | WIDGET | SSO]}: how the pool settings let people enter
 * - poolLocation (GET)                 -> {poolLocationList: [{id, providerName, street, houseNo, zip, city}]}
 * - poolTicketsAvailable (POST {locationId}) -> {availableTicketList: [{date, numberOfTicketAvailable}]}: one entry per
 *   Berlin day from today on for the pool's openDays; a day's tickets are its tariffs' daily tickets less the paid ones
 * - poolTariff (POST {locationId, availableTariffForDate}) -> {collectPersonalData, tariffList: [{id, locationId,
 *   tariffDate, name, description, priceGross, priceNet, availableTickets, timespan, age, timeFrom, timeUntil}]}
 * - poolLogin (POST {user, password})  -> {token, returnCode, errorMessage, additionalFields: {loginSuccessful}}
 * - poolRegistration (POST RegisterBody) -> {returnCode, errorMessage, additionalFields: {registrationSuccessful}}:
 *   stores a new user (every field filled, e-mail not taken, passwords equal)
 * - poolOrderedTickets (GET, header x-pool-token) -> {ordersTickets: [{productName, amount, articleNumber, barcode,
 *   dateTimeFrom, location, priceGross, ticketCustomerName}]}: the paid tickets of the widget user of the token, else
 *   of the app's signed-in user (SSO); none for a guest
 * - poolTicketsOrder (POST {customer, tariffList: [{id, date, timeFrom, locationId, amount}], token?}) -> {paymentUrl,
 *   token}: an unpaid order (409 when a tariff has fewer tickets left), its checkout page and the order's jwt
 * - poolCheckout (GET, orderId)          -> the web checkout's stand-in page: a 302 to the shop's return URL
 *   https://baeder-checkout.galsator.one/return?order_id=N&jwt=J, as the checkout sends the person back
 * - poolOrderStatus (GET, header Jwt, orderId) -> {paymentStatus: PENDING | SUCCESS | FAILED}
 * The checkout stands in for a payment provider that cannot be had here: an order stays unpaid (PENDING) unless a
 * test calls [settle]. Pools, tariffs, settings and users are seeded from data/badersuite-pools.json.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

internal class BadersuiteHandler(private val backend: StubBackend) {

    data class Tariff(
        val id: Long, val name: String, val description: String, val priceGross: Double, val priceNet: Double,
        val dailyTickets: Int, val timespan: String?, val age: String?, val timeFrom: String?, val timeUntil: String?,
    )
    data class Pool(
        val id: Long, val providerName: String, val street: String, val houseNo: String, val zip: String, val city: String,
        val openDays: Int, val tariffs: List<Tariff>,
    )
    data class User(val email: String, val password: String, val firstName: String, val lastName: String)
    data class Line(val tariffId: Long, val day: LocalDate, val amount: Int)
    data class Order(
        val id: Long, val owner: String?, val customerName: String, val lines: List<Line>, val jwt: String,
        val status: String = "PENDING",
    )
    private data class Seed(
        val loginOptions: List<String>?, val collectPersonalData: Boolean?, val pools: List<Pool>?, val users: List<User>?,
    )

    /** The pool settings' ways to enter (GUEST, WIDGET, SSO); tests may change them. */
    val loginOptions: MutableList<String> = CopyOnWriteArrayList()
    val pools: MutableList<Pool> = CopyOnWriteArrayList()
    val users: MutableList<User> = CopyOnWriteArrayList()
    val orders: MutableMap<Long, Order> = ConcurrentHashMap()
    var collectPersonalData: Boolean = true

    /** Widget login tokens to the e-mail of their user. */
    private val sessions: MutableMap<String, String> = ConcurrentHashMap()
    private val ids = AtomicLong(5000)

    val services: Array<ConnectService> = arrayOf(
        service("poolSetting", "GET") { call -> call.respond(200, mapOf("loginOptions" to loginOptions)) },
        service("poolLocation", "GET") { call ->
            call.respond(200, mapOf("poolLocationList" to pools.map {
                mapOf("id" to it.id, "providerName" to it.providerName, "street" to it.street, "houseNo" to it.houseNo,
                    "zip" to it.zip, "city" to it.city)
            }))
        },
        service("poolTicketsAvailable", "POST") { call ->
            val pool = pool(call.json()?.asJsonObject?.long("locationId")) ?: return@service call.error(404, "Unknown pool")
            val days = generateSequence(LocalDate.now(BERLIN)) { it.plusDays(1) }.take(pool.openDays)
            call.respond(200, mapOf("availableTicketList" to days.map { day ->
                mapOf("date" to millis(day), "numberOfTicketAvailable" to pool.tariffs.sumOf { left(it, day) })
            }.toList()))
        },
        service("poolTariff", "POST") { call ->
            val body = call.json()?.asJsonObject ?: return@service call.error(400, "Body missing")
            val pool = pool(body.long("locationId")) ?: return@service call.error(404, "Unknown pool")
            val day = day(body.long("availableTariffForDate") ?: return@service call.error(400, "availableTariffForDate missing"))
            call.respond(200, mapOf("collectPersonalData" to collectPersonalData, "tariffList" to pool.tariffs.map {
                mapOf("id" to it.id, "locationId" to pool.id, "tariffDate" to millis(day), "name" to it.name,
                    "description" to it.description, "priceGross" to it.priceGross, "priceNet" to it.priceNet,
                    "availableTickets" to left(it, day), "timespan" to it.timespan, "age" to it.age,
                    "timeFrom" to it.timeFrom, "timeUntil" to it.timeUntil)
            }))
        },
        service("poolLogin", "POST") { call ->
            val body = call.json()?.asJsonObject ?: return@service call.error(400, "Body missing")
            val user = users.firstOrNull {
                it.email.equals(body.text("user"), ignoreCase = true) && it.password == body.text("password")
            }
            val token = user?.let { UUID.randomUUID().toString().also { token -> sessions[token] = it.email } }
            call.respond(200, mapOf("token" to token.orEmpty(), "returnCode" to if (user == null) "1" else "0",
                "errorMessage" to if (user == null) "Benutzername oder Passwort falsch" else "",
                "additionalFields" to mapOf("loginSuccessful" to (user != null))))
        },
        service("poolRegistration", "POST") { call ->
            val body = call.json()?.asJsonObject ?: return@service call.error(400, "Body missing")
            val required = listOf("gender", "firstName", "lastName", "email", "street", "houseNo", "zip", "city",
                "countryCode", "password")
            val email = body.text("email").orEmpty()
            val refusal = when {
                required.any { body.text(it).isNullOrBlank() } || (body.long("birthday") ?: 0L) == 0L -> "Pflichtfeld fehlt"
                body.text("password") != body.text("passwordConfirmation") -> "Passwörter stimmen nicht überein"
                users.any { it.email.equals(email, ignoreCase = true) } -> "E-Mail-Adresse bereits registriert"
                else -> null
            }
            if (refusal == null) users += User(email, body.text("password")!!, body.text("firstName")!!, body.text("lastName")!!)
            call.respond(200, mapOf("returnCode" to if (refusal == null) "0" else "1", "errorMessage" to refusal.orEmpty(),
                "additionalFields" to mapOf("registrationSuccessful" to (refusal == null))))
        },
        service("poolOrderedTickets", "GET") { call ->
            val owner = owner(call, call.header("x-pool-token"))
            val tickets = orders.values.filter { owner != null && it.owner == owner && it.status == "SUCCESS" }
                .sortedBy { it.id }.flatMap { order -> order.lines.mapIndexed { n, line -> ticket(order, n, line) } }
            call.respond(200, mapOf("ordersTickets" to tickets))
        },
        service("poolTicketsOrder", "POST") { call ->
            val body = call.json()?.asJsonObject ?: return@service call.error(400, "Body missing")
            val lines = body.getAsJsonArray("tariffList")?.map { it.asJsonObject }?.map {
                Line(it.long("id") ?: 0, day(it.long("date") ?: 0), it.get("amount")?.asInt ?: 0)
            }.orEmpty()
            if (lines.isEmpty() || lines.any { it.amount < 1 }) return@service call.error(400, "No tickets ordered")
            if (lines.any { line -> tariff(line.tariffId)?.let { left(it, line.day) < line.amount } != false }) {
                return@service call.error(409, "Not enough tickets left")
            }
            val customer = body.getAsJsonObject("customer")
            val owner = owner(call, body.text("token"))
            val name = listOfNotNull(customer?.text("firstName"), customer?.text("lastName")).joinToString(" ").trim()
            val order = Order(ids.incrementAndGet(), owner, name.ifEmpty { owner.orEmpty() }, lines, UUID.randomUUID().toString())
            orders[order.id] = order
            call.respond(200, mapOf("paymentUrl" to
                "https://api.galsator.one/v2/connect?to=erpConnector&version=1&process=poolCheckout&orderId=${order.id}",
                "token" to order.jwt))
        },
        service("poolCheckout", "GET") { call ->
            val order = orders[call.query["orderId"]?.toLongOrNull()] ?: return@service call.error(404, "Unknown order")
            call.respondText(302, "text/plain", "", mapOf("Location" to "$RETURN_URL?order_id=${order.id}&jwt=${order.jwt}"))
        },
        service("poolOrderStatus", "GET") { call ->
            val order = orders[call.query["orderId"]?.toLongOrNull()] ?: return@service call.error(404, "Unknown order")
            if (call.header("Jwt") != order.jwt) return@service call.error(401, "Jwt does not match the order")
            call.respond(200, mapOf("paymentStatus" to order.status))
        },
    )

    init {
        File(backend.dataDir, "badersuite-pools.json").takeIf { it.isFile }?.let { file ->
            val seed = backend.gson.fromJson(file.readText(), Seed::class.java)
            loginOptions += seed.loginOptions.orEmpty()
            pools += seed.pools.orEmpty()
            users += seed.users.orEmpty()
            collectPersonalData = seed.collectPersonalData ?: true
        }
        handlers[backend] = this
    }

    /** What the payment provider would report once the person paid ("SUCCESS") or the payment failed ("FAILED"). */
    fun settle(orderId: Long, status: String) {
        orders.computeIfPresent(orderId) { _, order -> order.copy(status = status) }
    }

    private fun service(process: String, method: String, handle: (Call) -> Unit) = object : ConnectService {
        override val service = "erpConnector/$process"
        override fun handle(call: Call) {
            if (call.query["version"] != "1") return call.error(404, "Unknown version ${call.query["version"]}")
            if (call.method != method) return call.error(405, "Method ${call.method} not allowed")
            handle(call)
        }
    }

    /** The widget user of [token], else the app's signed-in user (SSO), else none (a guest). */
    private fun owner(call: Call, token: String?): String? =
        token?.let { sessions[it] } ?: backend.deviceOf(call)?.takeIf { it.loggedIn }?.let { "device:${it.deviceIdentifier}" }

    private fun ticket(order: Order, n: Int, line: Line): Map<String, Any?> {
        val tariff = tariff(line.tariffId)
        return mapOf("productName" to tariff?.name, "amount" to line.amount, "articleNumber" to "${order.id}-${n + 1}",
            "barcode" to "BS-${order.id}-${line.tariffId}-${order.jwt.take(8)}", "dateTimeFrom" to millis(line.day),
            "location" to pools.firstOrNull { pool -> pool.tariffs.any { it.id == line.tariffId } }?.providerName,
            "priceGross" to (tariff?.priceGross ?: 0.0) * line.amount, "ticketCustomerName" to order.customerName)
    }

    private fun pool(id: Long?): Pool? = pools.firstOrNull { it.id == id }

    private fun tariff(id: Long): Tariff? = pools.flatMap { it.tariffs }.firstOrNull { it.id == id }

    /** The tickets of [tariff] left on [day]: its daily tickets less those of paid orders. */
    private fun left(tariff: Tariff, day: LocalDate): Int = tariff.dailyTickets - orders.values
        .filter { it.status == "SUCCESS" }.flatMap { it.lines }.filter { it.tariffId == tariff.id && it.day == day }.sumOf { it.amount }

    private fun day(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(BERLIN).toLocalDate()

    private fun millis(day: LocalDate): Long = day.atStartOfDay(BERLIN).toInstant().toEpochMilli()

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong

    companion object {
        /** Where the checkout sends the person back to, with order_id and jwt in its query. */
        const val RETURN_URL = "https://baeder-checkout.galsator.one/return"
        private val BERLIN: ZoneId = ZoneId.of("Europe/Berlin")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, BadersuiteHandler>())

        /** The pool ERP of [backend], for tests that change its settings or settle orders. */
        fun of(backend: StubBackend): BadersuiteHandler = handlers.getValue(backend)
    }
}
