/*
 * Stand-in (stubs/) for the cinema widget's connector, GET v2/connect?to=cinemaService&process=X (served
 * through ConnectHandler). It holds cinemas (data/cinema-cinemas.json), movies (data/cinema-movies.json)
 * and shows (data/cinema-shows.json: cinema, movie, day counted from today (0 = today), times, ov), and
 * answers each process as {success, error, content}:
 * - cinemas (latitude, longitude): the cinemas within RADIUS_KM of the point, nearest first, with distance (km);
 * - cinemaDetail (kinoid): the cinema's address, phone, website and position (content null when unknown);
 * - movies (genre = comma list, fsk = highest age rating, latitude, longitude): the movies of those genres
 *   rated at most fsk that have a show from today on in a cinema near the point, with the nearest distance
 *   and the first day shown (yyyy-MM-dd, as for every movie);
 * - movieCinemas (filmid, day = yyyy.MM.dd, latitude, longitude): the near cinemas showing the movie that day, with times;
 * - cinemaMovies (kinoid, day): the movies the cinema shows that day, with times;
 * - movieDetail (filmid): direction, cast, country, length, website, teaser and trailer (content null when unknown).
 * A missing or unreadable point or day is answered with 400.
 */
package de.galsator.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class CinemaHandler(private val backend: StubBackend) : ConnectService {
    override val service = "cinemaService"

    /** One show: movie [movie] in cinema [cinema] on day [day] (0 = today) at [times]. */
    data class Show(val cinema: String, val movie: String, val day: Int, val times: List<String>, val ov: Boolean)

    val cinemas: MutableList<JsonObject> = CopyOnWriteArrayList(read("cinema-cinemas.json"))
    val movies: MutableList<JsonObject> = CopyOnWriteArrayList(read("cinema-movies.json"))
    val shows: MutableList<Show> = CopyOnWriteArrayList(read("cinema-shows.json").map { backend.gson.fromJson(it, Show::class.java) })

    override fun handle(call: Call) {
        if (call.method != "GET") return call.error(405, "Method ${call.method} not allowed")
        val q = call.query
        val content: Any? = when (q["process"]) {
            "cinemas" -> near(call) { true }?.map { (cinema, km) -> cinemaItem(cinema, km, null) } ?: return
            "cinemaDetail" -> cinemas.firstOrNull { id(it) == q["kinoid"] }
            "movies" -> {
                val genres = q["genre"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
                val fsk = q["fsk"]?.toIntOrNull() ?: Int.MAX_VALUE
                val near = near(call) { true }?.associate { (cinema, km) -> id(cinema) to km } ?: return
                movies.filter { it.get("genre").asString in genres && it.get("rated").asString.toInt() <= fsk }.mapNotNull { movie ->
                    val playing = shows.filter { it.movie == id(movie) && it.day >= 0 && it.cinema in near }
                    if (playing.isEmpty()) null
                    else movieItem(movie, playing.minOf { it.day }, null, null, playing.minOf { near.getValue(it.cinema) })
                }
            }
            "movieCinemas" -> {
                val day = day(call) ?: return
                val playing = shows.filter { it.movie == q["filmid"] && it.day == day }.associateBy { it.cinema }
                near(call) { id(it) in playing }?.map { (cinema, km) -> cinemaItem(cinema, km, playing.getValue(id(cinema)).times) } ?: return
            }
            "cinemaMovies" -> {
                val day = day(call) ?: return
                shows.filter { it.cinema == q["kinoid"] && it.day == day }.mapNotNull { show ->
                    movies.firstOrNull { id(it) == show.movie }?.let { movieItem(it, day, show.times, show.ov, null) }
                }
            }
            "movieDetail" -> movies.firstOrNull { id(it) == q["filmid"] }?.let { movie ->
                listOf("direction", "cast", "country", "length", "url", "teaser", "trailer").associateWith { movie.get(it) }
            }
            else -> return call.error(404, "No process ${q["process"]} of cinemaService")
        }
        call.respond(200, mapOf("success" to (content != null).toString(), "error" to if (content == null) "Kein Eintrag gefunden" else null, "content" to content))
    }

    /** The cinemas within RADIUS_KM of the query's point that pass [keep], nearest first; null after a 400. */
    private fun near(call: Call, keep: (JsonObject) -> Boolean): List<Pair<JsonObject, Double>>? {
        val lat = call.query["latitude"]?.toDoubleOrNull()
        val lng = call.query["longitude"]?.toDoubleOrNull()
        if (lat == null || lng == null) {
            call.error(400, "latitude and longitude are required")
            return null
        }
        return cinemas.filter(keep).map { it to distanceKm(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) }
            .filter { it.second <= RADIUS_KM }.sortedBy { it.second }
    }

    /** The query's day (yyyy.MM.dd) counted from today; null after a 400. */
    private fun day(call: Call): Int? = try {
        ChronoUnit.DAYS.between(LocalDate.now(ZONE), LocalDate.parse(call.query["day"].orEmpty(), DAY)).toInt()
    } catch (e: Exception) {
        call.error(400, "day (yyyy.MM.dd) is required")
        null
    }

    private fun cinemaItem(cinema: JsonObject, km: Double, times: List<String>?) = mapOf(
        "id" to id(cinema), "name" to cinema.get("name").asString, "city" to cinema.get("city").asString,
        "lat" to cinema.get("lat").asString, "lng" to cinema.get("lng").asString, "distance" to "%.2f".format(java.util.Locale.ROOT, km), "times" to times,
    )

    private fun movieItem(movie: JsonObject, day: Int, times: List<String>?, ov: Boolean?, km: Double?) = mapOf(
        "id" to id(movie), "title" to movie.get("title").asString, "rated" to movie.get("rated").asString,
        "genre" to movie.get("genre").asString, "poster" to movie.get("poster").asString,
        "day" to LocalDate.now(ZONE).plusDays(day.toLong()).toString(), "ov" to ov, "times" to times,
        "dist" to km?.let { "%.2f".format(java.util.Locale.ROOT, it) },
    )

    private fun id(item: JsonObject) = item.get("id").asString

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val a = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    private fun read(name: String): List<JsonObject> =
        File(backend.dataDir, name).takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonArray.map { e -> e.asJsonObject } }.orEmpty()

    companion object {
        const val RADIUS_KM = 25.0
        /** Days are counted on the device's clock, as the app counts them. */
        private val ZONE: ZoneId = ZoneId.systemDefault()
        private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    }
}
