/*
 * Robolectric UI tests that drive MainAnylineActivity from its tile against a StubBackend shared
 * by the class: welcome and help, product choice, scan options and tutorial, a refused-licence
 * dialog on the scan screen, manual entry of the meter id and value, contact data, summary and
 * send. The helpers chain as open, toProducts, toScan, toValue, toContacts and toSummary, and each
 * asserts its destination before it returns, so a test starts at the step it checks. The app
 * harness is reused when a test opens the tile twice, while screen always points to the newest
 * activity. The stub's AnylineHandler keeps reports and a refusal status; tearDown clears the
 * refusal so that no later test inherits it.
 */
package de.galsator.oneWidgetAnyline

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.tapClickableText
import de.galsator.endiosone.tapView
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineActivity
import de.galsator.stub.AnylineHandler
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import de.galsator.oneWidgetAnylineShared.R as SharedR

/** The Anyline widget, from its tile on the main screen, against the stub backend; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
class AnylineTest {

    /**
     * Assigned only on the first open(), so a second open() in one test reuses the running app.
     */
    private lateinit var app: AppHarness
    /**
     * Replaced on every open(); lookups always use the newest activity.
     */
    private lateinit var screen: MainAnylineActivity

    @After
    fun tearDown() {
        // A test that sets a refusal status and fails mid-loop would otherwise make later sends
        // fail.
        AnylineHandler.of(backend).refusal = null
        // Without an app the Koin context is stopped directly, so it cannot outlive this test.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // The licence check runs and is refused, the welcome shows; the help list and answer come from the content hub.

    @Test
    fun theWelcomeShowsAndItsHelpComesFromTheContentHub() {
        open()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Zählerstand melden", "Scannen Sie Zählernummer und Zählerstand oder geben Sie beide ein.")))
        // The help is reached through the activity's menu item, not through a tapped view.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_help))
        assertTrue(waitFor { AppHarness.texts(screen).containsAll(listOf("Hilfe zum Zählerstand", "Zählerstand erfassen", "Wo finde ich meine Zählernummer?")) })
        // Proves the help list was fetched from the stub's /graphql endpoint with a body
        // containing both the FAQses query and the given filter.
        assertTrue(backend.requests.any { it.path == "/graphql" && it.body.contains("FAQses") && it.body.contains("EQ: 1910") })
        // Opens the help answer through its clickable text; the answer text is awaited separately,
        // since it can arrive after navigation.
        tapClickableText(screen, "Warum kann ich nicht scannen?")
        assertTrue(waitFor { destination() == R.id.helpDetailsFragment })
        assertTrue(waitFor { AppHarness.texts(screen).contains("Ist das Scannen nicht verfügbar, geben Sie Zählernummer und Zählerstand einfach von Hand ein.") })
    }

    // A product is chosen (the first one preselected), then the scan method, as the config's scanOption "scanSelection" says.

    @Test
    fun aProductAndThenTheScanMethodAreChosen() {
        toProducts()
        val rows = radios()
        // The stub's config yields two products, and the first is checked before any tap.
        assertEquals(2, rows.size)
        assertTrue(rows[0].isChecked)
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Für welche Sparte melden Sie?", "Strom", "Gas")))
        // The radios act as one group: checking the second unchecks the first.
        rows[1].performClick()
        assertFalse(rows[0].isChecked)
        click(R.id.fragment_anyline_meter_reading_select_product_next)
        assertTrue(waitFor { destination() == R.id.scanOptionsFragment })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Wie möchten Sie die Zählernummer erfassen?", "Zählernummer scannen", "Barcode scannen")))
        // Choosing barcode here still leads to the tutorial, which shows the meter-id texts.
        click(R.id.fragment_anyline_scan_options_barcode)
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Zählernummer erfassen", "Halten Sie die Kamera ruhig über die Zählernummer.")))
    }

    // Without a licence the scan shows the app's own dialog; the id is typed, Next only when not empty.

    @Test
    fun withoutLicenceTheScanOffersOnlyManualEntryOfTheMeterId() {
        toScan()
        val dialog = licenceDialog()
        // The dialog's text is compared with the app's own string resource, not with fixed text.
        assertTrue(dialogTexts(dialog).contains(screen.getString(SharedR.string.anyline_scanning_is_not_available)))
        // Confirming the dialog leaves the scan screen showing its error view.
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        assertTrue(screen.findViewById<View>(SharedR.id.tvScannerError).isShown)
        // No child in the container means no scanner view was attached while the licence is
        // refused.
        assertEquals(0, screen.findViewById<android.widget.FrameLayout>(SharedR.id.flContainer).childCount)
        click(SharedR.id.btnScanManual)
        assertTrue(waitFor { destination() == R.id.manualEntering })
        assertTrue(AppHarness.texts(screen).contains("Bitte geben Sie Ihre Zählernummer ein."))
        val next = screen.findViewById<View>(R.id.fragment_anyline_manual_entering_next)
        val number = screen.findViewById<TextView>(R.id.fragment_anyline_manual_entering_number_edit_text)
        // Next depends only on whether the number is empty; it is checked after each change in
        // both directions.
        assertFalse(next.isEnabled)
        number.text = "Z-4711"
        assertTrue(next.isEnabled)
        number.text = ""
        assertFalse(next.isEnabled)
        number.text = "Z-4711"
        next.performClick()
        // A non-empty id leads to the tutorial again, this time for capturing the value.
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        assertTrue(AppHarness.texts(screen).contains("Zählerstand erfassen"))
    }

    // The meter value is typed in the eight-digit input; Gas has decimals, Strom none.

    @Test
    fun theMeterValueIsTypedWithTheProductsDecimals() {
        // For gas the sixth of the eight digit fields (index 5) is a fixed, disabled decimal
        // point.
        toValue(gas = true)
        assertEquals(".", digit(5).text.toString())
        assertFalse(digit(5).isEnabled)
        // typeValue skips the disabled point, so seven digits fill 0,0,1,2,3 then 4,5 and read
        // back as "00123.45".
        typeValue("0012345")
        assertEquals("00123.45", meterInput().getValue())
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination() == R.id.scanFragment })
        // Finishing the activity and calling toValue again opens a fresh activity from the tile
        // with the same app.
        screen.finish()

        toValue(gas = false)
        // Strom has no decimals, so all eight fields are enabled and "00012345" is read back
        // unchanged.
        assertTrue(digit(5).isEnabled)
        typeValue("00012345")
        assertEquals("00012345", meterInput().getValue())
        click(R.id.fragment_anyline_results_meter_confirm)
        assertTrue(waitFor { destination() == R.id.additionalInfoFragment })
    }

    // The contact data from the config; Next when all mandatory fields are filled, e-mail fields checked against the pattern.

    @Test
    fun contactDataNeedsEveryFieldAndAValidEmail() {
        toContacts()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Wie erreichen wir Sie?", "Ihre Daten werden nur zur Bearbeitung Ihrer Meldung genutzt.")))
        val next = screen.findViewById<View>(R.id.fragment_anyline_additional_info_next)
        val fields = contactFields()
        assertEquals(listOf("Vorname", "Nachname", "E-Mail", "Telefon"), fields.map { it.hint.toString() })
        // zip pairs texts and fields in order; the empty surname keeps Next disabled.
        listOf("Erika", "", "erika@", "0123 456").zip(fields).forEach { (text, field) -> field.editText!!.setText(text) }
        assertFalse(next.isEnabled)
        fields[1].editText!!.setText("Mustermann")
        assertTrue(next.isEnabled)
        next.performClick()
        // The incomplete e-mail "erika@" is only rejected on the click: the error is set on the
        // field and the flow stays on this fragment.
        assertEquals(screen.getString(R.string.anyline_email_validation_error), fields[2].error)
        assertEquals(R.id.additionalInfoFragment, destination())
        fields[2].editText!!.setText("erika@example.de")
        next.performClick()
        assertTrue(waitFor { destination() == R.id.summaryFragment })
    }

    // The optional phone field (isContactData4Optional) may stay empty: Next is enabled and leads to the summary.

    @Test
    fun anOptionalContactLeftEmptyStillLetsTheUserGoOn() {
        toContacts()
        // Three texts zipped with four fields leave the fourth field, Telefon, empty, since zip
        // stops at the shorter list.
        listOf("Erika", "Mustermann", "erika@example.de").zip(contactFields()).forEach { (text, field) -> field.editText!!.setText(text) }
        assertTrue(screen.findViewById<View>(R.id.fragment_anyline_additional_info_next).isEnabled)
        click(R.id.fragment_anyline_additional_info_next)
        assertTrue(waitFor { destination() == R.id.summaryFragment })
    }

    // Review and send; the report reaches the backend, success shows and its button starts over.

    @Test
    fun theReportIsSentAndTheResultButtonStartsOver() {
        toSummary()
        // The summary repeats the typed id, the value from the gas flow and the e-mail.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Ihre Meldung", "Zählernummer", "Z-4711", "Neuer Zählerstand", "00123.45", "E-Mail", "erika@example.de")))
        // The report list is shared across the class, so only reports after this count are
        // checked.
        val before = AnylineHandler.of(backend).reports.size
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_summary_send))
        assertTrue(waitFor { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        assertTrue(AppHarness.texts(screen).contains("Ihr Zählerstand ist bei uns eingegangen."))
        // The stub records the report's data in this order: id, value, product, first name, last
        // name, e-mail, phone.
        assertEquals(listOf("Z-4711", "00123.45", "Gas", "Erika", "Mustermann", "erika@example.de", "0123 456"),
            AnylineHandler.of(backend).reports.drop(before).single().data)
        // The result view's button leads back to product selection.
        screen.findViewById<OneInfoView>(SharedR.id.fragment_anyline_final_view).button.performClick()
        assertTrue(waitFor { destination() == R.id.selectProductFragment })
        // After starting over, the first product is preselected again.
        assertTrue(radios()[0].isChecked)
    }

    // Error path: a refused report shows the mapped error text (401/403/501), any other the connector's message.

    @Test
    fun aRefusedReportShowsTheMappedErrorText() {
        toSummary()
        // 401, 403 and 501 map to fixed string resources; for 500 the connector's own message is
        // shown.
        val texts = mapOf(
            401 to screen.getString(SharedR.string.erp_connector_error_message_http_401),
            403 to screen.getString(SharedR.string.erp_connector_error_message_http_403),
            501 to screen.getString(SharedR.string.erp_connector_error_message_http_501),
            500 to "Refused by the ERP connector",
        )
        // Each status is set just before its send, and back returns to the summary so the next
        // iteration can send again from there.
        texts.forEach { (status, text) ->
            AnylineHandler.of(backend).refusal = status
            assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_summary_send))
            // The status is the assertion message, so a failure shows which code it was.
            assertTrue("$status", waitFor { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains(text) })
            assertTrue(AppHarness.texts(screen).contains(screen.getString(SharedR.string.unfortunately_something_went_wrong)))
            screen.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitFor { destination() == R.id.summaryFragment })
        }
    }

    // helpers: the steps a person takes from the tile

    private fun open() {
        // The camera permission is granted to the application before each open, so any permission
        // check on the scan step already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // A running app is kept, so a test can open the tile a second time after finishing the
        // first activity.
        if (!::app.isInitialized) app = AppHarness.launch().waitForMainScreen()
        screen = app.openTile(TYPE) as MainAnylineActivity
        // open() returns only when the welcome fragment and its title are shown.
        assertTrue(waitFor { destination() == R.id.welcomeFragment && AppHarness.texts(screen).contains("Zählerstand melden") })
    }

    private fun toProducts() {
        open()
        // The welcome view's button starts the report.
        screen.findViewById<OneInfoView>(R.id.fragment_anyline_welcome_view).button.performClick()
        assertTrue(waitFor { destination() == R.id.selectProductFragment && radios().isNotEmpty() })
    }

    private fun toScan(gas: Boolean = true) {
        toProducts()
        // With gas true the second product, Gas, is chosen; otherwise the preselected first
        // product, Strom, stays.
        if (gas) radios()[1].performClick()
        click(R.id.fragment_anyline_meter_reading_select_product_next)
        assertTrue(waitFor { destination() == R.id.scanOptionsFragment })
        // Meter-id scanning leads through the tutorial to the scan screen.
        click(R.id.fragment_anyline_scan_options_meter_id)
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        click(R.id.fragment_anyline_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.scanFragment })
    }

    private fun toValue(gas: Boolean) {
        toScan(gas)
        // The refused-licence dialog appears on each visit to the scan screen, here first for the
        // id and then for the value.
        licenceDialog().dismiss()
        click(SharedR.id.btnScanManual)
        assertTrue(waitFor { destination() == R.id.manualEntering })
        // The id is set directly on the text view, which is enough to enable Next.
        screen.findViewById<TextView>(R.id.fragment_anyline_manual_entering_number_edit_text).text = "Z-4711"
        click(R.id.fragment_anyline_manual_entering_next)
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        click(R.id.fragment_anyline_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.scanFragment })
        licenceDialog().dismiss()
        click(SharedR.id.btnScanManual)
        // The second manual choice, for the value, leads to the results fragment with the digit
        // input.
        assertTrue(waitFor { destination() == R.id.resultsFragment })
    }

    private fun toContacts() {
        toValue(gas = true)
        typeValue("0012345")
        click(R.id.fragment_anyline_results_meter_confirm)
        // The contact fields are built from the config, so the container's fields are awaited too.
        assertTrue(waitFor { destination() == R.id.additionalInfoFragment && contactFields().isNotEmpty() })
    }

    private fun toSummary() {
        toContacts()
        // All four fields are filled, including the optional phone, which the send test expects in
        // the report.
        listOf("Erika", "Mustermann", "erika@example.de", "0123 456").zip(contactFields()).forEach { (text, field) -> field.editText!!.setText(text) }
        click(R.id.fragment_anyline_additional_info_next)
        assertTrue(waitFor { destination() == R.id.summaryFragment && AppHarness.texts(screen).contains("erika@example.de") })
    }

    /**
     * Uses the harness's default timeout, passing the condition by name.
     */
    private fun waitFor(done: () -> Boolean) = app.waitUntil(done = done)

    private fun destination() = (screen.supportFragmentManager
        .findFragmentById(R.id.activity_anyline_meter_reading_main_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id

    /** Taps the view [id] once the screen that holds it is shown. */
    private fun click(id: Int) = app.tapView(screen, id)

    private fun radios(): List<OneRadioButton> =
        AppHarness.allViews(screen.findViewById(R.id.fragment_anyline_meter_reading_select_product_items)).filterIsInstance<OneRadioButton>()

    private fun licenceDialog(): Dialog {
        // Waits until the most recent dialog is showing, then returns that one.
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog()
    }

    private fun dialogTexts(dialog: Dialog) =
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun meterInput() = screen.findViewById<de.galsator.oneWidgetAnylineShared.ui.views.MeterEditText>(R.id.fragment_anyline_results_meter_value_edit_text)

    /**
     * index is zero-based into DIGITS, from left to right.
     */
    private fun digit(index: Int): AppCompatEditText = meterInput().findViewById(DIGITS[index])

    /** Types [digits] into the enabled fields from the left, one digit each, as the keyboard would. */
    private fun typeValue(digits: String) {
        // Only enabled fields receive digits, so the decimal point field is skipped for gas.
        val fields = DIGITS.map { meterInput().findViewById<AppCompatEditText>(it) }.filter { it.isEnabled }
        // Focus starts on the leftmost field, as it would when typing by keyboard.
        fields.first().requestFocus()
        // zip stops at the shorter list, so extra digits or extra fields are ignored.
        fields.zip(digits.toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        // The condition never holds, so the wait runs its full 300 timeout and lets the input
        // settle.
        app.waitUntil(300) { false }
    }

    /**
     * Keeps only OneTextInputLayout views inside the contacts container, in layout order.
     */
    private fun contactFields(): List<OneTextInputLayout> =
        AppHarness.allViews(screen.findViewById(R.id.fragment_anyline_additional_info_contacts_container)).filterIsInstance<OneTextInputLayout>()

    companion object {
        // The tile type passed to openTile to reach this widget.
        const val TYPE = "one_widget_anyline"

        // The eight digit field ids of the value input, left to right; index 5 is the decimal
        // point for gas.
        private val DIGITS = listOf(SharedR.id.view_anyline_value_first, SharedR.id.view_anyline_value_second,
            SharedR.id.view_anyline_value_third, SharedR.id.view_anyline_value_fourth, SharedR.id.view_anyline_value_fifth,
            SharedR.id.view_anyline_value_sixth, SharedR.id.view_anyline_value_seventh, SharedR.id.view_anyline_value_eighth)

        // Set once before the class; every test shares it, and its reports build up across tests.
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
