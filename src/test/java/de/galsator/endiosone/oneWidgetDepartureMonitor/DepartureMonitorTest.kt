/*
 * Drives the departure monitor from its main-screen tile through its map, search, near-me,
 * station-details and favourites screens, with the stub backend answering the public transport
 * requests. Each test opens the tile with open(), moves between screens either through the
 * NavController or by clicking menu items, and waits with app.waitUntil for rows or requests to
 * show up. Assertions read the request bodies the stub recorded, filtered by their NEARBY_STATION
 * or AUTO_COMPLETE markers, and read the visible RecyclerView rows. The favourites are read and
 * written through the same DepartureMonitorPreferences the screens use.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.location
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main.DepartureMonitorActivity
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.fragment.MapFragment
import de.galsator.endiosone.oneWidgetDepartureMonitor.ui.map.fragment.MapFragmentDirections
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The departure monitor, from its tile on the main screen, against the stub's public transport connector. */
@RunWith(RobolectricTestRunner::class)
class DepartureMonitorTest {

    /**
     * Started in start() before the app, so the app's first requests find it running.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // Every test begins on the main screen, with the harness already waiting for it.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, so a
        // failed close cannot leak state into the next test.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Stops around the config location (the map is blank; the stops still load when the map is ready).
    @Test
    fun whenTheMapIsReadyTheStopsAroundTheConfigLocationLoad() {
        val screen = open()
        // The map screen has to be the first destination when the tile opens, or this cast fails.
        val map = current(screen) as MapFragment
        val playMap = PlayServicesMap()
        // The fake map is handed over by hand, because the fragment never receives a real Google
        // map under Robolectric.
        map.onMapReady(playMap.map)
        playMap.idle()
        assertTrue(app.waitUntil { nearbyRequests().isNotEmpty() })
        val body = nearbyRequests().last()
        // The body is the assertion message, so a failure shows what was actually sent; the
        // coordinates are compared as JSON strings.
        assertTrue(body, body.contains("\"latitude\":\"51.9607\"") && body.contains("\"longitude\":\"7.6261\""))
        // Either outcome counts: markers were added to the fake map, or the progress bar is gone.
        assertTrue(app.waitUntil { playMap.markersAdded > 0 || !progressShown(screen) })
    }

    // With the permission, the stops load around the device's fix, not around the location held before it.
    @Test
    @Config(shadows = [PlayServicesLocation::class])
    fun withThePermissionTheStopsAroundTheDeviceLoad() {
        // Both the permission and the shadowed last fix have to be in place before open(), so the
        // screen can read the fix on its first request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = location(51.9567, 7.6353)
        val screen = open()
        (current(screen) as MapFragment).onMapReady(PlayServicesMap().map)
        assertTrue(app.waitUntil { nearbyRequests().isNotEmpty() })
        // first() rather than last(): the very first nearby request must already carry the
        // device's fix, so no request went out around the earlier location.
        val body = nearbyRequests().first()
        assertTrue(body, body.contains("\"latitude\":\"51.9567\"") && body.contains("\"longitude\":\"7.6353\""))
    }

    // Search a stop by name.
    @Test
    fun aNameSearchIsTrimmedNeedsTwoCharactersAndListsStopsWithDistanceAndStar() {
        val screen = open()
        nav(screen).navigate(R.id.oneWidgetDepartureMonitorSearchFragment)
        // The condition is always false, so this simply runs the app for 500 ms while navigation
        // settles; the result is ignored.
        app.waitUntil(500) { false }
        val field = views(screen).filterIsInstance<EditText>().first { it.id == R.id.addressEditText }
        // Trimmed, this leaves a single character, which is below the two-character minimum, so no
        // request may follow even after the looper has moved on.
        field.setText(" p ")
        // Advances the main looper by 1.5 s, so any delayed search would have fired by now.
        tick(1_500)
        assertTrue(autocompleteRequests().isEmpty())
        field.setText("  bahnhof ")
        tick(1_500)
        assertTrue(app.waitUntil { rows(screen).size == 2 })
        // single() also proves that the short query sent nothing; the input arrives trimmed, with
        // maxNumber 5.
        assertTrue(autocompleteRequests().single().contains("\"input\":\"bahnhof\",\"maxNumber\":5"))
        val first = rows(screen)[0]
        assertEquals("Münster Hauptbahnhof", first.findViewById<TextView>(R.id.addressText).text.toString())
        // The distance must be whole digits followed by " m".
        assertTrue(first.findViewById<TextView>(R.id.distance).text.toString().matches(Regex("\\d+ m")))
        first.findViewById<View>(R.id.favoriteIcon).performClick()
        // Clicking the star has to persist the stop, and the check goes through the preferences
        // object rather than the UI.
        assertTrue(preferences(screen).checkIsStationFavorite("Münster Hauptbahnhof"))
    }

    // Stops near me (the position as the menu item hands it on); none near shows the error text.
    @Test
    fun nearMeListsTheStopsAroundThePositionAndShowsTheErrorTextWhenNoneAreNear() {
        val screen = open()
        // The position is passed as strings, the same way the menu item hands it on.
        nav(screen).navigate(MapFragmentDirections.mapToNearMe("51.9607", "7.6261"))
        assertTrue(app.waitUntil { rows(screen).isNotEmpty() })
        assertEquals("Prinzipalmarkt", rows(screen)[0].findViewById<TextView>(R.id.stationName).text.toString())
        nav(screen).popBackStack()
        // The stub is expected to have no stops near this second position, so the screen shows its
        // error text.
        nav(screen).navigate(MapFragmentDirections.mapToNearMe("48.1", "11.5"))
        assertTrue(app.waitUntil { views(screen).any { it.id == R.id.errorMessageTextView && it.isShown } })
    }

    // Near me takes the device's fix at each tap: the first tap the device's place, after a move the new one.
    @Test
    @Config(shadows = [PlayServicesLocation::class])
    fun nearMeTakesTheDevicesFixAtEachTap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = location(51.9567, 7.6353)
        val screen = open()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.oneWidgetDepartureMonitorNearMeFragment))
        // The result of this wait is ignored; the next line asserts it, with every nearby body as
        // the message.
        app.waitUntil { nearbyRequests().lastOrNull().orEmpty().contains("\"latitude\":\"51.9567\",\"longitude\":\"7.6353\"") }
        assertTrue(nearbyRequests().toString(), nearbyRequests().last().contains("\"latitude\":\"51.9567\",\"longitude\":\"7.6353\""))
        nav(screen).popBackStack()
        // Moves the fake device after the first near-me request and before the second tap.
        PlayServicesLocation.last = location(51.9490, 7.6405)
        // the map's menu is back once the pop has run
        assertTrue(app.waitUntil { shadowOf(screen).clickMenuItem(R.id.oneWidgetDepartureMonitorNearMeFragment) })
        // The double 51.9490 prints as 51.949, because trailing zeros are dropped, which is why
        // the expected body has no final 0.
        app.waitUntil { nearbyRequests().last().contains("\"latitude\":\"51.949\",\"longitude\":\"7.6405\"") }
        assertTrue(nearbyRequests().toString(), nearbyRequests().last().contains("\"latitude\":\"51.949\",\"longitude\":\"7.6405\""))
    }

    // Departures of a stop with delays; a row expands to its trip's stops, which collapse when long.
    @Test
    fun departuresShowDelaysAndARowExpandsToItsTripsStopsCollapsedWhenLong() {
        val screen = open()
        nav(screen).navigate(MapFragmentDirections.mapToStationDetails("Schlossplatz", "ms-schlossplatz"))
        // The stop is expected to have exactly two departures, with Bus 5 first.
        assertTrue(app.waitUntil { rows(screen).size == 2 })
        val bus5 = rows(screen)[0]
        assertEquals("Bus 5\nHiltrup Markt", bus5.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        assertEquals(View.VISIBLE, bus5.findViewById<View>(R.id.delayTextView).visibility)
        // The delay shows as a bare number, here 3.
        assertEquals("3", bus5.findViewById<TextView>(R.id.delayTextView).text.toString())
        assertEquals(View.GONE, rows(screen)[1].findViewById<View>(R.id.delayTextView).visibility) // Bus 1, no delay
        // Clicking the row's container expands it and sends a request for its trip.
        bus5.findViewById<View>(R.id.item_departure_monitor_stop_container).performClick()
        // Waits until the expanded stops list has items, because they arrive from a backend call.
        assertTrue(app.waitUntil { (stops(screen)?.adapter?.itemCount ?: 0) > 0 })
        // Eight stops: the first three, the toggle, the last three.
        assertEquals(7, stops(screen)!!.adapter!!.itemCount)
        // The trip request names the departure by its trip id, which combines the line and the
        // stop.
        assertTrue(backend.requests.any { it.body.contains("\"id\":\"L5-1@ms-schlossplatz\"") })
    }

    // Favourite stops: list, open, un-star and re-add.
    @Test
    fun favouritesAreListedOpenAndAreUnstarredAndReadded() {
        val screen = open()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.oneWidgetDepartureMonitorFavoritesFragment))
        // With no favourites stored, the screen shows its empty text.
        assertTrue(app.waitUntil { views(screen).any { it.id == R.id.noFavoritesText && it.isShown } })
        nav(screen).popBackStack()
        // Seeds a favourite straight into the preferences while the favourites screen is closed,
        // so the screen reads it when it reopens.
        preferences(screen).updateFavoriteStation("ms-domplatz", "Domplatz")
        // the map's menu is back once the pop has run
        assertTrue(app.waitUntil { shadowOf(screen).clickMenuItem(R.id.oneWidgetDepartureMonitorFavoritesFragment) })
        assertTrue(app.waitUntil { rows(screen).size == 1 })
        val star = rows(screen)[0].findViewById<View>(R.id.favoriteIcon)
        // A stored favourite shows its star as selected.
        assertTrue(star.isSelected)
        star.performClick()
        assertFalse(preferences(screen).checkIsStationFavorite("Domplatz"))
        star.performClick()
        assertTrue(preferences(screen).checkIsStationFavorite("Domplatz"))
        // Opening a favourite navigates to its station details, whose departures request names the
        // stop id.
        rows(screen)[0].performClick()
        assertTrue(app.waitUntil { nav(screen).currentDestination?.id == R.id.oneWidgetDepartureMonitorStationDetailsFragment })
        assertTrue(app.waitUntil { rows(screen).isNotEmpty() })
        assertTrue(backend.requests.any { it.body.contains("DEPARTURE_MONITOR") && it.body.contains("ms-domplatz") })
    }

    private fun open(): Activity {
        // openTileOf returns the activity the tile started, and the assertion guards the cast that
        // follows.
        val screen = app.openTileOf(TILE_ID)
        assertTrue(screen is DepartureMonitorActivity)
        return screen
    }

    private fun nav(screen: Activity): NavController = Navigation.findNavController(screen, R.id.nav_host_fragment)

    /**
     * The NavHostFragment's primary navigation fragment is the screen on display; the !! makes the
     * test fail if either fragment is missing.
     */
    private fun current(screen: Activity): Fragment =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Looked up from the app's global Koin context with the tile id as parameter; the tests check
     * the favourites that the screens stored through it.
     */
    private fun preferences(screen: Activity) =
        org.koin.core.context.GlobalContext.get().get<de.galsator.endiosone.oneWidgetDepartureMonitor.preferences.DepartureMonitorPreferences> {
            org.koin.core.parameter.parametersOf(TILE_ID)
        }

    private fun views(screen: Activity) = AppHarness.allViews(screen.window.decorView)

    private fun progressShown(screen: Activity) = views(screen).any { it.id == R.id.progressBar && it.isShown }

    /**
     * Returns only the rows the shown list currently has as children, not every item in its
     * adapter, and an empty list when no such list is shown.
     */
    private fun rows(screen: Activity): List<View> {
        val list = views(screen).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown } ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The expanded stops list, or null until it is shown.
     */
    private fun stops(screen: Activity): RecyclerView? =
        views(screen).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.details_test && it.isShown }

    /**
     * Advances the looper clock in 100 ms steps, sleeping 10 ms of real time in each so background
     * work can run; 1_500 makes 15 steps, and any remainder under 100 ms is dropped.
     */
    private fun tick(ms: Long) {
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Then runs the app for another 300 ms, so results posted by that background work get
        // handled.
        app.waitUntil(300) { false }
    }

    /**
     * The stub's requests are told apart by the request type named in their body.
     */
    private fun nearbyRequests() = backend.requests.filter { it.body.contains("NEARBY_STATION") }.map { it.body }

    private fun autocompleteRequests() = backend.requests.filter { it.body.contains("AUTO_COMPLETE") }.map { it.body }

    private companion object {
        /**
         * The id of the departure monitor's tile in the config that the stub serves.
         */
        const val TILE_ID = 1220L
    }
}
