/*
 * Stand-in (stubs/) for the ERP connector's contracts, which the CssContracts widget reads through
 * the galsator API (served through ConnectHandler as "erpConnector/contract"):
 * GET v2/connect?to=erpConnector&process=contract&version=2&mock=<bool>&mockCase=<int> answers
 * {deliveryAddresses: [{id, street, number, zipCode, city, type, contracts: [{id, contractNumber,
 * type, subtype, contractInterface (COMBINED | PDF), tariff, budgetBilling, priceList,
 * contractDetailsList, contractFiles: [{id, content | downloadLink}]}]}]}.
 * Each signed-in customer (the device of the bearer token, once signed in) has the delivery addresses
 * of its active customer account (the context the ContextSwitchHandler holds as active), filled on
 * first call from data/csscontracts-erp.json; switching the context switches the contracts. A device
 * that is not signed in gets 401, as the connector answers a missing customer session; a customer
 * listed in [refusals] gets that status. mock=true answers the first account's data without a session.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class CssContractsHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/contract"

    /** Delivery addresses (with contracts) by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonArray>> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "csscontracts-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonObject("contexts") }
            ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val addresses = if (call.query["mock"] == "true") {
            sample(seed.keySet().firstOrNull())
        } else {
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
            refusals[device.deviceIdentifier]?.let { return call.error(it, "Refused for this customer") }
            val contexts = ContextSwitchHandler.of(backend)
            val key = contexts.active[device.deviceIdentifier] ?: contexts.contexts.firstOrNull()?.key
            customers.getOrPut(device.deviceIdentifier) { ConcurrentHashMap() }.getOrPut(key.orEmpty()) { sample(key) }
        }
        call.respond(200, JsonObject().apply { add("deliveryAddresses", addresses) })
    }

    /** The seeded addresses of the customer account [key] (none for an unknown account). */
    fun sample(key: String?): JsonArray = key?.let { seed.getAsJsonArray(it) }?.deepCopy() ?: JsonArray()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, CssContractsHandler>())

        /** The contracts service of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): CssContractsHandler = handlers.getValue(backend)
    }
}
