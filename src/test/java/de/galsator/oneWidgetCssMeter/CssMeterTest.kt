package de.galsator.oneWidgetCssMeter

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.tileHolder
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterActivity
import de.galsator.stub.CssMeterHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The CssMeter widget (issue 7), from its tile on the main screen, against the stub's ERP connector; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class CssMeterTest {

    private lateinit var app: AppHarness
    private lateinit var screen: Activity

    @After
    fun tearDown() {
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // Job 1: the first visit welcomes; without the ERP login the auth screen opens, and a cancelled login closes the widget.

    @Test
    fun theFirstVisitWelcomesAndACancelledLoginClosesTheWidget() {
        app = AppHarness.launch().waitForMainScreen()
        open()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Melden Sie Ihren Zählerstand schnell und einfach.") })
        tapText("Los geht's")
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(waitFor { screen.isFinishing })
    }

    // Job 2: contract, tutorial, meter number, the value typed (confirm only when filled), confirm, send; the stub stores it.

    @Test
    fun aTypedReadingIsConfirmedSentAndStored() {
        toManualEntry()
        val confirm = screen.findViewById<View>(R.id.fragment_css_meter_manual_entering_meter_confirm)
        assertFalse(confirm.isEnabled)
        valueField().setText("5010")
        assertTrue(waitFor { confirm.isEnabled })
        confirm.performClick()
        assertTrue(waitFor { destination() == R.id.confirmFragment && AppHarness.texts(screen).contains("Bitte prüfen Sie Ihre Angaben") })
        val before = CssMeterHandler.of(backend).readings.size
        click(R.id.fragment_css_meter_confirm_send_button)
        networkUp()
        assertTrue(waitFor { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        val sent = CssMeterHandler.of(backend).readings.drop(before).single()
        assertEquals("1ESY1160123", sent.get("meterNumber").asString)
        assertEquals("5010.0", sent.getAsJsonArray("obisDataList")[0].asJsonObject.get("readingValue").asString)
    }

    // Job 2, check: a restricted meter leads to the error page.

    @Test
    fun aRestrictedMeterLeadsToTheErrorPage() {
        openSignedIn()
        assertTrue(waitFor { tapCompose("Gas Komfort") })
        assertTrue(waitFor { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Ablesung nicht möglich") })
    }

    // Job 3: an implausible value is answered with 400 and its plausibility data; a reason is picked and it is sent again with the skip flag.

    @Test
    fun anImplausibleValueIsSentAgainWithAReason() {
        toManualEntry()
        valueField().setText("9999")
        click(R.id.fragment_css_meter_manual_entering_meter_confirm)
        assertTrue(waitFor { destination() == R.id.confirmFragment })
        val before = CssMeterHandler.of(backend).readings.size
        click(R.id.fragment_css_meter_confirm_send_button)
        networkUp()
        assertTrue(waitFor { destination() == R.id.implausibleFragment && AppHarness.texts(screen).contains("Ihr Zählerstand weicht ab") })
        assertEquals(before, CssMeterHandler.of(backend).readings.size)
        click(R.id.fragment_css_meter_implausible_button)
        assertTrue(waitFor { destination() == R.id.implausibleReasonFragment && AppHarness.texts(screen).contains("Neue Geräte") })
        tapText("Neue Geräte")
        click(R.id.fragment_css_meter_implausible_reason_next_button)
        assertTrue(waitFor { destination() == R.id.confirmFragment })
        click(R.id.fragment_css_meter_confirm_send_button)
        networkUp()
        assertTrue(waitFor { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        val sent = CssMeterHandler.of(backend).readings.drop(before).single()
        assertTrue(sent.get("skipPlausibilityCheck").asBoolean)
    }

    // Job 6: the menu jumps to other widgets through the link service and offers the FAQ from the content hub.

    @Test
    fun theMenuOffersOtherWidgetsAndTheFaq() {
        openSignedIn()
        assertTrue(waitFor { composeTexts().contains("Strom Basis") })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(waitFor { destination() == R.id.menuFragment && AppHarness.texts(screen).contains("Weitere Bereiche") })
        assertTrue(AppHarness.texts(screen).contains("Häufige Fragen"))
        shadowOf(screen).clearNextStartedActivities()
        tapText("Häufige Fragen")
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    // Job 5: the reading history from the menu, and a reading's details.

    @Test
    fun theHistoryFromTheMenuShowsTheReadings() {
        openSignedIn()
        assertTrue(waitFor { composeTexts().contains("Strom Basis") })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(waitFor { destination() == R.id.menuFragment && AppHarness.texts(screen).contains("Ablesehistorie") })
        tapText("Ablesehistorie")
        assertTrue(waitFor { destination() == R.id.readingHistoryFragment && AppHarness.texts(screen).any { it.contains("1ESY1160123") } })
        assertTrue(AppHarness.texts(screen).contains("Lindenweg 7, 10115 Berlin"))
    }

    // helpers: the steps a person takes from the tile

    private fun logIn() {
        UserComponent.userService.showErpLogin(app.activity)
        val login = app.startNext(app.activity)
        app.signInErpCustomer(login)
        shadowOf(app.activity).clearNextStartedActivities()
    }

    private fun open() {
        val tile = app.tileHolder(TILE)
        RuntimeEnvironment.setQualifiers("h2400dp")
        tile.itemView.performClick()
        screen = app.startNext(app.activity)
        assertTrue(screen is MainCssMeterActivity)
    }

    /** Opens the widget signed in, past the welcome screen. */
    private fun openSignedIn() {
        app = AppHarness.launch().waitForMainScreen()
        logIn()
        open()
        if (waitFor(3_000) { AppHarness.texts(screen).contains("Los geht's") }) tapText("Los geht's")
    }

    private fun toManualEntry() {
        openSignedIn()
        assertTrue(waitFor { tapCompose("Strom Basis") })
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        click(R.id.fragment_css_meter_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.meterNumberFragment })
        click(R.id.fragment_css_meter_number_manual)
        assertTrue(waitFor { destination() == R.id.manualEnteringFragment && valueFieldOrNull() != null })
    }

    private fun network() = shadowOf(screen.getSystemService(ConnectivityManager::class.java))

    private val announced = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** What the system does for a newly registered default-network callback while a network is up (Robolectric does not). */
    private fun networkUp() {
        val manager = screen.getSystemService(ConnectivityManager::class.java)
        assertTrue(waitFor { (network().networkCallbacks - announced).isNotEmpty() })
        (network().networkCallbacks - announced).forEach { announced += it; it.onAvailable(manager.activeNetwork!!) }
    }

    private fun valueFieldOrNull(): EditText? =
        screen.findViewById(R.id.view_css_meter_manual_entering_value_input_edit_text)

    private fun valueField(): EditText = valueFieldOrNull()!!

    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    private fun destination() = ((screen as MainCssMeterActivity).supportFragmentManager
        .findFragmentById(R.id.activity_main_css_meter_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id

    private fun click(id: Int) {
        assertTrue(waitFor { screen.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true })
        assertTrue(screen.findViewById<View>(id).performClick())
    }

    private fun tapText(text: String) {
        assertTrue(waitFor { AppHarness.allViews(screen.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text } })
        var view: View? = AppHarness.allViews(screen.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun semanticNodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun composeTexts(): List<String> =
        semanticNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element showing [text], or the first clickable beside it; false while there is none. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun tapCompose(text: String): Boolean {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val roots = AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null }
        val hasText = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val node = roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }.lastOrNull { clickable(it) && hasText(it) }
            ?: roots.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull(hasText)?.let { label ->
                val siblings = label.parent?.children.orEmpty()
                siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).firstOrNull(clickable)
            }
            ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    companion object {
        const val TILE = 1070L

        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppHarness.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
