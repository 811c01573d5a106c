/*
 * Robolectric tests of the image widget's tile, the gallery it opens and the share action, each
 * against a fresh stub backend. tilePager() edits the image widget's config values in the config
 * the backend serves for "119", launches the app and finds the tile's pager; advance() moves the
 * main looper's clock so the rotation timer fires. currentImage() waits until the pager's current
 * page is bound before it is tapped, and tap() starts the gallery that the tap queued. The test
 * that only calls the server over HTTP never launches the app, so tearDown stops Koin in its
 * place.
 */
package de.galsator.endiosone.oneWidgetImage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetImage.adapters.ImageAdapter
import de.galsator.endiosone.oneWidgetImage.adapters.ImagesPreviewAdapter
import de.galsator.endiosone.oneWidgetImage.tile.ImageTileViewHolderProvider
import de.galsator.endiosone.oneWidgetImage.ui.ImageMainActivity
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The image widget: its tile on the main screen, the gallery it opens and sharing, against the stub's media files. */
@RunWith(RobolectricTestRunner::class)
class ImageTest {

    /**
     * Started anew for each test, so config edits made by tilePager do not reach the next test.
     */
    private lateinit var backend: StubBackend
    /**
     * Stays null in tests that never launch the app.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // A null app means no harness to close, so only the Koin context started by the
        // Application is stopped.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The tile rotates up to three configured images, valid URLs only.

    @Test
    fun theTileRotatesItsImagesLoadedFromTheServer() {
        val pager = tilePager()
        assertEquals(listOf(url(1), url(2), url(3)), urls(pager))
        // Waits until the stub has served the first image of the tile.
        assertTrue(app!!.waitUntil { ImageHandler.of(backend).served.containsKey("119/gallery-1.png") })
        val seen = mutableSetOf(pager.currentItem)
        // Eight steps of 3 s, 24 s in all, must bring up pages 0, 1 and 2.
        repeat(8) { advance(3_000); seen += pager.currentItem }
        assertEquals(setOf(0, 1, 2), seen)
    }

    @Test
    fun onlyValidUrlsBecomeImagesAndOneImageDoesNotRotate() {
        // "kein Link" and the empty value are both dropped, leaving one image, which then stays on
        // page 0.
        val pager = tilePager("url2" to "kein Link", "url3" to "")
        assertEquals(listOf(url(1)), urls(pager))
        repeat(3) { advance(3_000) }
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun withoutAnyValidUrlTheTileShowsOneEmptyImage() {
        val pager = tilePager("url1" to "", "url2" to "ftp//kaputt", "url3" to "")
        // With no valid URL the adapter still holds one image, whose URL is empty.
        assertEquals(listOf(""), urls(pager))
    }

    // A tap opens the gallery at the tapped image, unless the tile is not clickable.

    @Test
    fun aTapOpensTheGalleryAtTheTappedImage() {
        val pager = tilePager()
        // Advances at most eight times, stopping as soon as page 1 is current.
        repeat(8) { if (pager.currentItem != 1) advance(3_000) }
        assertEquals(1, pager.currentItem)
        currentImage(pager).performClick()
        app!!.waitUntil(2_000) { shadowOf(app!!.activity).peekNextStartedActivity() != null }
        // Peeked and not taken, so startNext below can still start this intent.
        assertEquals(1, shadowOf(app!!.activity).peekNextStartedActivity().getIntExtra("extra_image_position", -1))
        val gallery = app!!.startNext(app!!.activity) as ImageMainActivity
        val galleryPager = gallery.findViewById<ViewPager2>(R.id.one_widget_image_preview_view_pager)
        assertEquals(3, galleryPager.adapter!!.itemCount)
        assertTrue(galleryPager.adapter is ImagesPreviewAdapter)
        assertEquals(1, galleryPager.currentItem)
    }

    @Test
    fun aNotClickableTileOpensNothing() {
        val pager = tilePager("notClickable" to "true")
        currentImage(pager).performClick()
        app!!.waitUntil(500) { false }
        // Takes every started intent until none is left; a gallery among them fails the test.
        val started = generateSequence { shadowOf(app!!.activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == ImageMainActivity::class.java.name })
    }

    @Test
    fun theGalleryClosesWhenItsTileIsUnknown() {
        app = AppHarness.launch().waitForMainScreen()
        // 999 is no tile of the served config, so the gallery finishes as soon as it is set up.
        val intent = ImageTileViewHolderProvider.getImageActivityIntent(app!!.activity, 0, 999)
        val gallery = org.robolectric.Robolectric.buildActivity(ImageMainActivity::class.java, intent).setup().get()
        assertTrue(gallery.isFinishing)
    }

    // Share the URL of the image shown.

    @Test
    fun shareSendsTheUrlOfTheImageShown() {
        val gallery = tap(tilePager())
        // Page 2 without smooth scrolling is the third image, url(3).
        gallery.findViewById<ViewPager2>(R.id.one_widget_image_preview_view_pager).setCurrentItem(2, false)
        assertTrue(shadowOf(gallery).clickMenuItem(R.id.action_share))
        val chooser = shadowOf(gallery).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(url(3), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theServerAnswersUnknownMediaWith404() {
        // Called over plain HTTP, with no app running.
        val connection = java.net.URL("${backend.url}/media/119/fehlt.png").openConnection() as java.net.HttpURLConnection
        assertEquals(404, connection.responseCode)
        val png = java.net.URL("${backend.url}/media/119/gallery-2.png").openConnection() as java.net.HttpURLConnection
        assertEquals("image/png", png.contentType)
    }

    /**
     * The configured URL of image n; the stub records what it served under keys such as
     * "119/gallery-1.png".
     */
    private fun url(n: Int) = "https://contenthub.galsator.one/media/119/gallery-$n.png"

    private fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // A condition that is never true lets the harness wait its 50 ms.
        app!!.waitUntil(50) { false }
    }

    /** Sets config values of the image tile in the config the backend serves, starts the app and returns the tile's pager. */
    private fun tilePager(vararg values: Pair<String, String>): ViewPager2 {
        // Without values the served config is left as it is.
        if (values.isNotEmpty()) {
            // getValue fails if the backend holds no config for "119".
            val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
            // The image widget is searched on every page; first() fails if no widget has TILE_ID.
            val widget = config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }
                .map { it.asJsonObject }.first { it.get("id").asLong == TILE_ID }
            val configValues = widget.getAsJsonArray("configValues")
            // An existing key gets the new value; a missing one, such as "notClickable", is
            // appended as a new key-value object.
            values.forEach { (key, value) ->
                configValues.map { it.asJsonObject }.firstOrNull { it.get("key").asString == key }?.addProperty("value", value)
                    ?: configValues.add(JsonObject().apply { addProperty("key", key); addProperty("value", value) })
            }
            // Written back before the launch so that the app loads the edited config.
            backend.configs["119"] = config.toString()
        }
        app = AppHarness.launch().waitForMainScreen()
        // The first tile on screen that holds an image pager; error() fails the test if there is
        // none.
        val tile = AppHarness.tileViews(app!!.activity).filterIsInstance<TileView>()
            .firstOrNull { it.findViewById<ViewPager2?>(R.id.one_widget_image_view_pager) != null }
            ?: error("The image tile is not on screen")
        return tile.findViewById(R.id.one_widget_image_view_pager)
    }

    private fun urls(pager: ViewPager2) = (pager.adapter as ImageAdapter).images.map { it.url }

    private fun currentImage(pager: ViewPager2): ImageView {
        // ViewPager2's first child is the RecyclerView that holds its pages.
        val recycler = pager.getChildAt(0) as RecyclerView
        // Each check idles the main looper 50 ms until the current page's view holder is bound.
        app!!.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            recycler.findViewHolderForAdapterPosition(pager.currentItem) != null
        }
        return recycler.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView as ImageView
    }

    private fun tap(pager: ViewPager2): Activity {
        currentImage(pager).performClick()
        return app!!.startNext(app!!.activity)
    }

    private companion object {
        /**
         * The widget id of the image tile in the config served for "119".
         */
        const val TILE_ID = 1540L
    }
}
