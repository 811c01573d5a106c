/*
 * Stand-in (stubs/) for the ERP connector's customer messages, which the messages widget reads
 * through MessagesAPI: GET v2/connect?to=erpConnector&process=message&version=2&mock=<bool> (served
 * through ConnectHandler). Each signed-in customer (the device of the bearer token, once signed in)
 * has a mailbox, filled on its first call with the messages of data/messages-erp.json; an entry's
 * "daysAgo" becomes its date (epoch ms) counted back from that moment. The answer is
 * {messages: [{id, title, body, date, image: {mimeType, content (base64), downloadLink}}]}, newest
 * first; for the CSS messages widget (Messages2) each also carries type (SINGLE_FILE | COMBINED),
 * overviewImage (the image) and files [{fileName, mimeType, content | downloadLink}]. A call from
 * a device that is not signed in is answered with 401, as the ERP connector does for a missing
 * customer session; mock=true answers the sample messages without a session.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class MessagesHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/message"

    data class Message(
        val id: String, val title: String, val body: String?, val date: Long, val image: JsonObject?,
        val type: String? = null, val files: JsonArray? = null,
    ) {
        /** The same picture under the name the CSS messages widget (Messages2) reads. */
        val overviewImage: JsonObject? = image
    }

    /** Mailboxes by deviceIdentifier; tests may add or remove messages. */
    val mailboxes: MutableMap<String, MutableList<Message>> = ConcurrentHashMap()

    private val seed: List<JsonObject> =
        File(backend.dataDir, "messages-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonArray("messages").map { m -> m.asJsonObject } }
            .orEmpty()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val messages = if (call.query["mock"] == "true") {
            sample()
        } else {
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
            mailboxes.getOrPut(device.deviceIdentifier) { sample().toMutableList() }
        }
        call.respond(200, mapOf("messages" to messages.sortedByDescending { it.date }))
    }

    private fun sample(): List<Message> {
        val now = System.currentTimeMillis()
        return seed.map {
            Message(
                it.get("id").asString,
                it.get("title").asString,
                it.get("body")?.takeUnless { b -> b.isJsonNull }?.asString,
                now - TimeUnit.DAYS.toMillis(it.get("daysAgo").asLong),
                it.get("image")?.takeIf { i -> i.isJsonObject }?.asJsonObject,
                it.get("type")?.takeUnless { t -> t.isJsonNull }?.asString,
                it.get("files")?.takeIf { f -> f.isJsonArray }?.asJsonArray,
            )
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, MessagesHandler>())

        /** The messages service of [backend], for tests that change mailboxes. */
        fun of(backend: StubBackend): MessagesHandler = handlers.getValue(backend)
    }
}
