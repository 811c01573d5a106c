/*
 * Stand-in (stubs/) for the ERP connector's invoices, which two widgets read through the galsator
 * API (served through ConnectHandler as "erpConnector/invoice"):
 * - version=1 (InvoicesAPI): GET v2/connect?to=erpConnector&process=invoice&version=1&mock=<bool>
 *   answers the customer's product {productName, productType, deliveryAddresses: [{..., contracts:
 *   [{..., tariff, invoices: [{id, productName, invoiceDate, type, invoicePdf: {content |
 *   downloadLink}}]}]}]};
 * - version=2 (Invoices2API): the same data as invoice groups, one per contract: {groups: [{label
 *   (tariff and contract number), addressLabel, invoices: [{id, invoiceName, invoiceDate, type,
 *   invoiceFile: {mimeType, content, downloadLink}}]}]}, invoices newest first.
 * Each signed-in customer (the device of the bearer token, once signed in) has its own delivery
 * addresses, filled on its first call from data/invoices-erp.json; download links point at PDFs the
 * media handler serves (data/media/...). A device that is not signed in gets 401, as the connector
 * answers a missing customer session; a customer listed in [refusals] gets that status (403: no
 * permission for the account, 501: process not offered by the supplier's ERP). mock=true answers
 * the sample data without a session.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

internal class InvoicesHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/invoice"

    /** Delivery addresses (with contracts and invoices) by deviceIdentifier; tests may change them. */
    val customers: MutableMap<String, JsonArray> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "invoices-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java) }
            ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val addresses = if (call.query["mock"] == "true") {
            sample()
        } else {
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
            refusals[device.deviceIdentifier]?.let { return call.error(it, "Refused for this customer") }
            customers.getOrPut(device.deviceIdentifier) { sample() }
        }
        when (call.query["version"]) {
            "1" -> call.respond(200, product(addresses))
            "2" -> call.respond(200, mapOf("groups" to groups(addresses)))
            else -> call.error(400, "Unknown version ${call.query["version"]}")
        }
    }

    fun sample(): JsonArray = seed.getAsJsonArray("deliveryAddresses")?.deepCopy() ?: JsonArray()

    private fun product(addresses: JsonArray) = JsonObject().apply {
        addProperty("productName", seed.get("productName")?.asString.orEmpty())
        addProperty("productType", seed.get("productType")?.asString.orEmpty())
        add("deliveryAddresses", addresses)
    }

    private fun groups(addresses: JsonArray): List<Map<String, Any?>> =
        addresses.map { it.asJsonObject }.flatMap { address ->
            val addressLabel = "${address.text("street")} ${address.text("number")}, ${address.text("plz")} ${address.text("city")}"
            address.getAsJsonArray("contracts").orEmpty().map { it.asJsonObject }.map { contract ->
                mapOf(
                    "label" to "${contract.getAsJsonObject("tariff")?.text("name")} (${contract.text("contractNumber")})",
                    "addressLabel" to addressLabel,
                    "invoices" to contract.getAsJsonArray("invoices").orEmpty().map { it.asJsonObject }
                        .sortedByDescending { it.get("invoiceDate").asLong }
                        .map { invoice -> invoiceV2(invoice) },
                )
            }
        }

    private fun invoiceV2(invoice: JsonObject): Map<String, Any?> {
        val date = invoice.get("invoiceDate").asLong
        val year = Calendar.getInstance().apply { timeInMillis = date }.get(Calendar.YEAR)
        val name = when (invoice.text("type")) {
            "FINAL" -> "Jahresrechnung"
            "INTERIM" -> "Zwischenrechnung"
            else -> "Rechnung"
        }
        val pdf = invoice.getAsJsonObject("invoicePdf")
        return mapOf(
            "id" to invoice.text("id"),
            "invoiceName" to "$name $year ${invoice.text("productName")}",
            "invoiceDate" to date,
            "type" to invoice.text("type"),
            "invoiceFile" to mapOf(
                "mimeType" to "application/pdf",
                "content" to pdf?.text("content"),
                "downloadLink" to pdf?.text("downloadLink"),
            ),
        )
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, InvoicesHandler>())

        /** The invoices service of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): InvoicesHandler = handlers.getValue(backend)
    }
}
