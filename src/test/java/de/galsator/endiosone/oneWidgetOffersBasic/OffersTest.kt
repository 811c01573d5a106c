/*
 * Robolectric tests drive the app through AppHarness against a StubBackend. A fresh backend starts
 * before each test, and some tests edit its served config or media before the app is launched to
 * its main screen. The tests then check the widget's tiles, the overview list and its filter
 * sheet, the map destination and the detail screen. The helpers read state directly rather than
 * through the screen: names takes the overview adapter's item list, texts gathers TextView text,
 * and composeTexts walks the Compose semantics trees. Filter behaviour is also checked through the
 * GraphQL queries and widget settings that the backend recorded.
 */
package de.galsator.endiosone.oneWidgetOffersBasic

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.pickers.R as FilterR
import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet
import de.galsator.endiosone.foundation.views.tile.R as TileR
import de.galsator.endiosone.oneWidgetOffers.R as OffersR
import de.galsator.endiosone.oneWidgetOffers.adapters.OneWidgetOffersOverviewListAdapter
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersDetailActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.screens.activities.OffersOverviewActivityBasic
import de.galsator.endiosone.oneWidgetOffersBasic.screens.fragments.OffersMapFragmentBasic
import de.galsator.endiosone.isThreeByTwo
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.shownWithinItsPage
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.windowBounds
import de.galsator.endiosone.windowY
import de.galsator.stub.ImageHandler
import de.galsator.stub.StubBackend
import de.galsator.stub.WidgetSettingsHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Offers widget, basic form: offer tiles, the list with its filter, the map, an offer's detail. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    /**
     * A new backend is created before every test, because tests change its configs, media and
     * settings and nothing should carry over.
     */
    private lateinit var backend: StubBackend
    /**
     * Stays null until a test launches the app, and tearDown relies on that null to choose what to
     * shut down.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When no app was launched, stopKoin is called directly; when one exists, only its close
        // runs, and the backend is stopped after either.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Carousel, gallery and strip tiles load the widget's current offers; the tile opens the overview, an offer its detail.

    @Test
    fun theTilesShowTheCurrentOffersAndOpenOverviewAndDetail() {
        // Must run before launch so that the app loads the config that already holds the gallery
        // and strip tiles.
        addTiles()
        app = AppHarness.launch().waitForMainScreen()
        // Tile 1300 is the carousel in the served config; addTiles copies it as tiles 1301 and
        // 1302.
        val carousel = app!!.tileHolder(1300).itemView
        // Offers arrive asynchronously, so the carousel's texts are polled until the title appears
        // instead of being read once.
        assertTrue(app!!.waitUntil { "Pizza zum halben Preis" in texts(carousel) })
        // Checked once after the wait: none of these three titles may be among the carousel's
        // texts.
        assertFalse(texts(carousel).any { it in listOf("Abgelaufener Gutschein", "Bald verfügbar", "Angebot eines anderen Widgets") })
        val gallery = app!!.tileHolder(1301).itemView
        assertTrue(app!!.waitUntil { "Pizza zum halben Preis" in texts(gallery) })
        // The strip tile is only checked for its title, which addTiles sets to "Angebote strip".
        assertTrue("Angebote strip" in texts(app!!.tileHolder(1302).itemView))
        // Clicks the first page of the carousel's inner pager, and that click starts the detail
        // activity.
        AppHarness.allViews(carousel).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // startNext returns the activity that the click started from the main screen.
        val detail = app!!.startNext(app!!.activity)
        assertTrue(detail is OffersDetailActivityBasic)
        assertTrue(composeTexts(detail).any { "Pizza zum halben Preis" in it })
        // Finishing the detail brings back the main screen, so the tile itself can be opened next.
        detail.finish()
        assertTrue(app!!.openTileOf(1300) is OffersOverviewActivityBasic)
    }

    // The carousel tile's pages fill its pager, and its first offer's title shows on the page under a phone-size picture.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn: legacy graphics' taller lines leave the picture no room
    fun theCarouselTileShowsItsFirstOffer() {
        // Serves a 1200x800 PNG at the offer's picture path, so the carousel page has a picture to
        // lay out above the title.
        ImageHandler.of(backend).media["119/offer-pizza.png"] = ImageHandler.Media("image/png", ImageHandler.png(1200, 800, 0xCC6633))
        app = AppHarness.launch().waitForMainScreen()
        val tile = app!!.tileHolder(1300).itemView
        // A lambda so the title is looked up again on each poll, because the pager may bind its
        // pages after the tile first appears.
        val title = { shownWithinItsPage(tile.findViewById(OffersR.id.one_widget_offers_item_carousel_title)) }
        // The message carries the last title value read, which shows what was there when the wait
        // failed.
        assertTrue("${title()}", app!!.waitUntil { title() == "Pizza zum halben Preis" })
    }

    // The carousel tile of three offers shows its three page dots, each drawn inside the indicator,
    // which lies below the pages.

    @Test
    fun theCarouselTileShowsItsDots() {
        app = AppHarness.launch().waitForMainScreen()
        val tile = app!!.tileHolder(1300).itemView
        val dots = tile.findViewById<View>(TileR.id.one_widget_carousel_view_holder_page_indicator)
        // Waits until the indicator is shown and has a width, because before layout there is no
        // box to test the dots against.
        assertTrue(app!!.waitUntil { dots.isShown && dots.width > 0 })
        val drawn = mutableListOf<RectF>()
        // The Canvas subclass records each drawCircle call as its bounding box instead of drawing,
        // so the dots can be counted and located.
        dots.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                drawn += RectF(cx - radius, cy - radius, cx + radius, cy + radius)
            }
        })
        // One circle for each of the carousel's three offers.
        assertEquals(3, drawn.size)
        // Each dot's box has to fit inside the indicator's own box from 0 to width and 0 to
        // height. For example, a dot at cx 10, cy 5 with radius 4 gives the box (6, 1, 14, 9).
        assertTrue("$drawn in ${dots.width}x${dots.height}", drawn.all { RectF(0f, 0f, dots.width.toFloat(), dots.height.toFloat()).contains(it) })
        val pager = tile.findViewById<View>(TileR.id.one_widget_carousel_view_holder_view_pager)
        // The indicator's top in window coordinates must be at or below the bottom edge of the
        // pager.
        assertTrue(dots.windowY >= pager.windowY + pager.height)
    }

    // On a phone-size screen the gallery tile's offer shows its picture, title and featured text
    // within the tile's list; its (white) title lies on its picture.

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn
    fun theGalleryTileShowsAnOffersPictureTitleAndFeaturedText() {
        // Adds the gallery tile 1301 that this test inspects.
        addTiles()
        app = AppHarness.launch().waitForMainScreen()
        // The first RecyclerView inside the gallery tile is taken as its list of offers.
        val list = AppHarness.allViews(app!!.tileHolder(1301).itemView).filterIsInstance<RecyclerView>().first()
        val item = { list.findViewHolderForAdapterPosition(0)?.itemView }
        // Returns the first row's view with the given id only if it is shown, has a height, and
        // lies vertically inside the list; otherwise it returns null. For example, with the list
        // at windowY 100 and 300 high, a view at 350 that is 60 high fails, because 410 is greater
        // than 400.
        val within = { id: Int -> item()?.findViewById<View>(id)?.takeIf { it.isShown && it.height > 0 && it.windowY >= list.windowY && it.windowY + it.height <= list.windowY + list.height } }
        val media = { within(OffersR.id.one_widget_item_gallery_media_background) as OneViewMediaBackground? }
        // Waits until a drawable has been set on the media background's image view, so the row is
        // bound and laid out before its texts are read.
        assertTrue(app!!.waitUntil { media()?.getImageView()?.drawable != null })
        val title = within(OffersR.id.one_widget_item_gallery_title_view) as TextView?
        assertEquals("Pizza zum halben Preis", title?.text.toString())
        assertEquals("Top-Angebot", (within(OffersR.id.one_widget_offers_item_gallery_featured_view) as TextView?)?.text.toString())
        val picture = media()!!.getImageView()
        // The title's window bounds must lie wholly inside the picture's window bounds.
        assertTrue("${title!!.windowBounds} on ${picture.windowBounds}", picture.windowBounds.contains(title.windowBounds))
    }

    // Swiped to its last page in its place lower in the grid, the carousel tile keeps its view and its page
    // through a layout of the grid.

    @Test
    fun theCarouselTileKeepsItsPageThroughALayoutOfTheGrid() {
        app = AppHarness.launch().waitForMainScreen()
        val tile = app!!.tileHolder(1300).itemView
        val pager = tile.findViewById<ViewPager2>(TileR.id.one_widget_carousel_view_holder_view_pager)
        // All three pages must be in the adapter before the pager can move to the last one, index
        // 2.
        assertTrue(app!!.waitUntil { pager.adapter?.itemCount == 3 })
        pager.currentItem = 2
        // Requests a layout of the main screen's grid, which may rebind or replace the tile's
        // holder.
        AppHarness.recyclerOf(app!!.activity)!!.requestLayout()
        // The condition never holds, so this just runs the app for 1000 ms while the layout
        // completes.
        app!!.waitUntil(1_000) { false }
        // The same view instance must still be one of the grid's tile views, not a fresh one, and
        // the pager inside it must still be on page 2.
        assertTrue(tile in AppHarness.tileViews(app!!.activity))
        assertEquals(2, pager.currentItem)
    }

    // A list row's phone-size picture (1200x800) keeps its proportions at the row's width.

    @Test
    fun aListRowsPictureKeepsItsProportions() {
        // Serves a 1200x800 picture for the first offer, so the row's expected height follows from
        // its width.
        ImageHandler.of(backend).media["119/offer-pizza.png"] = ImageHandler.Media("image/png", ImageHandler.png(1200, 800, 0xCC6633))
        val screen = open()
        val row = recycler(screen).findViewHolderForAdapterPosition(0)!!.itemView
        val media = AppHarness.allViews(row).filterIsInstance<OneViewMediaBackground>().single()
        // Waits until the drawable is the 3:2 picture, the image view is laid out and no layout is
        // pending, so the sizes read below are final.
        assertTrue(app!!.waitUntil { isThreeByTwo(media.getImageView().drawable) && media.getImageView().isLaidOut && !media.isLayoutRequested })
        // The expected height is width * 800 / 1200, with a 1 px tolerance for rounding; for
        // example, a row 600 px wide gives 400 px.
        assertEquals(media.width * 800 / 1200f, media.getImageView().height.toFloat(), 1f)
        // The media background must be exactly as tall as its image view and add no extra space.
        assertEquals(media.getImageView().height, media.height)
    }

    // The list (featured first, then by end of validity) with the filter sheet; the unchecked
    // categories are saved in the widget settings and still apply when the overview opens again.

    @Test
    fun theFilterLeavesOutUncheckedCategoriesAndIsKeptForTheNextVisit() {
        var screen = open()
        // All three offers are listed before any filter is applied, and their order checks the
        // sort as well.
        assertEquals(listOf("Pizza zum halben Preis", "Kinoabend für zwei", "Sommerschlussverkauf"), names(screen))
        uncheck(screen, "Mode")
        // The toast confirms that closing the sheet saved the filter.
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Einstellungen gespeichert" })
        assertTrue(app!!.waitUntil { names(screen) == listOf("Pizza zum halben Preis", "Kinoabend für zwei") })
        // The newest list query, the one with pageSize, must ask only for the two categories that
        // remain checked, so the filter reaches the backend query.
        assertTrue(queries().last().contains("IN: [\"Essen & Trinken\", \"Freizeit\"]"))
        screen.finish()
        // Lets the finish complete before the overview is opened again from the main screen.
        settle()
        screen = app!!.openTileOf(1300)
        // The message shows the names and the last query if the reopened list never drops the
        // unchecked category.
        assertTrue("${names(screen)} ${queries().last()}", app!!.waitUntil { names(screen) == listOf("Pizza zum halben Preis", "Kinoabend für zwei") })
    }

    @Test
    @Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class]) // the signed-in main screen shows invoice PDFs
    fun aSignedInUsersFilterIsReadFromAndSavedToTheBackend() {
        // Stored settings are keyed by device id and widget id, as
        // signInWithLeisureFilteredOnTheBackend builds the key.
        val settings = WidgetSettingsHandler.of(backend).settings
        val key = signInWithLeisureFilteredOnTheBackend()
        val screen = app!!.openTileOf(1300)
        // The leisure offer is absent, so the filter read from the backend was applied on the
        // first visit.
        assertTrue(app!!.waitUntil { names(screen) == listOf("Pizza zum halben Preis", "Sommerschlussverkauf") })
        uncheck(screen, "Mode")
        // Polls the raw stored entry until "Mode" appears in it, which means the app has written
        // the changed filter back.
        assertTrue(app!!.waitUntil { "Mode" in settings[key].toString() })
        // settingsJSON is a JSON document held in a string inside the JSON entry, so it is parsed
        // a second time.
        val stored = JsonParser.parseString(settings.getValue(key).asJsonObject.get("settingsJSON").asString).asJsonObject
        // The stored set must hold both the backend's "Freizeit" and the newly unchecked "Mode".
        // It is compared as a set, so the order does not matter.
        assertEquals(setOf("Freizeit", "Mode"), stored.getAsJsonArray("uncheckedCategories").map { it.asString }.toSet())
    }

    @Test
    @Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class]) // the signed-in main screen shows invoice PDFs
    fun aFilterReadFromTheBackendIsKeptOnTheDevice() {
        val settings = WidgetSettingsHandler.of(backend).settings
        val key = signInWithLeisureFilteredOnTheBackend()
        var screen = app!!.openTileOf(1300)
        // The first visit applies the filter read from the backend.
        assertTrue(app!!.waitUntil { names(screen) == listOf("Pizza zum halben Preis", "Sommerschlussverkauf") })
        screen.finish()
        settle()
        // Removes the backend's entry, so on the second visit the filter can only come from what
        // the device kept.
        settings.remove(key)
        screen = app!!.openTileOf(1300)
        assertTrue("${names(screen)}", app!!.waitUntil { names(screen) == listOf("Pizza zum halben Preis", "Sommerschlussverkauf") })
    }

    // The map (blank under Robolectric) opens from the list's menu.

    @Test
    fun theMenuOpensTheMap() {
        val screen = open()
        // The menu item's id is the map fragment's navigation destination id.
        shadowOf(screen).clickMenuItem(R.id.oneWidgetOffersMapFragment)
        settle()
        // The map is a destination of the overview's nav host, and the shown one is the primary
        // navigation fragment of the host's child manager.
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.offers_basic_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OffersMapFragmentBasic)
    }

    // An offer's detail: header, validity, place, saving, description, contacts.

    @Test
    fun anOfferOpensItsDetail() {
        val screen = open()
        (recycler(screen).findViewHolderForAdapterPosition(0) ?: error("no first row")).itemView.performClick()
        val detail = app!!.startNext(screen)
        assertTrue(detail is OffersDetailActivityBasic)
        val texts = composeTexts(detail)
        // Each string must be contained in at least one text or content description on the detail
        // screen, so partial texts such as "50 %" match.
        listOf("Pizza zum halben Preis", "Trattoria Roma", "Jede zweite Pizza kostet nur die Hälfte.", "50 %", "Marktplatz 1", "Telefon")
            .forEach { assertTrue("$it in $texts", texts.any { t -> it in t }) }
    }

    /**
     * Launches the app, opens tile 1300 and waits until the list has offers; check throws with
     * every text on the screen if it never does.
     */
    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1300)
        assertTrue(screen is OffersOverviewActivityBasic)
        check(app!!.waitUntil { names(screen).isNotEmpty() }) { "No offers: ${AppHarness.texts(screen)}" }
        return screen
    }

    /** Adds a gallery (1301) and a strip (1302) tile of the widget to the config the backend serves. */
    private fun addTiles() {
        // Parses the config that the backend serves under "119" so its widget list can be edited.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        val widgets = config.getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("widgets")
        // The carousel 1300 serves as the template, so the new tiles share its widget settings and
        // its offers.
        val carousel = widgets.map { it.asJsonObject }.first { it.get("id").asLong == 1300L }
        // bottom is the lowest row that any widget reaches; for example, a widget at row 4 with
        // height 3 ends at 7. The new tiles start there so they overlap nothing.
        val bottom = widgets.maxOf { it.asJsonObject.getAsJsonObject("position").get("row").asInt + it.asJsonObject.getAsJsonObject("size").get("row").asInt }
        listOf(1301L to "gallery", 1302L to "strip").forEachIndexed { i, (id, type) ->
            widgets.add(carousel.deepCopy().apply {
                addProperty("id", id)
                add("tile", JsonObject().apply { addProperty("id", id); addProperty("type", type) })
                // The gallery starts at bottom and the strip six rows lower, which gives the
                // gallery six rows.
                add("position", JsonObject().apply { addProperty("row", bottom + 6 * i); addProperty("col", 0) })
                // Each config value gets an id built from the tile id and the last digit of its
                // old id, which keeps ids unique across the copies. For example, value 13003
                // copied for tile 1301 becomes 13013.
                getAsJsonArray("configValues").forEach { it.asJsonObject.addProperty("id", id * 10 + it.asJsonObject.get("id").asLong % 10) }
                // Sets the titles "Angebote gallery" and "Angebote strip"; the first test looks
                // for the second one.
                getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == "title" }.addProperty("value", "Angebote $type")
            })
        }
        // Written back as a string, so the app loads the edited config from now on.
        backend.configs["119"] = config.toString()
    }

    /** Unchecks [category] in the list's filter sheet and closes the sheet (which saves the filter). */
    private fun uncheck(screen: Activity, category: String) {
        // The filter menu item opens the bottom sheet, and settle lets it appear.
        shadowOf(screen).clickMenuItem(R.id.filterButton)
        settle()
        val sheet = screen.findViewById<OneFilterBottomSheet>(R.id.bottomFilterSheet)
        // Scrolls the sheet's list to its second item, so that the category checkboxes there get
        // bound.
        AppHarness.allViews(sheet).filterIsInstance<RecyclerView>().single().scrollToPosition(1)
        // The checkboxes carry their category name as the tag, which is how the right one is
        // found.
        assertTrue(app!!.waitUntil { AppHarness.allViews(sheet).any { it is CompoundButton && it.tag == category } })
        AppHarness.allViews(sheet).filterIsInstance<CompoundButton>().first { it.tag == category }.performClick()
        sheet.findViewById<View>(FilterR.id.one_bottom_filter_sheet_close_button).performClick()
        // Lets the save and the reload of the list run before the caller checks the results.
        settle()
    }

    /** Signs an ERP customer in whose offers filter, stored on the backend, leaves out "Freizeit"; returns its key there. */
    private fun signInWithLeisureFilteredOnTheBackend(): String {
        app = AppHarness.launch().waitForMainScreen()
        // Opens the ERP login from the main screen, and the sign-in then runs on the login screen
        // that this starts.
        UserComponent.userService.showErpLogin(app!!.activity)
        app!!.signInErpCustomer(app!!.startNext(app!!.activity))
        // Drops the activities started during sign-in from the queue of next started activities.
        shadowOf(app!!.activity).clearNextStartedActivities()
        // The key joins the one registered device id with widget 1300; single() fails if sign-in
        // registered no device or more than one.
        val key = "${backend.devices.keys.single()}/1300"
        WidgetSettingsHandler.of(backend).settings[key] = JsonObject().apply {
            // Stored the same way the app stores it, as a JSON string inside the entry, with only
            // "Freizeit" unchecked.
            addProperty("settingsJSON", """{"uncheckedCategories":["Freizeit"],"favorites":[]}""")
            addProperty("timestamp", System.currentTimeMillis())
        }
        return key
    }

    /**
     * Counts as list queries only the GraphQL request bodies whose query mentions pageSize. They
     * stay in request order, so last() is the newest.
     */
    private fun queries(): List<String> = backend.requests.filter { it.path == "/graphql" }
        .map { JsonParser.parseString(it.body).asJsonObject.get("query").asString }.filter { "pageSize" in it }

    /**
     * Runs the main looper ten times for 100 ms each, one second in all, so that work which posts
     * further work also finishes.
     */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * first() throws if no shown list with the id recyclerView exists, unlike names, which returns
     * an empty list.
     */
    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.isShown }

    /**
     * Returns an empty list instead of failing while no such list is shown, so callers can poll
     * it.
     */
    private fun names(screen: Activity): List<String> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown }
            ?.let { (it.adapter as OneWidgetOffersOverviewListAdapter<*>).getItemsList().map { offer -> offer.name.orEmpty() } }.orEmpty()

    private fun texts(view: View): List<String> =
        AppHarness.allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Collects the node and all its descendants depth first, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Waits two seconds with a condition that never holds, so Compose has composed. It then
     * gathers the Text values and content descriptions of every semantics node under every Compose
     * root on the screen.
     */
    private fun composeTexts(screen: Activity): List<String> {
        app!!.waitUntil(2_000) { false }
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }
}
