/*
 * Stand-in (stubs/) for the ERP connector's anonymous meter reading, which the AnonMeter widget
 * calls through the galsator API (served through ConnectHandler):
 * - POST v2/connect?to=erpConnector&process=meterReadingAnonymous&version=1 with {type:
 *   "LOAD_AUTHENTICATION"} answers {objectHash, formFields, isUserAlreadyRegistered: false}, the
 *   identity form of data/anonmeter-erp.json; with {type: "SUBMIT_AUTHENTICATION", formFields:
 *   [{objectHash, id, key, formFieldValues: [{value}]}]} it checks every field against the form's
 *   regex and looks for the customer whose values match all fields: found, it answers {objectHash,
 *   profileName, deliveryAddresses, skipPlausibilityCheckAllowed} and takes readings for that
 *   customer's meters from then on; else 404.
 * - The reading itself (POST v2/connect?to=erpConnector&process=meterReadingErp&version=2, the
 *   path the signed-in CssMeter widget sends to as well) reaches CssMeterHandler, the one service of
 *   that name, which hands a reading for a contract of these customers to [report]: {readingDate,
 *   contractId, meterNumber, obisDataList: [{readingValue, obisNumber, objectHash,
 *   implausibilityReason}], readingReason, skipPlausibilityCheck, objectHash}. A meter whose customer
 *   has not identified (or whose identification was withdrawn) gets 401; a value outside the
 *   register's plausibility range without skipPlausibilityCheck gets 400 with the report (status
 *   IMPLAUSIBLE, min/max and reasons); else the readings are stored and 200 answers the report.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal class AnonMeterHandler(private val backend: StubBackend) {

    data class Reading(
        val contractId: String?,
        val meterNumber: String,
        val obisNumber: String,
        val value: Double,
        val readingDate: Long,
        val readingReason: String?,
        val implausibilityReason: String?,
        val skippedCheck: Boolean,
    )

    /** The readings taken, in order of arrival. */
    val readings: MutableList<Reading> = CopyOnWriteArrayList()

    /** Customer numbers that identified themselves (tests may withdraw one, as an expired session). */
    val identified: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val seed: JsonObject =
        File(backend.dataDir, "anonmeter-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java) }
            ?: JsonObject()

    private val formFields: JsonArray = seed.getAsJsonArray("formFields") ?: JsonArray()
    private val customers: List<JsonObject> = seed.getAsJsonArray("customers")?.map { it.asJsonObject } ?: emptyList()

    val services: Array<ConnectService> = arrayOf(service("erpConnector/meterReadingAnonymous", ::authenticate))

    init {
        handlers[backend] = this
    }

    private fun authenticate(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val body = call.json() as? JsonObject ?: return call.error(400, "No body")
        when (body.get("type")?.asString) {
            "LOAD_AUTHENTICATION" -> call.respond(200, JsonObject().apply {
                addProperty("objectHash", "form-" + UUID.randomUUID())
                add("formFields", formFields.deepCopy())
                addProperty("isUserAlreadyRegistered", false)
            })
            "SUBMIT_AUTHENTICATION" -> {
                val values = body.getAsJsonArray("formFields")?.associate { field ->
                    val f = field.asJsonObject
                    f.get("key")?.asString.orEmpty() to
                        f.getAsJsonArray("formFieldValues")?.firstOrNull()?.asJsonObject?.get("value")?.asString.orEmpty()
                } ?: emptyMap()
                val invalid = formFields.map { it.asJsonObject }.firstOrNull { field ->
                    val value = values[field.get("key").asString].orEmpty()
                    val pattern = field.get("validation")?.takeIf { !it.isJsonNull }?.asString
                    value.isEmpty() || (pattern != null && !Regex(pattern).matches(value))
                }
                if (invalid != null) return call.error(400, "Field ${invalid.get("key").asString} is not valid")
                val customer = customers.firstOrNull { c ->
                    formFields.all { values[it.asJsonObject.get("key").asString] == c.get(it.asJsonObject.get("key").asString)?.asString }
                } ?: return call.error(404, "No customer with these data")
                identified += customer.get("customerNumber").asString
                call.respond(200, JsonObject().apply {
                    addProperty("objectHash", "anon-" + UUID.randomUUID())
                    addProperty("profileName", customer.get("profileName")?.asString.orEmpty())
                    add("deliveryAddresses", customer.getAsJsonArray("deliveryAddresses").deepCopy())
                    addProperty("skipPlausibilityCheckAllowed", customer.get("skipPlausibilityCheckAllowed")?.asBoolean == true)
                })
            }
            else -> call.error(400, "Unknown type")
        }
    }

    /** Whether [contractId] is a contract of one of these customers (their readings are taken by [report]). */
    fun holds(contractId: String?): Boolean = customers.any { c ->
        c.getAsJsonArray("deliveryAddresses").flatMap { it.asJsonObject.getAsJsonArray("contracts") }.any { it.asJsonObject.get("id").asString == contractId }
    }

    fun report(call: Call, body: JsonObject) {
        val contractId = body.get("contractId")?.takeIf { !it.isJsonNull }?.asString
        val meterNumber = body.get("meterNumber")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val (customer, contract, meter) = customers.firstNotNullOfOrNull { c ->
            c.getAsJsonArray("deliveryAddresses").flatMap { it.asJsonObject.getAsJsonArray("contracts") }
                .map { it.asJsonObject }.filter { it.get("id").asString == contractId }
                .firstNotNullOfOrNull { con ->
                    con.getAsJsonArray("meters").map { it.asJsonObject }
                        .firstOrNull { it.get("meterNumber").asString == meterNumber }?.let { Triple(c, con, it) }
                }
        } ?: return call.error(404, "No meter $meterNumber in contract $contractId")
        if (customer.get("customerNumber").asString !in identified) return call.error(401, "Customer not identified")
        val skip = body.get("skipPlausibilityCheck")?.asBoolean == true
        val sent = body.getAsJsonArray("obisDataList")?.map { it.asJsonObject } ?: emptyList()
        val registers = meter.getAsJsonArray("obisDataList").map { it.asJsonObject }
        val checked = sent.map { entry ->
            val register = registers.firstOrNull { it.get("obisNumber").asString == entry.get("obisNumber")?.asString }
                ?: return call.error(400, "Unknown register ${entry.get("obisNumber")}")
            val value = entry.get("readingValue")?.asString?.toDoubleOrNull()
                ?: return call.error(400, "Reading ${entry.get("readingValue")} is not a number")
            val check = register.getAsJsonObject("plausibilityCheck")
            val plausible = skip || check == null || check.get("available")?.asBoolean != true ||
                value in check.get("minimum").asDouble..check.get("maximum").asDouble
            Triple(entry, register, value) to plausible
        }
        val allPlausible = checked.all { it.second }
        val answer = JsonObject().apply {
            addProperty("skipPlausibilityCheckAllowed", customer.get("skipPlausibilityCheckAllowed")?.asBoolean == true)
            add("deliveryAddresses", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", customer.getAsJsonArray("deliveryAddresses").first().asJsonObject.get("id").asString)
                    add("contracts", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", contract.get("id").asString)
                            addProperty("contractNumber", contract.get("contractNumber").asString)
                            add("meters", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("id", meter.get("id").asString)
                                    addProperty("meterNumber", meterNumber)
                                    add("obisDataList", JsonArray().apply {
                                        checked.forEach { (sentEntry, plausible) ->
                                            add(JsonObject().apply {
                                                addProperty("objectHash", sentEntry.second.get("objectHash").asString)
                                                addProperty("obisNumber", sentEntry.second.get("obisNumber").asString)
                                                addProperty("meterReadingStatus", if (plausible) "OK" else "IMPLAUSIBLE")
                                                add("plausibilityCheck", sentEntry.second.get("plausibilityCheck").deepCopy())
                                                add("readingRestriction", sentEntry.second.get("readingRestriction").deepCopy())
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
        if (!allPlausible) return call.respond(400, answer)
        val date = body.get("readingDate")?.asLong ?: System.currentTimeMillis()
        val reason = body.get("readingReason")?.takeIf { it.isJsonObject }?.asJsonObject?.get("key")?.asString
        checked.forEach { (sentEntry, _) ->
            readings += Reading(
                contractId, meterNumber, sentEntry.second.get("obisNumber").asString, sentEntry.third, date, reason,
                sentEntry.first.get("implausibilityReason")?.takeIf { it.isJsonObject }?.asJsonObject?.get("key")?.asString, skip,
            )
        }
        call.respond(200, answer)
    }

    private fun service(name: String, handle: (Call) -> Unit) = object : ConnectService {
        override val service = name
        override fun handle(call: Call) = handle(call)
    }

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, AnonMeterHandler>())

        /** The anonymous meter reading service of [backend], for tests that read readings or withdraw an identification. */
        fun of(backend: StubBackend): AnonMeterHandler = handlers.getValue(backend)
    }
}
