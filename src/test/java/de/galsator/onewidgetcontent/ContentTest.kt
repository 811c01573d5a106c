package de.galsator.onewidgetcontent

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.openTileOf
import de.galsator.onewidgetcontent.ui.activities.ContentDetailActivity
import de.galsator.onewidgetcontent.ui.activities.ContentMainActivity
import de.galsator.onewidgetcontent.ui.adapters.OneWidgetContentItemAdapter
import de.galsator.onewidgetcontent.ui.fragments.main.ContentItemsMainFragment
import de.galsator.onewidgetcontent.ui.fragments.map.ContentItemsMapFragment
import de.galsator.stub.ContentHandler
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The Content widget: content-hub entries by category, as a paged list or on the map, and their detail. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Opened from its tile, the widget lists the top categories of its own widget, in German order.

    @Test
    fun theTileOpensTheTopCategoriesOfItsWidget() {
        val screen = open()
        assertTrue(screen is ContentMainActivity)
        assertRows(screen, "Freizeit", "Gastronomie", "Sehenswürdigkeiten")
        assertEquals("Entdecken", toolbarTitle(screen))
        assertTrue(graphql().any { "categories(" in it && "IS_NULL: true" in it && "EQ: 1003" in it })
    }

    // A push message naming the widget and an entry opens that entry's detail, with the categories behind it.

    @Test
    fun aPushMessageWithAContentIdOpensThatEntry() {
        app = AppHarness.launch().waitForMainScreen()
        app!!.main.newIntent(Intent().putExtra("widgetId", "1003").putExtra("contentId", "501"))
        val content = app!!.startNext(app!!.activity)
        assertTrue(content is ContentMainActivity)
        val detail = app!!.startNext(content)
        assertTrue(detail is ContentDetailActivity)
        assertEquals("Stadtmuseum", OneDetailService.getDetailModel().headerModel?.name)
        assertTrue(graphql().any { "Informations(" in it && "id: {EQ: 501}" in it })
        assertRows(content, "Freizeit", "Gastronomie", "Sehenswürdigkeiten")
    }

    // Check: a category without a name does not stop the list from loading.

    @Test
    fun aCategoryWithoutANameDoesNotStopTheList() {
        val categories = ContentHandler.of(backend).categories
        categories += categories.first { it.get("id").asInt == 30 }.deepCopy().apply { addProperty("id", 40); remove("name") }
        val screen = open()
        assertTrue(app!!.waitUntil { rowTitles(screen).containsAll(listOf("Freizeit", "Gastronomie", "Sehenswürdigkeiten")) })
    }

    // A category with subcategories opens them; one without opens its entries.

    @Test
    fun categoriesOpenTheirSubcategoriesThenTheirEntries() {
        val screen = open()
        tapRow(screen, "Sehenswürdigkeiten")
        assertRows(screen, "Denkmäler", "Museen")
        assertEquals("Sehenswürdigkeiten", toolbarTitle(screen))
        tapRow(screen, "Denkmäler")
        assertRows(screen, "Bismarck-Denkmal", "Roland")
        assertEquals("Denkmäler", toolbarTitle(screen))
    }

    // Check: system Back on a subcategory's entries goes back one level, to the subcategories; Up then
    // shows the top categories, and Back there closes the screen.

    @Test
    fun backFromASubcategorysEntriesShowsTheSubcategoriesThenTheTopCategories() {
        val screen = open()
        tapRow(screen, "Sehenswürdigkeiten")
        tapRow(screen, "Denkmäler")
        assertRows(screen, "Bismarck-Denkmal", "Roland")
        // The back key as a device sends it: the app does not opt in to predictive back, so Activity.onKeyUp calls onBackPressed.
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { screen.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        assertRows(screen, "Denkmäler", "Museen")
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertRows(screen, "Freizeit", "Gastronomie", "Sehenswürdigkeiten")
        assertFalse(screen.isFinishing)
        back()
        assertTrue(screen.isFinishing)
    }

    // Entries as a paged list (page size 3 from the tile's config), each page sorted with umlauts as
    // their base letters; reaching the end of the list loads the next page; entries of other widgets stay out.

    @Test
    fun entriesArePaged() {
        val screen = open()
        tapRow(screen, "Freizeit")
        recycler(screen).scrollBy(0, 10_000)
        assertRows(screen, "Öko-Bauernhof", "Stadtbad", "Zoo", "Kletterhalle", "Minigolf")
        assertTrue(graphql().any { "page: 1, pageSize: 3" in it && "id: {EQ: 20}" in it })
        assertTrue(graphql().any { "page: 2, pageSize: 3" in it && "id: {EQ: 20}" in it })
    }

    // Check: only a category of one entry opens it at once; with 7 entries (page size 3) the third page's single
    // entry is listed too, and the list stays.

    @Test
    fun aLastPageOfOneEntryIsListed() {
        val entries = ContentHandler.of(backend).entries
        listOf(526 to "Eislaufhalle", 527 to "Wasserski").forEach { (id, name) ->
            entries += entries.first { it.get("id").asInt == 525 }.deepCopy().apply { addProperty("id", id); addProperty("name", name) }
        }
        val screen = open()
        tapRow(screen, "Freizeit")
        recycler(screen).scrollBy(0, 10_000)
        assertRows(screen, "Öko-Bauernhof", "Stadtbad", "Zoo", "Eislaufhalle", "Kletterhalle", "Minigolf")
        recycler(screen).scrollBy(0, 10_000)
        assertRows(screen, "Öko-Bauernhof", "Stadtbad", "Zoo", "Eislaufhalle", "Kletterhalle", "Minigolf", "Wasserski")
        assertTrue(graphql().any { "page: 3, pageSize: 3" in it && "id: {EQ: 20}" in it })
        assertFalse(screen.isFinishing)
    }

    // Check: recreating the screen (a rotation) on a category's entries keeps them in front, with no category list added.

    @Test
    fun recreatingTheScreenKeepsTheEntriesInFront() {
        val screen = open()
        tapRow(screen, "Freizeit")
        assertRows(screen, "Öko-Bauernhof", "Stadtbad", "Zoo")
        screen.recreate()
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller")
        assertTrue(app!!.waitUntil { controller.get() !== screen })
        val again = controller.get() as FragmentActivity
        assertRows(again, "Öko-Bauernhof", "Stadtbad", "Zoo")
        assertEquals(1, again.supportFragmentManager.fragments.count { it.id == R.id.one_widget_content_activity_fragment_layout })
    }

    // The menu switches the entries to the map (blank under Robolectric) and back to the list.

    @Test
    fun theMenuSwitchesBetweenListAndMap() {
        val screen = open()
        tapRow(screen, "Freizeit")
        assertRows(screen, "Öko-Bauernhof", "Stadtbad", "Zoo")
        shadowOf(screen).clickMenuItem(R.id.action_map)
        app!!.waitUntil(2_000) { false }
        val main = (screen as FragmentActivity).supportFragmentManager.fragments.first { it is ContentItemsMainFragment }
        val map = main.childFragmentManager.findFragmentByTag("MAP")
        assertTrue(map is ContentItemsMapFragment && map.isVisible)
        assertFalse(main.childFragmentManager.findFragmentByTag("LIST")!!.isVisible)
        shadowOf(screen).clickMenuItem(R.id.action_list)
        app!!.waitUntil(2_000) { false }
        assertTrue(main.childFragmentManager.findFragmentByTag("LIST")!!.isVisible)
        assertFalse(map!!.isVisible)
    }

    // An entry's detail shows description, gallery, map, opening hours, contacts and social links;
    // a category with exactly one entry opens it at once.

    @Test
    fun aCategoryWithOneEntryOpensItsDetail() {
        val screen = open()
        tapRow(screen, "Sehenswürdigkeiten")
        tapRow(screen, "Museen")
        val detail = app!!.startNext(screen)
        assertTrue(detail is ContentDetailActivity)
        val model = OneDetailService.getDetailModel()
        assertEquals("Das Stadtmuseum zeigt 800 Jahre Stadtgeschichte in 20 Räumen.", model.descriptionModel?.description)
        assertEquals(listOf("https://contenthub.galsator.one/media/119/gallery-1.png", "https://contenthub.galsator.one/media/119/gallery-2.png"),
            model.galleryModel?.mediaSources?.map { it.url })
        assertEquals(53.0758, model.mapModel?.latitude)
        assertEquals("Marktplatz 1", model.mapModel?.street)
        assertEquals(listOf("MONTAG : Geschlossen", "DIENSTAG : 10:00 - 17:00 Uhr"), model.openingHoursModel?.weekdays)
        assertEquals(listOf("PHONE_NUMBER", "EMAIL", "WEBSITE_URL"), model.contactModel?.contacts?.map { it.type })
        assertEquals("info@stadtmuseum.example", model.infoModel?.email)
        assertEquals(listOf("https://instagram.example/stadtmuseum"), model.socialModel?.contacts?.map { it.url })
        assertTrue(app!!.waitUntil { composeTexts(detail).any { "800 Jahre Stadtgeschichte" in it } })
        // The header image (Compose's AsyncImage, on Coil's app-wide loader) comes from the stub.
        assertTrue(app!!.waitUntil { ImageHandler.of(backend).served.containsKey("119/content-museum.png") })
    }

    @Test
    fun tappingAnEntryOpensItsDetail() {
        val screen = open()
        tapRow(screen, "Sehenswürdigkeiten")
        tapRow(screen, "Denkmäler")
        tapRow(screen, "Roland")
        val detail = app!!.startNext(screen)
        assertTrue(detail is ContentDetailActivity)
        assertEquals("Roland", OneDetailService.getDetailModel().headerModel?.name)
        assertEquals(null, OneDetailService.getDetailModel().openingHoursModel)
    }

    // Check: a category without entries says so.

    @Test
    fun aCategoryWithoutEntriesShowsTheEmptyToast() {
        val screen = open()
        tapRow(screen, "Gastronomie")
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Es sind keine Daten vorhanden." })
        assertTrue(rowTitles(screen).isEmpty())
    }

    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1003)
        check(app!!.waitUntil { rowTitles(screen).isNotEmpty() }) { "No rows: ${AppHarness.texts(screen)}" }
        return screen
    }

    /** The title the toolbar shows (OneToolbar draws it in its own text view). */
    private fun toolbarTitle(screen: Activity): String? =
        AppHarness.allViews(screen.findViewById(R.id.one_widget_content_activity_toolbar)).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it !is androidx.appcompat.view.menu.ActionMenuItemView }?.text?.toString()

    private fun assertRows(screen: Activity, vararg titles: String) {
        assertTrue("rows: ${rowTitles(screen)}", app!!.waitUntil { rowTitles(screen) == titles.toList() })
    }

    private fun graphql(): List<String> = backend.requests.filter { it.path == "/graphql" }.map { it.body.replace("\\u003d", "=") }

    private fun recycler(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.id == R.id.content_list_recycler_view && it.isShown }

    /** The titles of the rows of the list in front, top to bottom. */
    private fun rowTitles(screen: Activity): List<String> {
        val list = AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.id == R.id.content_list_recycler_view && it.isShown } ?: return emptyList()
        (list.adapter as? OneWidgetContentItemAdapter)?.let { entries -> return entries.currentList.mapNotNull { it.name } }
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
            .mapNotNull { it.findViewById<TextView>(R.id.content_list_item_title_text_view)?.text?.toString() }
    }

    private fun tapRow(screen: Activity, title: String) {
        fun row(): View? = AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.id == R.id.content_list_recycler_view && it.isShown }
            ?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.content_list_item_title_text_view)?.text?.toString() == title }
        check(app!!.waitUntil { row() != null }) { "No row $title: ${rowTitles(screen)}" }
        row()!!.performClick()
        app!!.waitUntil(3_000) { title !in rowTitles(screen) || shadowOf(screen).peekNextStartedActivity() != null }
    }

    private fun composeTexts(screen: Activity): List<String> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .map { it.semanticsOwner.unmergedRootSemanticsNode }.flatMap(::nodes)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
}
