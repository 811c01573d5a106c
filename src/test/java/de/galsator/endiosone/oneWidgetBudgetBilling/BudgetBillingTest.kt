/*
 * Drives the budget billing widget in Robolectric against the stub backend, going in through its
 * tile on the main screen. Each test starts a fresh backend and app harness, optionally seeds stub
 * handler state, opens the tile, and asserts on shown texts and views or on what the stub stored.
 * State such as refusals or the active contract account is seeded before open(), because the
 * widget loads its groups as soon as it starts. openSummaryOfTheOnlyGroup and openNewPayment chain
 * into each other to reach the deeper screens. waitFor polls frames until a condition holds, and
 * waitFor(n) { false } just lets n ms of frames pass.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.composeTexts
import de.galsator.endiosone.logInErp
import de.galsator.endiosone.signInWhenAsked
import de.galsator.endiosone.tapText
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.waitFrames
import de.galsator.stub.BudgetBillingHandler
import de.galsator.stub.ContextSwitchHandler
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The BudgetBilling widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class BudgetBillingTest {

    /**
     * Recreated for every test; device() expects exactly one device registered on it.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // The main screen must be up before open() can look up the tile's holder.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, so a
        // failure here does not leave them running into the next test.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Welcome and ERP login; several groups go to the overview, one to its summary.

    @Test
    fun theWelcomeAsksForTheErpLoginAndSeveralGroupsShowInTheOverview() {
        // There is no logInErp here, so the welcome leads into the ERP sign-in that
        // signInWhenAsked then answers.
        val screen = open()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ihr Abschlag im Blick") })
        tapText(screen, "Weiter")
        app.signInWhenAsked(screen)
        // The group names are read through composeTexts, not AppHarness.texts.
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Strom und Gas", "Wasser")) })
    }

    @Test
    fun aServerErrorOnTheOverviewsLoadShowsTheErrorScreen() {
        app.logInErp()
        // The refusal is keyed by device and set before open(), so it already applies to the first
        // load; the test's name reads 500 as a server error.
        BudgetBillingHandler.of(backend).refusals[device()] = 500
        val screen = open()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weiter") })
        tapText(screen, "Weiter")
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Änderung fehlgeschlagen", "Ihre Änderung konnte nicht übernommen werden.")) })
    }

    // The group summary with the current payment and the contracts.

    @Test
    fun oneGroupOpensItsSummaryWithPaymentAndContracts() {
        val screen = openSummaryOfTheOnlyGroup()
        val texts = AppHarness.texts(screen)
        // Passing the texts as the message prints everything shown if the assertion fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Fernwärme Komfort", "Fernwärme · 5104567")))
        // Only the prefix is matched, so any currency text after the German-formatted amount is
        // allowed.
        assertTrue(texts.toString(), texts.any { it.startsWith("120,00") })
        assertFalse(screen.findViewById<View>(R.id.llHint).isShown) // no change pending
    }

    // A new payment must lie in the allowed ranges; the confirmation names the date; the change is sent.

    @Test
    fun aPaymentOutsideTheRangesIsRefusedAndOneInsideIsConfirmedAndSent() {
        val screen = openSummaryOfTheOnlyGroup()
        val (input, button) = openNewPayment(screen)
        // The current payment of 120 lies in neither range: lowering allows 96 to 119, raising
        // allows 121 to 180.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Senkung möglich: 96 € bis 119 €", "Erhöhung möglich: 121 € bis 180 €")))
        // 120.5 falls between 119 and 121, inside neither range, so the button must stay disabled.
        input.setText("120.5") // between the two ranges
        // The condition is always false, so this returns after 500 ms and only gives the input's
        // validation time to run.
        waitFor(500) { false }
        assertFalse(button.isEnabled)
        input.setText("150")
        waitFor(500) { false }
        assertTrue(button.isEnabled)
        button.performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation dialog must name the date the change applies from.
        assertTrue(AppHarness.allViews(dialog.window!!.decorView).any { (it as? TextView)?.text?.contains("15.01.2027") == true })
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        // This is a lambda so each poll re-reads the stub's stored record: the device's customer
        // "316-802-15", first group.
        val group = { BudgetBillingHandler.of(backend).customers[device()]!!["316-802-15"]!!.getAsJsonArray("groups")[0].asJsonObject }
        // Only a stored currentPayment of 150.0 shows that the confirmed change reached the stub.
        assertTrue(waitFor { group().get("currentPayment").asDouble == 150.0 })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Abschlag geändert") })
    }

    @Test
    fun anAmountWithACommaKeepsTheScreenAndTheButtonOff() {
        val screen = openSummaryOfTheOnlyGroup()
        val (input, button) = openNewPayment(screen)
        // A comma decimal is not accepted, so the button stays off; "150" afterwards shows the
        // field still validates.
        input.setText("150,50")
        waitFor(500) { false }
        assertFalse(button.isEnabled)
        input.setText("150")
        waitFor(500) { false }
        assertTrue(button.isEnabled)
    }

    // The payment plan with its status tooltips; an empty plan says so.

    @Test
    fun thePlanListsThePaymentsWithTheirStatus() {
        val screen = openSummaryOfTheOnlyGroup()
        screen.findViewById<View>(R.id.btnBillingPlan).performClick()
        // rows() stays empty until the plan's recycler is shown, so this waits for the plan to
        // appear.
        assertTrue(waitFor { rows(screen).isNotEmpty() })
        assertTrue(AppHarness.texts(screen).contains("15.12.2026"))
        // The row is found by its date text, not by its position.
        val row = rows(screen).first { r -> AppHarness.allViews(r).any { (it as? TextView)?.text?.toString() == "15.12.2026" } }
        row.findViewById<View>(R.id.ivStatus).performClick()
        // The status text may land in the screen itself or in a popup window; either one passes.
        assertTrue(waitFor { AppHarness.texts(screen).contains("Offen") || popupTexts().contains("Offen") })
    }

    @Test
    fun thePlanOpensScrolledToTheCurrentPayment() {
        // A short screen makes the list scroll, so its opening position can be observed.
        val screen = openSummaryOfTheOnlyGroup(height = "h480dp")
        screen.findViewById<View>(R.id.btnBillingPlan).performClick()
        assertTrue(waitFor { rows(screen).isNotEmpty() })
        // the current payment (15.12.2026, 12th of 13) sits two rows below the top
        val list = screen.findViewById<RecyclerView>(R.id.recycler).layoutManager as LinearLayoutManager
        // The current payment is the 12th row, index 11; two rows below the top gives 11 − 2 = 9
        // as the first visible index.
        assertEquals(9, list.findFirstVisibleItemPosition())
        assertTrue(AppHarness.texts(screen).contains("15.12.2026"))
    }

    // The links menu with the FAQ.

    @Test
    fun theMenuOffersTheFaq() {
        val screen = openSummaryOfTheOnlyGroup()
        // clickMenuItem returns true only if the item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuItem_externalLinks))
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weitere Bereiche") })
        assertNotNull(app.textOnScreen(screen, "FAQ"))
    }

    /**
     * The default h2400dp gives a tall screen unless a caller asks otherwise.
     */
    private fun open(height: String = "h2400dp"): Activity {
        val tile = app.tileHolder(TILE)
        // The qualifiers are set before the click, so the activity the tap starts gets this
        // height.
        RuntimeEnvironment.setQualifiers(height)
        tile.itemView.performClick()
        // This returns the activity started from the main activity by the tap.
        return app.startNext(app.activity)
    }

    /** Opens the new payment on [screen]'s summary; returns its amount field and its button. */
    private fun openNewPayment(screen: Activity): Pair<EditText, View> {
        // Opens the new payment form; its input is then awaited by id.
        screen.findViewById<View>(R.id.button_cta).performClick()
        assertTrue(waitFor { screen.findViewById<View>(R.id.new_payment_input_text)?.isShown == true })
        val input = screen.findViewById<EditText>(R.id.new_payment_input_text)
        // The confirm button is found by its text, searched across the whole window.
        return input to AppHarness.allViews(screen.window.decorView).first { (it as? TextView)?.text?.toString() == "Neuen Abschlag festlegen" }
    }

    private fun openSummaryOfTheOnlyGroup(height: String = "h2400dp"): Activity {
        app.logInErp()
        // The contract account is set before open() so the widget loads that account's single
        // group.
        ContextSwitchHandler.of(backend).active[device()] = "316-802-15"
        val screen = open(height)
        // This needs both the welcome's "Weiter" and a customer record for the device in the stub.
        assertTrue(waitFor { AppHarness.texts(screen).contains("Weiter") && BudgetBillingHandler.of(backend).customers[device()] != null })
        waitFor(1_500) { false } // the groups loaded at the start reach the welcome screen
        tapText(screen, "Weiter")
        assertTrue(waitFor { screen.findViewById<View>(R.id.button_cta)?.isShown == true })
        return screen
    }

    /**
     * single() throws unless exactly one device is registered.
     */
    private fun device() = backend.devices.keys.single()

    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    private fun rows(screen: Activity): List<View> {
        // A missing or hidden recycler yields an empty list rather than failing.
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
        return if (recycler.isShown) (0 until recycler.childCount).map { recycler.getChildAt(it) } else emptyList()
    }

    /**
     * This reads the application's latest popup window; with no popup the result is empty.
     */
    private fun popupTexts(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { AppHarness.allViews(it) }.orEmpty()
            .mapNotNull { (it as? TextView)?.text?.toString() }

    private companion object {
        /**
         * The id of the budget billing tile on the main screen.
         */
        const val TILE = 1200L
    }
}
