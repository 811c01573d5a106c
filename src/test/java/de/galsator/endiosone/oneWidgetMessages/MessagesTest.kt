/*
 * Drives the messages widget end to end under Robolectric, opening it through tile 1450 and
 * checking the login prompt, the grouped list, refresh, the empty text, session expiry and the
 * detail screen. Each test starts the StubBackend and the app, and waits for the main screen,
 * before any test code runs. What the widget loads depends on MessagesHandler's mailboxes and the
 * backend's devices map, so tests change these before opening the tile or before a refresh. The
 * helpers logIn, openSignedIn, adapter and rows all work on the activity returned by openTileOf.
 */
package de.galsator.endiosone.oneWidgetMessages

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.logInErp
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.oneWidgetMessages.ui.activities.MainActivity
import de.galsator.endiosone.oneWidgetMessages.ui.adapter.MessagesOverviewAdapter
import de.galsator.endiosone.oneWidgetMessages.ui.views.OverviewItemView
import de.galsator.stub.MessagesHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The messages widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class MessagesTest {

    /**
     * Created first in start, before the app is launched, and stopped in tearDown after the app is
     * closed.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // waitForMainScreen returns the harness only once the main screen shows, so every test
        // begins there.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even if closing the app throws, so a failed
        // close cannot leave them running for the next test.
        try {
            app.close()
        } finally {
            // Clears the global Koin context; the next test's launch would otherwise find one
            // already started.
            stopKoin()
            backend.stop()
        }
    }

    // Open with ERP login; a cancelled login closes it.

    @Test
    fun withoutErpLoginTheLoginOpensAndCancellingItCloses() {
        // No ERP login has been done, so opening tile 1450 is expected to request the ERP login
        // for a result.
        val screen = app.openTileOf(1450L)
        // Robolectric lists plain starts (requestCode -1, the list's own 401 login) among these too, newest first
        val login = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.requestCode >= 0 }
        // The first request with a non-negative code is the widget's own prompt, and it must
        // target AuthActivity.
        assertEquals(AuthActivity::class.java.name, login.intent.component?.className)
        // At least one extra of the login intent must be a true boolean; the check does not depend
        // on the key's name.
        assertTrue(login.intent.extras!!.keySet().any { login.intent.extras!!.getBoolean(it) })
        (screen as AppCompatActivity).activityResultRegistry.dispatchResult(login.requestCode, Activity.RESULT_CANCELED, null)
        // The cancelled result is dispatched straight to the registry under the request's code and
        // must make the widget finish. waitUntil returns false if it never does, which fails the
        // assertion.
        assertTrue(app.waitUntil { screen.isFinishing })
    }

    @Test
    fun theMessagesShowRightAfterSigningInAtTheWidgetsPrompt() {
        val screen = app.openTileOf(1450L)
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.requestCode >= 0 }
        // Builds the real AuthActivity from the widget's own request intent, so sign-in runs with
        // the extras the widget sent.
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        // The result code this sign-in leaves on the login activity is what the next line hands
        // back to the widget.
        app.signInErpCustomer(login)
        (screen as AppCompatActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(login).resultCode, null)
        // Four adapter items match the four messages listed in the next test; non-empty rows mean
        // the list is shown and laid out.
        assertTrue(app.waitUntil { adapter(screen).itemCount == 4 && rows(screen).isNotEmpty() })
    }

    // The list grouped new / other / older, with pull to refresh.

    @Test
    fun theMessagesAreListedNewestFirstUnderTheirGroupHeaders() {
        val screen = openSignedIn()
        // currentList is the list the adapter last received, with one entry per message, each
        // carrying its own header title.
        val messages = adapter(screen).currentList
        assertEquals(listOf("4711", "4710", "4702", "4650"), messages.map { it.id }) // newest first
        // A header title sits only on the first message of its group, so 4710 has null, as the
        // second message under the same header as 4711.
        assertEquals(listOf("Neu", null, "Weitere Nachrichten", "Ältere Nachrichten"), messages.map { it.headerTitle })
        // The first laid-out child is row 0, message 4711, and it must be an OverviewItemView.
        val first = rows(screen).first() as OverviewItemView
        assertEquals("Neu", first.headerTitle) // the decoration draws it above the row
        assertEquals("Ihre Jahresabrechnung ist da", first.findViewById<android.widget.TextView>(R.id.item_messages_overview_title).text)
    }

    @Test
    fun pullToRefreshLoadsNewMessages() {
        val screen = openSignedIn()
        // single() fails unless exactly one mailbox exists; adding to it changes what the next
        // load returns.
        val mailbox = MessagesHandler.of(backend).mailboxes.values.single()
        mailbox += MessagesHandler.Message("4712", "Störung behoben", "Die Versorgung läuft wieder.", System.currentTimeMillis(), null)
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and invoked directly, as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Five items, the four seeded ones plus 4712, together with the new title showing, mean
        // the refresh reloaded the mailbox.
        assertTrue(app.waitUntil { adapter(screen).itemCount == 5 && AppHarness.texts(screen).contains("Störung behoben") })
        // The refresh indicator must be off once the reload has finished.
        assertTrue(!swipe.isRefreshing)
    }

    @Test
    fun anEmptyMailboxSaysSo() {
        logIn()
        // Replacing the single device's mailbox with an empty list before the tile opens makes the
        // first load return no messages.
        MessagesHandler.of(backend).mailboxes[backend.devices.keys.single()] = mutableListOf()
        val screen = app.openTileOf(1450L)
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Sie haben zurzeit keine Nachrichten.") })
    }

    @Test
    fun aRefreshThatBringsMessagesHidesTheNoMessagesText() {
        logIn()
        // The test keeps this reference so it can add to the very list the backend serves after
        // the empty text has appeared.
        val mailbox = mutableListOf<MessagesHandler.Message>()
        MessagesHandler.of(backend).mailboxes[backend.devices.keys.single()] = mailbox
        val screen = app.openTileOf(1450L)
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Sie haben zurzeit keine Nachrichten.") })
        mailbox += MessagesHandler.Message("4712", "Störung behoben", "Die Versorgung läuft wieder.", System.currentTimeMillis(), null)
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Störung behoben") })
        assertFalse(AppHarness.texts(screen).contains("Sie haben zurzeit keine Nachrichten.")) // not left over the list
    }

    @Test
    fun anExpiredCustomerSessionAsksForTheErpLoginAgain() {
        logIn()
        backend.devices.replaceAll { _, device -> device.copy(loggedIn = false) } // the connector's session ran out
        val screen = app.openTileOf(1450L)
        // The 401 arrives asynchronously, so the test waits for any toast; the reset in logIn
        // ensures it is not the login's own.
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(screen.getString(de.galsator.one.erpconnector.R.string.erp_connector_error_message_http_401), ShadowToast.getTextOfLatestToast())
        // The login is started here as a plain start, not for a result.
        assertEquals(AuthActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // The detail with its image or the first page of its PDF.

    @Test
    fun aMessageWithAnImageShowsItInTheDetail() {
        val screen = openSignedIn()
        // Row 1 is message 4710 in newest-first order, the one whose detail carries an image.
        rows(screen)[1].performClick()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Ihr monatlicher Abschlag beträgt ab Februar 84 Euro.") })
        val media = screen.findViewById<ImageView>(R.id.fragment_messages_detail_media)
        assertTrue(app.waitUntil { media.drawable != null }) // loaded off the main thread
    }

    @Test
    fun aMessageWithAPdfKeepsTheFileAndOpensItInTheViewer() {
        val screen = openSignedIn()
        // The PDF of 4711 is already cached once the list has loaded, before any row is tapped.
        assertTrue(File(screen.cacheDir, "messages/message_4711.pdf").readText().startsWith("%PDF"))
        // Row 0 is message 4711, which has the PDF.
        rows(screen)[0].performClick()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Ihre Jahresabrechnung steht bereit. Sie finden sie im Anhang.") })
        screen.findViewById<View>(R.id.fragment_messages_detail_media).performClick()
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /** Logs the ERP customer in through the app's own ERP login, as a person would. */
    private fun logIn() {
        app.logInErp()
        ShadowToast.reset() // the login's own toast
    }

    /**
     * Logs in first, so the tile opens straight into the widget's MainActivity, then waits until
     * the list has rows.
     */
    private fun openSignedIn(): Activity {
        logIn()
        val screen = app.openTileOf(1450L)
        assertTrue(screen is MainActivity)
        assertTrue(app.waitUntil { rows(screen).isNotEmpty() })
        return screen
    }

    private fun adapter(screen: Activity) =
        screen.findViewById<RecyclerView>(R.id.fragment_messages_overview_recycler_view).adapter as MessagesOverviewAdapter

    /**
     * Returns only the children currently laid out, not every adapter item. When the RecyclerView
     * is missing or hidden, it returns an empty list rather than throwing, which keeps waitUntil
     * polling.
     */
    private fun rows(screen: Activity): List<View> {
        val recycler = screen.findViewById<RecyclerView>(R.id.fragment_messages_overview_recycler_view) ?: return emptyList()
        return if (recycler.isShown) (0 until recycler.childCount).map { recycler.getChildAt(it) } else emptyList()
    }
}
