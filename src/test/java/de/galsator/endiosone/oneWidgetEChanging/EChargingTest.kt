/*
 * Robolectric tests that open the e-charging widget from its tile and drive its welcome, info, map
 * list, filters, address search, station and detail screens, checking both the views and the
 * request bodies the stub backend recorded. The backend is shared by the whole class, so each test
 * notes requestsBefore and reads only the requests that came after it. The app is launched lazily
 * by open or launch, which lets a test change the backend config before launching. toMap is the
 * path to the map: tap through, hand the fragment a map from PlayServicesMap, deny the location
 * and dismiss the dialog; mapReady is needed again whenever the map fragment is shown anew.
 * Debounce and sheet animations are moved along by advancing the shadow clock in tick and settle.
 */
package de.galsator.endiosone.oneWidgetEChanging

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Point
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetEChanging.ui.models.details.EChargingDetailModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.detail.EChargingDetailActivity
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.main.MainEChargingActivity
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.MapEChargingFragment
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.MapEChargingViewModel
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.StationsState
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.bottomsheet.adapter.MapEChargingStationsAdapter
import de.galsator.endiosone.oneWidgetEChanging.ui.screens.search.SearchFragment
import de.galsator.endiosone.openTileOf
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The e-charging widget, from its tile on the main screen, against the stub's e-charging connector and
 * geocoding service. The map is blank under Robolectric: the test hands the screen the map Play services would
 * (PlayServicesMap, a 1080 x 1920 pixel map), and the stations list, search and detail screens carry the jobs.
 */
@RunWith(RobolectricTestRunner::class)
class EChargingTest {

    /**
     * Set by launch; open launches only if a test has not already done so.
     */
    private lateinit var app: AppHarness
    /**
     * Size of the shared request log when the test began; the helpers drop everything before it.
     */
    private var requestsBefore = 0

    @Before
    fun start() {
        requestsBefore = backend.requests.size
    }

    @After
    fun tearDown() {
        app.close()
    }

    // Welcome and info from the config; the info's web button opens the configured page.

    @Test
    fun welcomeAndInfoShowTheConfigAndTheWebButtonOpensThePage() {
        val screen = open()
        assertTrue(app.waitUntil { "Laden in Ihrer Nähe" in AppHarness.texts(screen) })
        assertTrue("E-Ladesäulen" in AppHarness.texts(screen))
        click(screen, "Mehr erfahren")
        assertTrue(app.waitUntil { "E-Mobilität bei den Stadtwerken" in AppHarness.texts(screen) })
        assertTrue("Informationen" in AppHarness.texts(screen))
        click(screen, "Zur Webseite")
        // The web button starts its page through the application, so the next started activity
        // there carries the configured address.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://www.stadtwerke.example/emobilitaet", opened?.dataString)
    }

    @Test
    fun theInfoHasNoWebButtonForAnInvalidUrl() {
        // getValue throws if config "119" is missing; the original is restored in finally because
        // the backend outlives this test.
        val original = backend.configs.getValue("119")
        try {
            val config = JsonParser.parseString(original).asJsonObject
            // Walks the first page's widgets to the one with id TILE and sets its infoWebviewURL
            // value to text with a space in it, which is not a valid address.
            config.getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("widgets").map { it.asJsonObject }
                .first { it.get("id").asLong == TILE }.getAsJsonArray("configValues").map { it.asJsonObject }
                .first { it.get("key").asString == "infoWebviewURL" }.addProperty("value", "stadtwerke emobilitaet")
            backend.configs["119"] = config.toString()
            // The app is launched after the edit so it loads the changed config.
            launch()
            assertTrue(app.waitUntil {
                // Waits until the tile data holds the new value, so the screen opened next reads
                // it.
                GlobalContext.get().get<TileDataContainer>().findTileData(TILE)?.configValue("infoWebviewURL") == "stadtwerke emobilitaet"
            })
            val screen = open()
            click(screen, "Mehr erfahren")
            assertTrue(app.waitUntil { "E-Mobilität bei den Stadtwerken" in AppHarness.texts(screen) })
            assertFalse("Zur Webseite" in AppHarness.texts(screen))
        } finally {
            backend.configs["119"] = original
        }
    }

    // The stations of the visible area as a list; the only-available switch reloads them.

    @Test
    fun theStationsOfTheVisibleAreaAreListedAndTheSwitchKeepsTheAvailableOnes() {
        val screen = open()
        toMap(screen)
        assertTrue(app.waitUntil { stationNames(screen).size == 3 })
        assertEquals(setOf("Stadtwerke Hafenweg", "Parkhaus Theater", "Schnellladepark Weseler Straße"), stationNames(screen).toSet())
        val request = stationRequests().last()
        // The request holds the visible area's corners; the top-left latitude starts with 52. and
        // the bottom-right with 51., so the top edge lies north of the bottom. The body is the
        // failure message.
        assertTrue(request, request.contains("\"mapViewTopLeft\":\"52.") && request.contains("\"mapViewBottomRight\":\"51."))
        // The summary line counts stations and free points.
        assertTrue("Standorte: 3 · 3 Ladepunkte frei" in AppHarness.texts(screen))

        // The switch reloads the list from the backend, and the new request carries onlyAvailable
        // true.
        onlyAvailableSwitch(screen).performClick()
        assertTrue(app.waitUntil { stationNames(screen).size == 2 })
        assertEquals(setOf("Stadtwerke Hafenweg", "Schnellladepark Weseler Straße"), stationNames(screen).toSet())
        assertTrue(stationRequests().last().contains("\"onlyAvailable\":true"))
    }

    // A further page of stations added to the shown list comes below the stations already listed.

    @Test
    fun aFurtherPageOfStationsIsListedBelowTheStationsShown() {
        val screen = open()
        toMap(screen)
        assertTrue(app.waitUntil { stationNames(screen).size == 3 })
        val shown = stationNames(screen)
        // Takes the stations from the view model's success state; the cast throws in any other
        // state.
        val stations = ((current(screen) as MapEChargingFragment).getViewModel<MapEChargingViewModel>().stationsStateLiveData.value as StationsState.Success).entity
        val list = list(screen, R.id.fragment_e_charging_stations_recycler_view)!!
        val adapter = list.adapter as MapEChargingStationsAdapter
        // A copy of the first station with a new name is added; with the only-available row at
        // position 0, the count becomes 1 + 3 + 1 = 5.
        adapter.addData(listOf(stations.first().copy(_name = "Ladepunkt Am Hafen")), isAvailabilityFilterSelected = false)
        assertTrue(app.waitUntil { adapter.itemCount == 5 })
        // Scrolling to position 4 lays out the new row; stationRows only sees rows that are laid
        // out.
        list.scrollToPosition(4)
        assertTrue(stationNames(screen).toString(), app.waitUntil { stationNames(screen).takeLast(2) == listOf(shown.last(), "Ladepunkt Am Hafen") })
    }

    // The filters (availability, AC/DC, plug types, power) go with the request and are kept for the next visit.

    @Test
    fun theFiltersAreSentAndKeptForTheNextVisit() {
        val screen = open()
        toMap(screen)
        assertTrue(app.waitUntil { stationNames(screen).size == 3 })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.filter))
        val sheet = screen.findViewById<View>(R.id.fragment_e_charging_map_view_filter_bottom_filter)
        // settle advances the clock a frame at a time until the sheet is expanded.
        assertTrue(settle { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED })
        filterSwitch(sheet, "AC (Wechselstrom)").performClick()
        filterSwitch(sheet, "CHAdeMO").performClick()
        // Closing the sheet applies the filters and reloads the stations.
        sheet.findViewById<View>(de.galsator.endiosone.foundation.views.pickers.R.id.one_bottom_filter_sheet_close_button).performClick()
        assertTrue(settle { stationNames(screen) == listOf("Parkhaus Theater") })
        val filtered = stationRequests().last()
        // The request shows AC off, DC on and only CHAdeMO plugs, matching the two switches
        // tapped.
        assertTrue(filtered, filtered.contains("\"acEnabled\":false,\"dcEnabled\":true") && filtered.contains("\"plugTypeFilter\":[\"CHADEMO\"]"))

        // The next visit of the map sends the kept filters; with only available ones none is left.
        (screen as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { "Laden in Ihrer Nähe" in AppHarness.texts(screen) })
        // Counting requests first makes the wait below need a new request, not the one sent
        // before.
        val before = stationRequests().size
        toMap(screen)
        assertTrue(app.waitUntil { stationRequests().size > before && stationNames(screen) == listOf("Parkhaus Theater") })
        assertTrue(stationRequests().last().contains("\"plugTypeFilter\":[\"CHADEMO\"]"))
        onlyAvailableSwitch(screen).performClick()
        // With only-available stations on top of the kept filters, nothing is left and the screen
        // suggests another place.
        assertTrue(app.waitUntil { "Möchten Sie an einem anderen Ort suchen?" in AppHarness.texts(screen) })
        assertTrue(stationRequests().last().let { it.contains("\"onlyAvailable\":true") && it.contains("\"acEnabled\":false") })
    }

    // The address search (2 trimmed characters, debounced) leads back to the stations around the address.

    @Test
    fun anAddressFoundLeadsToTheStationsAroundIt() {
        val screen = open()
        toMap(screen)
        assertTrue(app.waitUntil { stationNames(screen).isNotEmpty() })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.search))
        assertTrue(app.waitUntil { current(screen) is SearchFragment && searchView(screen) != null })
        val field = searchView(screen)!!
        // Trimmed, this is one character, below the two the search needs, so no request goes out.
        field.setQuery(" o ", false)
        tick(1_100)
        field.setQuery("osn", false)
        // Only 500 ms pass before the next query, shorter than the search waits, so "osn" never
        // goes out.
        tick(500)
        field.setQuery("  osnabrück ", false)
        tick(1_100)
        assertTrue(app.waitUntil { addressRows(screen).size == 3 })
        val searches = backend.requests.drop(requestsBefore).filter { it.query.orEmpty().contains("geocodingService") }
        // Only the last query reaches the geocoding service, once.
        assertEquals(1, searches.size)
        // The query carries the trimmed text, percent-encoded as UTF-8, with the lat and lon given
        // here.
        assertTrue(searches[0].query, searches[0].query!!.contains("q=osnabr%C3%BCck&lat=51.9607&lon=7.6261"))
        assertTrue("49074 Neumarkt, 1" in AppHarness.texts(screen))

        // The row is picked by its exact address text.
        addressRows(screen).first { row -> AppHarness.allViews(row).any { (it as? TextView)?.text == "49074 Neumarkt, 1" } }.performClick()
        assertTrue(app.waitUntil { current(screen) is MapEChargingFragment })
        // The map fragment is new after the search, so it gets a map again.
        mapReady(screen)
        assertTrue(app.waitUntil { stationNames(screen) == listOf("Ladepunkt Neumarkt") })
    }

    // A station's charging points, its route hand-off and a point's details.

    @Test
    fun aStationShowsItsPointsHandsTheRouteOnAndOpensAPointsDetails() {
        val screen = open()
        toMap(screen)
        assertTrue(app.waitUntil { stationNames(screen).size == 3 })
        stationRows(screen).first { "Stadtwerke Hafenweg" in AppHarness.allViews(it).texts() }.performClick()
        // The station screen shows how many of its points are free.
        assertTrue(app.waitUntil { "1 Ladepunkt frei" in AppHarness.texts(screen) })
        val points = list(screen, R.id.fragment_e_charging_station_chargings_recycler_view)!!
        assertEquals(2, points.adapter?.itemCount)
        // A point's row shows its name and then its plug type.
        assertEquals(listOf("Ladepunkt 1", "Typ 2"), AppHarness.allViews(points.getChildAt(0)).texts())

        click(screen, "Route starten")
        val route = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The route hand-off starts an activity with a geo: URI that begins with the station's
        // coordinates.
        assertTrue(route.dataString, route.dataString!!.startsWith("geo:51.9497,7.6405"))

        points.scrollToPosition(1)
        // The second point is found among the laid-out rows once scrolling has placed it.
        assertTrue(app.waitUntil { (0 until points.childCount).any { "Ladepunkt 2" in AppHarness.allViews(points.getChildAt(it)).texts() } })
        (0 until points.childCount).map { points.getChildAt(it) }.first { "Ladepunkt 2" in AppHarness.allViews(it).texts() }.performClick()
        // startNext builds the detail activity the click started.
        val detail = app.startNext(screen)
        assertTrue(detail is EChargingDetailActivity)
        // The detail screen's model is read from OneDetailService.
        val model = OneDetailService.getDetailModel()
        assertEquals("Ladepunkt 2", model.headerModel?.name)
        assertEquals(listOf("Typ 2", "Belegt"), model.infoModel?.additionalLines?.map { it.text })
        val equipment = (model.customModel as EChargingDetailModel).equipmentDetailModel
        assertEquals(listOf("Wechselstrom (AC)", "22 kW", "Ladekarte, App"),
            listOf(equipment.currentTypeDetailModel, equipment.powerDetailModel, equipment.paymentDetailModel).map { it.subtitle })
        // The detail screen's Compose texts must show the same values.
        assertTrue(app.waitUntil { labels(detail).containsAll(listOf("Ladepunkt 2", "22 kW", "Ladekarte, App")) })
    }

    // The app's link service opens the widget.

    @Test
    fun theDeeplinkOpensTheWidget() {
        launch()
        // The link names only the widget type, no widget id; the service has to find the tile
        // itself.
        GlobalContext.get().get<OneWidgetLinkService>().navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = "one_widget_echarging"),
            )
        )
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainEChargingActivity::class.java.name, intent.component?.className)
        // -1 would mean the extra is missing; the found tile must be TILE.
        assertEquals(TILE, intent.getLongExtra(MainEChargingActivity.EXTRA_WIDGET_ID, -1))
    }

    // --- helpers

    private fun launch() {
        app = AppHarness.launch().waitForMainScreen()
    }

    private fun open(): Activity {
        // Lets a test launch first, as after changing the config, and still call open.
        if (!::app.isInitialized) launch()
        // The opened screen must be the widget's main activity.
        return app.openTileOf(TILE).also { assertTrue(it is MainEChargingActivity) }
    }

    /** From the welcome screen to the map, which gets its map; the location is refused, so it shows the town centre. */
    private fun toMap(screen: Activity) {
        click(screen, "Zur Karte")
        // The map fragment is current and its stations list is shown before the map is handed
        // over.
        assertTrue(app.waitUntil { current(screen) is MapEChargingFragment && stationsListShown(screen) })
        mapReady(screen)
        assertTrue(app.waitUntil { shadowOf(screen).lastRequestedPermission != null })
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // The denial is delivered straight to the activity for the request it made.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The refused location shows a dialog, whose OK button is then clicked.
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Standort nicht freigegeben" in dialogTexts(it) } == true })
        AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "OK" }.performClick()
    }

    private fun mapReady(screen: Activity) {
        val map = current(screen) as MapEChargingFragment
        // Hands the fragment the map Play services would, 1080 by 1920 pixels.
        map.onMapReady(PlayServicesMap(Point(1080, 1920)).map)
    }

    private fun stationsListShown(screen: Activity) = views(screen).any { it.id == R.id.fragment_e_charging_stations_title && it.isShown }

    private fun click(screen: Activity, text: String) {
        // Waits for a shown TextView with exactly this text, then clicks the first one.
        assertTrue(app.waitUntil { views(screen).any { it is TextView && it.isShown && it.text.toString() == text } })
        views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }.performClick()
        // Runs the app for 500 ms after the click so the next screen can start.
        app.waitUntil(500) { false }
    }

    /**
     * The navigation host's primary fragment is the current destination; null while there is none.
     */
    private fun current(screen: Activity): Fragment? =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_e_charging_main__nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    private fun views(screen: Activity) = AppHarness.allViews(screen.window.decorView)

    /**
     * Keeps only the shown, non-blank texts.
     */
    private fun List<View>.texts() = filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /**
     * The first shown RecyclerView with this id; null while it is hidden.
     */
    private fun list(screen: Activity, id: Int): RecyclerView? = views(screen).filterIsInstance<RecyclerView>().firstOrNull { it.id == id && it.isShown }

    /** The rows of the stations list below its only-available row. */
    private fun stationRows(screen: Activity): List<View> =
        list(screen, R.id.fragment_e_charging_stations_recycler_view)?.let { r -> (1 until r.childCount).map { r.getChildAt(it) } }.orEmpty()

    /**
     * A station's name is its row's first shown text; rows without text are dropped.
     */
    private fun stationNames(screen: Activity): List<String> = stationRows(screen).mapNotNull { AppHarness.allViews(it).texts().firstOrNull() }

    private fun addressRows(screen: Activity): List<View> =
        list(screen, R.id.fragment_e_charging_search_recycler_view)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()

    private fun searchView(screen: Activity): SearchView? = views(screen).filterIsInstance<SearchView>().firstOrNull { it.isShown }

    /**
     * single throws unless the stations list holds exactly one switch.
     */
    private fun onlyAvailableSwitch(screen: Activity): OneSwitch =
        AppHarness.allViews(list(screen, R.id.fragment_e_charging_stations_recycler_view)!!).filterIsInstance<OneSwitch>().single()

    /** The filter sheet's switch of [name], its group scrolled into view. */
    private fun filterSwitch(sheet: View, name: String): OneSwitch {
        // The first RecyclerView in the sheet holds the filter groups.
        val groups = AppHarness.allViews(sheet).filterIsInstance<RecyclerView>().first()
        // A switch is identified by its tag, which holds the filter's name.
        val found = { AppHarness.allViews(groups).filterIsInstance<OneSwitch>().firstOrNull { it.tag == name } }
        for (position in 0 until groups.adapter!!.itemCount) {
            groups.scrollToPosition(position)
            // Scrolls through the groups one position at a time and stops at the first whose
            // switch appears within a second.
            if (app.waitUntil(1_000) { found() != null }) break
        }
        // The error lists the tags that were seen, to show which filters were there.
        return found() ?: error("No filter $name in ${AppHarness.allViews(sheet).filterIsInstance<OneSwitch>().map { it.tag }}")
    }

    /**
     * The bodies of this test's requests to the e-charging connector, oldest first.
     */
    private fun stationRequests() = backend.requests.drop(requestsBefore).filter { it.query.orEmpty().contains("eChargingConnector") }.map { it.body }

    private fun dialogTexts(dialog: android.app.Dialog) = AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Lets [ms] pass on the app's clock (the search waits for typing to pause), running what falls due. */
    private fun tick(ms: Long) {
        // Runs pending work before and after the jump, so work that falls due runs in order.
        app.waitUntil(300) { false }
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms))
        app.waitUntil(300) { false }
    }

    /** Waits for [done] while the clock goes on a frame at a time, so the sheets' slide animations end. */
    private fun settle(done: () -> Boolean): Boolean = app.waitUntil { ShadowSystemClock.advanceBy(Duration.ofMillis(16)); done() }

    /**
     * Reads texts from the merged Compose semantics of every Compose root in the window.
     */
    private fun labels(screen: Activity): List<String> =
        views(screen).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    companion object {
        // The tile id opened by openTileOf, found in the config and expected in the deeplink.
        private const val TILE = 1230L
        // Shared by every test in the class; tests read it through requestsBefore.
        private lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once for the class, before any app is launched.
            backend = AppHarness.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
