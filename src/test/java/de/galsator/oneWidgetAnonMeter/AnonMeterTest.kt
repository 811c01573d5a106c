/*
 * Robolectric UI tests that drive MainAnonMeterActivity from its main-screen tile against a
 * StubBackend shared by the whole class, reading the Compose form through semantics nodes and the
 * classic fragments through views. The helpers build on one another: open launches the app and the
 * tile, identify fills and submits the identity form, and toMeters and toManualEntry go on from
 * there. Each helper asserts that the nav host has reached the expected destination before it
 * returns, so a test starts from a known screen. Each test reads or clears the stub's
 * AnonMeterHandler state, and tearDown empties its readings list so one test's readings never
 * count in another.
 */
package de.galsator.oneWidgetAnonMeter

import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.setConfigValues
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerMonthView
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterActivity
import de.galsator.oneWidgetAnonMeter.ui.di.AnonMeterReportProvider
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterActivity
import de.galsator.stub.AnonMeterHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The AnonMeter widget, from its tile on the main screen, against the stub's ERP connector; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
class AnonMeterTest {

    /**
     * Assigned by open(); tearDown checks isInitialized because a test can fail before launch
     * completes.
     */
    private lateinit var app: AppHarness
    /**
     * The activity returned for the tile; every lookup (destination, texts, views, menu) goes
     * through it.
     */
    private lateinit var screen: MainAnonMeterActivity

    /**
     * Runs after each test, including failed ones.
     */
    @After
    fun tearDown() {
        // The backend lives in the companion and outlives each test, so the readings list is
        // emptied here to keep size checks such as readings.size == 1 per test.
        AnonMeterHandler.of(backend).readings.clear()
        // If the harness never got assigned, the global Koin context may still be running, so it
        // is stopped directly and not left for the next test's launch.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // The form comes from the connector; each field is checked by its regex; the only meter of the
    // customer goes to manual entry, since the scanner's licence is refused.

    @Test
    fun theIdentityFormChecksItsFieldsAndTheOnlyMeterGoesToManualEntry() {
        // Each step waits with waitUntil and never asserts at once, because the form is built from
        // the connector's answer after the screen opens.
        open()
        assertTrue(app.waitUntil { AppHarness.composeTexts(screen).containsAll(listOf("Wer sind Sie?", "Kundennummer*", "Postleitzahl*")) })
        // "12ab" has neither six characters nor only digits, so the field's regex check shows its
        // message and WEITER stays disabled.
        type("Kundennummer*", "12ab")
        assertTrue(app.waitUntil { AppHarness.composeTexts(screen).contains("Bitte genau sechs Ziffern eingeben") })
        assertFalse(buttonEnabled("WEITER"))
        type("Kundennummer*", "100200")
        type("Postleitzahl*", "12345")
        // WEITER enables only after both fields pass their checks, which is why it is polled after
        // the second type().
        assertTrue(app.waitUntil { buttonEnabled("WEITER") })
        assertTrue(AppHarness.tapCompose(screen, "WEITER"))
        assertTrue(app.waitUntil { destination() == R.id.manualEnteringFragment })
        // Resolved from Koin with the parameter 1080L; the provider's state reports the licence
        // key as invalid, and that is why the flow lands on manual entry and not on a scanner.
        assertFalse(GlobalContext.get().get<AnonMeterReportProvider> { parametersOf(1080L) }.meterReportState.isLicenseKeyValid)
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Zählerstand eingeben") })
        // last picks the most recent request for the anonymous meter-reading process, which is the
        // authentication submit just triggered.
        val submit = backend.requests.last { it.query?.contains("process=meterReadingAnonymous") == true }
        assertTrue(submit.body.contains("SUBMIT_AUTHENTICATION") && submit.body.contains("100200"))
    }

    /**
     * Walks two identity failures in a row, using back to return to the form between them.
     */
    @Test
    fun unknownOrContractlessCustomersLandOnTheirErrorPages() {
        // The pair 100200/99999 matches no customer in the stub, so the first error page reads
        // "Wir konnten Sie nicht finden".
        identify("100200", "99999")
        assertTrue(app.waitUntil { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Wir konnten Sie nicht finden") })
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { destination() == R.id.authenticationFragment && AppHarness.composeTexts(screen).contains("Postleitzahl*") })
        // The form is filled again on the same authentication fragment after back, not reopened
        // from the tile.
        type("Kundennummer*", "100400")
        type("Postleitzahl*", "11111")
        // The tap is polled because WEITER can be briefly disabled while the new values are
        // validated.
        assertTrue(app.waitUntil { AppHarness.tapCompose(screen, "WEITER") })
        // 100400/11111 leads to a different error text, so the error fragment's content depends on
        // the connector's answer.
        assertTrue(app.waitUntil { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Etwas ist schiefgelaufen") })
    }

    // A contract, then a meter; restricted and unknown meters end on the error page.

    @Test
    fun aContractThenAMeterArePickedAndRestrictedOrUnknownMetersEndOnTheErrorPage() {
        // Ends on selectMeterFragment with all three meters listed.
        toMeters()
        // Meter 2 is restricted in the stub, so choosing it goes straight to the error page.
        app.tapText(screen, "Zähler 2")
        assertTrue(app.waitUntil { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Ablesung nicht möglich") })
        // Back returns to the meter list, so a second meter can be tried in the same run.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { destination() == R.id.selectMeterFragment })
        app.tapText(screen, "Zähler 3")
        assertTrue(app.waitUntil { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Unbekannter Zähler") })
    }

    // One value per register and the reason the meter requires, before send is enabled; the connector
    // stores the readings and the result screen shows the config's texts.

    @Test
    fun everyRegisterAndTheRequiredReasonAreSentAndTheResultScreenThanks() {
        toMeters()
        app.tapText(screen, "Zähler 1")
        // Meter 1 has two registers, so two value inputs appear; waitWithClock also advances the
        // clock while it polls.
        assertTrue(app.waitWithClock { destination() == R.id.manualEnteringFragment && valueFields().size == 2 })
        valueFields()[0].setText("700")
        // Send stays disabled after one value and after both; it enables only once a reason and a
        // date are also set.
        assertFalse(sendButton().isEnabled)
        valueFields()[1].setText("300")
        assertFalse(sendButton().isEnabled)
        // The visible label "Einzug" is what the stub later receives as readingReason MOVE_IN.
        pickReason("Ablesegrund auswählen", "Einzug")
        // The reading date: the picker offers today and the 14 days before it (dataInputMaxDaysInPast) and no other day.
        val today = LocalDate.now()
        assertTrue(app.waitWithClock { AppHarness.tapCompose(screen, "Ablesedatum") })
        assertTrue(app.waitWithClock { ShadowDialog.getLatestDialog() is OneDatePickerDialog })
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog's decor view is measured and laid out by hand so the month view has a size
        // and its day cells can be clicked.
        picker.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        picker.layout(0, 0, picker.measuredWidth, picker.measuredHeight)
        val month = AppHarness.allViews(picker).filterIsInstance<OneDatePickerMonthView>().single()
        // clickDate takes a zero-based day index, so day n is index n-1; the list keeps the days
        // for which the click is accepted.
        val offered = (1..today.lengthOfMonth()).filter { month.clickDate(it - 1) }
        // Expected days run from max(1, today-14) to today: on the 20th that is 6..20, on the 5th
        // only 1..5, because the month view shows only the current month.
        assertEquals((1..today.dayOfMonth).filter { !today.withDayOfMonth(it).isBefore(today.minusDays(14)) }, offered)
        // The earliest offered day is picked, so the date check at the end also covers the lower
        // edge of the range.
        val picked = today.withDayOfMonth(offered.first())
        assertTrue(month.clickDate(picked.dayOfMonth - 1))
        app.tapInDialog("OK")
        assertTrue(app.waitWithClock { sendButton().isEnabled })
        // The send finishes only after networkUp, so the result screen is awaited after it.
        sendButton().performClick()
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.finalFragment && AppHarness.texts(screen).containsAll(listOf("Vielen Dank!", "Ihr Zählerstand ist bei uns angekommen.")) })
        val sent = AnonMeterHandler.of(backend).readings
        // One reading per register, in input order: 700 for the first and 300 for the second.
        assertEquals(listOf(700.0, 300.0), sent.map { it.value })
        assertTrue(sent.all { it.readingReason == "MOVE_IN" && !it.skippedCheck })
        // readingDate is in epoch milliseconds and is turned back into a local date in the system
        // zone before it is compared with the picked day.
        assertTrue(sent.all { Instant.ofEpochMilli(it.readingDate).atZone(ZoneId.systemDefault()).toLocalDate() == picked })
    }

    // A customer whose identification has run out is sent to the login.

    @Test
    fun aSendWithoutAValidIdentificationGoesToTheLogin() {
        // Customer 100200 has one single-register meter, so exactly one value input is present.
        toManualEntry()
        valueFields().single().setText("1500")
        // The handler forgets every identification, so the stub refuses the next send as
        // unauthenticated.
        AnonMeterHandler.of(backend).identified.clear()
        sendButton().performClick()
        app.networkUp()
        // The refusal starts AuthActivity for a result, seen as the next activity started from the
        // screen.
        assertTrue(app.waitWithClock { shadowOf(screen).peekNextStartedActivityForResult()?.intent?.component?.className == AuthActivity::class.java.name })
        // Nothing is stored, because the refused send never reaches the handler's readings.
        assertTrue(AnonMeterHandler.of(backend).readings.isEmpty())
    }

    // A sent reading is not sent again when the network state comes again afterwards.

    @Test
    fun aSentReadingIsNotSentAgainWhenTheNetworkComesBack() {
        toManualEntry()
        valueFields().single().setText("1500")
        sendButton().performClick()
        // The send is completed by this first network-up.
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.finalFragment })
        assertEquals(1, AnonMeterHandler.of(backend).readings.size)
        // A second network event after success must not trigger a resend.
        app.networkBack()
        // The condition should never hold, so the wait runs for its whole 8_000 budget and must
        // return false.
        assertFalse(app.waitWithClock(8_000) { AnonMeterHandler.of(backend).readings.size > 1 })
    }

    // An implausible value is answered with 400; corrected, with a reason from the backend, it is sent again with
    // the skip flag.

    @Test
    fun anImplausibleReadingIsCorrectedAndSentAgainWithTheSkipFlag() {
        toManualEntry()
        // The stub treats 5000 as implausible and answers with 400, so nothing is stored at first.
        valueFields().single().setText("5000")
        sendButton().performClick()
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.implausibleFragment && AppHarness.texts(screen).contains("Ihr Zählerstand ist ungewöhnlich") })
        assertTrue(AnonMeterHandler.of(backend).readings.isEmpty())
        // The implausible fragment offers its own single value input for the correction.
        assertTrue(app.waitWithClock { valueFields().size == 1 })
        valueFields().single().setText("2500")
        pickReason("Ablesegrund auswählen", "Neues Gerät angeschafft")
        val resend = screen.findViewById<TextView>(R.id.fragment_anon_meter_implausible_button)
        // The resend button must both enable and carry the text "Trotzdem senden" once a value and
        // a reason are set.
        assertTrue(app.waitWithClock { resend.isEnabled && resend.text.toString() == "Trotzdem senden" })
        resend.performClick()
        assertTrue(app.waitWithClock { destination() == R.id.finalFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        val sent = AnonMeterHandler.of(backend).readings.single()
        // A delta of 0.0 asks for an exact match with the corrected value.
        assertEquals(2500.0, sent.value, 0.0)
        assertTrue(sent.skippedCheck)
        // The label "Neues Gerät angeschafft" arrives at the stub as NEW_APPLIANCE.
        assertEquals("NEW_APPLIANCE", sent.implausibilityReason)
    }

    /**
     * Checks that the implausible page still shows its value input when the config's
     * implausibleSignalColor is empty.
     */
    @Test
    fun anImplausibleReadingIsListedWhenTheConfigHasNoSignalColour() {
        // The current entry is kept so that the finally block can put it back whatever the
        // outcome.
        val config = backend.configs.getValue("119")
        backend.setConfigValues(1080, "implausibleSignalColor" to "")
        try {
            toManualEntry()
            valueFields().single().setText("5000")
            sendButton().performClick()
            app.networkUp()
            assertTrue(app.waitWithClock { destination() == R.id.implausibleFragment && valueFields().size == 1 })
        } finally {
            // Writes the saved entry back under the same key, so later tests in the class see it
            // unchanged.
            backend.configs["119"] = config
        }
    }

    // The menu leads to the help and to other widgets.

    @Test
    fun theMenuOffersTheHelpAndOtherWidgets() {
        toManualEntry()
        // Opens the overflow menu item on the activity itself, not through a tapped view.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(app.waitWithClock { destination() == R.id.menuFragment && AppHarness.texts(screen).contains("Weitere Angebote") })
        // Both queues of started activities are cleared, so only starts caused by the following
        // taps are seen.
        shadowOf(screen).clearNextStartedActivities()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        app.textOnScreen(screen, "Zählerstand")
        app.tapText(screen, "Zählerstand")
        // The widget may be started from the activity or from the application context, so both
        // queues are read and exactly one start is expected.
        val started = listOfNotNull(shadowOf(screen).nextStartedActivity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(listOf(MainCssMeterActivity::class.java.name), started.map { it.component?.className })
        app.textOnScreen(screen, "Hilfe")
        app.tapText(screen, "Hilfe")
        // Help is started from the activity itself.
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    private fun open() {
        app = AppHarness.launch().waitForMainScreen()
        // The cast fails the test if the tile opens any other activity.
        screen = app.openTile(TYPE) as MainAnonMeterActivity
    }

    private fun identify(customer: String, zip: String) {
        open()
        // The form exists only once the connector has answered, so the label is awaited before
        // typing.
        assertTrue(app.waitUntil { AppHarness.composeTexts(screen).contains("Postleitzahl*") })
        type("Kundennummer*", customer)
        type("Postleitzahl*", zip)
        assertTrue(app.waitUntil { AppHarness.tapCompose(screen, "WEITER") })
    }

    private fun toMeters() {
        identify("100300", "54321")
        // The assertion message carries the current destination and texts, so a timeout shows
        // where the flow stopped.
        app.waitUntil { destination() == R.id.selectContractFragment && AppHarness.composeTexts(screen).contains("Strom Tag/Nacht") }.let { assertTrue("${destination()} ${AppHarness.composeTexts(screen)}", it) }
        // Customer 100300 has several contracts; the "Strom Tag/Nacht" contract leads to the list
        // of three meters.
        assertTrue(AppHarness.tapCompose(screen, "Strom Tag/Nacht"))
        app.waitUntil { destination() == R.id.selectMeterFragment && AppHarness.texts(screen).contains("Zähler 3") }.let { assertTrue("${destination()} ${AppHarness.texts(screen)}", it) }
    }

    /**
     * Null when the nav host fragment is missing or has no current destination yet, so comparisons
     * with an id are simply false.
     */
    private fun destination() = (screen.supportFragmentManager
        .findFragmentById(R.id.activity_main_anon_meter_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id

    /**
     * Keeps semantics nodes whose Text list has an entry equal to the whole of text; partial
     * matches do not count.
     */
    private fun withText(text: String) =
        AppHarness.semanticNodes(screen).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Types [value] into the form field labelled [label]. */
    private fun type(label: String, value: String) {
        // Several nodes can carry the label, so the first one with a SetText action is taken as
        // the input.
        val field = withText(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // The condition never holds, so this waits out the full 300 timeout and lets validation
        // and recomposition run.
        app.waitUntil(300) { false }
    }

    /**
     * Enabled means clickable and without the Disabled property; a missing node yields false.
     */
    private fun buttonEnabled(text: String) =
        withText(text).any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    /** The value fields of the registers, one per register. */
    private fun valueFields() = AppHarness.allViews(screen.window.decorView).filterIsInstance<EditText>()
        .filter { it.isShown && it.id == R.id.view_anon_meter_manual_entering_value_input_edit_text }

    /**
     * Looked up again on each call, because the fragment's views are recreated after navigation.
     */
    private fun sendButton(): View = screen.findViewById(R.id.fragment_anon_meter_manual_entering_meter_confirm)

    /** Identifies the customer with one single-register meter: that meter goes straight to manual entry. */
    private fun toManualEntry() {
        // Customer 100200 with zip 12345 has one meter with one register, so no contract or meter
        // choice is shown.
        identify("100200", "12345")
        assertTrue(app.waitWithClock { destination() == R.id.manualEnteringFragment && valueFields().size == 1 })
    }

    /** Picks [reason] in the reason picker showing [picker]. */
    private fun pickReason(picker: String, reason: String) {
        // The picker is tapped by its label; the reason and "Übernehmen" are then tapped in the
        // dialog that opens.
        assertTrue(app.waitWithClock { AppHarness.tapCompose(screen, picker) })
        app.tapInDialog(reason)
        app.tapInDialog("Übernehmen")
    }

    companion object {
        /**
         * The tile type passed to openTile to reach this widget from the main screen.
         */
        const val TYPE = "one_widget_css_meter_anonymous"

        /**
         * Set once before the class and shared by every test; per-test state is reset in tearDown.
         */
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Started once for the whole class, not for each test.
            backend = AppHarness.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
