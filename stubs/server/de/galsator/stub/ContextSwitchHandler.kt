/*
 * Stand-in (stubs/) for the ERP connector's customer-context switch (the customer accounts one login
 * may act for), which the foundation's ContextSwitcher reads and changes through ContextSwitcherApi:
 * GET v2/connect?to=erpConnector&process=contextSwitch&version=2 answers {available, contexts: [{key,
 * label}], activeContext}; PATCH with {activeContext: {key, label}} makes that context the active one
 * and answers the same model (400 for a key the customer does not have). Each signed-in customer (the
 * device of the bearer token, once signed in) has the contexts of data/contextswitch-accounts.json,
 * the first one active at the start; a device that is not signed in gets 401.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class ContextSwitchHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/contextSwitch"

    data class Context(val key: String, val label: String)

    /** The customer's contexts, the same for every customer. */
    val contexts: List<Context> =
        File(backend.dataDir, "contextswitch-accounts.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonArray("contexts") }
            ?.map { Context(it.asJsonObject.get("key").asString, it.asJsonObject.get("label").asString) }
            .orEmpty()

    /** The active context's key by deviceIdentifier. */
    val active: MutableMap<String, String> = ConcurrentHashMap()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
        when (call.method) {
            "GET" -> Unit
            "PATCH" -> {
                val key = call.json()?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonObject("activeContext")?.get("key")?.asString
                if (contexts.none { it.key == key }) return call.error(400, "Unknown context $key")
                active[device.deviceIdentifier] = key!!
            }
            else -> return call.error(405, "Method ${call.method} not allowed")
        }
        val activeKey = active.getOrPut(device.deviceIdentifier) { contexts.first().key }
        call.respond(200, mapOf("available" to true, "contexts" to contexts, "activeContext" to contexts.first { it.key == activeKey }))
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, ContextSwitchHandler>())

        /** The context switch of [backend], for tests. */
        fun of(backend: StubBackend): ContextSwitchHandler = handlers.getValue(backend)
    }
}
