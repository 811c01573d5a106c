/*
 * Drives the news widget end to end under Robolectric. Before launch, addTiles rewrites the
 * backend's config "119" so that the main screen also holds carousel, icon-carousel and gallery
 * tiles, copied from list tile 1443. The tests read these tile holders, open the news list from a
 * tile, and check row layouts, the empty text, category filtering, the filter sheet's position,
 * and where a tapped article leads. Articles come from the per-widget entries in NewsHandler,
 * which tests edit before opening a list. Only rows in view are laid out, so row, count and
 * rowWith scroll the RecyclerView and settle the main looper.
 */
package de.galsator.endiosone.oneWidgetNews

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.shownWithinItsPage
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.windowY
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneWidgetNews.ui.NewsMainActivity
import de.galsator.stub.ImageHandler
import de.galsator.stub.NewsHandler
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The news widget, from its tiles on the main screen, against the stub's news service. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * Started before addTiles, which reads and rewrites the backend's configs map.
     */
    private lateinit var backend: StubBackend
    /**
     * Stays uninitialized if start fails before launch; tearDown checks this with isInitialized.
     */
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // The config is edited before launch, so the launched app receives the extended config.
        addTiles()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            // The isInitialized check covers a failure in addTiles or launch, where app was never
            // assigned.
            if (::app.isInitialized) app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    /** The carousel, small-icon carousel and gallery tiles beside the config's list tile (1443), as the served config holds them. */
    private fun addTiles() {
        // getValue throws if the backend holds no config under "119".
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        val widgets = config.getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("widgets")
        // The list tile 1443 is the template every added tile is copied from; first() throws if it
        // is absent.
        val list = widgets.map { it.asJsonObject }.first { it.get("id").asLong == 1443L }
        val ids = widgets.map { it.asJsonObject.get("id").asLong }
        // Only missing ids are added, so a config that already holds a tile is left as it is. The
        // index i counts only added tiles, which places them six rows tall at rows 100, 106 and
        // 112 when all three are added.
        listOf(1440L to "carousel", 1441L to "carouselIcon", 1442L to "gallery").filter { it.first !in ids }.forEachIndexed { i, (id, type) ->
            widgets.add(list.deepCopy().apply {
                addProperty("id", id)
                getAsJsonObject("tile").addProperty("id", id)
                getAsJsonObject("tile").addProperty("type", type)
                getAsJsonObject("position").addProperty("row", 100 + 6 * i)
                getAsJsonObject("size").addProperty("row", 6)
                // Each config value id is shifted by ten times the tile's distance from 1443, so
                // it differs from the template's: for 1442 every id drops by 10, for 1440 by 30.
                getAsJsonArray("configValues").forEach { v -> v.asJsonObject.addProperty("id", v.asJsonObject.get("id").asLong + (id - 1443L) * 10) }
            })
        }
        // Written back as a string, so the app launched after this receives the extra tiles.
        backend.configs["119"] = config.toString()
    }

    // Tiles with up to the configured number of articles (newsCount 5 in the config).

    @Test
    fun carouselAndGalleryTilesShowTheNewestArticles() {
        // Each holder is either a carousel or a gallery holder; the count lambda reads whichever
        // adapter it has and throws ClassCastException for any other holder.
        listOf(1440L, 1441L, 1442L).forEach { widgetId ->
            val holder = app.tileHolder(widgetId)
            val count = { (holder as? CarouselTileViewHolder<*, *>)?.carouselAdapter?.itemCount
                ?: (holder as GalleryTileViewHolder<*, *>).galleryAdapter.itemCount }
            // Polled because tiles load asynchronously; four is below the limit of five checked
            // next.
            assertTrue("tile $widgetId", app.waitUntil { count() == 4 })
        }
        // Every news request goes to /v1/connect, and each body's getNewsPostRequest must carry
        // maxNewsCount 5.
        val bodies = backend.requests.filter { it.path == "/v1/connect" }.map { JsonParser.parseString(it.body).asJsonObject }
        assertTrue(bodies.all { it.getAsJsonObject("getNewsPostRequest").get("maxNewsCount").asInt == 5 })
        assertTrue(AppHarness.texts(app.activity).contains("Neue Ladesäulen am Marktplatz"))
    }

    // The carousel tiles' pages fill their pager, and the newest article's title shows on the page under a phone-size picture.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn: legacy graphics' taller lines leave the picture no room
    fun carouselTilesShowTheirFirstArticle() {
        // Served before the tiles, below the first screen, are scrolled to and load their pictures.
        listOf("ladesaeulen.png", "news-icon.png").forEach { ImageHandler.of(backend).media["119/$it"] = ImageHandler.Media("image/png", ImageHandler.png(1200, 800, 0x3366CC)) }
        // Each carousel tile is paired with the title view id of its own item layout.
        listOf(1440L to R.id.one_widget_news_item_standard_carousel_title, 1441L to R.id.one_widget_news_item_icon_carousel_title).forEach { (widgetId, titleId) ->
            val tile = app.tileHolder(widgetId).itemView
            val title = { shownWithinItsPage(tile.findViewById(titleId)) }
            // The title is read anew on each poll and printed in the failure message, so a failing
            // run shows what the page held.
            assertTrue("tile $widgetId: ${title()}", app.waitUntil { title() == "Neue Ladesäulen am Marktplatz" })
        }
    }

    // The news list, its row layout picked by the tile type.

    @Test
    fun tappingATileOpensTheListWithItsRowLayout() {
        // Tile 1440 is a carousel tile; its list uses the larger row layout.
        val list = openList(1440)
        assertEquals(4, count(list))
        assertTrue(AppHarness.texts(list).containsAll(listOf("Neue Ladesäulen am Marktplatz", "Rathaus")))
        // The first row's background height in the larger layout, compared below with the list
        // tile's rows.
        val bigRow = row(list, 0).findViewById<View>(R.id.news_detail_feed_item_background).height
        // The first list is finished before the second one is opened from the main screen.
        list.finish()
        val small = openList(1443)
        val smallRow = row(small, 0).findViewById<View>(R.id.news_detail_feed_item_background).height
        // The small row must be laid out, with a height of at least 1, and be shorter than the big
        // one.
        assertTrue("$smallRow < $bigRow", smallRow in 1 until bigRow)
    }

    @Test
    fun aWidgetWithoutNewsShowsTheEmptyText() {
        // Without its entry, widget 1440 has no articles; openList's wait for carousel items then
        // ends too, because it also stops when the entry is null.
        NewsHandler.of(backend).widgets.remove(1440L)
        val list = openList(1440)
        assertTrue(AppHarness.texts(list).contains("Zurzeit sind keine Neuigkeiten verfügbar."))
    }

    // Filter by category, offered only with more than one category.

    @Test
    fun filteringByCategoryKeepsTheChosenCategories() {
        val list = openList(1440)
        val filter = filterItem(list)
        // The filter action is visible because this widget's articles span more than one category.
        assertTrue(filter!!.isVisible)
        // Fires the filter action as a tap on the menu would; settle then lets the sheet finish
        // moving.
        list.findViewById<Toolbar>(R.id.newsToolbar).menu.performIdentifierAction(R.id.filterButton, 0)
        settle()
        val sheet = list.findViewById<View>(R.id.newsCategoriesBottomSheet)
        val groups = sheet.findViewById<RecyclerView>(de.galsator.endiosone.foundation.views.pickers.R.id.one_bottom_filter_sheet_recycler_view)
        // Sheet and group-list sizes, kept only for the error message if the switch is not found.
        val diag = "sheet ${sheet.top}/${sheet.height}, groups ${groups.height} ${groups.childCount}/${groups.adapter?.itemCount}"
        // If the sheet's RecyclerView has laid out no children, it is measured and laid out by
        // hand at 2000 px, so its switches exist as views.
        if (groups.childCount == 0) {
            groups.measure(View.MeasureSpec.makeMeasureSpec(sheet.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            groups.layout(groups.left, groups.top, groups.right, groups.top + 2000)
        }
        // The category switches are searched among all views in the window; each is tagged with
        // its category name.
        val switches = AppHarness.allViews(list.window.decorView).filterIsInstance<OneSwitch>()
        val rathaus = switches.firstOrNull { it.tag == "Rathaus" } ?: error("No switch Rathaus ($diag): ${switches.map { it.tag }} ${AppHarness.texts(list)}")
        // Unchecking Rathaus deselects that category, and closing the sheet applies the choice.
        rathaus.isChecked = false
        list.findViewById<View>(R.id.newsCategoriesBottomSheet)
            .findViewById<View>(de.galsator.endiosone.foundation.views.pickers.R.id.one_bottom_filter_sheet_close_button).performClick()
        settle()
        // Three of the four articles remain once the Rathaus one is filtered out.
        assertTrue(app.waitUntil { count(list) == 3 })
        // row scrolls each position into view, so texts come from all three rows even if they do
        // not fit on screen together.
        val texts = (0 until 3).flatMap { i -> AppHarness.allViews(row(list, i)).mapNotNull { (it as? android.widget.TextView)?.text?.toString() } }
        assertFalse(texts.contains("Weihnachtsmarkt verlängert"))
    }

    @Test
    fun oneCategoryOffersNoFilter() {
        // An entry with a single RSS feed yields one category only, so the list must hide the
        // filter action.
        NewsHandler.of(backend).widgets[1440L] = NewsHandler.WidgetNews(listOf(1440L), rss = listOf("news-rss-stadt.xml"))
        val list = openList(1440)
        assertFalse(filterItem(list)!!.isVisible)
    }

    // The filter sheet rests out of sight below the list; the filter action shows it.

    @Test
    fun theListOpensWithTheFilterSheetOutOfSight() {
        val list = openList(1440)
        // check, not an assertion: this test is meaningful only while the filter is offered at
        // all.
        check(filterItem(list)!!.isVisible)
        val sheet = list.findViewById<View>(R.id.newsCategoriesBottomSheet)
        // The parent's height marks its bottom edge; a sheet top at or below it means the sheet is
        // wholly out of view.
        val bottom = (sheet.parent as View).height
        assertTrue("sheet at ${sheet.top} of $bottom", sheet.top >= bottom)
        // The first row must lie entirely above the sheet in window coordinates.
        assertTrue(row(list, 0).let { it.isShown && it.windowY + it.height <= sheet.windowY })
        list.findViewById<Toolbar>(R.id.newsToolbar).menu.performIdentifierAction(R.id.filterButton, 0)
        settle()
        // Once shown, the sheet rests on the parent's bottom, its top at the parent height minus
        // its own height, or at 0 if it is taller than the parent.
        assertEquals(maxOf(0, bottom - sheet.height), sheet.top)
    }

    // Manual articles on the shared detail screen, RSS articles through their web link.

    @Test
    fun aManualArticleOpensTheDetailScreen() {
        val list = openList(1440)
        rowWith(list, "Tag der offenen Tür im Wasserwerk").performClick()
        // startNext returns the activity the list started, which must be OneDetailActivity.
        val detail = app.startNext(list)
        assertTrue("$detail", detail is OneDetailActivity)
        // The detail content is Compose, so texts are collected from the semantics tree of each
        // Compose root in the window rather than from TextViews.
        val texts = AppHarness.allViews(detail.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { composeTexts(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue("$texts", texts.containsAll(listOf("Tag der offenen Tür im Wasserwerk", "Samstag, 9. Januar, 10 bis 16 Uhr")))
    }

    @Test
    fun anRssArticleOpensItsLink() {
        val list = openList(1440)
        rowWith(list, "Wasserzähler werden getauscht").performClick()
        // The started web intent is read from the application's shadow rather than the list's.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.stadtwerke-beispiel.de/aktuell/zaehlertausch", page.dataString)
    }

    /**
     * For a carousel tile, waits until it shows items or its entry is gone, so the tap opens a
     * list that has loaded; other tiles are tapped at once.
     */
    private fun openList(widgetId: Long): Activity {
        val holder = app.tileHolder(widgetId)
        val carousel = holder as? CarouselTileViewHolder<*, *>
        if (carousel != null) app.waitUntil { carousel.carouselAdapter.itemCount > 0 || NewsHandler.of(backend).widgets[widgetId] == null }
        holder.itemView.performClick()
        // startNext takes the activity the main screen started, which must be the news list.
        val list = app.startNext(app.activity)
        assertTrue(list is NewsMainActivity)
        // Waits for laid-out rows but does not assert them, so a test with no articles can still
        // check the empty text.
        app.waitUntil { rows(list).isNotEmpty() }
        return list
    }

    /** Runs a second of frames (menu invalidation, the bottom sheet's settling). */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Settles first so any pending menu invalidation has run; returns null when the toolbar menu
     * has no filter item.
     */
    private fun filterItem(list: Activity): android.view.MenuItem? {
        settle()
        return list.findViewById<Toolbar>(R.id.newsToolbar).menu.findItem(R.id.filterButton)
    }

    /**
     * Only the laid-out children; the list is empty while the RecyclerView is hidden.
     */
    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        return if (recycler.isShown) (0 until recycler.childCount).map { recycler.getChildAt(it) } else emptyList()
    }

    /** The number of articles in the list (only those in view are laid out). */
    private fun count(list: Activity): Int =
        list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.isShown }?.adapter?.itemCount ?: 0

    /** The texts of the detail screen's composition. */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::composeTexts)

    /**
     * Visits every adapter position, scrolling each into view, and returns the first row whose
     * views include a TextView with exactly this title; throws if none does.
     */
    private fun rowWith(list: Activity, title: String): View = (0 until count(list)).map { row(list, it) }
        .first { row -> AppHarness.allViews(row).any { (it as? android.widget.TextView)?.text?.toString() == title } }

    /** The row of [position], scrolled into view. */
    private fun row(list: Activity, position: Int): View {
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // scrollToPosition only requests a scroll; the holder appears after a later layout pass,
        // which settle drives inside the poll.
        recycler.scrollToPosition(position)
        app.waitUntil { settle(); recycler.findViewHolderForAdapterPosition(position) != null }
        // Throws if the position still has no holder when waitUntil gives up.
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
