/*
 * Stand-in (stubs/) for the ERP connector's dynamic-tariff processes, which the DynamicTariffs widget
 * calls through the galsator API (ConnectHandler services, see [services]):
 * - "erpConnector/dynamicTariff": GET v2/connect?to=erpConnector&process=dynamicTariff&version=2 answers
 *   {deliveryAddresses: [{id, street, number, zipCode, city, contracts: [{id, objectHash, type, subtype,
 *   label, contractNumber, startDate, tabs: [{label, type}], tariff: {name}}]}]} of the signed-in
 *   customer's active account (the context ContextSwitchHandler holds), filled on first call from
 *   data/dynamictariffs-erp.json; 401 without a customer session, a customer in [refusals] gets that status.
 * - "erpConnector/dynamicTariffPrice|Cost|Consumption|Optimization": POST {id, objectHash, startDate,
 *   endDate, interval: HOURLY | WEEKLY | MONTHLY | YEARLY} computes, from the contract's hourly price
 *   (ct/kWh) and consumption (kWh) profiles in the data file, the value of each hour of each day in the
 *   range (Europe/Berlin) and their aggregates: HOURLY gives dailyData [{day, hours}], WEEKLY and MONTHLY
 *   weeklyData / monthlyData [{period, days}], YEARLY yearlyData [{year, months}]. A day's prices vary with
 *   the day of the year, its consumption with the day of the month; cost = consumption x price. An hour's
 *   relativePriceLevel is LOW / HIGH when its price lies 10 % below / above its day's mean, else NEUTRAL.
 *   Prices come per price group of the contract {label, pricesAvailable, currentPrice, currentPriceLabel,
 *   currentPriceRelativeLevel, <data>} (a group's price = price x factor + offset; a group without prices
 *   has pricesAvailable false). Prices are known from the contract's start to the end of tomorrow, metered
 *   values (consumption, cost, optimization) up to the hour now running: parts of the range outside give
 *   no data; dataAvailableFrom / dataAvailableTo tell the bounds.
 * mock=true answers the first account's data without a session.
 */
package de.galsator.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

internal class DynamicTariffsHandler(private val backend: StubBackend) {

    /** Delivery addresses (with contracts) by deviceIdentifier and context key; tests may change them. */
    val customers: MutableMap<String, MutableMap<String, JsonArray>> = ConcurrentHashMap()

    /** Customers (deviceIdentifier) the connector refuses, with the HTTP status it answers. */
    val refusals: MutableMap<String, Int> = ConcurrentHashMap()

    private val data: JsonObject = File(backend.dataDir, "dynamictariffs-erp.json").takeIf { it.isFile }
        ?.let { backend.gson.fromJson(it.readText(), JsonObject::class.java) } ?: JsonObject()
    private val seed: JsonObject = data.getAsJsonObject("contexts") ?: JsonObject()
    private val profiles: JsonObject = data.getAsJsonObject("profiles") ?: JsonObject()

    val services: Array<ConnectService> = arrayOf(
        service("erpConnector/dynamicTariff", "GET") { call, addresses ->
            call.respond(200, JsonObject().apply { add("deliveryAddresses", addresses) })
        },
        values("erpConnector/dynamicTariffPrice", prices = true),
        values("erpConnector/dynamicTariffCost"),
        values("erpConnector/dynamicTariffConsumption"),
        values("erpConnector/dynamicTariffOptimization"),
    )

    init {
        handlers[backend] = this
    }

    private fun service(name: String, method: String, answer: (Call, JsonArray) -> Unit) = object : ConnectService {
        override val service = name
        override fun handle(call: Call) {
            if (call.method != method) return call.error(405, "Method ${call.method} not allowed")
            val addresses = if (call.query["mock"] == "true") sample(seed.keySet().firstOrNull()) else {
                val device = backend.deviceOf(call)?.takeIf { it.loggedIn } ?: return call.error(401, "No customer session")
                refusals[device.deviceIdentifier]?.let { return call.error(it, "Refused for this customer") }
                val contexts = ContextSwitchHandler.of(backend)
                val key = contexts.active[device.deviceIdentifier] ?: contexts.contexts.firstOrNull()?.key
                customers.getOrPut(device.deviceIdentifier) { ConcurrentHashMap() }.getOrPut(key.orEmpty()) { sample(key) }
            }
            answer(call, addresses)
        }
    }

    private fun values(name: String, prices: Boolean = false) = service(name, "POST") { call, addresses ->
        val body = call.json() as? JsonObject ?: return@service call.error(400, "Body must be {id, objectHash, startDate, endDate, interval}")
        val contract = addresses.flatMap { it.asJsonObject.getAsJsonArray("contracts") ?: JsonArray() }.map { it.asJsonObject }
            .firstOrNull { it.get("id")?.asString == body.get("id")?.asString }
            ?: return@service call.error(404, "No contract ${body.get("id")}")
        val profile = profiles.getAsJsonObject(contract.get("id").asString) ?: return@service call.error(404, "No tariff data")
        val start = body.get("startDate")?.asLong ?: return@service call.error(400, "No startDate")
        val end = body.get("endDate")?.asLong ?: return@service call.error(400, "No endDate")
        val interval = body.get("interval")?.asString ?: return@service call.error(400, "No interval")
        val from = day(contract.get("startDate").asLong)
        val today = LocalDate.now(ZONE)
        val to = if (prices) today.plusDays(1) else today
        val answer = JsonObject().apply {
            addProperty("id", contract.get("id").asString)
            addProperty("objectHash", contract.get("objectHash").asString)
            addProperty("dataAvailableFrom", millis(from))
            addProperty("dataAvailableTo", millis(to))
            addProperty("unit", if (prices) "ct/kWh" else if (name.endsWith("Cost")) "€" else "kWh")
            addProperty("subUnit", if (prices) "ct/kWh" else if (name.endsWith("Cost")) "€" else "kWh")
        }
        val days = generateSequence(day(start)) { it.plusDays(1) }.takeWhile { !it.isAfter(day(end)) }
            .filter { !it.isBefore(from) && !it.isAfter(to) }.toList()
        if (prices) {
            val groups = JsonArray()
            profile.getAsJsonArray("groups").map { it.asJsonObject }.forEach { group ->
                val available = group.get("pricesAvailable")?.asBoolean != false
                val price = { d: LocalDate, h: Int -> price(profile, d, h) * group.get("factor").asDouble + group.get("offset").asDouble }
                groups.add(JsonObject().apply {
                    addProperty("label", group.get("label").asString)
                    addProperty("pricesAvailable", available)
                    if (available) {
                        val now = Instant.now().atZone(ZONE)
                        addProperty("currentPriceLabel", group.get("currentPriceLabel").asString)
                        addProperty("currentPrice", round(price(now.toLocalDate(), now.hour)))
                        addProperty("currentPriceRelativeLevel", level(price, now.toLocalDate(), now.hour))
                        addAll(this, interval, days, metered = false) { d, h -> hour(d, h, price = round(price(d, h)), level = level(price, d, h)) }
                    }
                })
            }
            answer.add("groups", groups)
        } else {
            val price = { d: LocalDate, h: Int -> price(profile, d, h) }
            addAll(answer, interval, days, metered = true) { d, h ->
                val consumption = consumption(profile, d, h)
                when {
                    name.endsWith("Cost") -> hour(d, h, cost = round(consumption * price(d, h) / 100))
                    name.endsWith("Optimization") -> hour(d, h, consumption = round(consumption), level = level(price, d, h))
                    else -> hour(d, h, consumption = round(consumption))
                }
            }
        }
        call.respond(200, answer)
    }

    /** Adds the data of [days] for [interval] to [target], each hour's values from [hour]. */
    private fun addAll(target: JsonObject, interval: String, days: List<LocalDate>, metered: Boolean, hour: (LocalDate, Int) -> JsonObject) {
        val now = Instant.now()
        val daily = days.map { d ->
            val hours = (0..23).filter { h -> !metered || !d.atStartOfDay(ZONE).plusHours(h.toLong()).toInstant().isAfter(now) }
            aggregate(d, hours.map { h -> hour(d, h) }, "hours")
        }
        when (interval) {
            "HOURLY" -> target.add("dailyData", JsonArray().apply { daily.forEach(::add) })
            "WEEKLY" -> target.add("weeklyData", periods(daily) { it.with(java.time.DayOfWeek.MONDAY) })
            "MONTHLY" -> target.add("monthlyData", periods(daily) { it.withDayOfMonth(1) })
            "YEARLY" -> target.add("yearlyData", JsonArray().apply {
                daily.groupBy { day(it.get("startTime").asLong).withDayOfYear(1) }.forEach { (year, inYear) ->
                    val months = inYear.groupBy { day(it.get("startTime").asLong).withDayOfMonth(1) }
                        .map { (month, inMonth) -> aggregate(month, inMonth, null) }
                    add(aggregate(year, months, "months").apply {
                        addProperty("billingRange", "${year.year}")
                        addProperty("averageCostUnit", "€/Monat")
                    })
                }
            })
        }
    }

    private fun periods(daily: List<JsonObject>, start: (LocalDate) -> LocalDate) = JsonArray().apply {
        daily.groupBy { start(day(it.get("startTime").asLong)) }.forEach { (first, days) -> add(aggregate(first, days, "days")) }
    }

    /** A period starting at [first] over [parts]: sums of consumption and cost, mean price, averages per part. */
    private fun aggregate(first: LocalDate, parts: List<JsonObject>, key: String?): JsonObject = JsonObject().apply {
        addProperty("startTime", millis(first))
        addProperty("current", first == LocalDate.now(ZONE))
        fun values(name: String) = parts.mapNotNull { it.get(name)?.asDouble }
        values("consumption").takeIf { it.isNotEmpty() }?.let {
            addProperty("consumption", round(it.sum()))
            addProperty("averageConsumption", round(it.average()))
        }
        values("cost").takeIf { it.isNotEmpty() }?.let {
            addProperty("cost", round(it.sum()))
            addProperty("averageCost", round(it.average()))
        }
        values("price").takeIf { it.isNotEmpty() }?.let { addProperty("price", round(it.average())) }
        if (key != null) add(key, JsonArray().apply { parts.forEach(::add) })
    }

    private fun hour(d: LocalDate, h: Int, price: Double? = null, consumption: Double? = null, cost: Double? = null, level: String? = null) =
        JsonObject().apply {
            val start = d.atStartOfDay(ZONE).plusHours(h.toLong())
            addProperty("startTime", start.toInstant().toEpochMilli())
            addProperty("current", !Instant.now().isBefore(start.toInstant()) && Instant.now().isBefore(start.plusHours(1).toInstant()))
            price?.let { addProperty("price", it) }
            consumption?.let { addProperty("consumption", it) }
            cost?.let { addProperty("cost", it) }
            level?.let { addProperty("relativePriceLevel", it) }
        }

    /** The price of hour [h] on [d]: the profile's hour, up to 4 % up or down with the day of the year. */
    private fun price(profile: JsonObject, d: LocalDate, h: Int): Double =
        profile.getAsJsonArray("hourlyPrice")[h].asDouble * (1 + 0.02 * (d.dayOfYear % 5 - 2))

    /** The consumption of hour [h] on [d]: the profile's hour, 5 % up or down with the day of the month. */
    private fun consumption(profile: JsonObject, d: LocalDate, h: Int): Double =
        profile.getAsJsonArray("hourlyConsumption")[h].asDouble * (1 + 0.05 * (d.dayOfMonth % 3 - 1))

    private fun level(price: (LocalDate, Int) -> Double, d: LocalDate, h: Int): String {
        val mean = (0..23).map { price(d, it) }.average()
        return when {
            price(d, h) < mean * 0.9 -> "LOW"
            price(d, h) > mean * 1.1 -> "HIGH"
            else -> "NEUTRAL"
        }
    }

    private fun round(value: Double) = Math.round(value * 10_000) / 10_000.0

    private fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate()

    private fun millis(d: LocalDate): Long = d.atStartOfDay(ZONE).toInstant().toEpochMilli()

    /** The seeded addresses of the customer account [key] (none for an unknown account). */
    fun sample(key: String?): JsonArray = key?.let { seed.getAsJsonArray(it) }?.deepCopy() ?: JsonArray()

    companion object {
        private val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, DynamicTariffsHandler>())

        /** The dynamic-tariff services of [backend], for tests that change customers' data. */
        fun of(backend: StubBackend): DynamicTariffsHandler = handlers.getValue(backend)
    }
}
