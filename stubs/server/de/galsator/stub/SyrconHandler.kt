/*
 * Stand-in (stubs/) for the loyalty partner's customer card API that the Syrcon widget calls through
 * SyrconAPI at its fixed host (partner-api.example, pointed here by the app's backend setting):
 * - GET /v2/ffa-kunde/guthaben?qrcode=&geb=&plz=     -> {status, message, data: {Gutscheinguthaben, Punkte, Guthaben}}
 * - GET /v2/ffa-kunde/transaktionen?qrcode=&geb=&plz= -> {status, message, data: {Transaktionen: [...]}}
 * Both need the header X-Authorization with a known client id (else 401). An unknown card number is
 * answered with HTTP 400; a known card whose birth date or zip code do not match with HTTP 200 and body
 * status 401 (the partner's "not authorised"); a blocked card with status line "000", as a second tiny
 * server of this stub sends it after a redirect (the JDK server cannot send status 0), which the app
 * reads as a network error with code 0. Cards are seeded from data/syrcon-cards.json.
 */
package de.galsator.stub

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

internal class SyrconHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v2/ffa-kunde/"

    data class Transaction(val date: String, val bonusCents: Long, val points: Int, val amountInCents: Long, val store: String)

    data class Card(
        val cardNumber: String,
        val birthDate: String,
        val zipCode: String,
        val points: Int,
        val voucherCents: Int,
        val creditCents: Int,
        val blocked: Boolean = false,
        val transactions: List<Transaction> = emptyList(),
    )

    /** The client ids the partner has issued. */
    val clientIds: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("CLIENT_ID_PLACEHOLDER") }

    /** Partner cards by card (QR) number; tests may add, change or block them. */
    val cards: MutableMap<String, Card> = ConcurrentHashMap()

    /** Answers every connection with the status line "000" (a card the partner has blocked). */
    private val blockedServer = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { server ->
        thread(isDaemon = true, name = "syrcon-blocked") {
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
        File(backend.dataDir, "syrcon-cards.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Card>::class.java).forEach { cards[it.cardNumber] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val process = call.path.removePrefix(path).trimEnd('/')
        if (process != "guthaben" && process != "transaktionen") return call.error(404, "No endpoint ${call.path}")
        if (call.header("X-Authorization")?.takeIf { it in clientIds } == null) return call.error(401, "Unknown client")
        val card = cards[call.query["qrcode"].orEmpty()] ?: return call.error(400, "Unknown card")
        if (card.blocked) {
            return call.respondText(307, "text/plain", "", mapOf("Location" to "http://127.0.0.1:${blockedServer.localPort}/$process"))
        }
        if (card.birthDate != call.query["geb"] || card.zipCode != call.query["plz"]) {
            return call.respond(200, mapOf("status" to 401, "message" to "Geburtsdatum oder Postleitzahl stimmen nicht", "data" to null))
        }
        val data: Any = when (process) {
            "guthaben" -> mapOf(
                "Gutscheinguthaben" to card.voucherCents.toString(),
                "Punkte" to card.points.toString(),
                "Guthaben" to card.creditCents.toString(),
            )
            else -> mapOf("Transaktionen" to card.transactions.map {
                mapOf("Zeitpunkt" to it.date, "BonusCents" to it.bonusCents, "BonusPunkte" to it.points, "Betrag" to it.amountInCents, "Akzeptanzstelle" to it.store)
            })
        }
        call.respond(200, mapOf("status" to 200, "message" to "OK", "data" to data))
    }

    /** Closes the blocked-card server with the backend. */
    fun stop() = blockedServer.close()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SyrconHandler>())

        /** The partner API of [backend], for tests that change its cards. */
        fun of(backend: StubBackend): SyrconHandler = handlers.getValue(backend)
    }
}
