/*
 * Robolectric tests that drive the Pdf widget against the stub backend. Each test first rewrites
 * the widget's entry in config "119" through launch. It then starts the app and taps or inspects
 * the tile with id TILE. Finally it checks the activity started next, the bytes the stub served
 * and the viewer cached, any dialogs and toasts, and the analytics events caught by a recorder
 * swapped into Koin. The configured shadows stand in for the PDF renderer so the viewer can lay
 * out pages in Robolectric. The backend starts before each test, and tearDown shuts down the app
 * or Koin first and the backend last.
 */
package de.galsator.endiosone.oneWidgetPdf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.foundation.pdf.view.OnePDFView
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.stub.ImageHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import de.galsator.endiosone.foundation.pdf.R as PdfR
import java.io.File

/** The Pdf widget: its tile opens the configured PDF in the foundation's viewer; its preview tile shows the PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class PdfTest {

    private lateinit var backend: StubBackend
    /**
     * Stays null until launch succeeds; tearDown uses that null to decide how to shut down.
     */
    private var app: AppHarness? = null
    /**
     * Events are kept in arrival order, so first() is the first event recorded after the recorder
     * was installed.
     */
    private val tracked = mutableListOf<Pair<EventType, TrackBundle>>()

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When launch never assigned app, the elvis branch stops the global Koin context directly,
        // so it does not carry over into the next test.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // A tap opens the configured PDF, downloaded from the stub, in the viewer, and its pages show.

    @Test
    fun aTapOpensThePdfFromTheStubAndShowsItsPages() {
        launch()
        tile(TILE).performClick()
        // The cast fails the test if the tap started anything other than the PDF viewer.
        val screen = app!!.startNext(app!!.activity) as OneMediaPdfActivity
        val pages = screen.findViewById<OnePDFView>(de.galsator.endiosone.foundation.pdf.R.id.one_activity_pdf_detail_media_file_preview)
        // The view lays out its page tiles when first drawn (Robolectric draws no frames): draw it as the screen would.
        assertTrue("pages shown", app!!.waitUntil { draw(pages); pages.visibility == View.VISIBLE && pages.isReady })
        assertEquals(595 * 8 to 2 * 842 * 8, pages.sWidth to pages.sHeight) // both pages, one below the other
        assertEquals("Preisblatt", screen.title)
        // A count of 1 shows the stub served the file exactly once, so the viewer did not download
        // it twice.
        assertEquals(1, ImageHandler.of(backend).served[PDF_PATH])
        // orEmpty turns a missing cache directory into an empty array, and single() then fails on
        // zero files as well as on several.
        val saved = File(screen.cacheDir, "pdf").listFiles().orEmpty().single()
        // The expected bytes come from the stub's data directory under media/ plus PDF_PATH, which
        // matches the path of PDF_URL after /media/.
        assertTrue(saved.readBytes().contentEquals(File(backend.dataDir, "media/$PDF_PATH").readBytes()))
        // The check passes when no dialog was ever created (null) as well as when the latest one
        // is closed.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(EventType.WIDGET_OPENED, tracked.first().first)
        assertEquals(TILE, tracked.first().second.widgetId)
    }

    @Test
    fun theLoadedPdfCanBeSharedAndSaved() {
        launch()
        tile(TILE).performClick()
        val screen = app!!.startNext(app!!.activity) as OneMediaPdfActivity
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(de.galsator.endiosone.foundation.pdf.R.id.toolbar)
        assertTrue("share and save offered", app!!.waitUntil { toolbar.menu.findItem(PdfR.id.one_media_pdf_menu_share) != null })
        assertTrue(toolbar.menu.findItem(PdfR.id.one_media_pdf_menu_download) != null)
        val saved = File(screen.cacheDir, "pdf").listFiles().orEmpty().single()

        assertTrue(shadowOf(screen).clickMenuItem(PdfR.id.one_media_pdf_menu_share))
        // generateSequence drains every started activity until Robolectric returns null; last
        // picks the final chooser and throws if none was started.
        val chooser = generateSequence { shadowOf(screen).nextStartedActivity }.last { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", send.action to send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared Uri must point at the same cached file, under cache/pdf, with the package
        // name as authority.
        assertEquals("content://${screen.packageName}/cache/pdf/${saved.name}", shared.toString())

        assertTrue(shadowOf(screen).clickMenuItem(PdfR.id.one_media_pdf_menu_download))
        // Keeps the intent together with its request code so that receiveResult below can answer
        // this exact request.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals(saved.name, picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        // The file is created beforehand so the Uri handed back points at an existing file for the
        // viewer to write into.
        val target = File(screen.filesDir, "Preisblatt.pdf").apply { createNewFile() }
        // Answering RESULT_OK with the file Uri stands in for the user picking a save location.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        assertEquals("Das PDF wurde gespeichert.", ShadowToast.getTextOfLatestToast())
        assertTrue(target.readBytes().contentEquals(saved.readBytes()))
        // Both menu actions are tracked as OPTIONAL_INTERACTION, share before download, each with
        // the title and URL in contextDetails.
        assertEquals(listOf("Preisblatt ($PDF_URL) - geteilt", "Preisblatt ($PDF_URL) - heruntergeladen"),
            tracked.filter { it.first == EventType.OPTIONAL_INTERACTION }.map { it.second.contextDetails })
    }

    @Test
    fun aPdfTheStubDoesNotHoldShowsTheErrorAndTheViewerCloses() {
        // The stub holds no file at this path, so the download fails.
        launch(url = "https://contenthub.galsator.one/media/119/fehlt.pdf")
        tile(TILE).performClick()
        val screen = app!!.startNext(app!!.activity)
        assertTrue("error shown", app!!.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        // The wait's result is ignored; the assertion on the next line gives the clear failure.
        app!!.waitUntil(1_000) { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    // The preview tile shows the PDF; a tap on it opens the viewer.

    @Test
    fun thePreviewTileShowsThePdfAndATapOpensTheViewer() {
        launch(tileType = "preview")
        // single() fails unless the preview tile contains exactly one WebView.
        val web = AppHarness.allViews(tile(TILE)).filterIsInstance<WebView>().single()
        // The PDF_URL is passed through Uri.encode and set as the url parameter of the embedded
        // viewer.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=${Uri.encode(PDF_URL)}", shadowOf(web).lastLoadedUrl)
        web.performClick()
        val screen = app!!.startNext(app!!.activity)
        assertTrue(screen is OneMediaPdfActivity)
        // Opening the viewer from the preview triggers the same single download as a tap on the
        // plain tile.
        assertTrue(app!!.waitUntil { ImageHandler.of(backend).served[PDF_PATH] == 1 })
    }

    /** Sets the tile type and url of the PDF tile in the config the backend serves, starts the app and records what it tracks. */
    private fun launch(tileType: String? = null, url: String? = null) {
        // getValue throws if the stub has no config "119".
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        // Searches widgets across all pages; first throws if no widget has id TILE.
        val widget = config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }
            .map { it.asJsonObject }.first { it.get("id").asLong == TILE }
        // The tile type changes only when a type is given, which keeps the default tile otherwise.
        tileType?.let { widget.getAsJsonObject("tile").addProperty("type", it) }
        // Replaces the value of the configValues entry whose key is "url"; first throws if there
        // is none.
        url?.let { value ->
            widget.getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == "url" }
                .addProperty("value", value)
        }
        // The config is written back before the app starts, so the app loads the modified version.
        backend.configs["119"] = config.toString()
        app = AppHarness.launch().waitForMainScreen()
        val recorder = object : OneAnalyticsService {
            // copies: the viewer reuses one bundle for its events
            override fun trackEvent(params: Map<EventType, TrackBundle>) {
                // Only widgetId and contextDetails are copied; the other fields of the bundle are
                // not recorded.
                tracked += params.map { (type, b) -> type to TrackBundle().apply { widgetId = b.widgetId; contextDetails = b.contextDetails } }
            }
            override fun setAnalyticsCollectionEnabled(isEnabled: Boolean?) {}
        }
        // The recorder is bound after the app has launched, so events sent before this call go to
        // the previously bound service.
        GlobalContext.get().loadModules(listOf(module { single<OneAnalyticsService> { recorder } }), allowOverride = true)
    }

    private fun draw(view: View) {
        // Skips views that are not yet laid out; a 1x1 bitmap canvas is enough to run the view's
        // draw pass, which lays out its page tiles.
        if (view.width > 0 && view.height > 0) view.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    /** The tile of [widgetId], scrolled into view. */
    private fun tile(widgetId: Long): TileView {
        // findTile returns a nullable view; a null result ends the test with the tile id in the
        // message.
        return app!!.findTile { it is TileView && it.widgetId == widgetId } as TileView? ?: error("tile $widgetId not on screen")
    }

    companion object {
        private const val TILE = 1530L
        /**
         * Serves both as the key in the stub's served counts and as the file path under media/.
         */
        private const val PDF_PATH = "119/preisblatt.pdf"
        private const val PDF_URL = "https://contenthub.galsator.one/media/$PDF_PATH"
    }
}
