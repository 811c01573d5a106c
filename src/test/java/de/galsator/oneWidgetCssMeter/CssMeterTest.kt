/*
 * Tests the CssMeter widget under Robolectric, starting from its tile. AppHarness launches the
 * app, logIn signs in an ERP customer, and open taps the tile and takes the MainCssMeterActivity
 * it starts; tests then move through the navigation graph, checking the NavController destination
 * and both view and Compose texts. Waits go through app.waitWithClock, and clicks only once the
 * view is shown and enabled. The class-wide backend's CssMeterHandler keeps each reading it stores
 * as JSON, and tests count those readings before and after a send to pick out the new ones.
 * Network state is driven with setOnline, networkUp and networkBack, on which the send, resend and
 * offline tests rely.
 */
package de.galsator.oneWidgetCssMeter

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.setConfigValues
import de.galsator.endiosone.tileHolder
import de.galsator.oneWidgetCssMeter.ui.di.CssMeterReportProvider
import de.galsator.oneWidgetCssMeter.ui.screens.main.MainCssMeterActivity
import de.galsator.stub.CssMeterHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** The CssMeter widget, from its tile on the main screen, against the stub's ERP connector; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class CssMeterTest {

    /**
     * Launched per test, either directly or through openSignedIn.
     */
    private lateinit var app: AppHarness
    /**
     * The widget activity in use; it is replaced when the context switch recreates the activity.
     */
    private lateinit var screen: Activity

    @After
    fun tearDown() {
        // Closes the harness if one was launched, or else only stops Koin, so each test starts
        // without a global Koin context.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // The first visit welcomes; without the ERP login the auth screen opens, and a cancelled login closes the widget.

    @Test
    fun theFirstVisitWelcomesAndACancelledLoginClosesTheWidget() {
        // Launched without an ERP login, so the widget has to ask for one.
        app = AppHarness.launch().waitForMainScreen()
        open()
        assertTrue(app.waitWithClock { AppHarness.texts(screen).contains("Melden Sie Ihren Zählerstand schnell und einfach.") })
        // Tapping the welcome button without a login makes the widget start the auth activity for
        // a result.
        app.tapText(screen, "Los geht's")
        // The request starts asynchronously, so it is awaited before being taken.
        assertTrue(app.waitWithClock { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        // A cancelled result sent back to the widget makes it finish.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(app.waitWithClock { screen.isFinishing })
    }

    // Contract, tutorial, meter number, the value typed (confirm only when filled), confirm, send; the stub stores it.

    @Test
    fun aTypedReadingIsConfirmedSentAndStored() {
        toManualEntry()
        val confirm = screen.findViewById<View>(R.id.fragment_css_meter_manual_entering_meter_confirm)
        // Confirm is off while the value field is empty.
        assertFalse(confirm.isEnabled)
        valueField().setText("5010")
        // Confirm is enabled asynchronously after the text changes, so it is awaited.
        assertTrue(app.waitWithClock { confirm.isEnabled })
        confirm.performClick()
        assertTrue(app.waitWithClock { destination() == R.id.confirmFragment && AppHarness.texts(screen).contains("Bitte prüfen Sie Ihre Angaben") })
        // Counted before sending, so only readings that arrive from now on are compared.
        val before = CssMeterHandler.of(backend).readings.size
        click(R.id.fragment_css_meter_confirm_send_button)
        // The send waits for the network; networkUp lets it go ahead.
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        // single() requires exactly one new reading: one send stores one reading.
        val sent = CssMeterHandler.of(backend).readings.drop(before).single()
        assertEquals("1ESY1160123", sent.get("meterNumber").asString)
        // The typed "5010" is stored as the decimal string "5010.0".
        assertEquals("5010.0", sent.getAsJsonArray("obisDataList")[0].asJsonObject.get("readingValue").asString)
    }

    @Test
    fun aSentReadingIsNotSentAgainWhenTheNetworkComesBack() {
        // Returns the count of readings stored before this send.
        val before = typeConfirmAndSend("5010")
        assertTrue(app.waitWithClock { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        // The connection comes back once more, and its state reaches the collectors 3 s later.
        app.networkBack()
        // Five seconds of clock time, more than the 3 s delay, so the returned connection state
        // has reached the collectors.
        val later = SystemClock.uptimeMillis() + 5_000
        assertTrue(app.waitWithClock(30_000) { SystemClock.uptimeMillis() > later })
        // Within 3 s the count must not rise past before + 1, so the reading is not sent a second
        // time.
        assertFalse(app.waitUntil(3_000) { CssMeterHandler.of(backend).readings.size > before + 1 })
    }

    @Test
    fun aTypedReadingIsShownAgainWhenCorrectedFromTheConfirmScreen() {
        toManualEntry()
        valueField().setText("5010")
        click(R.id.fragment_css_meter_manual_entering_meter_confirm)
        assertTrue(app.waitWithClock { destination() == R.id.confirmFragment && AppHarness.texts(screen).contains("Bitte prüfen Sie Ihre Angaben") })
        // The confirm screen lists the entered values; its first row is the typed reading.
        val rows = screen.findViewById<RecyclerView>(R.id.fragment_css_meter_confirm_recycler_view)
        assertTrue(app.waitWithClock { rows.childCount > 0 })
        // Tapping the row goes back to correct the value.
        assertTrue(rows.getChildAt(0).performClick())
        // The manual entry shows the earlier value again.
        assertTrue(app.waitWithClock { destination() == R.id.manualEnteringFragment && valueFieldOrNull()?.text?.toString() == "5010" })
    }

    // Check: a restricted meter leads to the error page.

    @Test
    fun aRestrictedMeterLeadsToTheErrorPage() {
        openSignedIn()
        // tapCompose gives false until the item is on screen, so the tap is retried inside the
        // wait.
        assertTrue(app.waitWithClock { AppHarness.tapCompose(screen, "Gas Komfort") })
        // Picking this contract leads straight to the error page instead of the tutorial.
        assertTrue(app.waitWithClock { destination() == R.id.errorFragment && AppHarness.texts(screen).contains("Ablesung nicht möglich") })
    }

    // An implausible value is answered with 400 and its plausibility data; a reason is picked and it is sent again with the skip flag.

    @Test
    fun anImplausibleValueIsSentAgainWithAReason() {
        // The backend answers this value with 400 and plausibility data instead of storing it.
        val before = typeConfirmAndSend("9999")
        assertTrue(app.waitWithClock { destination() == R.id.implausibleFragment && AppHarness.texts(screen).contains("Ihr Zählerstand weicht ab") })
        // The count is unchanged: the refused reading was not stored.
        assertEquals(before, CssMeterHandler.of(backend).readings.size)
        click(R.id.fragment_css_meter_implausible_button)
        // The implausible screen's button leads to a choice of reasons.
        assertTrue(app.waitWithClock { destination() == R.id.implausibleReasonFragment && AppHarness.texts(screen).contains("Neue Geräte") })
        app.tapText(screen, "Neue Geräte")
        click(R.id.fragment_css_meter_implausible_reason_next_button)
        // After a reason is picked, the reading returns to the confirm screen to be sent again.
        assertTrue(app.waitWithClock { destination() == R.id.confirmFragment })
        click(R.id.fragment_css_meter_confirm_send_button)
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        val sent = CssMeterHandler.of(backend).readings.drop(before).single()
        // The resent reading carries skipPlausibilityCheck set to true.
        assertTrue(sent.get("skipPlausibilityCheck").asBoolean)
    }

    // A config without the implausible signal colour still lists the implausible reading and the date.

    @Test
    fun anImplausibleValueIsListedWhenTheConfigHasNoSignalColour() {
        // The backend is shared by the class, so its config entry is saved here and restored in
        // finally.
        val config = backend.configs.getValue("119")
        // The signal colour of this tile's config is set to an empty string.
        backend.setConfigValues(TILE, "implausibleSignalColor" to "")
        try {
            typeConfirmAndSend("9999")
            assertTrue(app.waitWithClock { destination() == R.id.implausibleFragment })
            // More than one row is listed on the implausible screen, and it must appear even
            // without the colour.
            assertTrue(app.waitWithClock { screen.findViewById<RecyclerView>(R.id.fragment_css_meter_implausible_recycler_view).childCount > 1 })
        } finally {
            // Restored even when an assertion fails, so later tests see the original config.
            backend.configs["119"] = config
        }
    }

    // Sent while offline, the reading goes to the offline screen; leaving saves it, and the next start offers it and sends it.

    @Test
    fun aReadingLeftOfflineIsOfferedAndSentOnTheNextStart() {
        val before = leaveAReadingOfflineAndStartAgain()
        // Sending the pending reading; the send goes ahead once the network is up.
        assertTrue(AppHarness.tapCompose(screen, "ZÄHLERSTAND MELDEN"))
        app.networkUp()
        assertTrue(app.waitWithClock { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        val sent = CssMeterHandler.of(backend).readings.drop(before).map { it.getAsJsonArray("obisDataList")[0].asJsonObject.get("readingValue").asString }
        // Exactly one reading is stored, with the value typed before going offline.
        assertEquals(listOf("5010.0"), sent)
    }

    @Test
    fun aPendingReadingDeletedIsNotSentAndTheReadingStartsAnew() {
        val before = leaveAReadingOfflineAndStartAgain()
        // Discarding the pending reading leads to contract selection.
        assertTrue(AppHarness.tapCompose(screen, "ZÄHLERSTAND VERWERFEN"))
        assertTrue(app.waitWithClock { destination() == R.id.selectContractFragment && "Strom Basis" in AppHarness.composeTexts(screen) })
        // Finished and opened again: no pending reading is offered any more.
        screen.finish()
        open()
        assertTrue(app.waitWithClock { destination() == R.id.selectContractFragment && "Strom Basis" in AppHarness.composeTexts(screen) })
        // Nothing was sent for the discarded reading.
        assertEquals(before, CssMeterHandler.of(backend).readings.size)
    }

    /** Types a reading, sends it offline, leaves the offline screen (which saves it) and opens the widget again online: the pending reading is offered. Returns the stub's reading count before. */
    private fun leaveAReadingOfflineAndStartAgain(): Int {
        toManualEntry()
        valueField().setText("5010")
        click(R.id.fragment_css_meter_manual_entering_meter_confirm)
        // Offline before sending, so the send goes to the offline screen.
        app.setOnline(false)
        click(R.id.fragment_css_meter_confirm_send_button)
        assertTrue(app.waitWithClock { destination() == R.id.offlineFragment && "Keine Internetverbindung" in AppHarness.composeTexts(screen) })
        (screen as MainCssMeterActivity).onBackPressedDispatcher.onBackPressed()
        app.tapInDialog("Verlassen")
        assertTrue(app.waitWithClock { screen.isFinishing })
        // Robolectric leaves a finished screen alive; the system destroys it, which ends its send that waits for the network.
        controllerOf(screen).pause().stop().destroy()
        // Counted after the old screen is destroyed and before going online, so a send from that
        // screen cannot be counted.
        val before = CssMeterHandler.of(backend).readings.size
        // Online again before the widget is reopened.
        app.setOnline(true)
        open()
        assertTrue(app.waitWithClock { destination() == R.id.pendingReadingFragment && "Ausstehende Zählerstandsübertragung" in AppHarness.composeTexts(screen) })
        return before
    }

    // Switching the customer context clears the report state and restarts the widget (Activity.recreate).

    @Test
    fun switchingTheCustomerContextClearsTheReportAndRestartsTheWidget() {
        openSignedIn()
        assertTrue(app.waitWithClock { AppHarness.tapCompose(screen, "Strom Basis") })
        assertTrue(app.waitWithClock { destination() == R.id.tutorialFragment })
        // The report state for TILE from Koin, checked for the selected contract before and after
        // the switch.
        val report = GlobalContext.get().get<CssMeterReportProvider> { parametersOf(TILE) }
        assertEquals("c-strom", report.meterReportState.selectedContract?.id)
        // Captured before the switch; after recreate, the controller's get() returns the new
        // activity.
        val controller = controllerOf(screen)
        // Switches from the account shown to the other one in the context picker.
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        // An identity check: a new activity instance means the widget was recreated.
        assertTrue(app.waitWithClock { controller.get() !== screen })
        // The switch cleared the selected contract.
        assertNull(report.meterReportState.selectedContract)
        // The helpers must read from the recreated activity from here on.
        screen = controller.get()
        assertTrue(app.waitWithClock { destination() == R.id.selectContractFragment && "Strom Basis" in AppHarness.composeTexts(screen) })
    }

    // The menu jumps to other widgets through the link service and offers the FAQ from the content hub.

    @Test
    fun theMenuOffersOtherWidgetsAndTheFaq() {
        openSignedIn()
        assertTrue(app.waitWithClock { AppHarness.composeTexts(screen).contains("Strom Basis") })
        // The more menu item opens the widget's menu step.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(app.waitWithClock { destination() == R.id.menuFragment && AppHarness.texts(screen).contains("Weitere Bereiche") })
        assertTrue(AppHarness.texts(screen).contains("Häufige Fragen"))
        // Cleared so that the next started activity can only come from the FAQ tap.
        shadowOf(screen).clearNextStartedActivities()
        app.tapText(screen, "Häufige Fragen")
        // The FAQ tap starts the help list activity.
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    // The reading history from the menu, and a reading's details.

    @Test
    fun theHistoryFromTheMenuShowsTheReadings() {
        openSignedIn()
        assertTrue(app.waitWithClock { AppHarness.composeTexts(screen).contains("Strom Basis") })
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItemMore))
        assertTrue(app.waitWithClock { destination() == R.id.menuFragment && AppHarness.texts(screen).contains("Ablesehistorie") })
        app.tapText(screen, "Ablesehistorie")
        assertTrue(app.waitWithClock { destination() == R.id.readingHistoryFragment && AppHarness.texts(screen).any { it.contains("1ESY1160123") } })
        // The history shows the address of the listed reading.
        assertTrue(AppHarness.texts(screen).contains("Lindenweg 7, 10115 Berlin"))
    }

    // helpers: the steps a person takes from the tile

    private fun logIn() {
        // The ERP login is started from the main activity; startNext takes the login activity it
        // started.
        UserComponent.userService.showErpLogin(app.activity)
        val login = app.startNext(app.activity)
        app.signInErpCustomer(login)
        // Cleared so that open()'s startNext takes the widget and not the login.
        shadowOf(app.activity).clearNextStartedActivities()
    }

    private fun open() {
        // The tile view of TILE on the main screen.
        val tile = app.tileHolder(TILE)
        // The device height qualifier is set to 2400dp before the widget is started.
        RuntimeEnvironment.setQualifiers("h2400dp")
        tile.itemView.performClick()
        // The activity started by the tile tap.
        screen = app.startNext(app.activity)
        assertTrue(screen is MainCssMeterActivity)
    }

    /** Opens the widget signed in, past the welcome screen. */
    private fun openSignedIn() {
        app = AppHarness.launch().waitForMainScreen()
        logIn()
        open()
        // The welcome appears only on a first visit, so it is awaited for up to 3 s and tapped
        // only if it shows.
        if (app.waitWithClock(3_000) { AppHarness.texts(screen).contains("Los geht's") }) app.tapText(screen, "Los geht's")
    }

    private fun toManualEntry() {
        openSignedIn()
        assertTrue(app.waitWithClock { AppHarness.tapCompose(screen, "Strom Basis") })
        assertTrue(app.waitWithClock { destination() == R.id.tutorialFragment })
        click(R.id.fragment_css_meter_tutorial_next_button)
        assertTrue(app.waitWithClock { destination() == R.id.meterNumberFragment })
        // The manual button skips scanning the meter number.
        click(R.id.fragment_css_meter_number_manual)
        // The value field is awaited along with the destination, since its view can attach later.
        assertTrue(app.waitWithClock { destination() == R.id.manualEnteringFragment && valueFieldOrNull() != null })
    }

    /** From the manual entry, types [value], confirms it and sends it online; gives the count of readings stored before. */
    private fun typeConfirmAndSend(value: String): Int {
        toManualEntry()
        valueField().setText(value)
        click(R.id.fragment_css_meter_manual_entering_meter_confirm)
        assertTrue(app.waitWithClock { destination() == R.id.confirmFragment })
        val before = CssMeterHandler.of(backend).readings.size
        click(R.id.fragment_css_meter_confirm_send_button)
        // The send goes ahead; the caller awaits whichever screen results.
        app.networkUp()
        return before
    }

    /**
     * Null while the manual entry step is not shown.
     */
    private fun valueFieldOrNull(): EditText? =
        screen.findViewById(R.id.view_css_meter_manual_entering_value_input_edit_text)

    private fun valueField(): EditText = valueFieldOrNull()!!

    /** The Robolectric controller that drives [screen]'s life cycle. */
    private fun controllerOf(screen: Activity) =
        ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(screen)) as ActivityController<*>

    /**
     * The cast throws if screen is not the widget activity; null while there is no nav host or no
     * destination.
     */
    private fun destination() = ((screen as MainCssMeterActivity).supportFragmentManager
        .findFragmentById(R.id.activity_main_css_meter_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id

    private fun click(id: Int) {
        // Waits until the view exists, is shown and is enabled.
        assertTrue(app.waitWithClock { screen.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true })
        // performClick must return true, so a click listener has to handle the tap.
        assertTrue(screen.findViewById<View>(id).performClick())
    }

    companion object {
        /**
         * The tile id used for the tile holder, the config values and the report provider.
         */
        const val TILE = 1070L

        /**
         * Shared by every test of the class; set before the first test and stopped after the last.
         */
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
