/*
 * Stand-in (stubs/) for the tide and surf weather services the wind and surf widget calls through
 * SurfingAPI (base URL and token from the tile's config values "baseUrl" and "token"):
 * - GET /services/tide/api/get.php?location=<spot>&date=yyyy-MM-dd: the high ("H") and low ("N")
 *   waters of that day and the two following (Europe/Berlin), computed from the spot's reference
 *   high water and the semidiurnal period of 12 h 25 min: [{date, tides: [{time, tideType}]}], time
 *   as ISO 8601 with offset. Unknown spot or malformed date: 400.
 * - GET /services/surfWeather/api/v1/get.php?token=&latitude=&longitude=: for the spot nearest to
 *   the place, hourly values (UTC, "yyyy-MM-ddTHH:00:00Z") from yesterday to three days ahead of six
 *   parameters (t_2m:C, t_-50cm:C, wind_dir_10m:d, wind_gusts_10m:kmh, significant_wave_height:m,
 *   weather_symbol_1h:idx), computed from the spot's means with a daily cycle:
 *   {version, user, dateGenerated, status, data: [{parameter, coordinates: [{lat, lon, dates:
 *   [{date, value}]}]}]}. A token not in [tokens] is refused with 401, as the weather API does.
 * Spots and tokens come from data/windandsurf-spots.json.
 */
package de.galsator.stub

import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

internal class WindAndSurfHandler(private val backend: StubBackend) : StubHandler {
    override val path = "/services/"

    data class Spot(
        val apiName: String,
        val latitude: Double,
        val longitude: Double,
        val highWater: String,
        val airTemperature: Double,
        val waterTemperature: Double,
        val windSpeed: Double,
        val windDirection: Double,
        val waveHeight: Double,
    )

    private data class Data(val tokens: List<String> = emptyList(), val spots: List<Spot> = emptyList())

    val spots: MutableList<Spot> = CopyOnWriteArrayList()

    /** The weather API tokens that are accepted; tests may change them. */
    val tokens: MutableList<String> = CopyOnWriteArrayList()

    init {
        File(backend.dataDir, "windandsurf-spots.json").takeIf { it.isFile }?.let { file ->
            val data = backend.gson.fromJson(file.readText(), Data::class.java)
            spots += data.spots
            tokens += data.tokens
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        when (call.path) {
            "/services/tide/api/get.php" -> tides(call)
            "/services/surfWeather/api/v1/get.php" -> weather(call)
            else -> call.error(404, "No endpoint ${call.path}")
        }
    }

    private fun tides(call: Call) {
        val spot = spots.firstOrNull { it.apiName == call.query["location"] } ?: return call.error(400, "Unknown location ${call.query["location"]}")
        val date = try {
            LocalDate.parse(call.query["date"].orEmpty())
        } catch (e: Exception) {
            return call.error(400, "date must be yyyy-MM-dd")
        }
        call.respond(200, (0L until 3L).map { date.plusDays(it) }.map { day ->
            mapOf("date" to day.toString(), "tides" to tides(spot, day).map { (time, type) ->
                mapOf("time" to time.atZone(ZONE).toOffsetDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "tideType" to type)
            })
        })
    }

    /** The high ("H") and low ("N") waters of [day] at [spot], in order. */
    fun tides(spot: Spot, day: LocalDate): List<Pair<Instant, String>> {
        val start = day.atStartOfDay(ZONE).toInstant()
        val end = day.plusDays(1).atStartOfDay(ZONE).toInstant()
        val reference = OffsetDateTime.parse(spot.highWater).toInstant()
        val first = Math.floorDiv(Duration.between(reference, start).seconds, PERIOD.seconds) - 1
        return (first..first + 4).flatMap { k ->
            val high = reference.plus(PERIOD.multipliedBy(k))
            listOf(high to "H", high.plus(PERIOD.dividedBy(2)) to "N")
        }.map { (time, type) -> time.truncatedTo(ChronoUnit.MINUTES) to type }
            .filter { (time, _) -> !time.isBefore(start) && time.isBefore(end) }
            .sortedBy { it.first }
    }

    private fun weather(call: Call) {
        if (call.query["token"] !in tokens) return call.error(401, "Invalid token")
        val latitude = call.query["latitude"]?.toDoubleOrNull()
        val longitude = call.query["longitude"]?.toDoubleOrNull()
        if (latitude == null || longitude == null) return call.error(400, "latitude and longitude must be numbers")
        val spot = spots.minByOrNull { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
            ?: return call.error(404, "No spot")
        call.respond(200, mapOf(
            "version" to "3.0",
            "user" to "galsator",
            "dateGenerated" to DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(ChronoUnit.SECONDS)),
            "status" to "OK",
            "data" to PARAMETERS.map { parameter ->
                mapOf("parameter" to parameter, "coordinates" to listOf(mapOf(
                    "lat" to spot.latitude, "lon" to spot.longitude,
                    "dates" to hours().map { mapOf("date" to HOUR.format(it), "value" to value(spot, parameter, it)) },
                )))
            },
        ))
    }

    /** Every full hour (UTC) from yesterday to three days ahead. */
    private fun hours(): List<Instant> {
        val start = LocalDate.now(ZoneOffset.UTC).minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant()
        return (0L until 5L * 24).map { start.plus(it, ChronoUnit.HOURS) }
    }

    /** The value of [parameter] at [spot] for the hour named [date] ("yyyy-MM-ddTHH:00:00Z", UTC). */
    fun value(spot: Spot, parameter: String, date: String): Double = value(spot, parameter, Instant.parse(date))

    private fun value(spot: Spot, parameter: String, time: Instant): Double {
        val local = time.atZone(ZONE)
        val hour = local.hour.toDouble()
        val index = spots.indexOf(spot).coerceAtLeast(0)
        val dayShift = ((local.dayOfYear * 7 + index) % 5 - 2) * 0.5
        val value = when (parameter) {
            "t_2m:C" -> spot.airTemperature + dayShift + 2.5 * cos(2 * PI * (hour - 15) / 24)
            "t_-50cm:C" -> spot.waterTemperature + 0.2 * cos(2 * PI * (hour - 16) / 24)
            "wind_dir_10m:d" -> (spot.windDirection + 10 * (local.hour % 6) + 20 * dayShift + 360) % 360
            "wind_gusts_10m:kmh" -> spot.windSpeed + 4 * dayShift + 8 * sin(2 * PI * hour / 24)
            "significant_wave_height:m" -> (spot.waveHeight + 0.2 * dayShift + 0.3 * sin(2 * PI * hour / 12)).coerceAtLeast(0.1)
            "weather_symbol_1h:idx" -> (SYMBOLS[(local.dayOfYear + index) % SYMBOLS.size] + if (local.hour < 7 || local.hour >= 18) 100 else 0).toDouble()
            else -> 0.0
        }
        return (value * 10).roundToInt() / 10.0
    }

    companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
        private val PERIOD: Duration = Duration.ofMinutes(745)
        private val HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:00:00'Z'").withZone(ZoneOffset.UTC)
        val PARAMETERS = listOf("t_2m:C", "t_-50cm:C", "wind_dir_10m:d", "wind_gusts_10m:kmh", "significant_wave_height:m", "weather_symbol_1h:idx")
        private val SYMBOLS = listOf(1, 2, 4, 5, 14, 11)
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, WindAndSurfHandler>())

        /** The tide and surf weather services of [backend], for tests that change spots or tokens. */
        fun of(backend: StubBackend): WindAndSurfHandler = handlers.getValue(backend)
    }
}
