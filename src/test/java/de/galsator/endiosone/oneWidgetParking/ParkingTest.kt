/*
 * Robolectric tests that drive the parking widget through the app harness against the stub
 * backend. Each test starts a fresh stub and launches the app to its main screen. It then reaches
 * the parking overview, map, detail screen or list tile, and checks what is shown, where
 * navigation goes and what is tracked. Private helpers gather texts from the View hierarchy and
 * from Compose semantics trees, scroll list rows into view, and tap Compose nodes. Map pins are
 * checked by calling the renderer's item hook on spots taken from the overview's view model state.
 * Teardown closes the app first, then stops Koin and the backend even if closing fails.
 */
package de.galsator.endiosone.oneWidgetParking

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.recordAnalytics
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.ui.details.activity.ParkingDetailsActivity
import de.galsator.endiosone.oneWidgetParking.ui.overview.activity.ParkingOverviewActivity
import de.galsator.endiosone.oneWidgetParking.ui.overview.utils.ParkingMapItemRenderer
import de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel.ParkingViewModel
import de.galsator.stub.ParkingHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The parking widget, from its list tile on the main screen, against the stub's parking connector. */
@RunWith(RobolectricTestRunner::class)
class ParkingTest {

    /**
     * Created anew for every test, so changes a test makes to the stub's parking data, like
     * clearing the spots, do not reach other tests.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        // The stub is started before the app is launched, so it is already serving when the app
        // loads its main screen.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block still stops Koin and the stub if closing the app throws. Otherwise the
        // next test's launch would meet a Koin context that is already started.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The car parks with entry times, free places, status, address and amenity icons.

    @Test
    fun theListShowsEachCarParkWithItsLiveFreePlaces() {
        // Waits until the list has rows or shows the empty text, so a failed load shows up in the
        // asserts below rather than here.
        val overview = openOverview()
        val theater = row(overview, 0)
        assertEquals(
            listOf("Parkhaus Theater", "Mo–Do 7–24 Uhr, Fr–Sa bis 1 Uhr", "200 freie Plätze", "geöffnet", "Voßgasse 5, 48143 Münster"),
            shownTexts(theater)
        )
        // Ten amenities: eight in the first row, the rest in the second.
        assertEquals(8, theater.findViewById<LinearLayout>(R.id.iconsContainerFirst).childCount)
        // Ten amenity icons, split as eight in the first row and two in the second.
        assertEquals(2, theater.findViewById<LinearLayout>(R.id.iconsContainerSecond).childCount)
        // Places by type (normal, handicapped, charging) instead of one count.
        assertEquals(listOf("Parkhaus Bahnhof", "rund um die Uhr", "15", "2", "3", "geöffnet"), shownTexts(row(overview, 1)).take(6))
        // A closed car park shows the closed label in place of a free-place count.
        assertEquals("Geschlossen", row(overview, 2).findViewById<TextView>(R.id.availableSpot).text)
        // A car park without live data shows this label in the same field.
        assertEquals("Keine Live-Daten", row(overview, 3).findViewById<TextView>(R.id.availableSpot).text)
        // Checks that the list came from a connector call with process=parkingSpots. orEmpty keeps
        // a request without a query string from throwing.
        assertTrue(backend.requests.any { it.path == "/v2/connect" && it.query.orEmpty().contains("process=parkingSpots") })
    }

    @Test
    fun withoutCarParksTheListShowsTheEmptyText() {
        // Emptying the stub's spots before the screen opens makes the connector answer with no car
        // parks.
        ParkingHandler.of(backend).spots.clear()
        val overview = openOverview()
        assertTrue(app.waitUntil { AppHarness.texts(overview).contains("Es sind keine Daten vorhanden.") })
        // The list is hidden, not just left empty.
        assertEquals(View.GONE, recycler(overview).visibility)
    }

    // The map, its pins coloured by the free share (the map itself stays blank without Play services).

    @Test
    fun theMenuSwitchesToTheMapWhosePinsAreColouredByTheFreeShare() {
        val overview = openOverview()
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(overview).clickMenuItem(R.id.oneWidgetParkingMapFragment))
        // The condition never holds, so this always waits the full second while the navigation to
        // the map fragment runs.
        app.waitUntil(1_000) { false }
        assertEquals(R.id.oneWidgetParkingMapFragment, Navigation.findNavController(overview, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(AppHarness.allViews(overview.window.decorView).any { it is MapView && it.isShown })

        // Spots are keyed by name so each pin check below can pick its car park.
        val spots = spots(overview).associateBy { it.name }
        val renderer = renderer(overview)
        fun pin(name: String): Pair<PorterDuffColorFilter, String?> {
            // The hook is called through reflection because it is not public on the renderer. It
            // fills the renderer's binding, which is read right after.
            val render = ParkingMapItemRenderer::class.java.getDeclaredMethod("onBeforeClusterItemRendered", ParkingSpot::class.java, MarkerOptions::class.java)
            render.isAccessible = true
            render.invoke(renderer, spots.getValue(name), MarkerOptions())
            // The count is null when the number on the pin is hidden, as it is for a car park
            // without live data.
            val count = renderer.binding.clusterNumber.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
            return renderer.binding.markerBackground.colorFilter as PorterDuffColorFilter to count
        }
        // Builds the filter the pin should carry. PorterDuffColorFilter compares by colour and
        // mode, so assertEquals can match it.
        fun tint(colour: Int) = PorterDuffColorFilter(ContextCompat.getColor(overview, colour), PorterDuff.Mode.SRC_ATOP)
        assertEquals(tint(R.color.greenPin) to "200", pin("Parkhaus Theater"))       // 200 of 450 free
        assertEquals(tint(R.color.yellowPin) to "40", pin("Tiefgarage Stubengasse")) // 40 of 200
        assertEquals(tint(R.color.redPin) to "20", pin("Parkhaus Bahnhof"))          // 20 of 300
        // Without live data the pin is grey and shows no number.
        assertEquals(tint(de.galsator.endiosone.foundation.views.utils.R.color.md_grey_500) to null, pin("Parkplatz Hafen")) // no live data
    }

    // The detail screen.

    @Test
    fun aTappedCarParkOpensItsDetailsWithOpeningHoursTariffsAndNavigation() {
        val overview = openOverview()
        row(overview, 0).performClick()
        // Returns the activity the tap started, or fails if none was started.
        val details = app.startNext(overview)
        assertTrue(details is ParkingDetailsActivity)
        val texts = composeTexts(details)
        // Passing the collected texts as the message shows everything on screen if the check
        // fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Parkhaus Theater", "Freie Plätze", "200", "Montag", "07:00-24:00", "Samstag", "08:00-01:00")))
        assertTrue(texts.containsAll(listOf("Informationen", "Parkplatzangebote", "Service", "Tagestarif", "Abendtarif", "Erklärungen")))

        // Tapping the tariff heading shows its lines, which are checked next.
        tap(details, "Tagestarif")
        assertTrue(composeTexts(details).containsAll(listOf("je angefangene Stunde", "2,00 €", "Tageshöchstsatz", "18,00 €")))

        // The address is found by its content description. Tapping it starts walking navigation in
        // the maps app, checked next.
        tapDescribed(details, "Voßgasse 5")
        val route = shadowOf(details).nextStartedActivity
        assertEquals("google.navigation:q=51.9628,7.6302&mode=w", route.data.toString())
        assertEquals("com.google.android.apps.maps", route.`package`)
    }

    @Test
    fun detailsShowThePlacesByTypeAndTheFreeTextTariff() {
        val overview = openOverview()
        row(overview, 1).performClick()
        val details = app.startNext(overview)
        val texts = composeTexts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("Parkhaus Bahnhof", "15", "2", "3", "Tarife", "1,50 € je angefangene halbe Stunde, Tageshöchstsatz 20,00 €")))
        // This car park has no offers or service sections, so neither heading appears.
        assertTrue(texts.none { it == "Parkplatzangebote" || it == "Service" })
    }

    // The list tile, three car parks a page, with their free places.

    @Test
    fun theListTilePagesThroughTheCarParksAndOpensDetailsAndOverview() {
        val tile = listTileWithItsPages()
        val page = shownTexts(tile)
        // The first page shows three car parks with their free places, plus a "-" entry.
        assertTrue(page.toString(), page.containsAll(listOf("Parkhäuser", "Parkhaus Theater", "200", "Parkhaus Bahnhof", "20", "Tiefgarage Stubengasse", "-")))
        // The fourth car park is not on the first page.
        assertTrue("Parkplatz Hafen" !in page)

        // The click goes to the parent of the visible name, the row itself, not to the text.
        AppHarness.allViews(tile).filterIsInstance<TextView>().first { it.text == "Parkhaus Bahnhof" && it.isShown }.let { (it.parent as View).performClick() }
        assertTrue(app.startNext(app.activity) is ParkingDetailsActivity)
        // The detail service now holds the car park that was tapped.
        assertEquals("Parkhaus Bahnhof", OneDetailService.detailModel.headerModel?.name)

        // The header button opens the full overview.
        tile.findViewById<View>(R.id.tile_parking_list_header_button).performClick()
        assertTrue(app.startNext(app.activity) is ParkingOverviewActivity)
    }

    @Test
    fun aCarParkOnTheTileOpensAndIsTrackedForParkingAfterAnotherWidgetsScreen() {
        val tile = listTileWithItsPages()
        // The e-charging screen loads its own AnalyticsHelper definition, which takes a widget id, over the parking one.
        GlobalContext.get().get<OneWidgetLinkService>().navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = "one_widget_echarging"),
            )
        )
        app.startNext(app.activity).finish()
        // Recording starts only after the other screen has closed, so the only event captured is
        // the one from the tile tap.
        val tracked = mutableListOf<Pair<EventType, TrackBundle>>()
        recordAnalytics(tracked)

        AppHarness.allViews(tile).filterIsInstance<TextView>().first { it.text == "Parkhaus Bahnhof" && it.isShown }.let { (it.parent as View).performClick() }
        // Exactly one event, WIDGET_OPENED, carrying this tile's id.
        assertEquals(listOf(EventType.WIDGET_OPENED to TILE_ID), tracked.map { it.first to it.second.widgetId })
        assertTrue(app.startNext(app.activity) is ParkingDetailsActivity)
    }

    /** The list tile once its two pages of car parks are shown. */
    private fun listTileWithItsPages(): View {
        val tile = app.tileHolder(TILE_ID).itemView
        val pager = AppHarness.allViews(tile).filterIsInstance<ViewPager2>().single()
        // Waits until the pager has two pages, then gives the pages a fixed half second to bind.
        assertTrue(app.waitUntil { pager.adapter?.itemCount == 2 })
        app.waitUntil(500) { false }
        return tile
    }

    private fun openOverview(): Activity {
        val overview = app.openTileOf(TILE_ID)
        assertTrue(overview is ParkingOverviewActivity)
        // Stops waiting at either outcome, so the test with an empty list can use this helper too.
        // The wait's result is not checked.
        app.waitUntil { (recycler(overview).adapter?.itemCount ?: 0) > 0 || AppHarness.texts(overview).contains("Es sind keine Daten vorhanden.") }
        return overview
    }

    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }

    /** The list row at [position], scrolled into view. */
    private fun row(screen: Activity, position: Int): View {
        val list = recycler(screen)
        // A row's holder exists only once the row is laid out, so it is scrolled into view first.
        // If it never appears, the !! below throws.
        list.scrollToPosition(position)
        app.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only visible texts, trimmed and non-empty, in the order the hierarchy is walked.
     */
    private fun shownTexts(view: View): List<String> =
        AppHarness.allViews(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    private fun spots(screen: Activity): List<ParkingSpot> {
        val store = (screen as androidx.activity.ComponentActivity).viewModelStore
        // single fails if the store holds no ParkingViewModel or more than one.
        val viewModel = store.keys().mapNotNull { store[it] }.filterIsInstance<ParkingViewModel>().single()
        @Suppress("UNCHECKED_CAST")
        return (viewModel.state().value as StatefulViewModel.State.Success<List<ParkingSpot>>).data
    }

    /** The map fragment's renderer, on the map Play services would hand over. */
    private fun renderer(screen: Activity): ParkingMapItemRenderer {
        // The harness map is passed to both the renderer and its cluster manager, so pins can be
        // rendered without a real map.
        val map = PlayServicesMap().map
        return ParkingMapItemRenderer(screen, map, ClusterManager(screen, map))
    }

    private fun semanticNodes(screen: Activity): List<SemanticsNode> {
        // Flattens the tree depth-first, with each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree keeps texts inside merged nodes as separate entries.
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(screen: Activity): List<String> =
        semanticNodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable element around the Compose text [text]. */
    private fun tap(screen: Activity, text: String) {
        // Starts at the first node showing exactly this text and climbs to the nearest ancestor
        // that has a click action.
        var node: SemanticsNode? = semanticNodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Fails if no ancestor is clickable. The one-second wait after the tap lets the UI
        // recompose.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil(1_000) { false }
    }

    /** Taps the clickable element whose content description holds [text]. */
    private fun tapDescribed(screen: Activity, text: String) {
        // Matches part of a description, so the street alone finds a node whose description also
        // holds more.
        val node = semanticNodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text in it } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitUntil(500) { false }
    }

    private companion object {
        /**
         * The tile's id, used to find and open the parking tile and to check the widgetId of
         * tracked events.
         */
        const val TILE_ID = 1380L
    }
}
