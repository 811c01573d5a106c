/*
 * Stand-in (stubs/) for the donation platform the DonationPlatform widget calls through
 * DonationPlatformAPI: GET v2/connect?to=donationPlatform&version=1 with widgetId and
 * process = "checkCodeAvailability" | "getCode" (served through ConnectHandler).
 * Each widget's stock (seeded from data/donationplatform-stock.json, by widget id) is a list of codes,
 * the page a code is redeemed on ("{code}" is replaced by the code) and the message shown when the
 * stock is used up.
 * - checkCodeAvailability answers {codeAvailable: true} while codes are left, else
 *   {codeAvailable: false, message};
 * - getCode takes the next code not issued yet, records it for the participant (the device of the
 *   bearer token) and answers {codeAvailable: true, code, url}; with the stock used up it answers
 *   {codeAvailable: false, message} and no code.
 * An unknown widget id is answered with 404, a missing or unknown process with 400.
 */
package de.galsator.stub

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class DonationPlatformHandler(private val backend: StubBackend) : ConnectService {
    override val service = "donationPlatform"

    data class Stock(val widgetId: Long, val codes: List<String>, val url: String? = null, val message: String? = null)

    data class IssuedCode(val widgetId: Long, val code: String, val participant: String)

    /** Stocks by widget id; tests may replace entries. */
    val stocks: MutableMap<Long, Stock> = ConcurrentHashMap()

    /** Every code issued, in order. */
    val issued: MutableList<IssuedCode> = CopyOnWriteArrayList()

    private data class Answer(val codeAvailable: Boolean, val code: String?, val url: String?, val message: String?)

    init {
        File(backend.dataDir, "donationplatform-stock.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Stock>::class.java).forEach { stocks[it.widgetId] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val widgetId = call.query["widgetId"]?.toLongOrNull()
        val stock = widgetId?.let { stocks[it] } ?: return call.error(404, "No donation codes for widget $widgetId")
        val participant = backend.deviceOf(call)?.let { "device:${it.deviceIdentifier}" } ?: "anonymous"
        synchronized(this) {
            val next = stock.codes.firstOrNull { code -> issued.none { it.widgetId == stock.widgetId && it.code == code } }
            when (call.query["process"]) {
                "checkCodeAvailability" -> call.respond(200, Answer(next != null, null, null, stock.message.takeIf { next == null }))
                "getCode" -> {
                    if (next == null) return call.respond(200, Answer(false, null, null, stock.message))
                    issued += IssuedCode(stock.widgetId, next, participant)
                    call.respond(200, Answer(true, next, stock.url?.replace("{code}", next), null))
                }
                else -> call.error(400, "Unknown process ${call.query["process"]}")
            }
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, DonationPlatformHandler>())

        /** The donation platform of [backend], for tests that set its stock. */
        fun of(backend: StubBackend): DonationPlatformHandler = handlers.getValue(backend)
    }
}
