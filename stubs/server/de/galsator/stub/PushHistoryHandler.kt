/*
 * Stand-in (stubs/) for the push service of the galsator API, on the connector endpoint
 * v1/connect?name=pushHistory (served through ConnectHandler). It records the pushes the operator
 * sends and lists them, as the push history widget's PushHistoryAPI reads them:
 * - {operation: "SEND_NOTIFICATION", title, body, payloadData: [{key, value}]} is the push endpoint:
 *   it records the push with the time it was sent (and ids for its payload entries) and answers it;
 * - {operation: "GET_SENT_NOTIFICATIONS"} answers every push sent, newest first, as
 *   [{title, body, payloadData: [{id, creationTime, modificationTime, key, value}], payloadContent,
 *   date, type}].
 * Pushes are seeded from data/pushhistory-sent.json; a missing title or an unknown operation is
 * answered with 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

internal class PushHistoryHandler(private val backend: StubBackend) : ConnectService {
    override val service = "pushHistory"

    data class Payload(val id: Long, val creationTime: Long, val modificationTime: Long, val key: String, val value: String)

    data class Push(
        val title: String,
        val body: String?,
        val payloadData: List<Payload>,
        val payloadContent: Any? = null,
        val date: Long,
        val type: String = "ANNOUNCEMENT",
    )

    /** Every push sent, in order of sending. */
    val sent: MutableList<Push> = CopyOnWriteArrayList()

    private val payloadIds = AtomicLong(1)

    init {
        File(backend.dataDir, "pushhistory-sent.json").takeIf { it.isFile }?.let { file ->
            sent += backend.gson.fromJson(file.readText(), Array<Push>::class.java)
            payloadIds.set((sent.flatMap { it.payloadData }.maxOfOrNull { it.id } ?: 0) + 1)
        }
        handlers[backend] = this
    }

    /** Sends a push as the operator would: [payload] maps "widgetId" or "url" to its value. */
    fun send(title: String, body: String?, payload: Map<String, String> = emptyMap(), date: Long = System.currentTimeMillis()): Push {
        val push = Push(title, body, payload.map { (key, value) -> Payload(payloadIds.getAndIncrement(), date, date, key, value) }, null, date)
        sent += push
        return push
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject
        when (body?.get("operation")?.takeIf { it.isJsonPrimitive }?.asString) {
            "GET_SENT_NOTIFICATIONS" -> call.respond(200, sent.sortedByDescending { it.date })
            "SEND_NOTIFICATION" -> {
                val title = body.get("title")?.takeIf { it.isJsonPrimitive }?.asString
                    ?: return call.error(400, "A push needs a title")
                val payload = body.getAsJsonArray("payloadData")?.mapNotNull { it as? JsonObject }
                    ?.associate { it.get("key").asString to it.get("value").asString }.orEmpty()
                call.respond(200, send(title, body.get("body")?.takeIf { it.isJsonPrimitive }?.asString, payload))
            }
            else -> call.error(400, "Unknown operation ${body?.get("operation")}")
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, PushHistoryHandler>())

        /** The push service of [backend], for tests that send pushes. */
        fun of(backend: StubBackend): PushHistoryHandler = handlers.getValue(backend)
    }
}
