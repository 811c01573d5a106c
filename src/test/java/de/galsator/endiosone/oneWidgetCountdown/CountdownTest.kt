package de.galsator.endiosone.oneWidgetCountdown

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.recordAnalytics
import de.galsator.endiosone.setConfigValues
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.math.abs

/** The Countdown widget: its strip tile on the main screen counts down and opens its link. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null
    private val tracked = mutableListOf<Pair<EventType, TrackBundle>>()

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Days, hours and minutes to the configured time, ticking each minute; a past time shows the end state.

    @Test
    fun theTileShowsTheTimeLeft() {
        launch()
        val shown = minutesLeft(tile())
        assertTrue(abs(shown - (END - System.currentTimeMillis()) / 60_000) <= 1)
        assertTrue(AppHarness.texts(app!!.activity).contains("Bis zum Jahr 2100"))
        // a minute later it has ticked; frames a minute apart, else the clock's jump would lay out the grid for every frame
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMinutes(1))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown - 1, minutesLeft(tile()))
    }

    @Test
    fun aPastTimeShowsTheEndState() {
        launch("time" to "1577836800000")
        assertEquals(listOf("0", "00", "00"), parts(tile()))
    }

    @Test
    fun aMissingTimeShowsTheEndState() {
        launch("time" to "kein Datum")
        assertEquals(listOf("0", "00", "00"), parts(tile()))
    }

    // The arrow opens the configured link; a link that can't be opened shows the snackbar.

    @Test
    fun theArrowOpensTheLinkAndTracksIt() {
        launch()
        val tile = tile()
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.one_widget_countdown_strip_image_right_arrow).visibility)
        tile.performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(URL, page.dataString)
        assertEquals(listOf(EventType.WIDGET_OPENED, EventType.SCREEN_VIEW), tracked.map { it.first })
        assertEquals("Webview", tracked[1].second.contextName)
    }

    @Test
    fun aLinkThatCannotBeOpenedShowsTheSnackbar() {
        launch("url" to "http:/kein-link")
        tile().performClick()
        app!!.waitUntil(500) { false }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(AppHarness.texts(app!!.activity).contains("Der Link kann nicht geöffnet werden."))
        assertEquals(listOf(EventType.WIDGET_OPENED), tracked.map { it.first })
    }

    @Test
    fun withoutALinkTheArrowIsHiddenAndATapDoesNothing() {
        launch("url" to "")
        val tile = tile()
        assertEquals(View.GONE, tile.findViewById<View>(R.id.one_widget_countdown_strip_image_right_arrow).visibility)
        tile.performClick()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(tracked.isEmpty())
    }

    // The app's own link to the widget (a push message naming it) opens the configured link too.

    @Test
    fun aPushMessageForTheWidgetOpensItsLink() {
        launch()
        app!!.main.newIntent(Intent().putExtra("widgetId", "$WIDGET_ID"))
        app!!.waitUntil(2_000) { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(URL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    /** Sets config values of the countdown tile in the config the backend serves, starts the app and records what it tracks. */
    private fun launch(vararg values: Pair<String, String>) {
        backend.setConfigValues(WIDGET_ID, *values)
        // The main screen asks for the notification permission on a fresh device; granted, it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        recordAnalytics(tracked)
    }

    /** The countdown tile, scrolled into view. */
    private fun tile(): TileView {
        return app!!.findTile { it is TileView && it.widgetId == WIDGET_ID } as TileView? ?: error("tile $WIDGET_ID not on screen")
    }

    /** Days, hours and minutes as the tile shows them. */
    private fun parts(tile: TileView): List<String> = listOf(
        R.id.one_widget_countdown_strip_image_days,
        R.id.one_widget_countdown_strip_image_hours,
        R.id.one_widget_countdown_strip_image_minutes
    ).map { tile.findViewById<android.widget.TextView>(it).text.toString() }

    private fun minutesLeft(tile: TileView): Long =
        parts(tile).map { it.toLong() }.let { (days, hours, minutes) -> (days * 24 + hours) * 60 + minutes }

    companion object {
        private const val WIDGET_ID = 1560L
        private const val END = 4102444800000L
        private const val URL = "https://contenthub.galsator.one/pages/119/countdown.html"
    }
}
