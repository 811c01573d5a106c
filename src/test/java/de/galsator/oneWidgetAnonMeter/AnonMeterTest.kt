package de.galsator.oneWidgetAnonMeter

import android.view.View
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterActivity
import de.galsator.stub.AnonMeterHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The AnonMeter widget (issue 8), from its tile on the main screen, against the stub's ERP connector; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
class AnonMeterTest {

    private lateinit var app: AppHarness
    private lateinit var screen: MainAnonMeterActivity

    @After
    fun tearDown() {
        AnonMeterHandler.of(backend).readings.clear()
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // Job 1 (and 6): the form comes from the connector; each field is checked by its regex; the only meter of the
    // customer goes to manual entry, since the scanner's licence is refused.

    @Test
    fun theIdentityFormChecksItsFieldsAndTheOnlyMeterGoesToManualEntry() {
        open()
        assertTrue(waitFor { composeTexts().containsAll(listOf("Wer sind Sie?", "Kundennummer*", "Postleitzahl*")) })
        type("Kundennummer*", "12ab")
        assertTrue(waitFor { composeTexts().contains("Bitte genau sechs Ziffern eingeben") })
        assertFalse(buttonEnabled("WEITER"))
        type("Kundennummer*", "100200")
        type("Postleitzahl*", "12345")
        assertTrue(waitFor { buttonEnabled("WEITER") })
        assertTrue(tapCompose("WEITER"))
        assertTrue(waitFor { destination() == R.id.manualEnteringFragment })
        assertFalse(GlobalContext.get().get<AnonMeterReportProvider> { parametersOf(1080L) }.meterReportState.isLicenseKeyValid)
        assertTrue(waitFor { AppHarness.texts(screen).contains("Zählerstand eingeben") })
        val submit = backend.requests.last { it.query?.contains("process=meterReadingAnonymous") == true }
        assertTrue(submit.body.contains("SUBMIT_AUTHENTICATION") && submit.body.contains("100200"))
    }

    @Test
    fun unknownOrContractlessCustomersLandOnTheirErrorPages() {
        identify("100200", "99999")
        assertTrue(waitFor { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Wir konnten Sie nicht finden") })
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination() == R.id.authenticationFragment && composeTexts().contains("Postleitzahl*") })
        type("Kundennummer*", "100400")
        type("Postleitzahl*", "11111")
        assertTrue(waitFor { tapCompose("WEITER") })
        assertTrue(waitFor { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Etwas ist schiefgelaufen") })
    }

    // Job 2: a contract, then a meter; restricted and unknown meters end on the error page.

    @Test
    fun aContractThenAMeterArePickedAndRestrictedOrUnknownMetersEndOnTheErrorPage() {
        toMeters()
        tapText("Zähler 2")
        assertTrue(waitFor { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Ablesung nicht möglich") })
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination() == R.id.selectMeterFragment })
        tapText("Zähler 3")
        assertTrue(waitFor { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Unbekannter Zähler") })
    }

    private fun open() {
        app = AppHarness.launch().waitForMainScreen()
        screen = app.openTile(TYPE) as MainAnonMeterActivity
    }

    private fun identify(customer: String, zip: String) {
        open()
        assertTrue(waitFor { composeTexts().contains("Postleitzahl*") })
        type("Kundennummer*", customer)
        type("Postleitzahl*", zip)
        assertTrue(waitFor { tapCompose("WEITER") })
    }

    private fun toMeters() {
        identify("100300", "54321")
        waitFor { destination() == R.id.selectContractFragment && composeTexts().contains("Strom Tag/Nacht") }.let { assertTrue("${destination()} ${composeTexts()}", it) }
        assertTrue(tapCompose("Strom Tag/Nacht"))
        waitFor { destination() == R.id.selectMeterFragment && AppHarness.texts(screen).contains("Zähler 3") }.let { assertTrue("${destination()} ${AppHarness.texts(screen)}", it) }
    }




    private fun waitFor(done: () -> Boolean) = app.waitUntil(done = done)

    private fun destination() = (screen.supportFragmentManager
        .findFragmentById(R.id.activity_main_anon_meter_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id


    private fun tapText(text: String) {
        assertTrue(waitFor { AppHarness.allViews(screen.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text } })
        var view: View? = AppHarness.allViews(screen.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue(view!!.performClick())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(merged: Boolean = true): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts(): List<String> = nodes(merged = false).flatMap(::texts)

    private fun withText(text: String) = nodes().filter { text in texts(it) }

    /** Types [value] into the form field labelled [label]. */
    private fun type(label: String, value: String) {
        val field = withText(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        app.waitUntil(300) { false }
    }

    private fun buttonEnabled(text: String) =
        withText(text).any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** Taps the Compose element showing [text] or, for a contract, the chevron button of its row (the first clickable after the text among its neighbours). */
    private fun tapCompose(text: String): Boolean {
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null }
        val node = withText(text).lastOrNull(clickable)
            ?: nodes(merged = false).firstOrNull { text in texts(it) }?.let { label ->
                val siblings = label.parent?.children.orEmpty()
                siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).firstOrNull(clickable)
            }
            ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    companion object {
        const val TYPE = "one_widget_css_meter_anonymous"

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
