/*
 * Stand-in (stubs/) for the ERP connector's meter readings, which the CssMeter widget calls through
 * the galsator API (served through ConnectHandler as "erpConnector/meterReadingErp"):
 * GET v2/connect?to=erpConnector&process=meterReadingErp&version=2&mock=<bool>&mockCase=<int>
 * answers {skipPlausibilityCheckAllowed, deliveryAddresses: [{street, number, zipCode, city,
 * contracts: [{id, label, readingUnit, tariff, meters: [{meterNumber, type, readingRestriction,
 * obisDataList: [{obisNumber, obisLabel, plausibilityCheck, previousYear, currentYear}]}]}]}]};
 * POST (same path) takes {readingDate, contractId, meterNumber, readingReason, skipPlausibilityCheck,
 * obisDataList: [{obisNumber, readingValue, implausibilityReason, base64Image, unchangedScan}]}.
 * Each signed-in customer (the device of the bearer token) has its own copy of
 * data/cssmeter-erp.json. A value outside its register's plausibility range is refused with 400 and
 * the plausibility data (status IMPLAUSIBLE, range, reasons), unless skipPlausibilityCheck is set;
 * a taken reading is stored in the register's currentYear list (so the history shows it) and in
 * [readings]. A device that is not signed in gets 401; mock=true answers the seed without a session.
 * It is the one service of that name, so the AnonMeter widget's readings come here too: a reading for
 * a contract of the anonymous customers (data/anonmeter-erp.json) goes to AnonMeterHandler.report.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class CssMeterHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/meterReadingErp"

    /** The meter data by deviceIdentifier; tests may change it. */
    val customers: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** The readings taken (the request bodies), in order of arrival. */
    val readings: MutableList<JsonObject> = CopyOnWriteArrayList()

    private val seed: JsonObject =
        File(backend.dataDir, "cssmeter-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java) } ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        val anonymous = AnonMeterHandler.of(backend)
        val body = call.json() as? JsonObject
        if (call.method == "POST" && body != null && anonymous.holds(body.str("contractId"))) return anonymous.report(call, body)
        val data = if (call.method == "GET" && call.query["mock"] == "true") {
            seed.deepCopy()
        } else {
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
            customers.getOrPut(device.deviceIdentifier) { seed.deepCopy() }
        }
        when (call.method) {
            "GET" -> call.respond(200, data)
            "POST" -> report(call, data)
            else -> call.error(405, "Method ${call.method} not allowed")
        }
    }

    private fun report(call: Call, data: JsonObject) {
        val body = call.json() as? JsonObject ?: return call.error(400, "No reading")
        val contract = data.getAsJsonArray("deliveryAddresses").flatMap { it.asJsonObject.getAsJsonArray("contracts") }
            .map { it.asJsonObject }.firstOrNull { it.str("id") == body.str("contractId") }
            ?: return call.error(404, "Unknown contract")
        val meter = contract.getAsJsonArray("meters").map { it.asJsonObject }
            .firstOrNull { it.str("meterNumber") == body.str("meterNumber") } ?: return call.error(404, "Unknown meter")
        val sent = body.getAsJsonArray("obisDataList")?.map { it.asJsonObject }.orEmpty()
        val registers = meter.getAsJsonArray("obisDataList").map { it.asJsonObject }
        val skip = body.get("skipPlausibilityCheck")?.asBoolean == true
        val status = sent.associate { reading ->
            val register = registers.firstOrNull { it.str("obisNumber") == reading.str("obisNumber") }
            val value = reading.str("readingValue")?.toDoubleOrNull()
            val check = register?.getAsJsonObject("plausibilityCheck")
            val plausible = check == null || value == null ||
                value in (check.get("minimum")?.asDouble ?: 0.0)..(check.get("maximum")?.asDouble ?: Double.MAX_VALUE)
            reading.str("obisNumber") to if (register == null) "ERROR" else if (plausible || skip) "OK" else "IMPLAUSIBLE"
        }
        val refused = status.values.any { it != "OK" }
        if (!refused) {
            sent.forEach { reading ->
                registers.first { it.str("obisNumber") == reading.str("obisNumber") }.getAsJsonArray("currentYear").add(JsonObject().apply {
                    addProperty("id", "r-${readings.size + 100}")
                    add("readingDate", body.get("readingDate"))
                    addProperty("readingValue", reading.str("readingValue"))
                })
            }
            readings += body
        }
        val answer = JsonObject().apply {
            add("skipPlausibilityCheckAllowed", data.get("skipPlausibilityCheckAllowed"))
            add("deliveryAddresses", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "addr")
                    add("contracts", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", contract.str("id")); addProperty("contractNumber", contract.str("contractNumber"))
                            add("meters", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("id", meter.str("id")); addProperty("meterNumber", meter.str("meterNumber"))
                                    add("obisDataList", JsonArray().apply {
                                        registers.forEach { register ->
                                            add(JsonObject().apply {
                                                addProperty("objectHash", register.str("objectHash"))
                                                addProperty("obisNumber", register.str("obisNumber"))
                                                addProperty("meterReadingStatus", status[register.str("obisNumber")] ?: "OK")
                                                add("plausibilityCheck", register.get("plausibilityCheck"))
                                            })
                                        }
                                    })
                                })
                            })
                        })
                    })
                })
            })
        }
        call.respond(if (refused) 400 else 200, answer)
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, CssMeterHandler>())

        /** The meter reading service of [backend], for tests that read the readings taken. */
        fun of(backend: StubBackend): CssMeterHandler = handlers.getValue(backend)
    }
}
