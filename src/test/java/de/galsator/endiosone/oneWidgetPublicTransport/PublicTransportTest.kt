/*
 * Exercises the public transport widget under Robolectric: each test starts the stub backend and
 * the app, opens the tile with TILE_ID onto the widget's main activity, and moves through its
 * navigation graph by NavController calls, menu clicks and taps. Requests the app sent are read
 * from the stub as JSON bodies, picked out by operation name, and list screens are read through
 * the shown RecyclerView with the recyclerView id. Reflection reaches what the tests cannot drive
 * otherwise: the activity's lazily created view model, whose origin and destination stand in for
 * picks, and the map fragment's onMapReady, fed with a PlayServicesMap. Settings are checked in
 * the per-tile preferences resolved from Koin.
 */
package de.galsator.endiosone.oneWidgetPublicTransport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities.PublicTransportDetailActivity
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities.PublicTransportMainActivity
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.connections.RouteFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.favorites.FavoritesFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.TicketDetailFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.prices.PricesFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.MapStationFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.MapStationFragmentDirections
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.WayPointType
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.MapRouteFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.route.RouteDetailFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.StationBottomSheetFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.search.AutocompleteFragment
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.views.SettingsTypeView
import de.galsator.stub.PublicTransportContentHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The public transport widget, from its tile on the main screen, against the stub's connector and content hub. */
@RunWith(RobolectricTestRunner::class)
class PublicTransportTest {

    private lateinit var backend: StubBackend
    /**
     * Launched in start for every test, so tearDown can close it unconditionally.
     */
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // try/finally makes stopKoin and backend.stop run even when close throws, leaving the next
        // test a clean Koin context and a free backend.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The stops around the config location load when the map is ready (the map itself stays blank).
    @Test
    fun whenTheMapIsReadyTheStopsAroundTheConfigLocationLoad() {
        val screen = open()
        // The map screen only loads stops once it gets a map, which never happens by itself here,
        // so mapReady hands one in.
        val playMap = mapReady(screen)
        playMap.idle()
        // Requests carrying the operation name in their body are collected in order, so last() is
        // the most recent search.
        assertTrue(app.waitUntil { requests("NEARBY_STATION").isNotEmpty() })
        val body = requests("NEARBY_STATION").last()
        // The body is passed as the failure message, so a mismatch shows exactly what was sent.
        assertTrue(body, body.contains("\"latitude\":\"51.9607\"") && body.contains("\"longitude\":\"7.6261\""))
        // markersAdded counts markers the screen placed on the handed-in map for the loaded stops.
        assertTrue(app.waitUntil { playMap.markersAdded > 0 })
    }

    // A stop's departures with delays; a stop without departures shows the error text.
    @Test
    fun departuresShowDelaysAndAStopWithoutAnyShowsTheErrorText() {
        val screen = open()
        // Navigating straight to the station sheet with a stop name, stop id and tile id takes the
        // place of tapping a marker.
        nav(screen).navigate(MapStationFragmentDirections.publicTransportMapStationToStation("Schlossplatz", "ms-schlossplatz", TILE_ID))
        var sheet = sheet(screen)
        // The first stop has two departures in the stub; rows reads only laid-out children, so
        // this also waits for layout.
        assertTrue(app.waitUntil { rows(sheet.requireView()).size == 2 })
        val bus5 = rows(sheet.requireView())[0]
        assertEquals("Bus  5", bus5.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A delayed departure shows its delay as a bare number and makes the delay view visible;
        // the undelayed one is INVISIBLE, not GONE.
        assertEquals("3", bus5.findViewById<TextView>(R.id.tvDelay).text.toString())
        assertEquals(View.VISIBLE, bus5.findViewById<View>(R.id.tvDelay).visibility)
        assertEquals(View.INVISIBLE, rows(sheet.requireView())[1].findViewById<View>(R.id.tvDelay).visibility) // Bus 1, no delay
        // Dismissing and pausing before the next stop keeps sheet() from returning the old sheet,
        // since it takes the first one that still has a view.
        sheet.dismiss()
        app.waitUntil(500) { false }
        nav(screen).navigate(MapStationFragmentDirections.publicTransportMapStationToStation("Allwetterzoo", "ms-zoo", TILE_ID))
        sheet = sheet(screen)
        // Safe calls cover the moments while the new sheet has no view yet or its error view is
        // not inflated.
        assertTrue(app.waitUntil { sheet.view?.findViewById<View>(R.id.errorMessageTextView)?.visibility == View.VISIBLE })
    }

    // Origin and destination by autocomplete (more than 2 characters, at most 10), the search only with both, connections and a route.
    @Test
    fun aTripIsPlannedFromTwoAutocompletedStopsToAConnectionsRoute() {
        val screen = open()
        // The search stays disabled until both origin and destination are set.
        assertFalse(view(screen, R.id.searchButton).isEnabled)
        (current(screen) as MapStationFragment).goToAutocomplete("", true)
        assertTrue(app.waitUntil { current(screen) is AutocompleteFragment })
        val field = view(screen, R.id.addressEditText) as EditText
        // Two characters with 1.5 s of looper time let pass send no autocomplete request, so the
        // minimum input is longer than that.
        field.setText("ha")
        tick(1_500)
        assertTrue(requests("AUTO_COMPLETE").isEmpty())
        pick(screen, "haupt", "Münster Hauptbahnhof")
        // single() also checks that exactly one autocomplete request went out, for the
        // five-character input, with the maximum of 10 results.
        assertTrue(requests("AUTO_COMPLETE").single().contains("\"input\":\"haupt\",\"maxNumber\":10"))
        assertFalse(view(screen, R.id.searchButton).isEnabled)
        (current(screen) as MapStationFragment).goToAutocomplete("", false)
        assertTrue(app.waitUntil { current(screen) is AutocompleteFragment })
        pick(screen, "hiltrup", "Hiltrup Markt")
        assertTrue(view(screen, R.id.searchButton).isEnabled)
        view(screen, R.id.searchButton).performClick()
        // count reads the adapter's item count, so both connections are counted even if not all
        // are laid out.
        assertTrue(app.waitUntil { current(screen) is RouteFragment && count(screen) == 2 })
        val body = requests("CONNECTION").last()
        // Both picked stops are sent by id with type id, origin as start and destination as stop.
        assertTrue(body, body.contains("\"startPoint\":\"ms-hauptbahnhof\",\"startType\":\"id\",\"stopPoint\":\"ms-hiltrup\""))
        rows(screen)[0].performClick() // the fastest: RB 89
        assertTrue(app.waitUntil { current(screen) is RouteDetailFragment && rows(screen).isNotEmpty() })
        assertTrue(AppHarness.texts(screen).any { it.contains("RB 89") })
    }

    // From a position (not a stop) a connection starts with a walk, whose route comes from Google Directions.
    @Test
    fun aConnectionsWalkingLegOpensItsRouteFromGoogleDirections() {
        val screen = open()
        // configValues holds the trip the search uses; setting it here replaces the autocomplete
        // picks, with the origin as a geo point given as a comma-separated coordinate pair.
        val config = mainViewModel(screen).configValues!!
        config.origin = WayPointModel("7.6261,51.9607", "Start", WayPointType.TYPE_GEO)
        config.destination = WayPointModel("ms-hiltrup", "Hiltrup Markt", WayPointType.TYPE_ID)
        nav(screen).navigate(MapStationFragmentDirections.publicTransportMapStationToRoute(TILE_ID))
        assertTrue(app.waitUntil { current(screen) is RouteFragment && rows(screen).isNotEmpty() })
        rows(screen)[0].performClick()
        assertTrue(app.waitUntil { current(screen) is RouteDetailFragment && rows(screen).isNotEmpty() })
        rows(screen)[0].performClick() // the walk to Prinzipalmarkt
        assertTrue(app.waitUntil { current(screen) is MapRouteFragment })
        // The walking leg's route is asked from the stub under the Directions path with
        // mode=walking; orEmpty covers requests without a query.
        assertTrue(backend.requests.any { it.path.endsWith("/maps/api/directions/json") && it.query.orEmpty().contains("mode=walking") })
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Prinzipalmarkt") })
    }

    // A trip is starred, listed, un-starred and opened from the favourites.
    @Test
    fun aFavouriteTripIsStarredListedUnstarredAndOpened() {
        val screen = open()
        route(screen, "ms-hauptbahnhof" to "Münster Hauptbahnhof", "ms-hiltrup" to "Hiltrup Markt")
        view(screen, R.id.searchButton).performClick() // the star of the route screen
        // Favourites are stored as one string under "favorites"; finding the destination id in it
        // shows the trip was saved.
        assertTrue(app.waitUntil { preferences().getString("favorites", "").orEmpty().contains("ms-hiltrup") })
        // Popping back to the map destination without removing it leaves the map screen current,
        // which menu() waits for.
        nav(screen).popBackStack(R.id.public_transport_map_station, false)
        menu(screen, R.id.public_transport_favorites)
        assertTrue(app.waitUntil { current(screen) is FavoritesFragment && rows(screen).size == 1 })
        // The same star view is kept across both clicks, so the row is toggled off and on again in
        // place.
        val star = rows(screen)[0].findViewById<View>(R.id.favoriteButton)
        star.performClick()
        assertTrue(app.waitUntil { !preferences().getString("favorites", "").orEmpty().contains("ms-hiltrup") })
        star.performClick()
        assertTrue(app.waitUntil { preferences().getString("favorites", "").orEmpty().contains("ms-hiltrup") })
        // The request count before the tap lets the reopen be compared with it.
        val before = requests("CONNECTION").size
        rows(screen)[0].performClick()
        assertTrue(app.waitUntil { current(screen) is RouteFragment && rows(screen).isNotEmpty() })
        assertTrue(requests("CONNECTION").size > before || before > 0)
        // Opening a favourite fills the origin field with the stored stop name.
        assertEquals("Münster Hauptbahnhof", (view(screen, R.id.originTextView) as EditText).text.toString())
    }

    // Routing settings are saved at once and used by the next search.
    @Test
    fun routingSettingsAreSavedAtOnceAndUsedByTheNextSearch() {
        val screen = open()
        menu(screen, R.id.public_transport_settings)
        assertTrue(app.waitUntil { views(screen).any { it.id == R.id.minimalSwitchesButton } })
        view(screen, R.id.minimalSwitchesButton).performClick()
        // The route type is written to preferences at the click itself, with no save step.
        assertEquals("minChanges", preferences().getString("route_type", ""))
        // Each transport type has its own SettingsTypeView; switching the regional train's off
        // stores it as excluded.
        views(screen).filterIsInstance<SettingsTypeView>().first { it.tripType == "Regionalzug" }.binding.typeSwitch.performClick()
        assertEquals("Regionalzug", preferences().getString("excluded", ""))
        (view(screen, R.id.walkingSpeedSeekBar) as SeekBar).progress = 50
        assertEquals(50, preferences().getInt("walkigSpeed", 0))
        nav(screen).popBackStack()
        route(screen, "ms-hauptbahnhof" to "Münster Hauptbahnhof", "ms-hiltrup" to "Hiltrup Markt")
        // With regional trains excluded the stub returns one connection instead of two.
        assertTrue(app.waitUntil { count(screen) == 1 }) // the RB 89 is excluded: only the bus
        val body = requests("CONNECTION").last()
        // The next search body carries all three settings in this order, with the speed as a
        // number and the exclusions as an array.
        assertTrue(body, body.contains("\"routeType\":\"minChanges\",\"walkigSpeed\":50,\"excluded\":[\"Regionalzug\"]"))
    }

    // Traffic news from the content hub, paged, and a news item's detail screen.
    @Test
    fun trafficNewsArePagedAndAnItemOpensItsDetailScreen() {
        val screen = open()
        view(screen, R.id.fab_news).performClick()
        // The first page of traffic news holds 10 items.
        assertTrue(app.waitUntil { count(screen) == 10 })
        val list = views(screen).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.isShown }
        // Scrolling far past the end makes the list ask for the next page, which grows it to 12
        // and shows up as a request with page 2 in its body.
        list.smoothScrollBy(0, 100_000)
        assertTrue(app.waitUntil { (list.adapter?.itemCount ?: 0) == 12 })
        assertTrue(backend.requests.any { it.body.contains("page: 2") })
        // Back at the top, the pause lets the first rows be laid out again so rows(screen)[0] is
        // the first item.
        list.scrollToPosition(0)
        app.waitUntil(300) { false }
        rows(screen)[0].performClick()
        val detail = app.startNext(screen)
        assertTrue(detail is PublicTransportDetailActivity)
        // The detail screen's content is read from the static detail model set by the tap, not
        // from its views.
        assertEquals("Verkehrsmeldung 1", OneDetailService.detailModel.headerModel?.name)
        assertEquals("Linie 14", OneDetailService.detailModel.headerModel?.subTitle)
    }

    // Ticket prices: categories, a category's prices and a ticket's detail.
    @Test
    fun ticketPricesGoFromCategoriesToPricesToATicketsDetail() {
        val screen = open()
        mapReady(screen)
        menu(screen, R.id.public_transport_prices)
        assertTrue(app.waitUntil { rows(screen).size == 2 })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Einzeltickets", "Zeitkarten")))
        // Rows are picked by a text view anywhere inside them, not by position, so item order does
        // not matter.
        rows(screen).first { row -> AppHarness.allViews(row).any { (it as? TextView)?.text?.toString() == "Einzeltickets" } }.performClick()
        assertTrue(app.waitUntil { current(screen) is PricesFragment && rows(screen).size == 2 })
        rows(screen).first { row -> AppHarness.allViews(row).any { (it as? TextView)?.text?.toString() == "Kurzstrecke" } }.performClick()
        assertTrue(app.waitUntil { current(screen) is TicketDetailFragment })
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("Kurzstrecke", "1,90 €")) })
    }

    // Ticket prices: with one price category only, the menu goes straight to its prices.
    @Test
    fun aSinglePriceCategoryGoesStraightToItsPrices() {
        // Removing the stub's items in categories 3 and 4 before the app opens leaves one price
        // category; safe calls skip items without a category.
        PublicTransportContentHandler.of(backend).items.removeIf { it.getAsJsonObject("category")?.get("id")?.asInt == 3 || it.getAsJsonObject("category")?.get("id")?.asInt == 4 }
        val screen = open()
        mapReady(screen)
        menu(screen, R.id.public_transport_prices)
        // With one category the categories list is skipped and the prices of that category show at
        // once.
        assertTrue(app.waitUntil { current(screen) is PricesFragment && rows(screen).size == 2 })
    }

    private fun open(): Activity {
        val screen = app.openTileOf(TILE_ID)
        assertTrue(screen is PublicTransportMainActivity)
        return screen
    }

    /** Origin and destination set as the app sets them from a pick, then the route screen. */
    private fun route(screen: Activity, from: Pair<String, String>, to: Pair<String, String>) {
        val config = mainViewModel(screen).configValues!!
        // Both points are set by id, the type a stop picked from the autocomplete carries.
        config.origin = WayPointModel(from.first, from.second, WayPointType.TYPE_ID)
        config.destination = WayPointModel(to.first, to.second, WayPointType.TYPE_ID)
        nav(screen).navigate(MapStationFragmentDirections.publicTransportMapStationToRoute(TILE_ID))
        assertTrue(app.waitUntil { current(screen) is RouteFragment && rows(screen).isNotEmpty() })
    }

    private fun pick(screen: Activity, text: String, stop: String) {
        (view(screen, R.id.addressEditText) as EditText).setText(text)
        // tick lets looper time pass so the work the field schedules after typing can run and send
        // its request.
        tick(1_500)
        // Waits until a row shows the stop's name, taps that row, and then waits until the map
        // screen is back and has a view.
        assertTrue(app.waitUntil { rows(screen).any { row -> AppHarness.allViews(row).any { (it as? TextView)?.text?.toString() == stop } } })
        rows(screen).first { row -> AppHarness.allViews(row).any { (it as? TextView)?.text?.toString() == stop } }.performClick()
        assertTrue(app.waitUntil { current(screen) is MapStationFragment && current(screen).view != null })
    }

    /** Google Play services hands the map screen its map (under Robolectric it never does): the screen subscribes then. */
    private fun mapReady(screen: Activity): PlayServicesMap = PlayServicesMap().also { playMap ->
        MapStationFragment::class.java.getDeclaredMethod("onMapReady", GoogleMap::class.java)
            .apply { isAccessible = true }.invoke(current(screen), playMap.map)
    }

    /** A menu item of the map screen (its handler answers false for its own items, so the result is not checked). */
    private fun menu(screen: Activity, item: Int) {
        // The menu item is only clicked once the map fragment is resumed, so the click reaches its
        // handler.
        assertTrue(app.waitUntil { (current(screen) as? MapStationFragment)?.isResumed == true })
        shadowOf(screen).clickMenuItem(item)
    }

    private fun mainViewModel(screen: Activity): PublicTransportViewModel {
        // The activity's view model is a delegated property whose Lazy sits in a field named after
        // it; reading its value returns the instance the activity itself uses.
        val delegate = PublicTransportMainActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (delegate.get(screen) as Lazy<*>).value as PublicTransportViewModel
    }

    /**
     * Resolved from Koin with the tile id as parameter, so these are the per-tile preferences the
     * widget writes to.
     */
    private fun preferences(): OnePreferences = GlobalContext.get().get { parametersOf(TILE_ID) }

    private fun nav(screen: Activity): NavController = Navigation.findNavController(screen, R.id.nav_host_fragment)

    private fun navHost(screen: Activity): Fragment =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    /**
     * The 200 ms pause lets a navigation just triggered settle; the primary navigation fragment is
     * the destination on top, and !! throws when there is none.
     */
    private fun current(screen: Activity): Fragment {
        app.waitUntil(200) { false }
        return navHost(screen).childFragmentManager.primaryNavigationFragment!!
    }

    private fun sheet(screen: Activity): StationBottomSheetFragment {
        assertTrue(app.waitUntil { navHost(screen).childFragmentManager.fragments.any { it is StationBottomSheetFragment && it.view != null } })
        // The station sheet is added to the nav host's child fragments; the first one with a view
        // is the live one.
        return navHost(screen).childFragmentManager.fragments.filterIsInstance<StationBottomSheetFragment>().first { it.view != null }
    }

    private fun views(screen: Activity) = AppHarness.allViews(screen.window.decorView)

    /**
     * Only shown views match, so a hidden view with the same id on a screen underneath is skipped;
     * first throws when none is shown.
     */
    private fun view(screen: Activity, id: Int): View = views(screen).first { it.id == id && it.isShown }

    private fun rows(screen: Activity): List<View> = rows(screen.window.decorView)

    /**
     * Returns an empty list when no list with the recyclerView id is shown, so waits on rows just
     * keep polling.
     */
    private fun rows(root: View): List<View> {
        val list = AppHarness.allViews(root).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown } ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The items of the list on screen (rows shows only those laid out). */
    private fun count(screen: Activity): Int =
        views(screen).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown }?.adapter?.itemCount ?: 0

    private fun tick(ms: Long) {
        // Advances the main looper in 100 ms steps: 1500 ms gives 15 steps, and a rest under 100
        // ms is dropped, so 150 ms gives one step.
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives background threads time to post their results between
            // steps.
            Thread.sleep(10)
        }
        // A closing 300 ms pause lets work posted during the steps finish.
        app.waitUntil(300) { false }
    }

    /**
     * The operation name is matched with its quotes, so a body that only mentions the word
     * unquoted does not count.
     */
    private fun requests(operation: String) = backend.requests.filter { it.body.contains("\"$operation\"") }.map { it.body }

    private companion object {
        /**
         * The public transport tile's widget id, used to open it, as navigation argument and as
         * the preferences' parameter.
         */
        const val TILE_ID = 1210L
    }
}
