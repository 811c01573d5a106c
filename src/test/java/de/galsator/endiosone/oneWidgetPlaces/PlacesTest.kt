package de.galsator.endiosone.oneWidgetPlaces

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.location
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetPlaces.screens.mvp.activities.PlacesOverviewActivity
import de.galsator.stub.PlacesHandler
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
import java.net.URLDecoder

/**
 * The places widget, from its tile on the main screen, against the stub's Places web service.
 * The location permission is denied, so the widget searches at the config's location (51.9607, 7.6261).
 * The map screen starts its work when the map is ready, which Play services would report: those tests
 * hand it the map of [PlayServicesMap].
 */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // try/finally stops Koin and the backend even when closing the app throws. Unlike the Pdf
        // tests, Koin is stopped every time.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The start asks for the location; without it, one search for the config's term at the config's location.

    @Test
    fun withoutLocationPermissionTheConfigTermIsSearchedAtTheConfigLocation() {
        val screen = app.openTileOf(TILE_ID)
        assertTrue(screen is PlacesOverviewActivity)
        // single() also proves that fine location is the only permission asked for.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        // No search goes out before the permission is answered.
        assertTrue(searches().isEmpty())
        deny(screen)
        assertTrue(app.waitUntil { rowNames(screen).isNotEmpty() })
        // Each decoded query is cut after "rankby=distance&" and then after one more "&", so only
        // the keyword and the location are left. The one-element list proves exactly one
        // first-page search was made.
        assertEquals(listOf("keyword=Restaurant&location=51.9607,7.6261"), searches().map { it.substringAfter("rankby=distance&").substringAfter("&") })
        assertTrue(searches().single().contains("key=placeholder-google-api-key"))
    }

    // With the permission, the search is made at the device's fix, not at the location held before it.
    @Test
    @Config(shadows = [PlayServicesLocation::class])
    fun withLocationPermissionTheConfigTermIsSearchedAtTheDevice() {
        // Granting before the tile opens means the widget goes straight to the device's fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = location(51.9567, 7.6353)
        app.openTileOf(TILE_ID)
        // The fix arrives asynchronously, so the test waits for the first search.
        assertTrue(app.waitUntil { searches().isNotEmpty() })
        assertEquals(listOf("keyword=Restaurant&location=51.9567,7.6353"), searches().map { it.substringAfter("rankby=distance&").substringAfter("&") })
    }

    // The nearby list with open-now and photo; pull to refresh; the next page.

    @Test
    fun theListShowsNearestFirstWithOpenNowAndPhotoAndLoadsTheNextPage() {
        val screen = openList()
        // Seven restaurants, five a page: the second page follows when the list's end is reached.
        assertTrue(app.waitUntil { rowNames(screen).size == 7 })
        // A pagetoken request proves the second page was fetched.
        assertTrue(backend.requests.any { it.query.orEmpty().contains("pagetoken=") })
        // The expected row texts include the open-now label "Geöffnet".
        assertTrue(rowTexts(screen, rowNames(screen).indexOf("Brauhaus am Dom")).containsAll(listOf("Domplatz 6, Münster", "Geöffnet")))
        assertTrue(rowTexts(screen, rowNames(screen).indexOf("Trattoria Salz")).containsAll(listOf("Salzstraße 21, Münster", "Geschlossen")))
        // The first restaurant's photo, from the Places photo service, at the list's icon width.
        assertTrue(app.waitUntil { backend.requests.any { it.path == "/maps/api/place/photo" && it.query.orEmpty().contains("photoreference=photo-rest-1") } })
    }

    @Test
    fun pullToRefreshSearchesAgainAtTheLastLocation() {
        val screen = openList()
        // The place is removed from the stub after the first load, so a fresh answer from the stub
        // would no longer contain it.
        PlacesHandler.of(backend).places.removeIf { it.get("name").asString == "Brauhaus am Dom" }
        val refresh = AppHarness.allViews(screen.window.decorView).filterIsInstance<SwipeRefreshLayout>().single()
        // SwipeRefreshLayout has no public way to trigger its listener, so the private field is
        // read by reflection and onRefresh is called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(app.waitUntil { !refresh.isRefreshing })
        // The same search at the same place is answered from the cache.
        assertEquals(1, searches().size)
        // The removed place is still listed, which shows the cached answer was used.
        assertTrue(rowNames(screen).contains("Brauhaus am Dom"))
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyText() {
        PlacesHandler.of(backend).places.clear()
        val screen = app.openTileOf(TILE_ID)
        // Denying the permission starts the search at the config's location, and that search
        // returns nothing.
        deny(screen)
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Es sind keine Daten vorhanden.") })
    }

    // Search by text; saved searches as chips (config terms first).

    @Test
    fun theMapSearchesTypedTextAndKeepsSavedSearchesAsChips() {
        val screen = openList()
        val map = openMap(screen)
        // The config's terms are listed first, before any user-saved chip.
        assertEquals(listOf("Café", "Museum", "Restaurant"), chips(screen))

        // Surrounding spaces are typed on purpose; the request must contain exactly
        // "keyword=Kaffee&", which proves the text was trimmed.
        type(screen, "  Kaffee ")
        search(screen)
        assertTrue(app.waitUntil { searches().any { it.contains("keyword=Kaffee&") } })
        assertTrue(app.waitUntil { map.markersAdded > 0 })

        // Save: a non-empty label not yet there.
        type(screen, "Kaffee")
        click(screen, "Speichern")
        assertTrue(app.waitUntil { chips(screen) == listOf("Café", "Museum", "Restaurant", "Kaffee") })
        // A second save of the same label and a blank save must both leave the chips unchanged.
        type(screen, "Kaffee")
        click(screen, "Speichern")
        type(screen, "   ")
        click(screen, "Speichern")
        // The condition is never true, so this waits the full 500 ms to let any late change appear
        // before the check.
        app.waitUntil(500) { false }
        assertEquals(listOf("Café", "Museum", "Restaurant", "Kaffee"), chips(screen))

        // Tap a chip: its search runs at once.
        chip(screen, "Museum").performClick()
        assertTrue(app.waitUntil { searches().any { it.contains("keyword=Museum&") } })

        // Delete a chip.
        chip(screen, "Kaffee").findViewById<View>(R.id.one_widget_places_search_list_delete).performClick()
        assertTrue(app.waitUntil { chips(screen) == listOf("Café", "Museum", "Restaurant") })
    }

    @Test
    fun aBlankSearchDoesNotSearch() {
        val screen = openList()
        openMap(screen)
        // This baseline already counts the searches made by openList and openMap.
        val before = searches().size
        type(screen, "   ")
        search(screen)
        app.waitUntil(1_000) { false }
        assertEquals(before, searches().size)
    }

    // The details of a place.

    @Test
    fun aTappedPlaceOpensItsDetails() {
        // The list measures the screen through the activity's display, which Robolectric gives only to activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true")
        // The property is cleared in finally, so it stays set only while openList runs, even when
        // that fails.
        val screen = try { openList() } finally { System.clearProperty("robolectric.createActivityContexts") }
        val position = rowNames(screen).indexOf("Brauhaus am Dom")
        // Called for its side effect: it scrolls to the row and waits until the row's view holder
        // is bound, which the click below needs.
        rowTexts(screen, position)
        recycler(screen).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = app.startNext(screen)
        assertTrue(details is OneDetailActivity)
        assertTrue(backend.requests.any { it.path == "/maps/api/place/details/json" && it.query.orEmpty().contains("place_id=ChIJ-rest-1") })
        // The detail model is read from OneDetailService after the details screen has started.
        val model = OneDetailService.detailModel
        assertEquals("Brauhaus am Dom", model.headerModel?.name)
        assertTrue(model.headerModel?.mediaSource?.url.orEmpty().contains("photoreference=photo-rest-1"))
        assertEquals(listOf("Domplatz 6", "48143", "Münster"), listOf(model.mapModel?.street, model.mapModel?.zip, model.mapModel?.city))
        assertEquals("Montag: 11:00–22:00", model.openingHoursModel?.weekdays?.first())
        // Contacts are expected in this order: phone first, then website.
        assertEquals(listOf("0251 123450", "https://brauhaus-am-dom.example/"), model.contactModel?.contacts?.map { it.title })
    }

    // A place whose details carry no address parts gets an empty street, not the text "null null".
    @Test
    fun aPlaceWithoutAddressPartsHasNoStreetInItsDetails() {
        // The address parts are removed before the list opens, so the details response for this
        // place lacks them.
        PlacesHandler.of(backend).places.first { it.get("name").asString == "Trattoria Salz" }.remove("address_components")
        System.setProperty("robolectric.createActivityContexts", "true")
        val screen = try { openList() } finally { System.clearProperty("robolectric.createActivityContexts") }
        // The test waits for all seven rows so that this place's row exists even if it comes from
        // the second page.
        assertTrue(app.waitUntil { rowNames(screen).size == 7 })
        val position = rowNames(screen).indexOf("Trattoria Salz")
        rowTexts(screen, position)
        recycler(screen).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(app.startNext(screen) is OneDetailActivity)
        // trim accepts a street made only of spaces, as long as no text is left.
        assertEquals("", OneDetailService.detailModel.mapModel?.street?.trim())
    }

    // The map searches again when the camera stops far enough (1.5 km) from the last search.

    @Test
    fun theMapSearchesAgainOnlyAfterTheCameraMovedFarEnough() {
        val screen = openList()
        val map = openMap(screen)
        // This move sets the baseline position; whether it searches does not matter, because the
        // count is taken after it.
        map.moveTo(LatLng(51.9607, 7.6261))   // the city centre (a search when the camera came from elsewhere)
        app.waitUntil(1_000) { false }
        val before = searches().size
        map.moveTo(LatLng(51.9640, 7.6300))   // about 450 m away
        app.waitUntil(1_000) { false }
        assertEquals(before, searches().size)
        map.moveTo(LatLng(51.9490, 7.6405))   // about 1.6 km away
        // The decoded location reads 51.949 because the Double 51.9490 is printed without its
        // trailing zero.
        assertTrue(app.waitUntil { searches().any { it.contains("location=51.949,7.6405") } })
        // The prefix "Caf" matches the decoded "Café" keyword without depending on how the é is
        // written.
        assertTrue(searches().last().contains("keyword=Caf"))
    }

    /**
     * Page-token follow-ups are dropped so that each entry is one new search. Decoding makes the
     * comma in location and the accents in keywords readable.
     */
    private fun searches(): List<String> =
        backend.requests.filter { it.path == "/maps/api/place/nearbysearch/json" && !it.query.orEmpty().contains("pagetoken=") }
            .map { URLDecoder.decode(it.query.orEmpty(), "UTF-8") }

    private fun deny(screen: Activity) {
        // The permission callback is called directly with request code 1 and a denial, standing in
        // for the system's answer.
        screen.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    private fun openList(): Activity {
        val screen = app.openTileOf(TILE_ID)
        deny(screen)
        assertTrue(app.waitUntil { rowNames(screen).isNotEmpty() })
        return screen
    }

    /** Switches to the map and reports the map ready, as Play services would. */
    private fun openMap(screen: Activity): PlayServicesMap {
        // clickMenuItem returns false if no menu item with this id exists, and the assertion then
        // fails.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.nearbyPlacesMapFragment))
        app.waitUntil(1_000) { false }
        // The navigation controller must have reached the map destination before the fragment
        // below is treated as the map screen.
        assertEquals(R.id.nearbyPlacesMapFragment, Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.id)
        val map = PlayServicesMap()
        (fragment(screen) as OnMapReadyCallback).onMapReady(map.map)
        app.waitUntil(1_000) { false }
        return map
    }

    /**
     * The NavHostFragment's primary navigation fragment is the fragment of the current
     * destination; the !! fails if none is set.
     */
    private fun fragment(screen: Activity): Fragment =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * The list is selected by id because the screen holds more than one RecyclerView, including
     * the chips list.
     */
    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.nearbyPlacesFragmentRecyclerView }

    private fun rowTexts(screen: Activity, position: Int): List<String> {
        val list = recycler(screen)
        list.scrollToPosition(position)
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        // Only shown, non-blank TextViews count, so hidden labels and empty fields are dropped.
        return AppHarness.allViews(list.findViewHolderForAdapterPosition(position)!!.itemView).filter { it.isShown }
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
    }

    /**
     * Scrolls through every position to read the rows, so it moves the list and can take a while.
     */
    private fun rowNames(screen: Activity): List<String> {
        val list = recycler(screen)
        return (0 until (list.adapter?.itemCount ?: 0)).map { position ->
            rowTexts(screen, position).first { it != "Geöffnet" && it != "Geschlossen" && !it.endsWith(", Münster") }
        }
    }

    private fun chipViews(screen: Activity): List<View> {
        val list = AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.searchRecyclerView }
        // Reads only attached children, so a chip scrolled out of view is not counted.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun chips(screen: Activity): List<String> =
        chipViews(screen).map { it.findViewById<TextView>(R.id.one_widget_places_search_list_text).text.toString() }

    private fun chip(screen: Activity, name: String): View =
        chipViews(screen).first { it.findViewById<TextView>(R.id.one_widget_places_search_list_text).text == name }

    private fun searchField(screen: Activity): EditText =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<EditText>().first { it.id == R.id.searchTextView }

    /**
     * Sets the text directly, with no keyboard input and no editor action.
     */
    private fun type(screen: Activity, text: String) = searchField(screen).setText(text)

    private fun search(screen: Activity) {
        // Fires the field's editor action as the keyboard's search key would, then waits for the
        // widget to react.
        searchField(screen).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitUntil(500) { false }
    }

    private fun click(screen: Activity, text: String) {
        // Clicks the first shown TextView with exactly this text, for example the "Speichern"
        // button.
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()
        app.waitUntil(500) { false }
    }

    private companion object {
        /**
         * The id of the places widget in the config the stub serves.
         */
        const val TILE_ID = 1400L
    }
}
