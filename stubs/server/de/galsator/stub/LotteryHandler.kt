/*
 * Stand-in (stubs/) for the lottery service the lottery widget calls through LotteryAPI, on the
 * shared connector (served through ConnectHandler):
 * - GET  v2/connect?to=lotteryService&version=1&process=checkLotteryStatus&lotteryId=&deviceId=
 *   answers {success, lotteryStatus}: NOLOTTERY for an unknown lottery, NOTSTARTET before its start,
 *   FINISHED after its end, PARTICIPATED once the device has taken part, READY otherwise.
 * - POST v2/connect?to=lotteryService&version=1&process=participateInLottery&lotteryId= with the entry
 *   as body (ParticipateInLotteryRequest: answer, contact data, consents, deviceId, widgetId) stores the
 *   entry for the device and answers {success: true, lotteryStatus: PARTICIPATED}. A lottery that is not
 *   open is refused with 403, a second entry of the device with 409, an entry without the accepted
 *   conditions of participation or without a device id with 400 ({success: false, error, lotteryStatus}).
 * Lotteries (id, title, window start/end in epoch ms, prizes) are seeded from data/lottery-lotteries.json.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class LotteryHandler(private val backend: StubBackend) : ConnectService {
    override val service = "lotteryService/checkLotteryStatus"

    data class Lottery(val lotteryId: Long, val title: String, val start: Long, val end: Long, val prizes: List<String> = emptyList())

    data class Entry(val lotteryId: Long, val deviceId: String, val entry: JsonObject)

    /** Lotteries by id; tests may replace entries. */
    val lotteries: MutableMap<Long, Lottery> = ConcurrentHashMap()

    /** Every entry taken, in order. */
    val entries: MutableList<Entry> = CopyOnWriteArrayList()

    /** The server's clock; tests may set it. */
    var now: () -> Long = System::currentTimeMillis

    /** Both processes of the service, for ConnectHandler. */
    val services: Array<ConnectService> get() = arrayOf(this, participate)

    private data class Answer(val success: Boolean, val lotteryStatus: String, val error: String? = null)

    private val participate = object : ConnectService {
        override val service = "lotteryService/participateInLottery"
        override fun handle(call: Call) = participate(call)
    }

    init {
        File(backend.dataDir, "lottery-lotteries.json").takeIf { it.isFile }?.let { file ->
            backend.gson.fromJson(file.readText(), Array<Lottery>::class.java).forEach { lotteries[it.lotteryId] = it }
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val deviceId = call.query["deviceId"].orEmpty().ifEmpty { return call.error(400, "deviceId missing") }
        call.respond(200, Answer(true, status(call.query["lotteryId"]?.toLongOrNull(), deviceId)))
    }

    private fun participate(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val lotteryId = call.query["lotteryId"]?.toLongOrNull()
        val entry = call.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return call.error(400, "No entry")
        fun text(key: String) = entry.get(key)?.takeUnless { it.isJsonNull }?.asString
        val deviceId = text("deviceId").orEmpty()
        synchronized(this) {
            val status = status(lotteryId, deviceId)
            when {
                deviceId.isEmpty() -> call.respond(400, Answer(false, status, "deviceId missing"))
                status == "PARTICIPATED" -> call.respond(409, Answer(false, status, "Already participated"))
                status != "READY" -> call.respond(403, Answer(false, status, "Lottery not open"))
                text("conditionsOfParticipationAccepted") != "true" ->
                    call.respond(400, Answer(false, status, "Conditions of participation not accepted"))
                else -> {
                    entries += Entry(lotteryId!!, deviceId, entry)
                    call.respond(200, Answer(true, "PARTICIPATED"))
                }
            }
        }
    }

    private fun status(lotteryId: Long?, deviceId: String): String {
        val lottery = lotteryId?.let { lotteries[it] } ?: return "NOLOTTERY"
        val time = now()
        return when {
            time < lottery.start -> "NOTSTARTET"
            time > lottery.end -> "FINISHED"
            entries.any { it.lotteryId == lottery.lotteryId && it.deviceId == deviceId } -> "PARTICIPATED"
            else -> "READY"
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, LotteryHandler>())

        /** The lottery service of [backend], for tests that set its lotteries or clock. */
        fun of(backend: StubBackend): LotteryHandler = handlers.getValue(backend)
    }
}
