/*
 * Stand-in (stubs/) for the galsator API's loyalty card connector that the SmartLoyalty widget calls
 * through SmartLoyaltyAPI: v2/connect?to=smartLoyaltyConnector&version=1 with process
 * - cardData (GET, cardNumber)       -> {digitalCard, score, cardType, firstName, lastName}
 * - bookingHistory (GET, cardNumber) -> {items: [{bookingTime, locationName, sales, points}]}, newest first
 * - cardNumber (GET, digitalCard)    -> {cardNumber} of the card whose QR code was scanned
 * - verification (POST, {additionalFields: {cardNumber, password}}) -> {verified}
 * An unknown card is answered with 400 (cardData, bookingHistory, cardNumber) or 401 (verification);
 * a wrong password with verified=false; a blocked card with status line "000", as a second tiny server
 * of this stub sends it after a 303 redirect (the JDK server cannot send status 0), which the app reads
 * as a network error with code 0. Cards are seeded from data/smartloyalty-cards.json.
 */
package de.galsator.stub

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

internal class SmartLoyaltyHandler(private val backend: StubBackend) : ConnectService {
    override val service = "smartLoyaltyConnector"

    data class Booking(val bookingTime: Long, val locationName: String, val sales: Double, val points: Int)

    data class Card(
        val cardNumber: String,
        val password: String,
        val digitalCard: String,
        val firstName: String?,
        val lastName: String?,
        val cardType: String?,
        val score: Double?,
        val blocked: Boolean = false,
        val bookings: List<Booking> = emptyList(),
    )

    /** Loyalty cards by card number. */
    val cards: MutableMap<String, Card> = ConcurrentHashMap()

    /** Answers every connection with the status line "000" (a blocked card). */
    private val blockedServer = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { server ->
        thread(isDaemon = true, name = "smartloyalty-blocked") {
            while (!server.isClosed) {
                runCatching {
                    server.accept().use { socket ->
                        val reader = socket.getInputStream().bufferedReader()
                        while (reader.readLine()?.isNotEmpty() == true) Unit
                        socket.getOutputStream().write("HTTP/1.1 000 Karte gesperrt\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                    }
                }
            }
        }
    }

    init {
        File(backend.dataDir, "smartloyalty-cards.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Card>::class.java).forEach { cards[it.cardNumber] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.query["version"] != "1") return call.error(404, "Unknown version ${call.query["version"]}")
        when (val process = call.query["process"]) {
            "cardData", "bookingHistory", "cardNumber" -> {
                if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
                val card = (if (process == "cardNumber") cards.values.firstOrNull { it.digitalCard == call.query["digitalCard"] }
                else cards[call.query["cardNumber"].orEmpty()]) ?: return call.error(400, "Unknown card")
                if (card.blocked) return blocked(call, process)
                when (process) {
                    "cardData" -> call.respond(200, mapOf(
                        "digitalCard" to card.digitalCard, "score" to card.score, "cardType" to card.cardType,
                        "firstName" to card.firstName, "lastName" to card.lastName,
                    ))
                    "bookingHistory" -> call.respond(200, mapOf("items" to card.bookings.sortedByDescending { it.bookingTime }))
                    else -> call.respond(200, mapOf("cardNumber" to card.cardNumber))
                }
            }
            "verification" -> {
                if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
                val fields = call.json()?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonObject("additionalFields")
                    ?: return call.error(400, "additionalFields missing")
                val card = cards[fields.get("cardNumber")?.asString.orEmpty()] ?: return call.error(401, "Unknown card")
                if (card.blocked) return blocked(call, process)
                call.respond(200, mapOf("verified" to (card.password == fields.get("password")?.asString)))
            }
            else -> call.error(404, "No process $process")
        }
    }

    private fun blocked(call: Call, process: String) =
        call.respondText(303, "text/plain", "", mapOf("Location" to "http://127.0.0.1:${blockedServer.localPort}/$process"))

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SmartLoyaltyHandler>())

        /** The loyalty connector of [backend], for tests that change its cards. */
        fun of(backend: StubBackend): SmartLoyaltyHandler = handlers.getValue(backend)
    }
}
