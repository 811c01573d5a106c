/*
 * Drives the invoices widget in Robolectric against a fresh stub backend and app harness per test,
 * checking views, toasts and started activities. The widget is reached either through its gallery
 * tile on the main screen, or by tapping the tile and building the MainActivity its intent names.
 * The helpers chain: open builds that screen, signIn finishes the ERP login its first refused load
 * asked for and resumes it, and openSignedIn waits for the first contract's title. Stub data is
 * keyed by the single registered device and is changed before open, so the screen's first load
 * already sees it.
 */
package de.galsator.endiosone.oneWidgetInvoices

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.oneWidgetInvoices.tile.gallery.InvoicesGalleryTileViewHolder
import de.galsator.endiosone.oneWidgetInvoices.ui.activities.MainActivity
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.windowBounds
import de.galsator.stub.InvoicesHandler
import de.galsator.stub.StubBackend
import de.galsator.endiosone.PdfRendererStandIn
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The invoices widget, from its gallery tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class InvoicesTest {

    /**
     * Replaced before every test; its handlers hold the per-device customers and refusals the
     * tests change.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        // The backend is started before the app is launched, and waitForMainScreen hands back the
        // harness only once the main screen is up.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block runs stopKoin and backend.stop even if closing the app throws, so the
        // next test's setup does not meet a Koin context or backend left over from this one.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The tile shows the latest invoices as PDF previews with their titles, within the tile; a tap opens the PDF.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn: legacy graphics' taller lines leave the gallery's row no room
    fun theTileShowsTheInvoicesAsPdfsWithTheirTitlesAndATapOpensOne() {
        UserComponent.userService.showErpLogin(app.activity) // the app's own ERP login, before the tile comes into view
        // The result code logIn returns is not needed here; only the session it leaves behind
        // matters to the tile.
        logIn(app.activity, shadowOf(app.activity).nextStartedActivity)
        val tile = tileOnScreen()
        // waitUntil returns whether the condition became true in time, so each wait is asserted
        // rather than ignored.
        assertTrue(app.waitUntil { tile.galleryAdapter.itemCount == 4 })
        // A holder for position 0 exists only once the RecyclerView has laid that row out, so the
        // cast below waits for it.
        assertTrue(app.waitUntil { tile.galleryRecyclerView.findViewHolderForAdapterPosition(0) != null })
        val item = tile.galleryRecyclerView.findViewHolderForAdapterPosition(0) as InvoicesGalleryTileViewHolder
        val pdf = item.holderView.findViewById<View>(R.id.invoices_gallery_item_pdf_view)
        // The click listener and the drawn preview can arrive after the holder itself, so both are
        // waited for together.
        assertTrue(app.waitUntil { pdf.hasOnClickListeners() && (pdf as ImageView).drawable != null })
        val title = item.holderView.findViewById<TextView>(R.id.invoices_gallery_item_title)
        val row = tile.galleryRecyclerView.windowBounds
        // The message prints the row's and both views' bounds so a failure shows which one
        // overflowed; the title must wrap to exactly two lines and be at least two line heights
        // tall, that is, not cut down to one.
        assertTrue("$row: ${pdf.windowBounds}, ${title.windowBounds}", row.contains(pdf.windowBounds) && row.contains(title.windowBounds) && title.lineCount == 2 && title.height >= 2 * title.lineHeight)
        assertFalse(item.holderView.findViewById<View>(R.id.invoices_gallery_item_background).isShown) // no black box above the preview
        assertTrue(File(app.activity.cacheDir, "invoices/Strom_1704067200000.pdf").readText().startsWith("%PDF"))
        // Clearing first makes nextStartedActivity below report only what the tap starts.
        shadowOf(app.activity).clearNextStartedActivities()
        pdf.performClick()
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component?.className)
    }

    // Login required; the carousel of contracts with tariff, address and latest invoice.

    @Test
    fun theCarouselShowsEachContractWithItsLatestInvoice() {
        val screen = openSignedIn().get()
        assertEquals("Ökostrom Plus", text(screen, R.id.fragment_invoices_overview_title))
        assertEquals("Hauptstraße 12, 12345 Beispielstadt", text(screen, R.id.fragment_invoices_overview_address))
        assertEquals("Jahresrechnung 2025", text(screen, R.id.fragment_invoices_overview_last_invoice_title))
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.fragment_invoices_overview_view_pager)
        // The stub's customer has two contracts, one page each.
        assertEquals(2, pager.adapter!!.count)
        // Moving the pager updates the shown contract asynchronously, hence the wait on the next
        // line.
        pager.currentItem = 1
        assertTrue(app.waitUntil { text(screen, R.id.fragment_invoices_overview_title) == "Erdgas Klassik" })
        assertEquals("Jahresrechnung 2024", text(screen, R.id.fragment_invoices_overview_last_invoice_title))
    }

    // Turning the device keeps the carousel.

    @Test
    fun turningTheDeviceKeepsTheCarousel() {
        // recreate destroys and rebuilds the activity as a configuration change would, and get
        // returns the new instance, so every check runs on the rebuilt screen.
        val rotated = openSignedIn().recreate().get()
        assertTrue(app.waitUntil { text(rotated, R.id.fragment_invoices_overview_title) == "Ökostrom Plus" })
        // The isNotEmpty check is needed because all is true on an empty list, which would pass
        // before any preview is drawn.
        assertTrue(app.waitUntil { AppHarness.allViews(rotated.window.decorView).filter { it.id == R.id.item_invoices_overview_pdf_preview }.let { it.isNotEmpty() && it.all(View::hasOnClickListeners) } })
    }

    // The invoice list of a contract, newest first, each opening its PDF.

    @Test
    fun theListShowsTheContractsInvoicesNewestFirstAndOpensTheirPdfs() {
        val screen = openSignedIn().get()
        screen.findViewById<View>(R.id.fragment_invoices_overview_list_button).performClick()
        // rows is empty until the list screen exists, so this polls until all three invoices are
        // laid out.
        assertTrue(app.waitUntil { rows(screen).size == 3 })
        assertEquals(
            listOf("Jahresrechnung 2025", "Zwischenrechnung 2024", "Jahresrechnung 2024"),
            rows(screen).map { it.findViewById<TextView>(R.id.item_invoices_list_title).text.toString() }
        )
        // The activity's title changes when the list replaces the overview.
        assertEquals("Alle Rechnungen", screen.title)
        val row = rows(screen)[1]
        // Row 1 is the middle invoice; its click listener may be set after the row appears.
        assertTrue(app.waitUntil { row.hasOnClickListeners() })
        shadowOf(screen).clearNextStartedActivities()
        row.performClick()
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // The no-contract screen from the config.

    @Test
    fun aCustomerWithoutContractsSeesTheNoContractScreen() {
        // single fails unless exactly one device is registered; an empty array gives that customer
        // no contracts.
        InvoicesHandler.of(backend).customers[backend.devices.keys.single()] = JsonArray()
        // signIn(open()) is used instead of openSignedIn, which would wait for a contract title
        // that never appears.
        val screen = signIn(open()).get()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Kein Vertrag gefunden") })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Noch keine Rechnungen", "Jetzt Tarif wählen")))
    }

    // 401 asks for the ERP login again and reloads; 403/501 show their messages.

    @Test
    fun anExpiredSessionAsksForTheErpLoginAndReloadsAfterIt() {
        // No ERP login happens first, so the screen's first load is refused with 401.
        val controller = open()
        val screen = controller.get()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        // The expected text comes from the ERP connector's resources, not the widget's.
        assertEquals(screen.getString(de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_401), ShadowToast.getTextOfLatestToast())
        val erpLogin = shadowOf(screen).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, erpLogin.component?.className)
        logIn(screen, erpLogin)
        controller.pause().resume() // back on the widget once the login screen is gone
        assertTrue(app.waitUntil { text(screen, R.id.fragment_invoices_overview_title) == "Ökostrom Plus" })
    }

    /**
     * Logging in first makes the stub's refusal code, not a missing session, answer each load.
     */
    @Test
    fun refusalsShowTheConnectorsMessages() {
        UserComponent.userService.showErpLogin(app.activity)
        logIn(app.activity, shadowOf(app.activity).nextStartedActivity)
        for ((code, message) in listOf(
            403 to de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_403,
            501 to de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_501,
        )) {
            // Each pass sets its code before opening a new screen, and resetting the toasts keeps
            // the wait from seeing the previous pass's message.
            InvoicesHandler.of(backend).refusals[backend.devices.keys.single()] = code
            ShadowToast.reset()
            val screen = open().get()
            assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() != null })
            assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast())
        }
    }

    // The menu's jumps to other widgets are offered only for widgets the app holds.

    @Test
    fun theMenuHidesJumpsToWidgetsTheAppDoesNotHold() {
        val screen = openSignedIn().get()
        val menu = screen.findViewById<Toolbar>(R.id.activity_invoices_main_toolbar).menu
        // The menu items appear only after the toolbar menu is built, so the check waits for one
        // of them first.
        assertTrue(app.waitUntil { menu.findItem(R.id.nav_my_consumption) != null })
        listOf(R.id.nav_my_customer_data, R.id.nav_customer_data, R.id.nav_my_consumption)
            .forEach { assertFalse(menu.findItem(it).isVisible) }
    }

    /** Logs the ERP customer in on the login screen [intent] opens, as a person would; returns its result code. */
    private fun logIn(from: Activity, intent: Intent): Int {
        // Fails at once if the intent does not lead to the login screen.
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        // setup runs the login activity through create, start and resume so its form is shown.
        val login = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        app.signInErpCustomer(login)
        assertTrue(UserComponent.userService.isLoggedInWithErp())
        // Clears what the calling activity started, so its later nextStartedActivity checks do not
        // see the login.
        shadowOf(from).clearNextStartedActivities()
        return shadowOf(login).resultCode
    }

    /**
     * Looks up the main screen's holder for this widget's tile; the cast fails if that tile is not
     * a gallery tile.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tileOnScreen() = app.tileHolder(1280L) as GalleryTileViewHolder<*, *>

    /** Taps the tile and starts the screen it asks for, keeping its controller. */
    private fun open(): ActivityController<MainActivity> {
        // Clearing first makes the intent read below the one the tile tap starts.
        shadowOf(app.activity).clearNextStartedActivities()
        tileOnScreen().itemView.performClick()
        val intent: Intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // setup brings the screen to resumed; the controller is returned so callers can pause,
        // resume or recreate it.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Logs in on the login screen the widget asks for at its start. Its first load, sent before the login, was
     * refused (401) and asked for the login again, so returning to the widget reloads.
     */
    private fun signIn(controller: ActivityController<MainActivity>): ActivityController<MainActivity> {
        val screen = controller.get()
        // The widget started the login for a result, which is why this reads
        // nextStartedActivityForResult.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() != null }) // the first load's 401
        // Hands the login's result code back to the screen as its activity result, for the same
        // request intent.
        shadowOf(screen).receiveResult(request.intent, logIn(screen, request.intent), null)
        // Pausing and resuming stands for coming back to the widget after the login screen closes.
        controller.pause().resume()
        return controller
    }

    private fun openSignedIn(): ActivityController<MainActivity> {
        val controller = signIn(open())
        // The first contract's title shows that the reload after login went through.
        assertTrue(app.waitUntil { text(controller.get(), R.id.fragment_invoices_overview_title) == "Ökostrom Plus" })
        return controller
    }

    /**
     * Null when the view is absent or has no text, so waits compare against it safely.
     */
    private fun text(screen: Activity, id: Int): String? = screen.findViewById<TextView>(id)?.text?.toString()

    private fun rows(screen: Activity): List<View> {
        // Before the list screen exists this returns an empty list instead of throwing, so size
        // waits keep polling.
        val recycler = screen.findViewById<RecyclerView>(R.id.fragment_invoices_list_recycler_view) ?: return emptyList()
        // Counts only attached child views, the rows actually laid out, not the adapter's item
        // count.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }
}
