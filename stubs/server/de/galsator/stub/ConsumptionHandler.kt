/*
 * Stand-in (stubs/) for the ERP connector's consumption process, which the Consumption widget reads
 * through the galsator API (served through ConnectHandler as "erpConnector/Consumption"):
 * GET v2/connect?to=erpConnector&process=Consumption&version=2&mock=&individualBillingDate=
 * &noRecentDataLimit=&mockCase=[&numberOfPeople=&livingInHouse=&electricalWaterHeating=] answers
 * {userId, serverTime, deliveryAddresses: [{id, street, number, zipCode, city, contracts: [{...,
 * consumptionPerYear: {current, predicted, previous}, meters: [{id, type, meterNumber,
 * lastestReadingDate, obisDataList: [{obisNumber, obisLabel, currentYear: [..], previousYear: [..]}],
 * consumptionWidgetUIResponse}]}]}]}.
 * It holds raw meter readings per customer account (seeded from data/consumption-erp.json) and
 * derives everything else from them: a reading's consumption is its value minus the last reading at
 * or before the start of its billing year (currentBillingStartDate, the year before for the previous
 * year); its projection scales that consumption to 365 days; the yearly result compares the latest
 * projection with the previous year's total (more than 5 % above: negative, more than 5 % below:
 * positive, else neutral). With numberOfPeople the household comparison value is the reference
 * consumption of such a household (per person, more in a house, more with electric water heating)
 * and the result compares the projection with it. Sign-in and customer accounts as in
 * CssContractsHandler: a device that is not signed in gets 401; mock=true answers the first account.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt

internal class ConsumptionHandler(private val backend: StubBackend) : ConnectService {
    override val service = "erpConnector/Consumption"

    /** Delivery addresses with raw readings by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonArray>> = ConcurrentHashMap()

    private val seed: JsonObject =
        File(backend.dataDir, "consumption-erp.json").takeIf { it.isFile }
            ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java).getAsJsonObject("contexts") }
            ?: JsonObject()

    init {
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val (user, addresses) = if (call.query["mock"] == "true") {
            "mock" to sample(seed.keySet().firstOrNull())
        } else {
            val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
            val contexts = ContextSwitchHandler.of(backend)
            val key = contexts.active[device.deviceIdentifier] ?: contexts.contexts.firstOrNull()?.key
            device.deviceIdentifier to customers.getOrPut(device.deviceIdentifier) { ConcurrentHashMap() }.getOrPut(key.orEmpty()) { sample(key) }
        }
        val household = call.query["numberOfPeople"]?.toIntOrNull()?.let {
            Household(it, call.query["livingInHouse"] == "true", call.query["electricalWaterHeating"] == "true")
        }
        val answer = JsonArray()
        addresses.forEach { address ->
            val out = address.asJsonObject.deepCopy()
            val contracts = JsonArray()
            out.getAsJsonArray("contracts")?.forEach { contracts.add(contract(it.asJsonObject, household)) }
            out.add("contracts", contracts)
            answer.add(out)
        }
        call.respond(200, JsonObject().apply {
            addProperty("userId", user)
            addProperty("serverTime", System.currentTimeMillis())
            add("deliveryAddresses", answer)
        })
    }

    /** The seeded addresses of the customer account [key] (none for an unknown account). */
    fun sample(key: String?): JsonArray = key?.let { seed.getAsJsonArray(it) }?.deepCopy() ?: JsonArray()

    private data class Household(val people: Int, val house: Boolean, val electricWater: Boolean) {
        /** Reference yearly consumption (kWh) of such a household. */
        val reference: Int get() = ((1000 + 700 * people) * (if (house) 1.2 else 1.0)).roundToInt() + if (electricWater) 400 * people else 0
        val label: String get() = "$people Personen, ${if (house) "Haus" else "Wohnung"}"
    }

    private class Reading(val date: Long, val value: Double)

    private fun contract(source: JsonObject, household: Household?): JsonObject {
        val contract = source.deepCopy()
        val start = contract.get("currentBillingStartDate")?.asLong ?: 0L
        val previousStart = start - YEAR
        var current = 0; var predicted = 0; var previous = 0; var latest = start
        val meters = JsonArray()
        contract.getAsJsonArray("meters")?.forEach { element ->
            val meter = element.asJsonObject
            val obisList = JsonArray()
            var meterCurrent = 0; var meterPredicted = 0; var meterPrevious = 0; var meterLatest: Long? = null
            meter.remove("obis")?.asJsonArray?.forEach { obisElement ->
                val obis = obisElement.asJsonObject
                val readings = obis.getAsJsonArray("readings").map {
                    Reading(it.asJsonObject.get("readingDate").asLong, it.asJsonObject.get("readingValue").asString.toDouble())
                }.sortedBy { it.date }
                val currentYear = year(readings, start, start + YEAR)
                val previousYear = year(readings, previousStart, start)
                obisList.add(JsonObject().apply {
                    addProperty("obisNumber", obis.get("obisNumber")?.asString)
                    addProperty("obisLabel", obis.get("obisLabel")?.asString)
                    add("currentYear", currentYear)
                    add("previousYear", previousYear)
                })
                meterCurrent += currentYear.firstOrNull()?.asJsonObject?.get("consumption")?.asString?.toInt() ?: 0
                meterPredicted += currentYear.firstOrNull()?.asJsonObject?.get("predictedConsumption")?.asString?.toInt() ?: 0
                meterPrevious += previousYear.firstOrNull()?.asJsonObject?.get("consumption")?.asString?.toInt() ?: 0
                readings.lastOrNull()?.let { meterLatest = maxOf(meterLatest ?: it.date, it.date) }
            }
            val out = JsonObject()
            listOf("id", "type", "meterNumber").forEach { out.add(it, meter.get(it)) }
            out.addProperty("lastestReadingDate", meterLatest)
            out.add("obisDataList", obisList)
            out.add("consumptionWidgetUIResponse", JsonObject().apply {
                addProperty("showConsumption", obisList.size() > 0)
                addProperty("combinedPredictedConsumption", meterPredicted.toString())
                addProperty("combinedConsumptionPreviousYear", meterPrevious.toString())
                addProperty("yearlyComparisonResult", result(meterPredicted, meterPrevious))
                addProperty("showHousingComparison", contract.get("type")?.asString == "ELECTRICITY")
                household?.let {
                    addProperty("housingLabel", it.label)
                    addProperty("housingComparisonValue", it.reference.toString())
                    addProperty("housingComparisonResult", result(meterPredicted, it.reference))
                }
            })
            meters.add(out)
            current += meterCurrent; predicted += meterPredicted; previous += meterPrevious
            meterLatest?.let { latest = maxOf(latest, it) }
        }
        contract.add("meters", meters)
        contract.add("consumptionPerYear", JsonObject().apply {
            add("current", yearModel(current, ((latest - start) / DAY).toInt(), start, latest))
            add("predicted", yearModel(predicted, 365, start, start + YEAR))
            add("previous", yearModel(previous, 365, previousStart, start))
        })
        return contract
    }

    /** The readings of the billing year [from]..[to] (newest first) with consumption and projection. */
    private fun year(readings: List<Reading>, from: Long, to: Long): JsonArray {
        val base = readings.lastOrNull { it.date <= from } ?: return JsonArray()
        return JsonArray().apply {
            readings.filter { it.date > from && it.date <= to }.reversed().forEach { reading ->
                val consumption = (reading.value - base.value).roundToInt()
                val days = ((reading.date - from) / DAY).coerceAtLeast(1)
                add(JsonObject().apply {
                    addProperty("readingDate", reading.date)
                    addProperty("readingValue", "%.3f".format(java.util.Locale.ROOT, reading.value))
                    addProperty("consumption", consumption.toString())
                    addProperty("predictedConsumption", (consumption * 365.0 / days).roundToInt().toString())
                })
            }
        }
    }

    private fun yearModel(total: Int, days: Int, start: Long, end: Long) = JsonObject().apply {
        // Single registers have no high/low tariff split: ht and nt are null, as the connector sends them.
        add("consumption", JsonObject().apply { addProperty("total", total); add("ht", JsonNull.INSTANCE); add("nt", JsonNull.INSTANCE) })
        addProperty("daysElapsed", days)
        addProperty("startDate", start)
        addProperty("endDate", end)
    }

    /** negative when [value] is more than 5 % above [reference], positive when more than 5 % below. */
    private fun result(value: Int, reference: Int): String = when {
        reference <= 0 -> "neutral"
        value > reference * 1.05 -> "negative"
        value < reference * 0.95 -> "positive"
        else -> "neutral"
    }

    companion object {
        private const val DAY = 86_400_000L
        private const val YEAR = 365 * DAY
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, ConsumptionHandler>())

        /** The consumption service of [backend], for tests that change customers' readings. */
        fun of(backend: StubBackend): ConsumptionHandler = handlers.getValue(backend)
    }
}
