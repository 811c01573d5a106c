/*
 * Tests the push history widget under Robolectric: open grants the notification permission,
 * launches the app, switches the main pager to its second page, taps the tile with TILE_ID and
 * waits for the stub's three pushes to be listed. Titles and rows come from the laid-out children
 * of the history RecyclerView, in screen order. The stub's PushHistoryHandler supplies the pushes
 * and can send one more during a test. Taps are judged by the next activity start the application
 * recorded: a widget activity with its id extra, a web address, or none at all.
 */
package de.galsator.endiosone.oneWidgetPushHistory

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetWeather.ui.overview.activity.WeatherOverviewActivity
import de.galsator.endiosone.oneWidgetPushHistory.ui.activity.PushHistoryMainActivity
import de.galsator.stub.PushHistoryHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push history widget, from its tile on the main screen, against the stub's push service. */
@RunWith(RobolectricTestRunner::class)
class PushHistoryTest {

    private lateinit var backend: StubBackend
    private lateinit var pushes: PushHistoryHandler
    /**
     * Stays null until open launches the app, which tearDown relies on.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        pushes = PushHistoryHandler.of(backend)
    }

    @After
    fun tearDown() {
        // stopKoin runs in place of close when no app was launched; the backend is stopped in
        // either case.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The pushes sent, newest first; pull to refresh.

    @Test
    fun theSentPushesAreListedNewestFirst() {
        val screen = open()
        // The titles come in the list's order, which must be newest first.
        assertEquals(listOf("Neue Preise ab Januar", "Stadtfest am Wochenende", "Wartungsarbeiten"), titles(screen))
        val first = rows(screen).first()
        assertTrue(AppHarness.texts(screen).contains("Das Preisblatt steht online."))
        // The regex checks only the shape of the date: a weekday word, day.month.year, a dash and
        // the time followed by Uhr.
        assertTrue(text(first, R.id.item_push_history_date).matches(Regex("\\w+, \\d\\d\\.\\d\\d\\.\\d{4} - \\d\\d:\\d\\d Uhr")))
        // The toolbar (OneToolbar) shows the title in its own text view.
        assertTrue(AppHarness.allViews(screen.findViewById(R.id.toolbar)).any { (it as? android.widget.TextView)?.text?.toString() == "Push-Historie" })
    }

    @Test
    fun pullToRefreshShowsAPushSentMeanwhile() {
        val screen = open()
        // The new push reaches the stub after the list has loaded, so only a refresh can show it.
        pushes.send("Eilmeldung", "Gerade eben verschickt", mapOf("url" to "https://contenthub.galsator.one/pages/119/eil.html"))
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.fragment_push_history_swipe_refresh)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly; no pull gesture is simulated.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        assertTrue(waitFor { titles(screen).firstOrNull() == "Eilmeldung" })
        // Four titles: the three from open plus the one sent meanwhile.
        assertEquals(4, titles(screen).size)
        // The spinner must be reset once the refresh has loaded.
        assertTrue(!refresh.isRefreshing)
    }

    // A tap opens the linked widget through the link service, or the web page.

    @Test
    fun aTapOnAWidgetPushOpensThatWidget() {
        val screen = open()
        // The second push links to a widget; the extra is read with default -1, so a missing id
        // fails the check.
        rows(screen)[1].performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WeatherOverviewActivity::class.java.name, started.component?.className)
        assertEquals(1001L, started.getLongExtra("extra_weather_widget_id", -1))
    }

    @Test
    fun aTapOnAUrlPushOpensItsWebPage() {
        val screen = open()
        // The first push carries a URL, opened as a view activity with that address as its data.
        rows(screen)[0].performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://contenthub.galsator.one/pages/119/preise.html", started.dataString)
    }

    @Test
    fun aPushWithoutLinkOpensNothing() {
        val screen = open()
        rows(screen)[2].performClick()
        // nextStartedActivity is null when no start was recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    private fun open(): Activity {
        // The main screen asks for the notification permission on a fresh device; granted, it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        // The tile is on the second page ("Service"): swipe there, then tap it.
        val main = app!!.activity
        // Sets the current page of the first ViewPager directly in place of a swipe.
        AppHarness.allViews(main.window.decorView).filterIsInstance<ViewPager>().first().currentItem = 1
        var tile: View? = null
        // The tile is searched again on every poll because the second page may lay out its tiles
        // after the switch.
        assertTrue(app!!.waitUntil {
            tile = AppHarness.allViews(main.window.decorView).firstOrNull { it is TileView && it.widgetId == TILE_ID }
            tile != null
        })
        // Climbs from the tile through its parents to the first view with a click listener; first
        // throws when no ancestor has one.
        generateSequence(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = app!!.startNext(main)
        assertTrue(screen is PushHistoryMainActivity)
        // At least three titles, because open waits for the stub's initial pushes before any test
        // uses the list.
        assertTrue(waitFor { titles(screen).size >= 3 })
        return screen
    }

    /** Waits as [AppHarness.waitUntil], letting frames run too (the list lays out its rows in the next frame). */
    private fun waitFor(done: () -> Boolean) = app!!.waitUntil {
        // Each poll advances the main looper by 50 ms before checking.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        done()
    }

    private fun recycler(screen: Activity) = screen.findViewById<RecyclerView>(R.id.fragment_push_history_recyclerView)

    /**
     * Only laid-out children are read, so a row index is its position on screen.
     */
    private fun rows(screen: Activity): List<View> = recycler(screen).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    private fun text(row: View, id: Int) = row.findViewById<android.widget.TextView>(id).text.toString()

    private fun titles(screen: Activity) = rows(screen).map { text(it, R.id.item_push_history_title) }

    private companion object {
        const val TILE_ID = 1470L
    }
}
