/*
 * Stand-in (stubs/) for the ERP connector's budget billing (monthly advance payment), which the
 * BudgetBilling widget reads and changes through the galsator API (served through ConnectHandler as
 * "erpConnector/budgetBilling"):
 * - GET v2/connect?to=erpConnector&process=budgetBilling&version=2&mock=..&mockCase=..&minIncreaseDashboard=
 *   <x>&minIncreaseDashboardPriceType=<ABSOLUTE|PERCENT>&... (max increase, min and max decrease alike)
 *   answers {customerNumber, groups: [{id, label, objectHash, currentPayment, nextPaymentDate,
 *   possibleDateOfAdjustment, readOnly, contracts, plan: {available, pendingPayment, payments}, minIncrease,
 *   maxIncrease, minDecrease, maxDecrease}]}: the allowed range of each group, computed from its current
 *   payment and the limits sent (an amount in euro, or a percentage for a price type starting PERCENT);
 * - PATCH with {objectHash, oldPaymentValue, newPaymentValue} changes that group's payment from its
 *   possible adjustment date (the plan's pendingPayment) when the new value lies in the range of the
 *   customer's last GET and the old value is the current one (else 400/409), and answers as GET.
 * Each signed-in customer (the device of the bearer token, once signed in) has the groups of its active
 * customer account (ContextSwitchHandler), filled on first call from data/budgetbilling-erp.json; a device
 * not signed in gets 401; a customer in [refusals] gets that status. mock=true answers the first
 * account's data without a session.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

internal class BudgetBillingHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/budgetBilling"

    /** Customer data ({customerNumber, groups}) by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonObject>> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    /** The limits each customer's last GET sent (query name -> value), which a PATCH is checked against. */
    private val limits: MutableMap<String, Map<String, String>> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "budgetbilling-erp.json").takeIf { it.isFile }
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
            "GET" -> limits[id] = call.query
            "PATCH" -> {
                val body = call.json()?.takeIf { it.isJsonObject }?.asJsonObject ?: return call.error(400, "No body")
                val group = data.getAsJsonArray("groups")?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("objectHash")?.asString == body.get("objectHash")?.asString }
                    ?: return call.error(400, "Unknown group ${body.get("objectHash")}")
                val current = group.get("currentPayment").asDouble
                val old = body.get("oldPaymentValue")?.asString?.toDoubleOrNull()
                val new = body.get("newPaymentValue")?.asString?.toDoubleOrNull() ?: return call.error(400, "No new payment")
                if (old != current) return call.error(409, "The payment changed meanwhile")
                val range = range(current, limits[id].orEmpty())
                if (group.get("readOnly")?.asBoolean == true || !(new in range.first || new in range.second)) {
                    return call.error(400, "Payment $new outside the allowed range")
                }
                group.addProperty("currentPayment", new)
                group.getAsJsonObject("plan")?.add("pendingPayment", JsonObject().apply {
                    add("date", group.get("possibleDateOfAdjustment"))
                    addProperty("amount", new)
                    addProperty("paymentStatus", "OPEN")
                })
            }
            else -> return call.error(405, "Method ${call.method} not allowed")
        }
        call.respond(200, answer(data, limits[id].orEmpty()))
    }

    /** The data with each group's allowed range for [query]'s limits. */
    private fun answer(data: JsonObject, query: Map<String, String>): JsonObject = data.deepCopy().apply {
        getAsJsonArray("groups")?.map { it.asJsonObject }?.forEach { group ->
            val (decrease, increase) = range(group.get("currentPayment").asDouble, query)
            group.addProperty("maxDecrease", decrease.start)
            group.addProperty("minDecrease", decrease.endInclusive)
            group.addProperty("minIncrease", increase.start)
            group.addProperty("maxIncrease", increase.endInclusive)
        }
    }

    /** The decrease and increase ranges around [current] for the limits the app sent. */
    private fun range(current: Double, query: Map<String, String>): Pair<ClosedRange<Double>, ClosedRange<Double>> {
        fun step(name: String): Double {
            val value = query["${name}Dashboard"]?.toDoubleOrNull() ?: 0.0
            return if (query["${name}DashboardPriceType"].orEmpty().uppercase().startsWith("PERCENT")) current * value / 100 else value
        }
        val decrease = (current - step("maxDecrease")).coerceAtLeast(0.0)..(current - step("minDecrease"))
        val increase = (current + step("minIncrease"))..(current + step("maxIncrease"))
        return decrease to increase
    }

    /** The seeded data of the customer account [key] (no groups for an unknown account). */
    fun sample(key: String?): JsonObject = key?.let { seed.getAsJsonObject(it) }?.deepCopy() ?: JsonObject()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, BudgetBillingHandler>())

        /** The budget billing service of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): BudgetBillingHandler = handlers.getValue(backend)
    }
}
