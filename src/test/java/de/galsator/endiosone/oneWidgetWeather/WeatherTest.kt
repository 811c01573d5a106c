/*
 * Tests the weather tiles, overview and day detail against the stub's weather service. Before each
 * launch, `addTiles` rewrites the served config so the first page shows only four weather tiles:
 * the config's today tile and three copies of it with other tile types. Tests derive the expected
 * temperatures from the stub's station and day pattern. They inspect the texts of tile item views,
 * and they parse the app's forecast requests from the backend's request log to check which
 * location and day count were asked for. Overview tests answer the activity's location permission
 * request with a refusal, then measure the recycler by hand to read its rows.
 */
package de.galsator.endiosone.oneWidgetWeather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.oneWidgetWeather.ui.detail.OneWidgetWeatherDetailActivity
import de.galsator.endiosone.oneWidgetWeather.ui.overview.activity.WeatherOverviewActivity
import de.galsator.stub.StubBackend
import de.galsator.stub.WeatherHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URLDecoder
import java.time.LocalDate
import kotlin.math.roundToInt

/** The weather widget, from its tiles on the main screen, against the stub's weather service. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null

    /**
     * A getter, not a stored value, so each access resolves the handler of the current `backend`,
     * which `start` replaces for each test.
     */
    private val handler get() = WeatherHandler.of(backend)

    /** The config location (coordinate of config 119) and the station the stub picks for it. */
    private val configLatLong = "51.9607,7.6261"
    /**
     * The station the stub picks as nearest to the config coordinate; `!!` fails the test if the
     * stub has no station at all.
     */
    private val muenster get() = handler.nearest(51.9607, 7.6261)!!

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // Must run before any launch, because the app reads the served config at start-up.
        addTiles()
    }

    @After
    fun tearDown() {
        try {
            app?.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    /**
     * The served page of tiles holds only the weather tiles: the config's today tile (1001) and, below
     * it, a strip, a content-basic and a dynamic-basic tile, so that all are on screen without scrolling.
     */
    private fun addTiles() {
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        val page = config.getAsJsonArray("pages")[0].asJsonObject
        // Picks the widget with id 1001 and widens it to 12 columns, so the other tiles stack
        // below it instead of beside it.
        val today = page.getAsJsonArray("widgets").map { it.asJsonObject }.first { it.get("id").asLong == 1001L }
        today.getAsJsonObject("size").addProperty("col", 12)
        val widgets = JsonArray().apply { add(today) }
        // Each copy gets its own widget and tile id and a new type. Rows are placed three apart,
        // each tile three rows high: 1420 at row 6, 1421 at row 9, 1422 at row 12.
        listOf(1420L to "overviewStrip", 1421L to "contentBasic", 1422L to "dynamicBasic").forEachIndexed { i, (id, type) ->
            widgets.add(today.deepCopy().apply {
                addProperty("id", id)
                getAsJsonObject("tile").addProperty("id", id)
                getAsJsonObject("tile").addProperty("type", type)
                getAsJsonObject("position").addProperty("row", 6 + 3 * i)
                getAsJsonObject("size").addProperty("row", 3)
                // Config value ids are renumbered as id*10+n+1, for example 14201, 14202 for tile
                // 1420, so no copy reuses an id of the today tile.
                getAsJsonArray("configValues").forEachIndexed { n, v -> v.asJsonObject.addProperty("id", id * 10 + n + 1) }
            })
        }
        // Replaces the page's widget list entirely, so only these four tiles are served on that
        // page.
        page.add("widgets", widgets)
        backend.configs["119"] = config.toString()
    }

    private fun launch(): AppHarness = AppHarness.launch().waitForMainScreen().also { app = it }

    /** The latLong and nrOfDays of every forecast the app asked for. */
    private fun asked(): List<Pair<String?, String?>> = backend.requests.filter { it.path == "/v2/connect" && it.query.orEmpty().contains("to=weatherService") }
        .map { request ->
            val query = request.query.orEmpty().split('&').associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            query["latLong"] to query["nrOfDays"]
        }

    /**
     * Collects every TextView in the tree, hidden ones included.
     */
    private fun texts(view: View) = AppHarness.allViews(view).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    // The tiles show today's weather; without the location permission for the config location.

    @Test
    fun theTilesShowTodaysWeatherOfTheConfigLocation() {
        val app = launch()
        val day = handler.pattern(muenster, LocalDate.now(WeatherHandler.ZONE))
        // Expected extremes: the station's mean plus the day's shift, plus or minus half the daily
        // range.
        val max = muenster.meanTemperature + day.temperatureShift + muenster.dailyRange / 2
        val min = muenster.meanTemperature + day.temperatureShift - muenster.dailyRange / 2

        val today = app.tileHolder(1001L).itemView
        // The first argument is the failure message, so a failed wait prints the texts the tile
        // actually showed.
        assertTrue(texts(today).toString(), app.waitUntil { texts(today).contains("max. ${max.roundToInt()} °C") })
        assertTrue(texts(today).contains(day.statusText))

        val strip = app.tileHolder(1420L).itemView
        assertTrue(texts(strip).toString(), app.waitUntil { texts(strip).containsAll(listOf(day.statusText, "${max.roundToInt()} °C")) })

        val content = app.tileHolder(1421L).itemView
        assertTrue(texts(content).toString(), app.waitUntil { texts(content).any { it.startsWith("${min.roundToInt()}° / ${max.roundToInt()}° · Regen ") } })

        val dynamic = app.tileHolder(1422L).itemView
        // The dynamic tile's text must be a whole temperature: an optional minus, digits, a point
        // or comma, one decimal, then " °C", as in "-3,5 °C".
        assertTrue(texts(dynamic).toString(), app.waitUntil { texts(dynamic).any { Regex("-?\\d+[.,]\\d °C").matches(it) } })

        // Before the config's location has arrived, the request falls back to the widget's default place.
        assertTrue(asked().toString(), asked().all { it.second == "7" } && asked().last() == configLatLong to "7")
    }

    // The content-basic tile rounds a fractional minimum and maximum, as the other tiles do.

    @Test
    fun theContentTileRoundsFractionalTemperatures() {
        // Leaves the stub a single day pattern with shift 0.8, so the expected extremes fall on
        // fractions that rounding must carry up.
        val day = handler.days.first().copy(temperatureShift = 0.8)
        handler.days.clear()
        handler.days.add(day)
        val app = launch()
        // Münster's day then runs from 2.8 to 8.8 degrees: shown as 3 and 9, not cut to 2 and 8.
        val max = muenster.meanTemperature + day.temperatureShift + muenster.dailyRange / 2
        val min = muenster.meanTemperature + day.temperatureShift - muenster.dailyRange / 2
        val content = app.tileHolder(1421L).itemView
        assertTrue(texts(content).toString(), app.waitUntil { texts(content).any { it.startsWith("${min.roundToInt()}° / ${max.roundToInt()}° · Regen ") } })
    }

    // The white texts of the today and strip tiles lie whole on the picture that fills each tile;
    // each text, as drawn, ends at least the tile's margin (one grid unit) inside the tile.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
    fun theTilesTextsLieOnTheirPicture() {
        val app = launch()
        // One grid unit in pixels is the inner margin each drawn text has to keep from the
        // picture's right edge.
        val margin = RuntimeEnvironment.getApplication().resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit)
        listOf(1001L to R.id.one_widget_weather_tile_today_image_background, 1420L to R.id.one_widget_weather_tile_strip_background).forEach { (id, pictureId) ->
            val tile = app.tileHolder(id).itemView
            assertTrue(texts(tile).toString(), app.waitUntil { texts(tile).any { it.endsWith(" °C") } })
            val picture = bounds(tile.findViewById(pictureId))
            // The picture fills the tile, so its window bounds equal the tile's own bounds.
            assertEquals(bounds(tile), picture)
            AppHarness.allViews(tile).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }.forEach {
                assertTrue("${it.text}: ${bounds(it)} on $picture", picture.contains(bounds(it)) && it.height >= it.lineHeight)
                // Where the text really ends: the view's left edge plus its left padding, plus the
                // widest drawn line. For example left 40, padding 8 and a widest line of 300 give
                // 348, which must not exceed picture.right minus the margin.
                val end = bounds(it).left + it.totalPaddingLeft + (0 until it.lineCount).maxOf { n -> it.layout.getLineRight(n) }
                assertTrue("${it.text} ends at $end in $picture", end <= picture.right - margin)
            }
        }
    }

    /**
     * Window coordinates of the view's top-left corner plus its width and height, so the bounds of
     * different views can be compared.
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The user's last location as the foundation's location container stores it (Nienburg). */
    private fun storeUserLocation() {
        val application = RuntimeEnvironment.getApplication()
        // Writes the user's location into the preferences file named after the package. `commit`
        // writes synchronously, so the values are stored before the app launches.
        application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
            .putString("foundation#foundation_user_location_lat", "52.641")
            .putString("foundation#foundation_user_location_lon", "9.211")
            .putString("foundation#foundation_user_location_place_name", "Nienburg")
            .putString("foundation#foundation_user_location_location_source", "fused")
            .commit()
    }

    @Test
    fun withTheLocationPermissionTheTilesUseTheUsersLastLocation() {
        storeUserLocation()
        // With the fine location permission granted and a stored location present, the tiles must
        // ask only for the stored coordinates, never the config ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val app = launch()

        val today = app.tileHolder(1001L).itemView
        assertTrue(texts(today).toString(), app.waitUntil { texts(today).contains("Nienburg") })
        assertTrue(asked().toString(), asked().contains("52.641,9.211" to "7"))
        assertTrue(asked().none { it.first == configLatLong })
    }

    // The forecast overview: today card and daily list.

    @Test
    fun theOverviewListsSevenDaysForTheStoredLocationWhenThePermissionIsRefused() {
        val overview = openOverview()
        val rows = rows(overview)
        // One row for today plus six following days.
        assertEquals(7, rows.size)
        val dates = (0L until 7L).map { LocalDate.now(WeatherHandler.ZONE).plusDays(it) }
        // The first row shows "Heute" instead of a date, so only the later rows are searched for
        // the German "weekday, day. month" text.
        val futureTexts = rows.drop(1).flatMap { texts(it) }
        dates.drop(1).forEach { date ->
            assertTrue("$date in $futureTexts", futureTexts.contains(date.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, d. MMMM", java.util.Locale.GERMAN))))
        }
        assertTrue(texts(rows.first()).contains("Heute"))
        assertTrue(texts(rows.first()).contains(handler.pattern(muenster, dates.first()).statusText))
        assertTrue(asked().last() == configLatLong to "7")
    }

    @Test
    fun withoutForecastTheOverviewShowsTheErrorText() {
        storeUserLocation()
        val app = launch()
        val today = app.tileHolder(1001L).itemView
        assertTrue(app.waitUntil { texts(today).any { it.startsWith("max. ") } })
        // Clearing the stations leaves the stub without any forecast to give for the overview's
        // request.
        handler.stations.clear()
        val overview = openOverview(expectRows = false)
        // With a stored location and the permission refused, the overview's request still used the
        // stored coordinates.
        assertTrue(asked().toString(), asked().last() == "52.641,9.211" to "7")
        assertTrue(AppHarness.texts(overview).contains("Zurzeit sind keine Wetterdaten verfügbar."))
        assertEquals(View.GONE, overview.findViewById<View>(R.id.activity_weather_recyclerView).visibility)
    }

    @Test
    fun theOverviewClosesWithoutTheTilesConfig() {
        launch()
        // Widget id 999 is not in the served config, so the overview has no tile config to show
        // and must finish.
        val intent = Intent(RuntimeEnvironment.getApplication(), WeatherOverviewActivity::class.java).putExtra("extra_weather_widget_id", 999L)
        val overview = Robolectric.buildActivity(WeatherOverviewActivity::class.java, intent).setup().get()
        assertTrue(overview.isFinishing)
    }

    // The day detail: hourly columns with temperature graph, rain and wind.

    @Test
    fun tappingTodayOpensTheHourlyDetail() {
        val overview = openOverview()
        rows(overview).first().performClick()
        // Takes the activity that the row click started.
        val detail = app!!.startNext(overview)
        assertTrue(detail is OneWidgetWeatherDetailActivity)
        val list = detail.findViewById<RecyclerView>(R.id.one_widget_weather_detail_view_list)
        app!!.waitUntil(2_000) { (list.adapter?.itemCount ?: 0) > 0 }
        // Detail list item count expected for today.
        assertEquals(9, list.adapter!!.itemCount)
        val shown = AppHarness.texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Kond.", "Regen", "Wind", "Jetzt")))
        assertTrue(shown.toString(), shown.any { it.contains(" km/h\n") })
        assertTrue(shown.toString(), shown.any { it.contains(" mm") })
        val header = detail.findViewById<android.widget.TextView>(R.id.one_widget_weather_detail_activity_temperature_text).text.toString()
        // Header format: a whole temperature, " °C", a space, then at least one more character.
        assertTrue(header, header.matches(Regex("-?\\d+ °C .+")))
    }

    @Test
    fun theDetailClosesWithoutADay() {
        launch()
        // Built without an intent carrying a day, so the detail must finish at once.
        val detail = Robolectric.buildActivity(OneWidgetWeatherDetailActivity::class.java).setup().get()
        assertTrue(detail.isFinishing)
    }

    /** Opens the overview from the today tile; the permission request is answered with a refusal. */
    private fun openOverview(expectRows: Boolean = true): Activity {
        val app = app ?: launch()
        val overview = app.openTileOf(1001L)
        assertTrue(overview is WeatherOverviewActivity)
        val request = shadowOf(overview).lastRequestedPermission
        // The overview must have requested the permission with request code 2020; the refusal
        // below is sent back with that same code.
        assertEquals(2020, request.requestCode)
        overview.onRequestPermissionsResult(2020, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        if (expectRows) assertTrue(app.waitUntil { rows(overview).isNotEmpty() })
        else app.waitUntil(3_000) { false }
        return overview
    }

    private fun rows(overview: Activity): List<View> {
        val recycler = overview.findViewById<RecyclerView>(R.id.activity_weather_recyclerView)
        // Measured and laid out by hand at 1080 by 20000 pixels, so the recycler binds every row
        // at once; a hidden recycler gives an empty list.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        return if (recycler.isShown) (0 until recycler.childCount).map { recycler.getChildAt(it) } else emptyList()
    }
}
