/*
 * Stand-in (stubs/) for the weather service the weather widget calls through OneWeatherAPI:
 * GET v2/connect?to=weatherService&process=forecast&version=1&latLong=<lat>,<lon>&nrOfDays=<n>
 * (served through ConnectHandler). It computes a forecast for the asked place from its data
 * (data/weather-stations.json): the station nearest to the place, and for each of the n days from
 * today (Europe/Berlin) that day's weather pattern (chosen by day of year and station), a daily
 * temperature curve around the station's mean (lowest at 03:00, highest at 15:00) and eight
 * three-hourly entries; today's first entry is the current hour ("Aktuell"). The answer is
 * {forecast: [{dateText, iconURL, backgroundImageURL, tileImageURL, statusText, temperatureMin,
 * temperatureMax, content: [{time, ..., temperature, changeOfPrecipitation, amountOfPrecipitation,
 * windSpeed, windDirection}]}], station: {latitude, longitude, name, key}}. Without stations the
 * forecast is empty; a missing or malformed latLong, or nrOfDays outside 1..14, is answered with 400.
 */
package de.galsator.stub

import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt

internal class WeatherHandler(private val backend: StubBackend) : ConnectService {
    override val service = "weatherService"

    data class Station(val key: Long, val name: String, val latitude: Double, val longitude: Double, val meanTemperature: Double, val dailyRange: Double)

    data class DayPattern(
        val statusText: String,
        val icon: String,
        val temperatureShift: Double,
        val changeOfPrecipitation: Double,
        val amountOfPrecipitation: Double,
        val windSpeed: Double,
        val windDirection: String,
    )

    private data class Data(val stations: List<Station> = emptyList(), val days: List<DayPattern> = emptyList())

    /** The stations a forecast is computed for; tests may change them. */
    val stations: MutableList<Station> = CopyOnWriteArrayList()

    /** The weather patterns the days take in turn. */
    val days: MutableList<DayPattern> = CopyOnWriteArrayList()

    init {
        File(backend.dataDir, "weather-stations.json").takeIf { it.isFile }?.let { file ->
            val data = backend.gson.fromJson(file.readText(), Data::class.java)
            stations += data.stations
            days += data.days
        }
        handlers[backend] = this
    }

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val place = call.query["latLong"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
            ?.takeIf { it.size == 2 && it[0] in -90.0..90.0 && it[1] in -180.0..180.0 }
            ?: return call.error(400, "latLong must be \"<latitude>,<longitude>\"")
        val nrOfDays = call.query["nrOfDays"]?.toIntOrNull()?.takeIf { it in 1..14 }
            ?: return call.error(400, "nrOfDays must be a number from 1 to 14")
        val station = nearest(place[0], place[1])
        if (station == null || days.isEmpty()) return call.respond(200, mapOf("forecast" to emptyList<Any>(), "station" to null))
        val now = ZonedDateTime.now(ZONE)
        val forecast = (0 until nrOfDays).map { index -> day(station, now.toLocalDate().plusDays(index.toLong()), now, index == 0) }
        call.respond(200, mapOf("forecast" to forecast, "station" to mapOf(
            "latitude" to station.latitude, "longitude" to station.longitude, "name" to station.name, "key" to station.key,
        )))
    }

    /** The station nearest to the place (equirectangular distance). */
    fun nearest(latitude: Double, longitude: Double): Station? = stations.minByOrNull { station ->
        val x = (station.longitude - longitude) * cos(Math.toRadians((station.latitude + latitude) / 2))
        val y = station.latitude - latitude
        x * x + y * y
    }

    fun pattern(station: Station, date: LocalDate): DayPattern = days[((date.dayOfYear + station.key) % days.size).toInt()]

    /** Temperature at [hour] (0..24) of [date] at [station], one decimal. */
    fun temperature(station: Station, date: LocalDate, hour: Double): Double =
        round1(station.meanTemperature + pattern(station, date).temperatureShift + station.dailyRange / 2 * cos(2 * PI * (hour - 15) / 24))

    private fun day(station: Station, date: LocalDate, now: ZonedDateTime, today: Boolean): Map<String, Any?> {
        val pattern = pattern(station, date)
        val times = if (today) {
            val hour = now.truncatedTo(ChronoUnit.HOURS)
            val next = hour.plusHours((3 - hour.hour % 3).toLong())
            listOf(hour) + (0 until 7).map { next.plusHours(3L * it) }
        } else {
            (0 until 8).map { date.atStartOfDay(ZONE).plusHours(3L * it) }
        }
        return mapOf(
            "dateText" to date.format(DateTimeFormatter.ofPattern("EEEE, d. MMMM", Locale.GERMAN)),
            "statusText" to pattern.statusText,
            "temperatureMin" to round1(station.meanTemperature + pattern.temperatureShift - station.dailyRange / 2),
            "temperatureMax" to round1(station.meanTemperature + pattern.temperatureShift + station.dailyRange / 2),
            "content" to times.mapIndexed { i, time -> entry(station, time, if (today && i == 0) "Aktuell" else time.format(TIME)) },
        ) + images(pattern)
    }

    private fun entry(station: Station, time: ZonedDateTime, label: String): Map<String, Any?> {
        val pattern = pattern(station, time.toLocalDate())
        val chance = (pattern.changeOfPrecipitation + ((time.hour * 7 + station.key) % 11 - 5)).coerceIn(0.0, 100.0)
        return mapOf(
            "time" to label,
            "statusText" to pattern.statusText,
            "temperature" to temperature(station, time.toLocalDate(), time.hour.toDouble()),
            "changeOfPrecipitation" to chance,
            "amountOfPrecipitation" to round1(pattern.amountOfPrecipitation * chance / 100),
            "windSpeed" to round1(pattern.windSpeed + time.hour % 6),
            "windDirection" to pattern.windDirection,
        ) + images(pattern)
    }

    private fun images(pattern: DayPattern) = mapOf(
        "iconURL" to "$MEDIA/weather-icon-${pattern.icon}.png",
        "backgroundImageURL" to "$MEDIA/weather-background-${pattern.icon}.png",
        "tileImageURL" to "$MEDIA/weather-tile-${pattern.icon}.png",
    )

    private fun round1(value: Double) = (value * 10).roundToInt() / 10.0

    companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/Berlin")
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")
        private const val MEDIA = "https://contenthub.galsator.one/media/119"
        private val handlers = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StubBackend, WeatherHandler>())

        /** The weather service of [backend], for tests that change its stations. */
        fun of(backend: StubBackend): WeatherHandler = handlers.getValue(backend)
    }
}
