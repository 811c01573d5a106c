/*
 * Stand-in (stubs/) for the user API the smart web view widget calls through SmartWebViewApi:
 * GET v1/user answers the signed-in user of the bearer token's device as {sessionSettings: [{key,
 * value}]}: the settings seeded from data/smartwebview-user.json, plus a "sessionToken" issued for
 * that device on its first call and kept afterwards. A call without a known token gets 401, one
 * from a device that is not signed in gets 403.
 */
package de.galsator.stub

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class SmartWebViewHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/user"

    data class KeyValue(val key: String?, val value: String?)

    private data class User(val sessionSettings: List<KeyValue>)

    /** Session settings by deviceIdentifier; tests may set or change a device's settings. */
    val sessionSettings: MutableMap<String, List<KeyValue>> = ConcurrentHashMap()

    /** What a newly signed-in device's user holds, besides its session token. */
    var seed: List<KeyValue> = File(backend.dataDir, "smartwebview-user.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), User::class.java).sessionSettings }.orEmpty()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.path.trimEnd('/') != path) return call.error(404, "No endpoint ${call.path}")
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val device = backend.deviceOf(call) ?: return call.error(401, "Unknown or missing token")
        if (!device.loggedIn) return call.error(403, "Device ${device.deviceIdentifier} is not signed in")
        val settings = sessionSettings.computeIfAbsent(device.deviceIdentifier) {
            seed + KeyValue("sessionToken", UUID.randomUUID().toString())
        }
        call.respond(200, User(settings))
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, SmartWebViewHandler>())

        /** The user API of [backend], for tests that read or set session settings. */
        fun of(backend: StubBackend): SmartWebViewHandler = handlers.getValue(backend)
    }
}
