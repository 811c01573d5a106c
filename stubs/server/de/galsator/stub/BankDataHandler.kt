/*
 * Stand-in (stubs/) for the ERP connector's bank data, which the BankData2 widget reads and changes
 * through the galsator API (served through ConnectHandler as "erpConnector/bank"):
 * - GET v2/connect?to=erpConnector&process=bank&version=2&mock=..&mockCase=.. answers {customerNumber,
 *   groups: [{objectHash, label, addressLabel, contracts, paymentBankData, paybackBankData}]}, each bank
 *   data {available, readOnly, directDebit, bankName, iban, accountHolder: {visible, readOnly, firstName,
 *   lastName, address, accountHolderFields}};
 * - PATCH with {objectHash, paymentBankData?, paybackBankData?} (each {iban, bic, bankName, directDebit,
 *   accountHolder}) stores the IBAN, direct-debit flag and account holder of the group's payment and/or
 *   payback account, which then count as available, and answers {message}. An IBAN that fails the check
 *   (digits and capital letters, 15 to 34 long, mod 97 = 1), a read-only account or an unknown group is
 *   refused with 400, a mandatory account-holder field left empty too.
 * Each signed-in customer (the device of the bearer token, once signed in) has the groups of its active
 * customer account (ContextSwitchHandler), filled on first call from data/bankdata-erp.json; a device not
 * signed in gets 401; a customer in [refusals] gets that status. mock=true answers the first account's
 * data without a session.
 */
package de.galsator.stub

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

internal class BankDataHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/bank"

    /** Customer data ({customerNumber, groups}) by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonObject>> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "bankdata-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonObject("contexts") }
            ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        val mock = call.query["mock"] == "true"
        val device = if (mock) null else backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
        val id = device?.deviceIdentifier ?: "mock"
        refusals[id]?.let { return call.error(it, "Refused for this customer") }
        val data = if (device == null) sample(seed.keySet().firstOrNull()) else {
            val contexts = ContextSwitchHandler.of(backend)
            val key = contexts.active[id] ?: contexts.contexts.firstOrNull()?.key
            customers.getOrPut(id) { ConcurrentHashMap() }.getOrPut(key.orEmpty()) { sample(key) }
        }
        when (call.method) {
            "GET" -> call.respond(200, data)
            "PATCH" -> {
                val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return call.error(400, "No body")
                val group = data.getAsJsonArray("groups")?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("objectHash")?.asString == body.get("objectHash")?.asString }
                    ?: return call.error(400, "Unknown group ${body.get("objectHash")}")
                val changes = listOf("paymentBankData", "paybackBankData").mapNotNull { name -> body.obj(name)?.let { name to it } }
                if (changes.isEmpty()) return call.error(400, "No bank data")
                for ((name, change) in changes) {
                    val iban = change.get("iban")?.takeUnless { it.isJsonNull }?.asString.orEmpty().replace(" ", "")
                    if (!validIban(iban)) return call.error(400, "Invalid IBAN $iban")
                    if (group.obj(name)?.get("readOnly")?.asBoolean == true) return call.error(400, "$name is read-only")
                    val empty = change.obj("accountHolder")?.getAsJsonArray("accountHolderFields")?.map { it.asJsonObject }
                        ?.firstOrNull { it.get("optional")?.asBoolean == false && it.value().isNullOrEmpty() && it.get("type")?.asString !in TEXTS }
                    if (empty != null) return call.error(400, "Mandatory field ${empty.get("key")} is empty")
                }
                for ((name, change) in changes) {
                    val stored = group.obj(name) ?: JsonObject().also { group.add(name, it) }
                    stored.addProperty("available", true)
                    stored.addProperty("readOnly", false)
                    stored.addProperty("iban", change.get("iban").asString.replace(" ", ""))
                    stored.add("directDebit", change.get("directDebit"))
                    change.get("bankName")?.takeIf { it.isJsonPrimitive && it.asString.isNotBlank() }?.let { stored.add("bankName", it) }
                    change.obj("accountHolder")?.let { holder ->
                        val old = stored.obj("accountHolder") ?: JsonObject().also { stored.add("accountHolder", it) }
                        for (field in listOf("firstName", "lastName", "address", "accountHolderFields")) holder.get(field)?.let { old.add(field, it) }
                    }
                }
                call.respond(200, mapOf("message" to "Bankdaten gespeichert"))
            }
            else -> call.error(405, "Method ${call.method} not allowed")
        }
    }

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf(JsonElement::isJsonObject)?.asJsonObject

    private fun JsonObject.value(): String? =
        getAsJsonArray("formFieldValues")?.firstOrNull()?.asJsonObject?.get("value")?.takeUnless { it.isJsonNull }?.asString

    /** The IBAN check: capital letters and digits, 15 to 34 of them, mod 97 of the rearranged number 1. */
    private fun validIban(iban: String): Boolean {
        if (iban.length !in 15..34 || !iban.all { it in '0'..'9' || it in 'A'..'Z' }) return false
        val digits = (iban.substring(4) + iban.take(4)).map { Character.digit(it, 36) }.joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
    }

    /** The seeded data of the customer account [key] (no groups for an unknown account). */
    fun sample(key: String?): JsonObject = key?.let { seed.getAsJsonObject(it) }?.deepCopy() ?: JsonObject()

    companion object {
        private val TEXTS = setOf("HEADLINE", "TEXT_ONLY")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, BankDataHandler>())

        /** The bank data service of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): BankDataHandler = handlers.getValue(backend)
    }
}
