package de.galsator.endiosone.oneWidgetMessages2

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.network.state.isConnected
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.logInErp
import de.galsator.endiosone.oneWidgetMessages2.ui.activities.MainActivity
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.waitFrames
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.MessagesHandler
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The CSS messages widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class Messages2Test {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Open with ERP login; messages, no messages or login as the code routes.

    @Test
    fun withoutErpLoginTheLoginOpensAndCancellingItCloses() {
        val screen = open()
        assertTrue(screen is MainActivity)
        // Robolectric lists plain starts (requestCode -1, the list's own 401 login) among these too, newest first
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.requestCode >= 0 }
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        login.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { login.isFinishing })
        // not receiveResult: the list's own 401 started the same login screen, which Robolectric keys without request code
        (screen as AppCompatActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(login).resultCode, null)
        assertTrue(waitFor { screen.isFinishing })
    }

    @Test
    fun theMessagesShowRightAfterSigningInAtTheWidgetsPrompt() {
        val screen = open()
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult }.first { it.requestCode >= 0 }
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        app.signInErpCustomer(login)
        (screen as AppCompatActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(login).resultCode, null)
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ihre Jahresabrechnung ist da") })
    }

    @Test
    fun anExpiredSessionAsksForTheErpLoginAgain() {
        logIn()
        backend.devices.replaceAll { _, device -> device.copy(loggedIn = false) } // the connector's session ran out
        val screen = open()
        // the 401 opens the ERP login: from the list with a toast when the network reads connected, else from the activity
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity()?.component?.className == AuthActivity::class.java.name })
        assertTrue(backend.requests.any { it.query?.contains("process=message") == true })
    }

    // The list grouped recent / other / old, with thumbnails; pull to refresh.

    @Test
    fun theMessagesAreGroupedWithThumbnailsAndARefreshLoadsNewOnes() {
        val screen = openSignedIn()
        val texts = AppHarness.texts(screen)
        assertTrue(texts.indexOf("Neu") in 0 until texts.indexOf("Ihre Jahresabrechnung ist da"))
        // the list composes only the cards in view: the groups below are checked on the state it shows
        val model = (fragment(screen) as BaseFragment).mainViewModel
        val groups = (model.state.value as StatefulViewModel.VmState.Success).data
        assertEquals(listOf("Neu", "Weitere Mitteilungen", "Ältere Mitteilungen"), groups.keys.map { it.toString(model.tileWidgetConfig?.listMessagePage) })
        assertEquals(listOf(listOf("4711"), listOf("4710", "4702"), listOf("4650")), groups.values.map { list -> list.map { it.id } })
        assertTrue(File(screen.cacheDir, "messages/pdfFileName_4711.pdf").readText().startsWith("%PDF"))

        MessagesHandler.of(backend).mailboxes.values.single() +=
            MessagesHandler.Message("4712", "Störung behoben", "Die Versorgung läuft wieder.", System.currentTimeMillis(), null, "COMBINED")
        model.loadData() // what the list's pull-to-refresh calls
        assertTrue(waitFor { (model.state.value as? StatefulViewModel.VmState.Success)?.data?.values?.flatten()?.any { it.id == "4712" } == true })
    }

    // A single-file message opens its file; another opens the preview, whose attachments are downloaded and opened.

    @Test
    @Config(qualifiers = "h800dp") // every card in view
    fun aSingleFileMessageOpensItsFileAndAnotherItsPreviewWithAttachments() {
        val screen = openSignedIn()
        // Android reports the network to the callbacks registered; Robolectric reports none by itself
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(waitFor { (fragment(screen) as BaseFragment).mainViewModel.networkStateFlow.value.isConnected() })
        shadowOf(screen).clearNextStartedActivities()
        assertTrue(waitFor { AppHarness.tapCompose(screen, "Ihre Jahresabrechnung ist da") })
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(File(screen.cacheDir, "messages_files/Jahresabrechnung.pdf").readText().startsWith("%PDF"))

        assertTrue(waitFor { AppHarness.tapCompose(screen, "Neuer Abschlag ab Februar") })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ihr monatlicher Abschlag beträgt ab Februar 84 Euro.") })
        for (name in listOf("Abschlagsplan.pdf", "Tarifblatt.pdf")) { // inline content, download link
            AppHarness.allViews(screen.window.decorView).filterIsInstance<OneItemInfoRowView>()
                .first { row -> AppHarness.allViews(row).any { (it as? TextView)?.text?.toString() == name } }.performClick()
            assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
            assertEquals(OneMediaPdfActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
            assertTrue(File(screen.cacheDir, "messages_files/$name").let { it.exists() && it.readText().startsWith("%PDF") })
        }
    }

    // Switch the customer context (the widget restarts in it).

    @Test
    fun switchingTheCustomerContextRestartsTheWidget() {
        val screen = openSignedIn()
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        assertEquals("316-802-15", ContextSwitchHandler.of(backend).active.values.single())
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    // The menu to other widgets.

    @Test
    fun theMenuLeadsToTheOtherCustomerWidgets() {
        val screen = openSignedIn()
        shadowOf(screen).clickMenuItem(R.id.menuFragment)
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weitere Bereiche") })
        val invoices = app.textOnScreen(screen, screen.getString(de.galsator.endiosone.foundation.deeplink.R.string.widget_deeplink_title_css_invoice))
        generateSequence<View>(invoices) { it.parent as? View }.first { it is OneItemInfoRowView }.performClick()
        assertEquals(
            "de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2MainActivity",
            shadowOf(screen).nextStartedActivity.component?.className
        )
    }

    /** Logs the ERP customer in through the app's own ERP login, as a person would. */
    private fun logIn() {
        app.logInErp()
        ShadowToast.reset() // the login's own toast
    }

    /** Taps the tile. The widget's screens animate endlessly while loading: frames then come only as the clock moves (waitFor). */
    private fun open(): Activity {
        ShadowChoreographer.setPaused(true)
        return app.openTileOf(WIDGET)
    }

    private fun openSignedIn(): Activity {
        logIn()
        val screen = open()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ihre Jahresabrechnung ist da") })
        return screen
    }

    private fun fragment(screen: Activity) = ((screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.activity_messages_main_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()

    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    private companion object {
        const val WIDGET = 1460L
    }
}
