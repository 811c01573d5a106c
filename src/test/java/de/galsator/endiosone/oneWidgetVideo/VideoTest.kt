/*
 * Drives the video tile end to end under Robolectric: each test writes config values into the stub
 * backend, launches the app to its main screen and binds the video tile it finds there. The tests
 * then click the player's controls and check button visibility, the sound icon, the intents the
 * application starts and the analytics it records. Full-screen tests rebuild the started activity
 * from the captured intent, so it receives the same extras the tile sent. `tile()` keeps the
 * launched harness in `app`, and `tearDown` closes it and stops the backend after each test.
 */
package de.galsator.endiosone.oneWidgetVideo

import android.content.Intent
import android.view.View
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.video.internal.VideoPageInfo
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetVideo.databinding.TileVideoBasicBinding
import de.galsator.endiosone.recordAnalytics
import de.galsator.endiosone.setConfigValues
import de.galsator.stub.ImageHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video widget: its tile on the main screen, full screen and the info link, against the stub's media file. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    private lateinit var backend: StubBackend
    /**
     * Null until `tile()` launches the app; tests that never launch leave it null, and `tearDown`
     * handles that case.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When `app` is null the Elvis branch calls `stopKoin()` directly, so the Koin context is
        // stopped even though no harness exists to close.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Inline playback with play/pause and sound; the video comes from the server.

    @Test
    fun theTilePlaysTheVideoFromTheServerWithPlayPauseAndSound() {
        val tile = tile()
        assertEquals("Imagefilm", tile.oneWidgetVideoTileBasicVideoTitle.text.toString())
        // Proves the player fetched the media from the stub: the check passes once the stub's
        // image handler has served the path `119/video.mp4`.
        assertTrue(app!!.waitUntil { ImageHandler.of(backend).served.containsKey("119/video.mp4") })
        val controls = tile.viewVideoPlayerCustomController
        assertEquals(View.VISIBLE, controls.viewPlayerCustomControllerPlay.visibility)
        controls.viewPlayerCustomControllerPlay.performClick()
        assertEquals(View.VISIBLE, controls.viewPlayerCustomControllerPause.visibility)
        assertEquals(View.INVISIBLE, controls.viewPlayerCustomControllerPlay.visibility)
        controls.viewPlayerCustomControllerPause.performClick()
        assertEquals(View.VISIBLE, controls.viewPlayerCustomControllerPlay.visibility)
        val mutedIcon = controls.viewPlayerCustomControllerSound.drawable
        controls.viewPlayerCustomControllerSound.performClick()
        // The icon is compared by identity, so the test only needs the sound button to swap in a
        // different drawable object; it does not check which icon is shown.
        assertTrue(mutedIcon !== controls.viewPlayerCustomControllerSound.drawable)
    }

    // Full screen, with the position and sound carried over; back closes it.

    @Test
    fun fullScreenCarriesTheVideoAndSoundOver() {
        val tile = tile()
        val controls = tile.viewVideoPlayerCustomController
        assertEquals(View.VISIBLE, controls.viewPlayerCustomControllerFullScreen.visibility)
        controls.viewPlayerCustomControllerSound.performClick()
        controls.viewPlayerCustomControllerFullScreen.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FULL_SCREEN, started.component?.className)
        val page = started.getParcelableExtra("EXTRA_PAGE_DATA", VideoPageInfo::class.java)!!
        assertEquals(URL, page.url)
        assertTrue(page.isSoundOn)
        // The class is loaded by its name string and cast to `Activity`, then built from the
        // captured intent so it sees the tile's `EXTRA_PAGE_DATA`.
        val screen = org.robolectric.Robolectric.buildActivity(Class.forName(FULL_SCREEN).asSubclass(android.app.Activity::class.java), started).setup().get()
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSoundButtonInFullScreenReportsWhatItSwitchedTo() {
        tile().viewVideoPlayerCustomController.viewPlayerCustomControllerFullScreen.performClick() // the sound is off
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val tracked = mutableListOf<Pair<EventType, TrackBundle>>()
        // Recording starts only after the tile click, so `tracked` holds just the events raised
        // inside the full-screen activity.
        recordAnalytics(tracked)
        val screen = org.robolectric.Robolectric.buildActivity(Class.forName(FULL_SCREEN).asSubclass(android.app.Activity::class.java), started).setup().get()
        val sound = screen.findViewById<View>(de.galsator.endiosone.foundation.video.R.id.one_view_player_custom_controller_sound)
        // Reads the context name of the latest `OPTIONAL_INTERACTION` event. `last` throws if no
        // such event was recorded.
        val lastInteraction = { tracked.last { it.first == EventType.OPTIONAL_INTERACTION }.second.contextName }
        sound.performClick()
        // Sound starts off, so the first click turns it on ("Ton aktiviert") and the second turns
        // it off again ("Ton deaktiviert").
        assertEquals("Ton aktiviert", lastInteraction())
        sound.performClick()
        assertEquals("Ton deaktiviert", lastInteraction())
    }

    @Test
    fun withoutTheFullscreenSettingThereIsNoFullScreenButton() {
        val tile = tile("fullscreen" to "false")
        assertEquals(View.GONE, tile.viewVideoPlayerCustomController.viewPlayerCustomControllerFullScreen.visibility)
    }

    // The info link opens the browser, for a valid URL only.

    @Test
    fun theInfoButtonOpensTheWebsite() {
        val tile = tile()
        assertEquals(View.VISIBLE, tile.oneWidgetVideoTileBasicVideoInfo.visibility)
        tile.oneWidgetVideoTileBasicVideoInfo.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(app!!.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://contenthub.galsator.one/pages/119/imagefilm.html", started.dataString)
    }

    @Test
    fun anInvalidLinkHidesTheInfoButton() {
        val tile = tile("link" to "keine Adresse")
        assertEquals(View.GONE, tile.oneWidgetVideoTileBasicVideoInfo.visibility)
    }

    private fun tile(vararg values: Pair<String, String>): TileVideoBasicBinding {
        // Writes the given key/value pairs, passed along with `1500L`, into the config the backend
        // serves, before the app is launched and reads it.
        backend.setConfigValues(1500L, *values)
        app = AppHarness.launch().waitForMainScreen()
        // Matches a `TileView` by the video container's view id, not by widget id; `error` ends
        // the test if the tile is missing.
        val tile = app!!.findTile { it is TileView && it.id == R.id.one_widget_video_tile_basic_video_container } as TileView?
            ?: error("The video tile is not on screen")
        // The condition never holds, so this only lets up to 500 of time pass, giving the tile
        // time to settle before it is bound.
        app!!.waitUntil(500) { false }
        return TileVideoBasicBinding.bind(tile)
    }

    private companion object {
        const val FULL_SCREEN = "de.galsator.endiosone.foundation.video.internal.VideoOverviewActivity"
        const val URL = "https://contenthub.galsator.one/media/119/video.mp4"
    }
}
