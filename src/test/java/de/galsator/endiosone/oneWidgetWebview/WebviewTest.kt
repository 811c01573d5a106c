/*
 * Tests the webview tiles: the basic tile, which opens one page, and the picture tile, which
 * rotates several entries in a ViewPager2. `launch` edits tile 1512 in the served config, starts
 * the app and then begins recording analytics into `tracked`, which the tests compare event by
 * event. Opened pages are read by draining the application shadow's started intents, and rotation
 * is driven by advancing the main looper's clock. `fetch` checks that an opened URL is really
 * served by sending its path to the stub.
 */
package de.galsator.endiosone.oneWidgetWebview

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.recordAnalytics
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The Webview widget: its basic and picture tiles on the main screen, against the stub's pages. */
@RunWith(RobolectricTestRunner::class)
class WebviewTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null
    /**
     * Shared by `launch`, which starts recording into it, and the assertions on the event order
     * that follows.
     */
    private val tracked = mutableListOf<Pair<EventType, TrackBundle>>()

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // `runCatching` keeps a failing close from skipping the Koin stop and the backend stop
        // that follow.
        runCatching { app?.close() }
        org.koin.core.context.stopKoin()
        backend.stop()
    }

    // The webview tile opens its page through the link service, tracked.

    @Test
    fun theTileOpensItsPageThroughTheLinkServiceAndTracksIt() {
        launch("basic", "url" to "$PAGES/webseite.html")
        tile().performClick()
        val page = pagesOpened().single()
        assertEquals("$PAGES/webseite.html", page.dataString)
        // Exactly two events in this order: the tile was opened, then the page view.
        assertEquals(listOf(EventType.WIDGET_OPENED, EventType.SCREEN_VIEW), tracked.map { it.first })
        assertEquals("Webview", tracked[1].second.contextName)
        assertEquals("Aktuelles ($PAGES/webseite.html)", tracked[1].second.contextDetails)
        // Requests the opened URL from the stub and expects status 200 and a body that contains
        // "Willkommen".
        assertEquals(200 to true, fetch(page.dataString).let { (code, html) -> code to html.contains("Willkommen") })
    }

    @Test
    fun aTileWithoutAValidUrlShowsTheErrorAndOpensNothing() {
        launch("basic", "url" to "")
        tile().performClick()
        // Lets up to 500 of time pass, so any delayed page opening would show up before the check.
        app!!.waitUntil(500) { false }
        assertEquals(emptyList<Intent>(), pagesOpened())
        assertTrue(AppHarness.texts(app!!.activity).contains("Die Webseite kann nicht geöffnet werden."))
        // Instead of a page view, an empty URL leads to a pop-up view whose context is the general
        // error.
        assertEquals(listOf(EventType.WIDGET_OPENED, EventType.POP_UP_VIEW), tracked.map { it.first })
        assertEquals("Genereller Fehler", tracked[1].second.contextName)
    }

    // The picture tile rotates up to three entries; a tap opens the shown entry's page.

    @Test
    fun thePictureTileRotatesItsEntriesAndATapOpensTheShownOne() {
        launch()
        assertEquals(3, pager().adapter!!.itemCount)
        // Advances the clock by 5 seconds six times and records the shown item after each step;
        // more than one distinct item proves the pager rotated.
        assertTrue((0 until 6).map { rotate(5); pager().currentItem }.toSet().size > 1)
        val shown = pager().currentItem
        page(pager()).performClick()
        // Entries are numbered from 1 in their URLs, so shown item 1 opens `aktuelles-2.html`.
        assertEquals("$PAGES/aktuelles-${shown + 1}.html", pagesOpened().single().dataString)
        assertEquals("Aktuelles ($PAGES/aktuelles-${shown + 1}.html)", tracked.last().second.contextDetails)
    }

    @Test
    fun aTouchStopsTheRotation() {
        launch()
        rotate(5)
        val touched = pager()
        val shown = touched.currentItem
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (1, 1) on the shown page, with no ACTION_UP, is the touch that
        // must stop the rotation.
        page(touched).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        rotate(15)
        assertEquals(shown, touched.currentItem)
    }

    @Test
    fun onlyEntriesWithAValidUrlAreShownAndNoRhythmMeansNoRotation() {
        // A null type keeps the tile type the config already has. One of three entry URLs is
        // invalid, so two entries remain, and a rhythm of 0 must keep the pager on item 0 through
        // 20 seconds.
        launch(null, "url2" to "kein Link", "rotatingRhythm" to "0")
        assertEquals(2, pager().adapter!!.itemCount)
        assertEquals(setOf(0), (0 until 4).map { rotate(5); pager().currentItem }.toSet())
    }

    /**
     * Sets the tile type and config values of the webview tile in the config the backend serves,
     * starts the app and records what it tracks.
     */
    private fun launch(tileType: String? = null, vararg values: Pair<String, String>) {
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        // Searches every page for the widget with id `TILE`; `first` throws if the config has
        // none.
        val widget = config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }
            .map { it.asJsonObject }.first { it.get("id").asLong == TILE }
        tileType?.let { widget.getAsJsonObject("tile").addProperty("type", it) }
        values.forEach { (key, value) ->
            widget.getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == key }
                .addProperty("value", value)
        }
        backend.configs["119"] = config.toString()
        app = AppHarness.launch().waitForMainScreen()
        // Recording starts after start-up, so the app's launch events are not in `tracked`.
        recordAnalytics(tracked)
    }

    /** The webview tile, scrolled into view. */
    private fun tile(widgetId: Long = TILE): TileView {
        return app!!.findTile { it is TileView && it.widgetId == widgetId } as TileView? ?: error("tile $widgetId not on screen")
    }

    /** The pager of the picture tile as shown now (the main screen may swap the tile's view). */
    private fun pager(): ViewPager2 = tile().findViewById(R.id.viewPagerWebs)

    /** The pages the app opened (the start-up's permission request aside). */
    private fun pagesOpened(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }.toList()

    /**
     * Advances the main looper's clock, running every task due within the span.
     */
    private fun rotate(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun page(pager: ViewPager2) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    /** GETs a page URL of the app's hosts from the stub. */
    private fun fetch(url: String): Pair<Int, String> {
        // Keeps only the path of the app's URL and sends it to the stub's base URL.
        val connection = URL(backend.url + URL(url).path).openConnection() as HttpURLConnection
        // The body is read before `disconnect`. A response of 400 or above makes `inputStream`
        // throw.
        return connection.responseCode to (connection.inputStream.bufferedReader().readText().also { connection.disconnect() })
    }

    companion object {
        private const val TILE = 1512L
        private const val PAGES = "https://contenthub.galsator.one/pages/119"
    }
}
