package de.galsator.endiosone.oneWidgetSmartParking

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.OnMapReadyCallback
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.location
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.oneWidgetSmartParking.models.OneWidgetSmartParkingSettings
import de.galsator.endiosone.oneWidgetSmartParking.screens.MainActivity
import de.galsator.stub.SigfoxHandler
import de.galsator.stub.SmartParkingHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.roundToInt

/**
 * The smart parking widget, from its tile on the main screen, against the stub's content hub
 * (spots) and sensor backend (occupancy). The overview starts its work when the map is ready, which
 * Play services would report: the tests hand it the map of [PlayServicesMap] and deny the location
 * permission, so the spots are measured from the widget's stored position.
 */
@RunWith(RobolectricTestRunner::class)
class SmartParkingTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        OneWidgetSmartParkingSettings.filterFreeSpots = true
        OneWidgetSmartParkingSettings.chosenCategories = mutableListOf()
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The spots with live occupancy, distance and the count of free spots; refresh; the empty list's error.

    @Test
    fun theFreeSpotsAreListedWithTheirDistanceAndCount() {
        val screen = openReady()
        assertEquals(listOf("Domplatz 1", "Salzstraße 4", "Prinzipalmarkt 12"), spotNames(screen))
        assertEquals("3 frei", header(screen))
        val distance = FloatArray(1).also { Location.distanceBetween(0.0, 0.0, 51.9627, 7.6255, it) }[0].roundToInt()
        assertEquals("Frei · $distance m entfernt", rowTexts(screen, 0)[1])
        // One sensor reading per spot of the widget.
        assertEquals((1..5).map { "/sigfox/devices/sfx-00$it/occupancy" }, backend.requests.map { it.path }.filter { it.startsWith("/sigfox/") })
        assertTrue(backend.requests.any { it.path == "/graphql" && it.body.contains("SmartParkingSpots(where: {widget: {EQ: $TILE_ID}})") })
    }

    // With the permission, the distances are measured from the device's fix, not from the location held before it.
    @Test
    @Config(shadows = [PlayServicesLocation::class])
    fun withThePermissionTheDistanceIsMeasuredFromTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = location(51.9567, 7.6353)
        val screen = app.openTileOf(TILE_ID)
        app.waitUntil(500) { false }
        (overview(screen) as OnMapReadyCallback).onMapReady(PlayServicesMap().map)
        assertTrue(app.waitUntil { spotNames(screen).contains("Domplatz 1") })
        val distance = FloatArray(1).also { Location.distanceBetween(51.9567, 7.6353, 51.9627, 7.6255, it) }[0].roundToInt()
        assertEquals("Frei · $distance m entfernt", rowTexts(screen, spotNames(screen).indexOf("Domplatz 1"))[1])
    }

    @Test
    fun refreshReadsTheSensorsAgain() {
        val screen = openReady()
        SigfoxHandler.of(backend).report("sfx-004", occupied = true)
        SigfoxHandler.of(backend).report("sfx-002", occupied = false)
        assertTrue(shadowOf(screen).clickMenuItem(R.id.nav_refresh))
        assertTrue(app.waitUntil { spotNames(screen) == listOf("Domplatz 1", "Domplatz 2", "Salzstraße 4") })
        assertEquals("3 frei", header(screen))
    }

    @Test
    fun withoutSpotsTheErrorIsShown() {
        SmartParkingHandler.of(backend).spots.clear()
        val screen = openReady(expectSpots = false)
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val texts = AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Keine Parkplätze", "Es wurden keine passenden Parkplätze gefunden.")))
        assertEquals("0 frei", header(screen))
    }

    // A refresh that finds no spots empties the list too, as it does the map and the count.
    @Test
    fun aRefreshWithoutSpotsEmptiesTheList() {
        val screen = openReady()
        SmartParkingHandler.of(backend).spots.clear()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.nav_refresh))
        assertTrue(app.waitUntil { header(screen) == "0 frei" })
        assertTrue(app.waitUntil { spotNames(screen).isEmpty() })
    }

    // The filter: free spots only, and categories (saved through the widget settings).

    @Test
    fun switchingOffFreeOnlyListsTheOccupiedSpotsToo() {
        val screen = openReady()
        AppHarness.allViews(screen.window.decorView).filterIsInstance<CompoundButton>().first { it.id == R.id.freeSpotsSwitch }.performClick()
        assertTrue(app.waitUntil { spotNames(screen).size == 5 })
        assertEquals("3 frei", header(screen))
        assertEquals("Belegt", rowTexts(screen, spotNames(screen).indexOf("Domplatz 2"))[1].substringBefore(" ·"))
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Filter gespeichert" })
    }

    @Test
    fun theFilterKeepsSpotsWithAllChosenCategories() {
        val screen = openReady()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.nav_filter))
        app.waitUntil(1_000) { false }
        assertEquals(R.id.nav_filter, Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.id)
        val categories = AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.categoriesRecyclerView }
        assertTrue(app.waitUntil { categories.adapter?.itemCount == 3 })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("E-Auto", "Barrierefrei", "Anwohner")))
        categorySwitch(screen, "E-Auto").performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Filter gespeichert" })
        categorySwitch(screen, "Barrierefrei").performClick()
        assertEquals(listOf("E-Auto", "Barrierefrei"), OneWidgetSmartParkingSettings.chosenCategories.map { it.name })

        (screen as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        mapReady(screen)
        // Domplatz 1 has both categories; Salzstraße 4 only one, Prinzipalmarkt 12 none.
        assertTrue(app.waitUntil { spotNames(screen) == listOf("Domplatz 1") })
    }

    // The detail sheet of a spot, and the hand-off to navigation.

    @Test
    fun aTappedSpotShowsItsDetailsAndHandsTheRouteToMaps() {
        val screen = openReady()
        spots(screen).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.waitUntil(1_000) { false }
        val sheet = overview(screen).childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val view = sheet.requireView()
        val texts = AppHarness.allViews(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        val distance = FloatArray(1).also { Location.distanceBetween(0.0, 0.0, 51.9627, 7.6255, it) }[0].roundToInt()
        assertTrue(texts.toString(), texts.containsAll(listOf("Domplatz 1", "Frei · $distance m entfernt", "Ladesäule 22 kW", "Höchstparkdauer 2 Stunden", "E-Auto", "Barrierefrei")))
        assertTrue(texts.any { it.startsWith("Timestamp from server: ") })
        assertEquals(2, AppHarness.allViews(view).filterIsInstance<RecyclerView>().first { it.id == R.id.parkingSpotImagesRecyclerView }.adapter!!.itemCount)

        view.findViewById<View>(R.id.routeButton).performClick()
        val route = shadowOf(screen).nextStartedActivity
        assertEquals("google.navigation:q=51.9627,7.6255&mode=w", route.data.toString())
        assertEquals("com.google.android.apps.maps", route.`package`)
    }

    /** Opens the widget from its tile, reports the map ready and denies the location permission. */
    private fun openReady(expectSpots: Boolean = true): Activity {
        val screen = app.openTileOf(TILE_ID)
        assertTrue(screen is MainActivity)
        mapReady(screen)
        if (expectSpots) assertTrue(app.waitUntil { spotNames(screen).isNotEmpty() })
        return screen
    }

    private fun mapReady(screen: Activity) {
        app.waitUntil(500) { false }
        val overview = overview(screen)
        (overview as OnMapReadyCallback).onMapReady(PlayServicesMap().map)
        overview.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    private fun overview(screen: Activity): Fragment =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun spots(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.spotRecyclerView }

    private fun spotNames(screen: Activity): List<String> =
        (0 until (spots(screen).adapter?.itemCount ?: 0)).map { rowTexts(screen, it)[0] }

    /** The texts of the row at [position]; a row below the sheet's fold is bound by the list's adapter as on scrolling. */
    private fun rowTexts(screen: Activity, position: Int): List<String> {
        val list = spots(screen)
        @Suppress("UNCHECKED_CAST")
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
            ?: (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { adapter ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            }
        return listOf(R.id.parkingSpotNameView, R.id.parkingSpotDescriptionView).map { row.findViewById<TextView>(it).text.toString() }
    }

    private fun header(screen: Activity): String =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TextView>()
            .first { it.id == R.id.bottomSheetHeaderDescription && it.isShown }.text.toString()

    private fun categorySwitch(screen: Activity, name: String): CompoundButton {
        val row = AppHarness.allViews(screen.window.decorView).filterIsInstance<TextView>()
            .first { it.id == R.id.categoryNameView && it.text == name }.parent as View
        return row.findViewById(R.id.categorySwitch)
    }

    private companion object {
        const val TILE_ID = 1370L
    }
}
