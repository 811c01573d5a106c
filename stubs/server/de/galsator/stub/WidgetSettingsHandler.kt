/*
 * Stand-in (stubs/) for the platform's per-widget settings store (galsatorClient, the foundation's
 * WidgetSettingsAPI): PUT v1/widgets/{widgetId}/settings stores the body (the settings object with
 * its JSON and timestamp) for the widget and the signed-in device; GET answers {settings: <what was
 * stored last>} (settings null when nothing is stored). Both need "Authorization: Bearer <token>"
 * of a registered device (401 otherwise). Tests may read or set [settings].
 */
package de.galsator.stub

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

internal class WidgetSettingsHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/v1/widgets/"

    /** Stored settings by "<deviceIdentifier>/<widgetId>". */
    val settings: MutableMap<String, JsonElement> = ConcurrentHashMap()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        val widgetId = Regex("/v1/widgets/(\\d+)/settings/?").matchEntire(call.path)?.groupValues?.get(1)
            ?: return call.error(404, "No endpoint ${call.path}")
        val device = backend.deviceOf(call) ?: return call.error(401, "Not signed in")
        val key = "${device.deviceIdentifier}/$widgetId"
        when (call.method) {
            "PUT" -> {
                settings[key] = call.json() ?: return call.error(400, "Body must be JSON")
                call.respondEmpty(204)
            }
            "GET" -> call.respondJson(200, JsonObject().apply { add("settings", settings[key] ?: JsonNull.INSTANCE) }.toString())
            else -> call.error(405, "Method ${call.method} not allowed")
        }
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, WidgetSettingsHandler>())

        /** The handler serving [backend], for tests that read or set stored settings. */
        fun of(backend: StubBackend): WidgetSettingsHandler = handlers.getValue(backend)
    }
}
