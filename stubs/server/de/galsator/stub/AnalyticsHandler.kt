/*
 * Stand-in (stubs/) for the galsator API's analytics service, to which the meter-scan screens post
 * their custom events (served through ConnectHandler as "analyticsService/customEvent"):
 * POST v2/connect?to=analyticsService&process=customEvent&version=1 with {events: [{timestamp, event}]}
 * stores the events and answers 204; a body without events is answered with 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

internal class AnalyticsHandler(backend: StubBackend) : ConnectService {
    override val service = "analyticsService/customEvent"

    /** The events received, in order of arrival. */
    val events: MutableList<JsonObject> = CopyOnWriteArrayList()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val received = (call.json() as? JsonObject)?.get("events")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return call.error(400, "No events")
        events += received.map { it.asJsonObject }
        call.respondEmpty(204)
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, AnalyticsHandler>())

        /** The analytics service of [backend], for tests that read the events. */
        fun of(backend: StubBackend): AnalyticsHandler = handlers.getValue(backend)
    }
}
