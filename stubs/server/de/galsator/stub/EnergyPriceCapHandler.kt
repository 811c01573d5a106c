/*
 * Stand-in (stubs/) for the ERP connector's energy price cap, which the EnergyPriceCap widget calls
 * through the galsator API (served through ConnectHandler as "erpConnector/epc"):
 * POST v2/connect?to=erpConnector&process=epc&version=2 with {meterList: [{meterNumber, obisList:
 * [{obisNumber, subsidizedConsumptionLimit}]}]} stores the subsidised consumption limits the customer
 * entered (only for registers that allow user input; other values are ignored) and answers {userId,
 * serverTime, deliveryAddresses: [{id, street, number, zipCode, city, contracts: [{id, type, contractNumber,
 * label, tariff, reportingUnitLabels, meters: [{id, type, meterNumber, latestReadingDate, obisDataList:
 * [{obisNumber, obisLabel, priceCapOverview, monthlyConsumptionBreakdown}]}]}]}]}.
 * Each register's overview is computed from its monthly readings and its limit (the supplier's, else the
 * stored one): consumption so far, the forecast for the billing year (the mean of the months read so far
 * times twelve), whether it stays under the limit, the forecast's distance to the limit in percent of the
 * previous year's consumption (baselineConsumption), and the reductions the limit asks for. The months
 * run from the month of the latest reading back to the start of the billing year, newest first, each with
 * its target (a twelfth of the limit) and its reading if there is one. A register without readings is
 * not available. Each signed-in customer (the device of the bearer token, once signed in) has the
 * addresses of its active customer account (ContextSwitchHandler), filled on first call from
 * data/epc-erp.json; a device not signed in gets 401; a customer in [refusals] gets that status.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

internal class EnergyPriceCapHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/epc"

    /** Delivery addresses (with readings) by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonArray>> = ConcurrentHashMap()

    /** The limits each customer entered, by deviceIdentifier and "meterNumber/obisNumber". */
    val limits: MutableMap<String, MutableMap<String, Double>> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "epc-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonObject("contexts") }
            ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "POST") return call.error(405, "Method ${call.method} not allowed")
        val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
        val id = device.deviceIdentifier
        refusals[id]?.let { return call.error(it, "Refused for this customer") }
        val contexts = ContextSwitchHandler.of(backend)
        val key = contexts.active[id] ?: contexts.contexts.firstOrNull()?.key
        val addresses = customers.getOrPut(id) { ConcurrentHashMap() }.getOrPut(key.orEmpty()) { sample(key) }
        val stored = limits.getOrPut(id) { ConcurrentHashMap() }
        val body = call.json() as? JsonObject ?: return call.error(400, "Body must be a JSON object")
        val registers = registers(addresses)
        body.getAsJsonArray("meterList")?.map { it.asJsonObject }?.forEach { meter ->
            meter.getAsJsonArray("obisList")?.map { it.asJsonObject }?.forEach { obis ->
                val register = "${meter.get("meterNumber")?.asString}/${obis.get("obisNumber")?.asString}"
                val value = obis.get("subsidizedConsumptionLimit")?.asDouble
                if (registers[register]?.get("allowUserInput")?.asBoolean == true && value != null && value >= 1) stored[register] = value
            }
        }
        call.respond(200, JsonObject().apply {
            addProperty("userId", id)
            addProperty("serverTime", System.currentTimeMillis())
            add("deliveryAddresses", answer(addresses, stored))
        })
    }

    /** Each register's seeded data by "meterNumber/obisNumber". */
    private fun registers(addresses: JsonArray): Map<String, JsonObject> =
        meters(addresses).flatMap { meter ->
            meter.getAsJsonArray("obisDataList").map { it.asJsonObject }
                .map { "${meter.get("meterNumber").asString}/${it.get("obisNumber").asString}" to it }
        }.toMap()

    private fun meters(addresses: JsonArray): List<JsonObject> = addresses.map { it.asJsonObject }
        .flatMap { it.getAsJsonArray("contracts").map { c -> c.asJsonObject } }
        .flatMap { it.getAsJsonArray("meters").map { m -> m.asJsonObject } }

    /** The addresses with each register's overview and months computed, without the seeded inputs. */
    private fun answer(addresses: JsonArray, stored: Map<String, Double>): JsonArray = addresses.deepCopy().also { copy ->
        meters(copy).forEach { meter ->
            meter.getAsJsonArray("obisDataList").map { it.asJsonObject }.forEach { obis ->
                val limit = obis.get("supplierLimit")?.takeUnless { it.isJsonNull }?.asDouble
                    ?: stored["${meter.get("meterNumber").asString}/${obis.get("obisNumber").asString}"]
                compute(obis, limit, meter.get("latestReadingDate")?.takeUnless { it.isJsonNull }?.asLong)
            }
        }
    }

    private fun compute(obis: JsonObject, limit: Double?, latest: Long?) {
        val readings = obis.remove("readings")?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            .associate { month(it.get("date").asLong) to it.get("consumption").asDouble }
        val baseline = obis.remove("baselineConsumption")?.asDouble ?: 0.0
        val start = month(obis.remove("billingStart").asLong)
        val co2 = obis.remove("greenHouseGasPerUnit")?.asDouble ?: 0.0
        val allowUserInput = obis.remove("allowUserInput")?.asBoolean ?: false
        obis.remove("supplierLimit")
        val current = latest?.let { month(it) }
        val months = if (current == null) 0 else (current.year - start.year) * 12 + current.monthValue - start.monthValue + 1
        val consumption = readings.values.sum()
        val predicted = if (readings.isNotEmpty()) consumption / readings.size * 12 else null
        obis.add("priceCapOverview", JsonObject().apply {
            addProperty("available", readings.isNotEmpty())
            addProperty("allowUserInput", allowUserInput)
            addProperty("subsidizedConsumptionLimit", limit)
            addProperty("subsidyPriceTarget", obis.get("subsidyPriceTarget")?.asDouble)
            addProperty("baselineConsumption", baseline)
            addProperty("currentConsumption", consumption)
            addProperty("predictedConsumption", predicted)
            if (limit != null && predicted != null) {
                addProperty("isPredictionUnderSubsidizedLimit", predicted <= limit)
                if (baseline > 0) addProperty("predictedToTargetPercentage", (predicted - limit) / baseline * 100)
            }
            if (limit != null && baseline > 0) {
                addProperty("targetReductionPercentage", (1 - limit / baseline) * 100)
                addProperty("targetReductionEnergy", baseline - limit)
                addProperty("targetReductionGreenHouseGas", (baseline - limit) * co2)
            }
        })
        obis.remove("subsidyPriceTarget")
        obis.add("monthlyConsumptionBreakdown", JsonArray().apply {
            for (i in months - 1 downTo 0) {
                val month = start.plusMonths(i.toLong())
                val target = limit?.div(12)
                val actual = readings[month]
                add(JsonObject().apply {
                    addProperty("date", month.atDay(15).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli())
                    target?.let { addProperty("targetConsumption", "%.0f".format(java.util.Locale.ROOT, it)) }
                    actual?.let { addProperty("actualConsumption", "%.0f".format(java.util.Locale.ROOT, it)) }
                    if (target != null && actual != null) {
                        addProperty("isActualUnderTarget", actual <= target)
                        addProperty("actualToTargetPercentage", "%.0f".format(java.util.Locale.ROOT, (actual / target - 1) * 100))
                    }
                    addProperty("isInTheFuture", false)
                    addProperty("readOnly", false)
                    if (month == current) {
                        val day = Instant.ofEpochMilli(latest!!).atZone(ZoneOffset.UTC).dayOfMonth
                        addProperty("daysRemaining", month.lengthOfMonth() - day)
                    }
                })
            }
        })
    }

    private fun month(millis: Long): YearMonth = YearMonth.from(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC))

    /** The seeded addresses of the customer account [key] (none for an unknown account). */
    fun sample(key: String?): JsonArray = key?.let { seed.getAsJsonArray(it) }?.deepCopy() ?: JsonArray()

    companion object {
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, EnergyPriceCapHandler>())

        /** The energy price cap service of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): EnergyPriceCapHandler = handlers.getValue(backend)
    }
}
