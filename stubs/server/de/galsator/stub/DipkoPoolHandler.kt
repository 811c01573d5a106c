/*
 * Stand-in (stubs/) for the galsator API's bath connector that the DipkoPool widget calls through
 * BathService: v2/connect?to=bathConnector&version=1 with process
 * - bath (GET)                                    -> {baths: [{id, title, preSalesDayLimit, maxItemsPerPurchase, address}]}
 * - bathCapacity (GET, startDate, endDate, bathId) -> {capacities: [{date, availableTickets, timeslots: [{id, parentDate,
 *   start, end, availableTickets}]}]}, one entry per Berlin day in the range; a slot's tickets left are its daily
 *   capacity less the tickets of paid purchases for that day
 * - bathTicket (GET, bathId)                      -> {tickets: [{id, name, description, price, salesTax}]}
 * - userTicket (GET)                              -> {tickets: [{url, createdAt}]}: the signed-in device's bought tickets
 * - purchaseTicket (POST {date, timeslotId, tickets: [{id, quantity, participants}]}) -> {redirectUrl}: the payment page
 * - verifyPurchase (POST {purchaseId})             -> 200 once the purchase is paid (its tickets are issued), else 402
 * - ticketPdf (GET, ticketId)                     -> the ticket rendered as a one-page PDF
 * - pay (GET, purchaseId)                         -> the payment stand-in's page: a 302 back to the app's return URL
 *   https://dipko-payment.galsator.one/return?purchaseId=N. It answers unpaid: a purchase is paid only when a test
 *   calls [markPaid], as the payment provider cannot be had here.
 * Every process but ticketPdf and pay needs a signed-in device (else 401). Pools are seeded from data/dipkopool-baths.json.
 */
package de.galsator.stub

import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class DipkoPoolHandler(private val backend: StubBackend) : ConnectService {
    override val service = "bathConnector"

    data class Address(val street: String?, val postalCode: String?, val city: String?)
    data class Slot(val id: Long, val start: String, val end: String, val capacity: Int)
    data class TicketType(val id: Int, val name: String, val description: String, val price: Float, val salesTax: Float)
    data class Bath(
        val id: Int,
        val title: String,
        val preSalesDayLimit: Int?,
        val maxItemsPerPurchase: Int,
        val address: Address?,
        val slots: List<Slot>,
        val ticketTypes: List<TicketType>,
    )
    data class Purchase(val id: Int, val owner: String, val date: Long, val slotId: Long, val quantity: Int, val paid: Boolean = false)
    data class Ticket(val id: Int, val owner: String, val purchaseId: Int, val createdAt: Long, val text: String)

    val baths: MutableList<Bath> = CopyOnWriteArrayList()
    val purchases: MutableMap<Int, Purchase> = ConcurrentHashMap()
    val tickets: MutableList<Ticket> = CopyOnWriteArrayList()
    private val ids = AtomicInteger(100)

    init {
        File(backend.dataDir, "dipkopool-baths.json").takeIf { it.isFile }?.let { file ->
            baths += backend.gson.fromJson(file.readText(), Array<Bath>::class.java)
        }
        handlers[backend] = this
    }

    /** What the payment provider would do once the person paid: marks purchase [id] paid. */
    fun markPaid(id: Int) {
        purchases.computeIfPresent(id) { _, purchase -> purchase.copy(paid = true) }
    }

    /** Issues a bought ticket to the device [owner] (as an earlier purchase would have). */
    fun issue(owner: String, createdAt: Long, text: String): Ticket =
        Ticket(ids.incrementAndGet(), owner, 0, createdAt, text).also { tickets += it }

    override fun handle(call: Call) {
        if (call.query["version"] != "1") return call.error(404, "Unknown version ${call.query["version"]}")
        val process = call.query["process"]
        if (process == "ticketPdf") {
            val ticket = tickets.firstOrNull { it.id.toString() == call.query["ticketId"] } ?: return call.error(404, "Unknown ticket")
            return call.respondBytes(200, "application/pdf", pdf(ticket.text))
        }
        if (process == "pay") {
            val purchase = purchases[call.query["purchaseId"]?.toIntOrNull()] ?: return call.error(404, "Unknown purchase")
            return call.respondText(302, "text/plain", "", mapOf("Location" to "$RETURN_URL?purchaseId=${purchase.id}"))
        }
        val owner = backend.deviceOf(call)?.takeIf { it.loggedIn }?.deviceIdentifier ?: return call.error(401, "Not signed in")
        when (process) {
            "bath" -> call.respond(200, mapOf("baths" to baths.map {
                mapOf("id" to it.id, "title" to it.title, "preSalesDayLimit" to it.preSalesDayLimit,
                    "maxItemsPerPurchase" to it.maxItemsPerPurchase, "address" to it.address)
            }))
            "bathCapacity" -> {
                val bath = bath(call) ?: return call.error(404, "Unknown bath")
                val from = day(call.query["startDate"]?.toLongOrNull() ?: return call.error(400, "startDate missing"))
                val to = day(call.query["endDate"]?.toLongOrNull() ?: return call.error(400, "endDate missing"))
                val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { day ->
                    val date = day.atStartOfDay(BERLIN).toInstant().toEpochMilli()
                    val slots = bath.slots.map { slot ->
                        mapOf("id" to slot.id, "parentDate" to date, "start" to slot.start, "end" to slot.end,
                            "availableTickets" to left(slot, date))
                    }
                    mapOf("date" to date, "availableTickets" to slots.sumOf { it["availableTickets"] as Int }, "timeslots" to slots)
                }
                call.respond(200, mapOf("capacities" to days.toList()))
            }
            "bathTicket" -> call.respond(200, mapOf("tickets" to (bath(call) ?: return call.error(404, "Unknown bath")).ticketTypes))
            "userTicket" -> call.respond(200, mapOf("tickets" to tickets.filter { it.owner == owner }.map {
                mapOf("url" to "https://api.galsator.one/v2/connect?to=bathConnector&process=ticketPdf&version=1&ticketId=${it.id}",
                    "createdAt" to it.createdAt)
            }))
            "purchaseTicket" -> {
                if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
                val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return call.error(400, "Body missing")
                val slotId = body.get("timeslotId")?.asLong ?: return call.error(400, "timeslotId missing")
                val slot = baths.flatMap { it.slots }.firstOrNull { it.id == slotId } ?: return call.error(404, "Unknown slot")
                val date = day(body.get("date")?.asLong ?: return call.error(400, "date missing")).atStartOfDay(BERLIN).toInstant().toEpochMilli()
                val quantity = body.getAsJsonArray("tickets")?.sumOf { it.asJsonObject.get("quantity").asInt } ?: 0
                if (quantity !in 1..left(slot, date)) return call.error(409, "Not enough tickets left")
                val purchase = Purchase(ids.incrementAndGet(), owner, date, slotId, quantity).also { purchases[it.id] = it }
                call.respond(200, mapOf("redirectUrl" to
                    "https://api.galsator.one/v2/connect?to=bathConnector&process=pay&version=1&purchaseId=${purchase.id}"))
            }
            "verifyPurchase" -> {
                if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
                val id = call.json()?.asJsonObject?.get("purchaseId")?.asInt
                val purchase = purchases[id]?.takeIf { it.owner == owner } ?: return call.error(404, "Unknown purchase")
                if (!purchase.paid) return call.error(402, "Purchase ${purchase.id} is not paid")
                if (tickets.none { it.purchaseId == purchase.id }) {
                    tickets += Ticket(ids.incrementAndGet(), owner, purchase.id, System.currentTimeMillis(),
                        "Ticket ${purchase.id}: ${purchase.quantity} Personen")
                }
                call.respond(200, mapOf("purchaseId" to purchase.id))
            }
            else -> call.error(404, "No process $process")
        }
    }

    private fun bath(call: Call): Bath? = baths.firstOrNull { it.id.toString() == call.query["bathId"] }

    private fun day(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atZone(BERLIN).toLocalDate()

    private fun left(slot: Slot, date: Long): Int =
        slot.capacity - purchases.values.filter { it.paid && it.slotId == slot.id && it.date == date }.sumOf { it.quantity }

    /** A one-page PDF showing [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 18 Tf 40 100 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        /** Where the payment page sends the person back to; the app knows it by "dipko" in its host. */
        const val RETURN_URL = "https://dipko-payment.galsator.one/return"
        private val BERLIN: ZoneId = ZoneId.of("Europe/Berlin")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, DipkoPoolHandler>())

        /** The bath connector of [backend], for tests that pay purchases or issue tickets. */
        fun of(backend: StubBackend): DipkoPoolHandler = handlers.getValue(backend)
    }
}
