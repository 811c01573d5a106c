/*
 * Stand-in (stubs/) for the ERP connector's meter readings that the Anyline widgets send (served
 * through ConnectHandler as "erpConnector/meterReadingAnyline"):
 * POST v2/connect?to=erpConnector&process=meterReadingAnyline&version=1 with {data: [meter number,
 * meter value, ..., contact values, images]} stores the report with the device that sent it and
 * answers {message: "OK"}. A body without data is answered with 400 {message}. While [refusal] holds
 * a status (set by a test), the connector refuses every report with it, as it answers 401, 403 or 501.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

internal class AnylineHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/meterReadingAnyline"

    data class Report(val deviceIdentifier: String?, val data: List<String>)

    /** The reports taken, in order of arrival. */
    val reports: MutableList<Report> = CopyOnWriteArrayList()

    /** The status the connector refuses reports with, or null when it takes them. */
    @Volatile
    var refusal: Int? = null

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        refusal?.let { return call.error(it, "Refused by the ERP connector") }
        val data = (call.json() as? JsonObject)?.get("data")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return call.error(400, "The report has no data")
        reports += Report(backend.deviceOf(call)?.deviceIdentifier, data.map { it.asString })
        call.respond(200, mapOf("message" to "OK"))
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, AnylineHandler>())

        /** The report service of [backend], for tests that read the reports or set a refusal. */
        fun of(backend: StubBackend): AnylineHandler = handlers.getValue(backend)
    }
}
