/*
 * Runs the bank-data widget end to end under Robolectric. Each test starts a fresh backend and
 * app, opens the widget from its main-screen tile, and moves through its screens by tapping
 * visible texts and waiting for expected ones. Backend state is set per device through
 * BankDataHandler and ContextSwitchHandler, before opening or between steps, and is read back
 * after a save. The private helpers stack: open, then openSignedIn, openPaymentIbanEdit and
 * continueToTheMandate, each returning the same activity one screen deeper. All waiting goes
 * through waitFor, which runs frames until a condition holds or its time is up.
 */
package de.galsator.endiosone.oneWidgetBankData2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.logInErp
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.IbanEditViewState
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.CssBankDataMainActivity
import de.galsator.endiosone.signInWhenAsked
import de.galsator.endiosone.tapText
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.waitFrames
import de.galsator.stub.BankDataHandler
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The BankData2 widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class BankData2Test {

    /**
     * Created fresh in start and stopped in tearDown; device() requires it to hold exactly one
     * registered device.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // The harness is only handed over once waitForMainScreen returns, so every test begins on
        // the main screen with its tiles.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even if closing the app throws, so a Koin
        // context left running cannot clash with the next test's start.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // ERP login; the groups with their contracts, then a group's contracts and masked accounts.

    @Test
    fun theErpLoginLeadsToTheGroupsAndAGroupShowsItsContractsAndMaskedAccounts() {
        // Opened without logging in, so signInWhenAsked answers the widget's own login prompt.
        val screen = open()
        app.signInWhenAsked(screen)
        // The groups load asynchronously, so this waits first; the next assert then prints every
        // shown text if one is missing.
        assertTrue(waitFor { AppHarness.texts(screen).containsAll(listOf("Strom und Gas", "Wasser")) })
        assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(listOf("Ihre Vertragsgruppen", "Kundennummer: 31679973", "Strom . Gas", "2 Verträge")))
        tapText(screen, "Strom und Gas")
        shows(screen, "Ökostrom Plus")
        assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(listOf("Strom · 5001234", "Erdgas Klassik",
            "Hauptstraße 12, 12345 Beispielstadt", "Konto für Zahlungen", "Sparkasse Beispielstadt", "DE89XXXXXXXXXXXXXX3000")))
    }

    @Test
    fun comingBackFromTheIbanEditKeepsTheContractRowsSpacing() {
        val screen = openSignedIn()
        tapText(screen, "Strom und Gas")
        shows(screen, "DE89XXXXXXXXXXXXXX3000")
        // The gap is measured before opening the IBAN edit and compared after coming back; rowGap
        // waits for layout to settle both times.
        val gap = rowGap(screen)
        tapText(screen, "DE89XXXXXXXXXXXXXX3000")
        shows(screen, "Neue Bankverbindung")
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        shows(screen, "DE89XXXXXXXXXXXXXX3000")
        assertEquals(gap, rowGap(screen))
    }

    // No bank data explains and leads to the entry; read-only bank data only explains.

    @Test
    fun noBankDataIsExplainedAndLeadsToTheEntryAndReadOnlyDataOnlyToTheService() {
        val screen = openSignedIn()
        tapText(screen, "Wasser")
        shows(screen, "Noch keine Bankdaten")
        tapText(screen, "Konto hinterlegen")
        shows(screen, "Neue Bankverbindung")

        // Makes the second customer account active for this device, so the widget opened next
        // loads that account's read-only bank data.
        ContextSwitchHandler.of(backend).active[device()] = "316-802-15"
        val blocked = open()
        shows(blocked, "Änderung nicht möglich")
        assertTrue(AppHarness.texts(blocked).contains("Zum Kundenservice"))
        // The read-only screen offers only the service link, not the empty-data explanation.
        assertFalse(AppHarness.texts(blocked).contains("Noch keine Bankdaten"))
    }

    @Test
    fun aCustomerAccountWithoutGroupsSaysNoContractsWereFound() {
        // Logs in first, then replaces the customer's entry, so the widget's first load sees an
        // empty groups array.
        app.logInErp()
        BankDataHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to
            JsonObject().apply { addProperty("customerNumber", "31679973"); add("groups", JsonArray()) })
        val screen = open()
        shows(screen, "Keine Verträge gefunden")
    }

    // The IBAN check is shown as it is typed; the server's fields are checked by their regex and as mandatory.

    @Test
    fun theIbanIsCheckedAsTypedAndTheServerFieldsByTheirRulesBeforeContinuing() {
        val screen = openPaymentIbanEdit()
        val iban = screen.findViewById<TextView>(R.id.view_bank_data_iban_edit_input_text)
        val button = screen.findViewById<View>(R.id.iban_button)
        // The payment account's stored IBAN is already valid when the edit opens.
        shows(screen, "Die IBAN ist gültig.")
        assertTrue(AppHarness.texts(screen).contains("Angaben zum Kontoinhaber*"))
        assertEquals("Erika Mustermann", field(screen, "Name des Kontoinhabers*").editText!!.text.toString()) // mandatory: starred
        // field throws if no layout has exactly this hint, so this line proves the unstarred
        // optional field exists.
        field(screen, "Telefon") // optional: no star
        // The name is prefilled, which leaves the empty e-mail as the only unmet mandatory field.
        assertFalse(button.isEnabled) // the mandatory e-mail is empty
        // Changing only the last digit of a valid IBAN breaks its mod-97 checksum.
        iban.text = "DE89370400440532013001"
        shows(screen, "Die IBAN ist ungültig.")
        iban.text = "DE02120300000000202051"
        shows(screen, "Die IBAN ist gültig.")
        // A valid IBAN alone is not enough while the mandatory e-mail is empty.
        assertFalse(button.isEnabled)
        val email = field(screen, "E-Mail für das SEPA-Mandat*")
        // This value fails the field's regex; the error is only set once the focus leaves the
        // field.
        email.editText!!.setText("erika@beispiel")
        leave(email)
        assertEquals("Bitte eine gültige E-Mail-Adresse eingeben.", email.error?.toString())
        // The button enables although the e-mail is malformed: regex errors do not hold it, only
        // empty mandatory fields do.
        assertTrue(waitFor { button.isEnabled }) // filled: only the mandatory check holds the button
        email.editText!!.setText("erika@beispiel.de")
        leave(email)
        assertEquals(null, email.error)
        // One digit shorter than the valid IBAN; the invalid IBAN alone disables the button again.
        iban.text = "DE0212030000000020205"
        assertTrue(waitFor { !button.isEnabled })
    }

    @Test
    fun withoutServerFieldsAValidIbanAloneEnablesContinuing() {
        val screen = openSignedIn()
        // This group has no bank data and no server fields, so only the IBAN check gates the
        // button.
        tapText(screen, "Wasser")
        shows(screen, "Noch keine Bankdaten")
        tapText(screen, "Konto hinterlegen")
        shows(screen, "Neue Bankverbindung")
        val button = screen.findViewById<View>(R.id.iban_button)
        screen.findViewById<TextView>(R.id.view_bank_data_iban_edit_input_text).text = "DE02120300000000202051"
        shows(screen, "Die IBAN ist gültig.")
        assertTrue(waitFor { button.isEnabled })
        button.performClick()
        shows(screen, "SEPA-Lastschriftmandat")
    }

    @Test
    fun anIbanIsValidWithOnlyCapitalsAndDigitsFifteenToThirtyFourLongAndItsMod97Checksum() {
        // Valid: 15 characters (the shortest), 34 characters ending in a capital, and a spaced
        // IBAN, which passes once spaces are ignored.
        val valid = listOf("NO9386011117947", "MT44ABCD1234567890123456789012345A", "DE89 3704 0044 0532 0130 00")
        // Invalid: 14 characters, 35 characters, lower case, a wrong last digit, a hyphen, and
        // empty.
        val invalid = listOf("NO561234567890", "MT84123456789012345678901234567890A", "de89370400440532013000",
            "DE89370400440532013001", "DE89-370400440532013000", "")
        // Each IBAN is the assertion message, so a failing one names itself.
        valid.forEach { assertTrue(it, IbanEditViewState(it).isValid()) }
        invalid.forEach { assertFalse(it, IbanEditViewState(it).isValid()) }
    }

    // The mandate text and terms link, then the final step saves and the updated screen says so.

    @Test
    fun theMandateWithItsTermsLinkLeadsToTheSaveAndTheUpdatedScreen() {
        val screen = continueToTheMandate("DE02120300000000202051")
        assertTrue(AppHarness.texts(screen).containsAll(listOf("SEPA-Lastschriftmandat", "Hinweis", "Ich erteile das SEPA-Mandat",
            "Ich ermächtige den Versorger, Zahlungen von meinem Konto mittels Lastschrift einzuziehen.")))
        val save = screen.findViewById<View>(R.id.directDebitButton)
        // Saving stays disabled until the mandate switch is on.
        assertFalse(save.isEnabled)
        tapText(screen, "Bedingungen des Lastschriftverfahrens")
        // The terms link is started from the application context; nextStartedActivity takes it off
        // the shadow's queue.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Accepts the address either as the intent's data or inside any extra, so both ways of
        // opening the page pass.
        assertTrue(link?.toString(), link?.dataString == "https://www.example.de/sepa-bedingungen" ||
            link?.extras?.keySet()?.any { link.extras?.get(it)?.toString()?.contains("sepa-bedingungen") == true } == true)
        screen.findViewById<OneSwitch>(R.id.directDebitSwitchComponent).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        shows(screen, "Bankdaten geändert")
        assertTrue(AppHarness.texts(screen).contains("Ihr Zahlungskonto wurde gespeichert."))
        // Reads the saved state back from the backend's data for the group, proving the save sent
        // the new IBAN and the holder e-mail.
        val payment = group("bg1").getAsJsonObject("paymentBankData")
        assertEquals("DE02120300000000202051", payment.get("iban").asString)
        // Holder fields are a list of keyed entries; this takes the first value of the holderEmail
        // entry.
        assertEquals("erika@beispiel.de", payment.getAsJsonObject("accountHolder").getAsJsonArray("accountHolderFields")
            .map { it.asJsonObject }.first { it.get("key").asString == "holderEmail" }.getAsJsonArray("formFieldValues")[0].asJsonObject.get("value").asString)
    }

    @Test
    fun theMandateSwitchTurnedOnWithoutATapAlsoEnablesTheSave() {
        val screen = continueToTheMandate("DE02120300000000202051")
        val save = screen.findViewById<View>(R.id.directDebitButton)
        assertFalse(save.isEnabled)
        // Setting the checked state directly, with no click, shows the save reacts to the switch's
        // state and not just to taps.
        screen.findViewById<OneSwitch>(R.id.directDebitSwitchComponent).isChecked = true // dragged across, not tapped
        assertTrue(save.isEnabled)
    }

    // A save the connector refuses, or one that cannot reach it, ends on the failure screen; offline shows its picture.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedSaveAndAnOfflineSaveEndOnTheFailureScreenTheOfflineOneWithItsPicture() {
        val refused = continueToTheMandate("DE02120300000000202051")
        // The refusal is set only after the mandate is reached, so the loads on the way there
        // still succeed; only the save gets status 500.
        BankDataHandler.of(backend).refusals[device()] = 500
        refused.findViewById<OneSwitch>(R.id.directDebitSwitchComponent).performClick()
        refused.findViewById<View>(R.id.directDebitButton).performClick()
        shows(refused, "Speichern fehlgeschlagen")
        // A short wait that should stay false: a refused save shows the failure screen without the
        // offline picture.
        assertFalse(waitFor(1_000) { offlinePicture(refused) })
        // Cleared so the second flow's loads reach the connector normally.
        BankDataHandler.of(backend).refusals.clear()

        val offline = continueToTheMandate("DE02120300000000202051")
        offline.findViewById<OneSwitch>(R.id.directDebitSwitchComponent).performClick()
        // Stopped after reaching the mandate, so only the save cannot connect.
        backend.stop()
        offline.findViewById<View>(R.id.directDebitButton).performClick()
        shows(offline, "Speichern fehlgeschlagen")
        assertTrue(waitFor { offlinePicture(offline) })
    }

    // The menu leads to the other widgets and help; the context switcher changes the customer account.

    @Test
    fun theMenuListsTheOtherWidgetsAndHelp() {
        val screen = openSignedIn()
        // clickMenuItem returns whether the menu item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menuFragment))
        shows(screen, "Weitere Bereiche")
        assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(listOf("Verträge", "Hilfe")))
        // The widget's own area is not offered among the other widgets.
        assertFalse(AppHarness.texts(screen).contains("Meine Bankdaten"))
        tapText(screen, "Hilfe")
        assertEquals(OneHelpListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun switchingTheCustomerAccountRestartsTheWidget() {
        val screen = openSignedIn()
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        assertEquals("316-802-15", ContextSwitchHandler.of(backend).active[device()])
        // The switch finishes this screen and starts the widget's main activity anew.
        assertTrue(waitFor { screen.isFinishing })
        assertEquals(CssBankDataMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    private fun open(): Activity {
        // A 2400dp tall screen lets the lists lay out all their rows, so texts further down are
        // present for the checks.
        RuntimeEnvironment.setQualifiers("h2400dp")
        app.tileHolder(TILE).itemView.performClick()
        // The widget's screen is the activity started from the harness's current one by the tile
        // tap.
        return app.startNext(app.activity)
    }

    /** Signs in and opens the widget on the first customer account's two groups. */
    private fun openSignedIn(): Activity {
        app.logInErp()
        val screen = open()
        shows(screen, "Strom und Gas")
        return screen
    }

    /** The IBAN edit of the payment account of "Strom und Gas", opened from its contracts. */
    private fun openPaymentIbanEdit(): Activity {
        val screen = openSignedIn()
        tapText(screen, "Strom und Gas")
        shows(screen, "DE89XXXXXXXXXXXXXX3000")
        tapText(screen, "DE89XXXXXXXXXXXXXX3000")
        shows(screen, "Neue Bankverbindung")
        return screen
    }

    /** Enters [iban] and the mandatory e-mail on the payment account's IBAN edit and goes on to the mandate. */
    private fun continueToTheMandate(iban: String): Activity {
        val screen = openPaymentIbanEdit()
        // The name is prefilled, so the e-mail is the last mandatory field needed to enable
        // continuing.
        screen.findViewById<TextView>(R.id.view_bank_data_iban_edit_input_text).text = iban
        field(screen, "E-Mail für das SEPA-Mandat*").editText!!.setText("erika@beispiel.de")
        val button = screen.findViewById<View>(R.id.iban_button)
        assertTrue(waitFor { button.isEnabled })
        button.performClick()
        shows(screen, "SEPA-Lastschriftmandat")
        return screen
    }

    /** The space between the first two rows of the contracts list. */
    private fun rowGap(screen: Activity): Int {
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerViewContracts)
        // Needs at least two rows and no pending layout; otherwise their top and bottom could
        // still be stale.
        assertTrue(waitFor { rows.childCount > 1 && !rows.isLayoutRequested })
        // Row 0 ending at 120 and row 1 starting at 136 gives a gap of 16 pixels.
        return rows.getChildAt(1).top - rows.getChildAt(0).bottom
    }

    private fun shows(screen: Activity, text: String) {
        // Waits up to the default 15 seconds before failing with every text shown.
        val shown = waitFor { AppHarness.texts(screen).contains(text) }
        assertTrue("$text not in ${AppHarness.texts(screen)}", shown)
    }

    /**
     * Matches the hint exactly, star included, and throws if no field has it.
     */
    private fun field(screen: Activity, hint: String): TextInputLayout =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TextInputLayout>().first { it.hint?.toString() == hint }

    /** Moves the focus from [field] to the IBAN input, as a person tapping on would. */
    private fun leave(field: TextInputLayout) {
        // Focusing the field and then the IBAN input makes the field lose focus, which runs its
        // on-leave check.
        field.editText!!.requestFocus()
        field.rootView.findViewById<View>(R.id.view_bank_data_iban_edit_input_text).requestFocus()
        // A condition that never holds makes this wait the full 300 ms of frames for the check to
        // show.
        waitFor(300) { false }
    }

    /** Whether the failure screen's picture is the bundled offline one (drawn in its grey). */
    private fun offlinePicture(screen: Activity): Boolean {
        // Null when the failure screen has no such image; a width of 0 means it is not laid out
        // yet.
        val image = screen.findViewById<ImageView>(R.id.fragment_css_bank_data_iban_failed_image) ?: return false
        if (image.drawable == null || image.width == 0) return false
        // Draws the image into a bitmap and compares its centre pixel; real pixels need the native
        // graphics mode the offline test sets.
        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        image.draw(Canvas(bitmap))
        return bitmap.getPixel(image.width / 2, image.height / 2) == OFFLINE_GREY
    }

    /**
     * Looks up the device's customers, then the first customer account, then the group whose
     * objectHash matches; throws if any is missing.
     */
    private fun group(hash: String) = BankDataHandler.of(backend).customers[device()]!!["316-799-73"]!!
        .getAsJsonArray("groups").map { it.asJsonObject }.first { it.get("objectHash").asString == hash }

    /**
     * single throws unless exactly one device is registered.
     */
    private fun device() = backend.devices.keys.single()

    /**
     * Defaults to 15 seconds; the harness runs frames until done returns true or the time runs
     * out.
     */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    private companion object {
        const val TILE = 1160L
        const val OFFLINE_GREY = 0xFF757575.toInt()
    }
}
