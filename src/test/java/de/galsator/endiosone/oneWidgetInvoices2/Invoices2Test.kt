/*
 * Exercises the second invoices widget, Invoices2MainActivity, in Robolectric: each test opens it
 * through its tile, logs in on the AuthActivity it asks for, then checks groups, lists, saved PDFs
 * in cacheDir, dialogs and started activities. The Choreographer is paused in start, so frames
 * come only when waitFor moves the clock through waitFrames; every wait goes through waitFor. Stub
 * data is keyed by the single device and is set before the tile opens, often by editing the array
 * from InvoicesHandler.sample. rows finds whichever list is visible, so the same helper counts
 * groups in the overview and invoices in a group's list.
 */
package de.galsator.endiosone.oneWidgetInvoices2

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2MainActivity
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.waitFrames
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.InvoicesHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The CSS invoices widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
class Invoices2Test {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        // The backend is started before the app, and the harness is used only once its main screen
        // is up.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
        // The widget's loading screen spins endlessly while it waits: frames come only as the clock moves (waitFor).
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, keeping
        // the next test's setup free of leftovers.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // ERP login; loading, then the groups or the empty screen.

    @Test
    fun withoutErpLoginTheLoginOpensAndCancellingItCloses() {
        // openTileOf taps the given tile and returns the activity it starts.
        val screen = app.openTileOf(1290L)
        assertTrue(screen is Invoices2MainActivity)
        // Without an ERP session the widget at once asks for the login for a result.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        // Pressing back on the login screen cancels it, and that finishes the login activity.
        login.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { login.isFinishing })
        // Passing the cancelled login's result code back is what makes the widget finish itself.
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).resultCode, null)
        assertTrue(waitFor { screen.isFinishing })
    }

    @Test
    fun theFirstLoadWithoutSessionShowsTheToastAndTheLoginLoadsTheGroups() {
        val screen = app.openTileOf(1290L)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() != null })
        // Unlike the first widget, this message comes from the widget's own string resources.
        assertEquals(screen.getString(R.string.invoices2_error_message_http_401), ShadowToast.getTextOfLatestToast())
        logIn(screen)
        // Two rows means the reload after the login produced both contract groups.
        assertTrue(waitFor { rows(screen).size == 2 })
    }

    @Test
    fun aCustomerWithoutInvoicesSeesTheEmptyScreen() {
        // An empty array gives the device's customer no addresses and so no invoices.
        InvoicesHandler.of(backend).customers[device()] = JsonArray()
        val screen = app.openTileOf(1290L)
        logIn(screen)
        assertTrue(waitFor { AppHarness.texts(screen).contains("Keine Rechnungen vorhanden") })
        assertTrue(AppHarness.texts(screen).contains("Sobald eine Rechnung vorliegt, finden Sie sie hier."))
    }

    // The groups with count and latest date; a group opens its list, its single PDF or the empty state.

    @Test
    fun theGroupsShowTheirCountAndLatestDate() {
        val screen = openSignedIn()
        val texts = AppHarness.texts(screen)
        // The group with three invoices shows a plural count and the latest-invoice label.
        assertTrue(texts.containsAll(listOf("Ökostrom Plus (4000123)", "3 Rechnungen", "Letzte Rechnung vom 01.01.2025")))
        // The group with a single invoice shows a singular count and a plain date label instead.
        assertTrue(texts.containsAll(listOf("Erdgas Klassik (5000456)", "1 Rechnung", "Rechnung vom 01.12.2024")))
        assertTrue(texts.contains("Ihre Verträge"))
    }

    @Test
    fun aGroupWithOneInvoiceOpensItsPdfDirectly() {
        val screen = openSignedIn()
        shadowOf(screen).clearNextStartedActivities()
        // Row 1 is the group holding one invoice, so the tap skips the list.
        rows(screen)[1].performClick()
        // peek leaves the started activity in place, so nextStartedActivity on the next line still
        // finds it.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // The PDF is saved in cacheDir/invoices under a name that begins with the invoice's title.
        assertTrue(File(screen.cacheDir, "invoices").listFiles()!!.any { it.name.startsWith("Jahresrechnung 2024 Gas") })
    }

    @Test
    fun aGroupWithoutInvoicesOpensTheEmptyState() {
        val addresses = InvoicesHandler.of(backend).sample()
        // Empties the invoices of the first address's second contract; the group still shows, so
        // there are still two rows.
        addresses[0].asJsonObject.getAsJsonArray("contracts")[1].asJsonObject.add("invoices", JsonArray())
        InvoicesHandler.of(backend).customers[device()] = addresses
        val screen = app.openTileOf(1290L)
        logIn(screen)
        assertTrue(waitFor { rows(screen).size == 2 })
        rows(screen)[1].performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Keine Rechnungen vorhanden") })
    }

    // The list; an invoice's PDF saved (Base64 or download link) and opened; a failure shows the error dialog.

    @Test
    fun theListOpensEachInvoicesPdfFromContentOrLink() {
        val screen = openSignedIn()
        rows(screen)[0].performClick()
        // The list is open once an invoice title shows; the group holds three invoices.
        assertTrue(waitFor { AppHarness.texts(screen).contains("Zwischenrechnung") })
        assertEquals(3, rows(screen).size)
        shadowOf(screen).clearNextStartedActivities()
        // nextStartedActivity takes each start off the queue, so every pass waits for its own.
        for (index in listOf(0, 1)) { // R102 inline content, R103 download link
            rows(screen)[index].performClick()
            assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
            assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        }
        val saved = File(screen.cacheDir, "invoices").listFiles()!!.map { it.name }
        assertTrue(saved.any { it.startsWith("Zwischenrechnung 2024 Strom") })
        // Every file saved, whether from inline content or a download, must begin with a PDF
        // header.
        assertTrue(File(screen.cacheDir, "invoices").listFiles()!!.all { it.readText().startsWith("%PDF") })
    }

    @Test
    fun anInvoiceWhoseFileCannotBeLoadedShowsTheErrorDialog() {
        val addresses = InvoicesHandler.of(backend).sample()
        val invoice = addresses[0].asJsonObject.getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("invoices")[1].asJsonObject
        // The second invoice of the first contract now carries only a download link that the stub
        // does not serve.
        invoice.add("invoicePdf", JsonObject().apply { addProperty("downloadLink", "https://contenthub.galsator.one/media/119/invoices/fehlt.pdf") })
        InvoicesHandler.of(backend).customers[device()] = addresses
        val screen = app.openTileOf(1290L)
        logIn(screen)
        assertTrue(waitFor { rows(screen).size == 2 })
        rows(screen)[0].performClick()
        // Waits for both the three-row list and an invoice title, so the overview's two rows are
        // not clicked by mistake.
        assertTrue(waitFor { rows(screen).size == 3 && AppHarness.texts(screen).contains("Jahresrechnung") })
        rows(screen)[0].performClick() // the newest: R102 now only a link to a file the server lacks
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Searches the dialog's own view tree for the widget's open-error text.
        assertTrue(AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView)
            .any { (it as? android.widget.TextView)?.text?.toString() == screen.getString(R.string.invoices2_error_open_message) })
    }

    // The menu to other widgets and the help; the context switch restarts the widget.

    @Test
    fun theMenuListsTheHelpAndOpensIt() {
        val screen = openSignedIn()
        shadowOf(screen).clearNextStartedActivities()
        // Opens the overflow menu, which shows a further sheet of areas.
        shadowOf(screen).clickMenuItem(R.id.action_more)
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weitere Bereiche") })
        val help = app.textOnScreen(screen, screen.getString(R.string.invoices2_help))
        // Walks up the parents from the help text to its enclosing info row and clicks the row
        // rather than the text view.
        generateSequence<android.view.View>(help) { it.parent as? android.view.View }
            .first { it is de.galsator.endiosone.foundation.views.row.OneItemInfoRowView }.performClick()
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun switchingTheCustomerContextRestartsTheWidget() {
        val screen = openSignedIn()
        // Switches from the shown customer account to the other one through the harness's context
        // switcher.
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        // The stub records the chosen account with dashes in place of spaces.
        assertEquals("316-802-15", ContextSwitchHandler.of(backend).active[device()])
        assertTrue(waitFor { screen.isFinishing })
        // The widget finishes and starts itself again for the new context.
        assertEquals(Invoices2MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** Logs the ERP customer in on the login screen the widget asked for, as a person would, and returns to the widget. */
    private fun logIn(screen: Activity) {
        // The login was requested for a result when the widget started; this takes that request.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        // Finds the shown text input whose EditText carries the given tag; first throws if none is
        // shown.
        val field = { key: String ->
            AppHarness.allViews(login.window.decorView).filterIsInstance<TextInputLayout>().first { it.isShown && it.editText?.tag == key }
        }
        // The form appears in steps, so the password field is waited for before anything is typed.
        assertTrue(waitFor { AppHarness.allViews(login.window.decorView).any { it is TextInputLayout && it.isShown && it.editText?.tag == "password" } })
        field("email").editText!!.setText("erika.mustermann@example.de")
        field("password").editText!!.setText("Sommer2026!")
        login.findViewById<View>(de.galsator.endiosone.foundation.auth.R.id.fragment_login_button_login).performClick()
        // The login activity finishes only after the stub accepts the credentials.
        assertTrue(waitFor { login.isFinishing })
        assertTrue(UserComponent.userService.isLoggedInWithErp())
        // Hands the login's result code back to the widget for its request, which makes it load
        // again.
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).resultCode, null)
    }

    /**
     * With the Choreographer paused, waitFrames advances the clock frame by frame for up to ms
     * milliseconds and returns whether done became true.
     */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * single throws unless exactly one device is registered with the backend.
     */
    private fun device() = backend.devices.keys.single()

    private fun openSignedIn(): Activity {
        val screen = app.openTileOf(1290L)
        logIn(screen)
        // The two groups showing marks the signed-in overview as loaded.
        assertTrue(waitFor { rows(screen).size == 2 })
        return screen
    }

    /** The rows of the list on screen (groups in the overview, invoices in a group's list). */
    private fun rows(screen: Activity): List<View> {
        // Picks the shown RecyclerView with this id, so a hidden list from an earlier step is
        // skipped; with none shown this returns an empty list and waits keep polling.
        val recycler = AppHarness.allViews(screen.window.decorView)
            .filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recycler && it.isShown } ?: return emptyList()
        // Counts only the attached children, the rows laid out on screen.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }
}
