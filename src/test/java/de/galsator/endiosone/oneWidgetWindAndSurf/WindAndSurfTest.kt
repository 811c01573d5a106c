/*
 * Tests the wind and surf screen that opens from widget 1430's tile, against the stub's tide and
 * surf weather services. `setConfig` changes one of the tile's config values before launch, and
 * `open` launches the app and opens the tile's screen. `openSpot` then taps a spot and binds its
 * details fragment. Expected values are looked up in the stub handler by the spot's API name, the
 * parameter and the day-time string the widget's `DateUtils` builds for each time slot. One test
 * changes the default time zone, so `tearDown` puts back the zone saved in `zone`.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.chart.OneChartView
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.ParameterType
import de.galsator.endiosone.oneWidgetWindAndSurf.data.network.TimeSlot
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.FragmentLocationDetailsBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.domain.DateUtils
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.activities.WindAndSurfMainActivity
import de.galsator.endiosone.openTileOf
import de.galsator.stub.StubBackend
import de.galsator.stub.WindAndSurfHandler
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The wind and surf widget, from its tile on the main screen, against the stub's tide and surf weather services. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the day chart measures its labels: legacy graphics give them no width
class WindAndSurfTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    private val handler get() = WindAndSurfHandler.of(backend)
    private val widgetId = 1430L
    /**
     * Captured when the test instance is created, before any test changes it, so `tearDown` can
     * restore it.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun start() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        try {
            // `app` is lateinit and only set by `open` or a direct launch, so it is closed only
            // when it was assigned.
            if (::app.isInitialized) app.close()
        } finally {
            stopKoin()
            backend.stop()
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Replaces the value of one existing config key of the widget; `first` throws if the widget or
     * the key is missing.
     */
    private fun setConfig(key: String, value: String) {
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }.map { it.asJsonObject }
            .first { it.get("id").asLong == widgetId }.getAsJsonArray("configValues").map { it.asJsonObject }
            .first { it.get("key").asString == key }.addProperty("value", value)
        backend.configs["119"] = config.toString()
    }

    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        val screen = app.openTileOf(widgetId)
        assertTrue(screen is WindAndSurfMainActivity)
        // Lets up to 2000 of time pass so the screen can load its spots and tides.
        app.waitUntil(2_000) { false }
        return screen
    }

    /**
     * Only views that are shown, so texts of hidden views do not count.
     */
    private fun texts(view: View) = AppHarness.allViews(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun children(screen: Activity, id: Int): List<View> =
        screen.findViewById<ViewGroup>(id).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }

    /**
     * Today as yyyy-MM-dd in the device's default time zone, the date the tide request and tab
     * checks expect.
     */
    private val today get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /** The tide times the app shows for [spot] on [day] (HH:mm, device time zone). */
    private fun tideTimes(spot: String, day: LocalDate): List<String> =
        handler.tides(handler.spots.first { it.apiName == spot }, day).map { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date.from(it.first)) }

    // The spots of the configured island, with today's high and low tides.

    @Test
    fun syltShowsItsThreeSpotsAndTodaysTidesAtWesterland() {
        val screen = open()
        assertTrue(app.waitUntil { children(screen, R.id.tide_container).isNotEmpty() })
        // The spot name is the last text in each entry of the locations container.
        val spots = children(screen, R.id.locationsContainer).map { texts(it).last() }
        assertEquals(listOf("List", "Westerland", "Hörnum"), spots)
        val tides = children(screen, R.id.tide_container).map { texts(it).single() }
        assertEquals(tideTimes("sylt_westerland", LocalDate.parse(today)), tides)
        // A day has three or four tides.
        assertTrue(tides.size in 3..4)
        val asked = backend.requests.filter { it.path == "/services/tide/api/get.php" }.map { it.query.orEmpty() }
        // The tide service must have been asked for Westerland on today's date.
        assertTrue(asked.toString(), asked.contains("location=sylt_westerland&date=$today"))
    }

    @Test
    fun anotherIslandOffersTheFoehrSpots() {
        setConfig("location", "foehr")
        val screen = open()
        assertTrue(app.waitUntil { children(screen, R.id.tide_container).isNotEmpty() })
        assertEquals(listOf("Wyk auf Föhr", "Föhr Süd"), children(screen, R.id.locationsContainer).map { texts(it).last() })
        assertEquals(tideTimes("foehr_wyk", LocalDate.parse(today)), children(screen, R.id.tide_container).map { texts(it).single() })
    }

    // A spot's conditions for today, tomorrow and the day after, with the day's chart.

    private fun openSpot(name: String): FragmentLocationDetailsBinding {
        val screen = open()
        assertTrue(app.waitUntil { children(screen, R.id.locationsContainer).isNotEmpty() })
        children(screen, R.id.locationsContainer).first { texts(it).last() == name }.performClick()
        // The compass value filling in shows that the spot's details have loaded.
        assertTrue(app.waitUntil { screen.findViewById<TextView?>(R.id.compass_value)?.text?.isNotEmpty() == true })
        // The air temperature view's grandparent is taken as the fragment root to bind.
        return FragmentLocationDetailsBinding.bind(screen.findViewById<View>(R.id.air_temp).parent.parent as View)
    }

    /**
     * The stub's value for the spot, the parameter's API name and the day-time string of the given
     * slot.
     */
    private fun expected(spot: String, parameter: ParameterType, slot: TimeSlot) =
        handler.value(handler.spots.first { it.apiName == spot }, parameter.apiName, DateUtils.getDayTimeStringForTimeSlot(slot))

    /**
     * Formats through the app's own string resource, so the expected text matches the app's
     * format.
     */
    private fun celsius(value: Double) = RuntimeEnvironment.getApplication().getString(R.string.temperature_celsius, value)

    @Test
    fun aSpotShowsTodaysConditionsWithTheDayChartAndTheDayAfter() {
        val details = openSpot("Westerland")
        val spot = "sylt_westerland"
        assertEquals(celsius(expected(spot, ParameterType.AirTemperature, TimeSlot.Today)), details.airTemp.text.toString())
        assertEquals(celsius(expected(spot, ParameterType.WaterTemperature, TimeSlot.Today)), details.waterTemp.text.toString())
        assertEquals(expected(spot, ParameterType.WindSpeed, TimeSlot.Today).toString(), details.compassValue.text.toString())
        assertEquals("km/h", details.compassUnit.text.toString())
        assertTrue(details.airTemp.compoundDrawables[0] != null)
        val chart = details.chartView.dataSet!!
        // The day chart has one entry per hour.
        assertEquals(24, chart.entries.size)
        val day = DateUtils.getDayStringForTimeSlot(TimeSlot.Today)
        // Hourly keys are the day string followed by the zero-padded hour, for example hour 7
        // gives day + "07:00:00Z".
        assertEquals((0..23).map { handler.value(handler.spots.first { it.apiName == spot }, ParameterType.WindSpeed.apiName, "%s%02d:00:00Z".format(day, it)) },
            chart.entries.map { it.value })
        assertTrue(app.waitUntil { details.locationTideContainer.childCount > 0 })

        // Tab index 2 is compared against DayAfterTomorrow values.
        details.timePicker.getTabAt(2)!!.select()
        val dayAfter = celsius(expected(spot, ParameterType.AirTemperature, TimeSlot.DayAfterTomorrow))
        assertTrue(app.waitUntil { details.airTemp.text.toString() == dayAfter })
        assertEquals(expected(spot, ParameterType.WindSpeed, TimeSlot.DayAfterTomorrow).toString(), details.compassValue.text.toString())
        // The day-after tab also shows that day's tides, two days after today.
        assertEquals(tideTimes(spot, LocalDate.parse(today).plusDays(2)),
            (0 until details.locationTideContainer.childCount).map { texts(details.locationTideContainer.getChildAt(it)).single() })
    }

    @Test
    fun theWaveHeightTabShowsTheWavesOfTheSpot() {
        val details = openSpot("Hörnum")
        val spot = "sylt_hoernum"
        // The second chart tab switches the compass and the chart to wave heights, both in metres.
        details.chartPicker.getTabAt(1)!!.select()
        val waves = expected(spot, ParameterType.WaveHeight, TimeSlot.Today).toString()
        assertTrue(app.waitUntil { details.compassValue.text.toString() == waves })
        assertEquals("m", details.compassUnit.text.toString())
        assertEquals("m", details.chartView.dataSet!!.valueLabel)
    }

    @Test
    fun onAGermanDeviceTheCurrentHourAndTheChartTimesAreUtc() {
        // Berlin is offset from UTC, so the current-hour lookup and the chart times are checked
        // while the device clock is not on UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val details = openSpot("Westerland")
        // The current hour in UTC, truncated to the hour, as the stub keys it.
        val hour = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:00:00'Z'").withZone(ZoneOffset.UTC).format(Instant.now())
        assertEquals(handler.value(handler.spots.first { it.apiName == "sylt_westerland" }, ParameterType.WindSpeed.apiName, hour).toString(),
            details.compassValue.text.toString())
        val day = DateUtils.getDayStringForTimeSlot(TimeSlot.Today)
        // The chart starts at midnight UTC of the day, not at local midnight.
        assertEquals(Instant.parse("${day}00:00:00Z").toEpochMilli().toDouble(), details.chartView.dataSet!!.entries.first().time, 0.0)
    }

    @Test
    fun aDayTabWorksAfterTheTidesFailedToLoad() {
        val index = handler.spots.indexOfFirst { it.apiName == "sylt_westerland" }
        // A renamed API name is unknown to the tide service, so the tides fail to load. The surf
        // values are still looked up under the new name.
        handler.spots[index] = handler.spots[index].copy(apiName = "westerland") // the tide service no longer knows the spot
        val details = openSpot("Westerland")
        details.timePicker.getTabAt(2)!!.select()
        val dayAfter = celsius(expected("westerland", ParameterType.AirTemperature, TimeSlot.DayAfterTomorrow))
        assertTrue(app.waitUntil { details.airTemp.text.toString() == dayAfter })
    }

    @Test
    fun aRefusedTokenShowsAnError() {
        // With no tokens accepted, the spot's request is refused: an error dialog shows and the
        // compass value stays empty.
        handler.tokens.clear()
        val screen = open()
        assertTrue(app.waitUntil { children(screen, R.id.locationsContainer).isNotEmpty() })
        children(screen, R.id.locationsContainer).first().performClick()
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("", screen.findViewById<TextView>(R.id.compass_value).text.toString())
    }

    @Test
    fun withoutItsTileTheScreenCloses() {
        app = AppHarness.launch().waitForMainScreen()
        // Widget 999 has no tile in the config, so the screen must finish at once.
        val intent = WindAndSurfMainActivity.callingIntent(RuntimeEnvironment.getApplication(), 999L)
        val screen = Robolectric.buildActivity(WindAndSurfMainActivity::class.java, intent).setup().get()
        assertTrue(screen.isFinishing)
    }
}
