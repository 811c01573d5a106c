/*
 * Drives the Events widget end to end under Robolectric against a stub backend. Each test launches
 * the app through AppHarness and reaches the widget by its carousel tile (1002). It then checks
 * the paged list, the filter sheet, the map, the Compose detail screen, the device calendar and
 * the tiles, and reads which GraphQL event queries reached the backend. The backend starts before
 * each test and stops after it. The calendar tests register CalendarProviderStandIn under the
 * calendar authority and read its in-memory tables once the app has written to them. The private
 * helpers find the visible list, its adapter's names, bound rows and the Compose semantics nodes.
 */
package de.galsator.endiosone.oneWidgetEvents

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.windowY
import de.galsator.endiosone.foundation.views.pickers.R as FilterR
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetEvents.adapters.OneWidgetEventsListAdapter
import de.galsator.endiosone.oneWidgetEvents.ui.EventsOverviewActivity
import de.galsator.endiosone.oneWidgetEvents.ui.details.EventsDetailsActivity
import de.galsator.endiosone.oneWidgetEvents.ui.fragment.EventsMapFragment
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.shownWithinItsPage
import de.galsator.endiosone.tileHolder
import de.galsator.stub.EventsHandler
import de.galsator.stub.ImageHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Events widget: event list and map, filters, details, the device calendar, tiles. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    private lateinit var backend: StubBackend
    /**
     * Stays null until a test launches the app, so tearDown can tell whether there is a harness to
     * close.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When no app was launched, stopKoin still clears the Koin context so the next test can
        // start its own.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The list of coming events (recurring ones once per date, past ones left out), 20 a page,
    // with featured badge, place, date and time.

    @Test
    fun theListShowsComingEventsPagedWithBadgePlaceAndTime() {
        val screen = open()
        // The first page holds exactly 20 events, the page size the query asks for.
        assertEquals(20, names(screen).size)
        assertEquals(listOf("Sommerkonzert", "Stadtlauf", "Wochenmarkt"), names(screen).take(3))
        // Past events and events that don't belong to this widget must not appear on the list.
        assertFalse(names(screen).contains("Vergangenes Fest") || names(screen).contains("Fremde Veranstaltung"))
        val first = row(screen, 0)
        assertEquals("Tipp", first.text(R.id.one_widget_events_overview_item_featured))
        assertEquals("Bürgerpark", first.text(R.id.placeNameTextView))
        assertEquals("19:00 Uhr", first.text(R.id.timeTextView))
        // A row without the featured flag hides its badge entirely (GONE), rather than showing an
        // empty one.
        assertEquals(View.GONE, row(screen, 1).findViewById<View>(R.id.one_widget_events_overview_item_featured).visibility)
        // Scrolling to the last loaded row (index 19) makes the list ask for page 2. The count of
        // 25 below means the second page added 5 rows.
        recycler(screen).scrollToPosition(19)
        assertTrue(app!!.waitUntil { names(screen).size == 25 })
        // A recurring event counts once per date, so Sommerkonzert appears 4 times across the two
        // pages.
        assertEquals(4, names(screen).count { it == "Sommerkonzert" })
        assertTrue(queries().any { "page: 2, pageSize: 20" in it })
    }

    // A featured event whose colour is empty keeps its badge (in the theme's colour) instead of breaking the list.

    @Test
    fun aFeaturedEventWithAnEmptyColourStillShowsItsBadge() {
        // The stub's event object is changed in place before the app loads, so the answer the app
        // gets carries an empty featuredColor for this event.
        EventsHandler.of(backend).events.first { it["name"].asString == "Sommerkonzert" }.addProperty("featuredColor", "")
        val screen = open()
        assertEquals("Tipp", row(screen, 0).text(R.id.one_widget_events_overview_item_featured))
    }

    // The filter: the categories switched off leave the list, which starts again from page 1.

    @Test
    fun theFilterLeavesOutTheSwitchedOffCategoriesFromPageOne() {
        val screen = open()
        shadowOf(screen).clickMenuItem(R.id.filterButton)
        settle()
        val sheet = screen.findViewById<OneFilterBottomSheet>(R.id.bottomFilterSheet)
        // The category switches sit in the sheet list's second item, after the date row. Scrolling
        // there makes the list bind them.
        AppHarness.allViews(sheet).filterIsInstance<RecyclerView>().single().scrollToPosition(1) // the categories, after the date
        // Switches are found by a tag equal to the category name, and they exist only once their
        // item is bound.
        assertTrue(app!!.waitUntil { AppHarness.allViews(sheet).any { it is CompoundButton && it.tag == "Musik" } })
        AppHarness.allViews(sheet).filterIsInstance<CompoundButton>().first { it.tag == "Musik" }.performClick()
        // The query count before closing is kept so the wait below can tell that a new query went
        // out.
        val pages = queries().size
        sheet.findViewById<View>(FilterR.id.one_bottom_filter_sheet_close_button).performClick()
        settle()
        assertTrue(app!!.waitUntil { queries().size > pages && names(screen).isNotEmpty() })
        // The refilter starts again at page 1 and lists Sport but not Musik among the categories
        // sent.
        assertTrue(queries().last().let { "page: 1," in it && "\"Sport\"" in it && "\"Musik\"" !in it })
        assertFalse(names(screen).contains("Sommerkonzert"))
        assertTrue(names(screen).contains("Stadtlauf"))
    }

    @Test
    fun openingTheDatePickerWithoutPickingADateKeepsTheList() {
        val screen = open()
        shadowOf(screen).clickMenuItem(R.id.filterButton)
        settle()
        val sheet = screen.findViewById<OneFilterBottomSheet>(R.id.bottomFilterSheet)
        // The date row is found by its label; clicking it opens a date picker dialog.
        AppHarness.allViews(sheet).filterIsInstance<OneItemInfoRowView>().first { "Veranstaltungen ab" in texts(it) }.performClick()
        // Dismissing the dialog picks no date, so the filter must leave the event list unchanged.
        ShadowDialog.getLatestDialog().dismiss() // the picker, closed without a date
        sheet.findViewById<View>(FilterR.id.one_bottom_filter_sheet_close_button).performClick()
        settle()
        assertTrue(names(screen).contains("Sommerkonzert"))
    }

    // The filter sheet rests out of sight below the list; the filter action shows it.

    @Test
    fun theListOpensWithTheFilterSheetOutOfSight() {
        val screen = open()
        settle()
        val sheet = screen.findViewById<OneFilterBottomSheet>(R.id.bottomFilterSheet)
        // The parent's height is the bottom edge; at rest the sheet's top lies at or below it, out
        // of sight.
        val bottom = (sheet.parent as View).height
        assertTrue("sheet at ${sheet.top} of $bottom", sheet.top >= bottom)
        val name = row(screen, 0).findViewById<TextView>(R.id.nameTextView) // the row is taller than the list
        // The first row's name must be fully visible and end above the resting sheet's top in
        // window coordinates, so the sheet covers none of it.
        assertTrue(name.isShown && name.windowY + name.height <= sheet.windowY)
        shadowOf(screen).clickMenuItem(R.id.filterButton)
        settle()
        // Once shown, the sheet's bottom meets the parent's bottom, with its top clamped at 0.
        // Example: parent 800 and sheet 300 give top 500; a 900-high sheet gives top 0.
        assertEquals(maxOf(0, bottom - sheet.height), sheet.top)
    }

    // The map (blank under Robolectric) gets the events of the checked categories.

    @Test
    fun theMenuOpensTheMap() {
        val screen = open()
        // The menu item's id is also the navigation destination's id.
        shadowOf(screen).clickMenuItem(R.id.oneWidgetEventsMapFragment)
        settle()
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Both the shown fragment and the nav controller's destination must be the map.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EventsMapFragment)
        assertEquals(R.id.oneWidgetEventsMapFragment, host.navController.currentDestination?.id)
    }

    // An event's detail: dates, organiser, place, description, navigation, contacts, gallery, social links.

    @Test
    fun anEventOpensItsDetail() {
        val detail = openDetail()
        val texts = composeTexts(detail)
        // Each expected text only needs to occur within some node's text, not to equal it.
        listOf("Sommerkonzert", "Open Air im Park", "Das Stadtorchester spielt Filmmusik unter freiem Himmel.",
            "Kontakt", "Veranstalter", "Tickets", "Soziale Medien", "Stadtorchester", "In den Kalender").forEach { assertTrue("$it in $texts", texts.any { t -> it in t }) }
    }

    // The event goes into the device calendar once both calendar permissions are granted; denied, a toast says so.

    @Test
    fun anEventGoesIntoTheDeviceCalendar() {
        val calendar = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        // Both permissions are granted in advance, so adding the event goes through without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val detail = openDetail()
        click(detail, "In den Kalender")
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Die Veranstaltung wurde in den Kalender eingetragen." })
        // Exactly one event row must have been written.
        val event = calendar.tables.getValue("events").single()
        assertEquals("Sommerkonzert", event[CalendarContract.Events.TITLE])
        // The expected location is postal code, city and street, joined by commas.
        assertEquals("28209, Bremen, Parkallee 1", event[CalendarContract.Events.EVENT_LOCATION])
        // The app writes its event into a calendar it names "events", with one reminder for it.
        assertEquals("events", calendar.tables.getValue("calendars").single()[CalendarContract.Calendars.NAME])
        assertEquals(1, calendar.tables.getValue("reminders").size)
    }

    @Test
    fun deniedCalendarPermissionsShowTheErrorToast() {
        // No permissions are granted and no provider is registered, so the tap leads to a
        // permission request.
        val detail = openDetail()
        click(detail, "In den Kalender")
        // Robolectric records the request; the test answers it itself, denying every requested
        // permission.
        val request = shadowOf(detail).lastRequestedPermission
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Die Veranstaltung konnte nicht in den Kalender eingetragen werden." })
    }

    // The carousel and strip tiles show the coming events (eventsCount of them); the gallery tile is built.

    @Test
    fun theTilesShowTheComingEvents() {
        // The extra tiles must be in the served config before launch, because the main screen is
        // built from that config.
        addTiles()
        app = AppHarness.launch().waitForMainScreen()
        val carousel = app!!.tileHolder(1002).itemView
        assertTrue(app!!.waitUntil { "Sommerkonzert" in texts(carousel) })
        // The gallery tile's holder is only fetched; none of its content is checked.
        app!!.tileHolder(1411)
        val strip = app!!.tileHolder(1412).itemView
        assertTrue(app!!.waitUntil { texts(strip).contains("Demnächst") })
        // The tiles ask for 5 events on page 1, unlike the list's 20 per page.
        assertTrue(queries().any { "page: 1, pageSize: 5" in it })
    }

    // The carousel tile's first event shows its title on the page under a phone-size picture.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn: legacy graphics' taller lines leave the picture no room
    fun theCarouselTileShowsItsFirstEventsTitle() {
        // Serves a 1200×800 PNG at the carousel picture's path, so the tile lays out around a
        // phone-size picture.
        ImageHandler.of(backend).media["119/events-concert.png"] = ImageHandler.Media("image/png", ImageHandler.png(1200, 800, 0x339966))
        app = AppHarness.launch().waitForMainScreen()
        val tile = app!!.tileHolder(1002).itemView
        // A lambda, so each poll of the wait reads the title afresh.
        val title = { shownWithinItsPage(tile.findViewById(R.id.one_widget_events_item_carousel_title)) }
        assertTrue("${title()}", app!!.waitUntil { title() == "Sommerkonzert" })
    }

    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1002)
        assertTrue(screen is EventsOverviewActivity)
        // Fails with every text of the screen when no event loads, so a failed run shows what the
        // screen held instead.
        check(app!!.waitUntil { names(screen).isNotEmpty() }) { "No events: ${AppHarness.texts(screen)}" }
        return screen
    }

    private fun openDetail(): Activity {
        val screen = open()
        (recycler(screen).findViewHolderForAdapterPosition(0) ?: error("no first row")).itemView.performClick()
        // startNext returns the activity that the row click started.
        val detail = app!!.startNext(screen)
        assertTrue(detail is EventsDetailsActivity)
        return detail
    }

    /** Adds a gallery and a strip tile of the widget to the config the backend serves. */
    private fun addTiles() {
        // The config served for "119" is parsed here, extended and written back at the end.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        val widgets = config.getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("widgets")
        // Both new tiles start as deep copies of the carousel tile's widget object.
        val carousel = widgets.map { it.asJsonObject }.first { it.get("id").asLong == 1002L }
        // The lowest grid row any widget reaches, its row plus its height. Example: row 10 and
        // height 6 end at 16.
        val bottom = widgets.maxOf { it.asJsonObject.getAsJsonObject("position").get("row").asInt + it.asJsonObject.getAsJsonObject("size").get("row").asInt }
        listOf(1411L to "gallery", 1412L to "strip").forEachIndexed { i, (id, type) ->
            widgets.add(carousel.deepCopy().apply {
                addProperty("id", id)
                add("tile", JsonObject().apply { addProperty("id", id); addProperty("type", type) })
                // The gallery tile goes at that bottom row and the strip 6 rows lower, each 6 rows
                // high and 12 columns wide.
                add("position", JsonObject().apply { addProperty("row", bottom + 6 * i); addProperty("col", 0) })
                add("size", JsonObject().apply { addProperty("row", 6); addProperty("col", 12) })
                // Config value ids become the tile id times 10 plus the last digit of the old id.
                // Example: old 10021 on tile 1411 becomes 14111, so copies don't clash with the
                // carousel's values.
                getAsJsonArray("configValues").forEach { it.asJsonObject.addProperty("id", id * 10 + it.asJsonObject.get("id").asLong % 10) }
                // Both copies get the subtitle "Demnächst", which the strip test waits for.
                getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == "subtitle" }.addProperty("value", "Demnächst")
            })
        }
        backend.configs["119"] = config.toString()
    }

    /**
     * Only GraphQL requests whose body contains "Events(" count as event queries.
     */
    private fun queries(): List<String> = backend.requests.filter { it.path == "/graphql" && "Events(" in it.body }.map { it.body }

    /**
     * Advances the main looper by 10 × 100 ms, one second of simulated time.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Picks the first shown list with this id, since hidden views may hold lists with the same id.
     */
    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.isShown }

    /**
     * Reads the adapter's current list, not the bound views, so rows not yet on screen count too.
     * A null name counts as "".
     */
    private fun names(screen: Activity): List<String> =
        (recycler(screen).adapter as OneWidgetEventsListAdapter).currentList.map { it.name.orEmpty() }

    private fun row(screen: Activity, position: Int): View {
        recycler(screen).scrollToPosition(position)
        // Waits up to 2 s for the row to be bound; the result is not checked, and the next line
        // fails if no row exists.
        app!!.waitUntil(2_000) { recycler(screen).findViewHolderForAdapterPosition(position) != null }
        return recycler(screen).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun texts(view: View): List<String> =
        AppHarness.allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Gathers the semantics nodes of every Compose root in the window, flattened depth-first by
     * nodes.
     */
    private fun semantics(screen: Activity): List<SemanticsNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * A node without a Text property yields an empty list.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts(screen: Activity): List<String> {
        // The condition is always false, so this waits the full 2 s and lets Compose settle before
        // reading.
        app!!.waitUntil(2_000) { false }
        return semantics(screen).flatMap { it.texts() }
    }

    /** Taps the compose element that shows [label]. */
    private fun click(screen: Activity, label: String) {
        app!!.waitUntil(2_000) { false }
        // The first node that both takes clicks and has a text containing the label.
        val node = semantics(screen).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { label in it } }
        // Calls the node's OnClick action directly instead of dispatching a touch.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the click's effects up to a second to run.
        app!!.waitUntil(1_000) { false }
    }
}
