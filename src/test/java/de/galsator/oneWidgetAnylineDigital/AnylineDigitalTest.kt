/*
 * Drives the AnylineDigital widget end to end under Robolectric. Each test launches the app
 * through AppHarness, opens the widget from its tile or its link, then walks the navigation graph
 * by tapping views, checking the NavController's current destination and the texts on screen. The
 * helpers call one another in a chain (open, toProducts, toScan, toValue, toContacts, toSummary),
 * so a test starts from the step it needs by calling the deepest helper. One backend is started
 * for the whole class and shared by every test; its AnylineHandler keeps the sent reports and can
 * be told to refuse them. Asynchronous steps are awaited through waitFor.
 */
package de.galsator.oneWidgetAnylineDigital

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.tapClickableText
import de.galsator.endiosone.tapView
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalActivity
import de.galsator.oneWidgetAnylineShared.ui.views.MeterEditText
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import de.galsator.oneWidgetAnylineShared.R as SharedR

/** The AnylineDigital widget, from its tile on the main screen, against the stub backend; the scanning SDK's licence is refused. */
@RunWith(RobolectricTestRunner::class)
class AnylineDigitalTest {

    /**
     * Set by open() or by the deeplink test; tearDown checks isInitialized because a test can fail
     * before the harness is launched.
     */
    private lateinit var app: AppHarness
    /**
     * The widget activity under test; destination(), radios(), sheetOrNull() and the other helpers
     * read all their views from it.
     */
    private lateinit var screen: MainAnylineDigitalActivity

    @After
    fun tearDown() {
        // The refusal is reset because the backend outlives each test: a status left set by
        // aRefusedReportShowsTheMappedErrorText would make every later send fail.
        AnylineHandler.of(backend).refusal = null
        // Closing the harness ends the app's setup; when no harness was launched, only Koin is
        // stopped, so the next test starts without a global Koin context.
        if (::app.isInitialized) app.close() else stopKoin()
    }

    // The licence check (refused), the welcome and the help from the content hub.

    @Test
    fun theWelcomeShowsAndItsHelpComesFromTheContentHub() {
        open()
        // The welcome title and its body text.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Digitalen Zählerstand melden", "Lesen Sie Ihren digitalen Zähler ab und senden Sie den Stand.")))
        // assertTrue requires the help menu click to be handled by the activity.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_digital_help))
        // The help list arrives asynchronously, so its heading and topic title are awaited rather
        // than read at once.
        assertTrue(waitFor { AppHarness.texts(screen).containsAll(listOf("Digitale Zähler", "Was ist die OBIS-Kennzahl?")) })
        // Tapping the topic opens its answer, awaited below.
        tapClickableText(screen, "Was ist die OBIS-Kennzahl?")
        assertTrue(waitFor { AppHarness.texts(screen).contains("Die OBIS-Kennzahl (z. B. 1.8.0) zeigt, welches Register Ihres Zählers angezeigt wird.") })
    }

    // A product is chosen (the first preselected); back opens the cancel sheet: stay keeps the screen, leave goes back.

    @Test
    fun aProductIsChosenAndBackAsksBeforeLeaving() {
        toProducts()
        val rows = radios()
        // The first product row is preselected when the list appears.
        assertTrue(rows[0].isChecked)
        rows[1].performClick()
        // The rows act as one radio group: checking the second unchecks the first.
        assertFalse(rows[0].isChecked)
        // Back on this step does not navigate; it opens the cancel sheet.
        screen.onBackPressedDispatcher.onBackPressed()
        // The negative button means stay: the sheet closes and the product step remains current.
        sheet().view!!.findViewById<View>(R.id.view_anyline_digital_cancel_dialog_negative).performClick()
        assertTrue(waitFor { sheetOrNull() == null })
        assertEquals(R.id.selectProductFragment, destination())
        screen.onBackPressedDispatcher.onBackPressed()
        // A second back opens the sheet again, recognised by its title text.
        assertTrue(sheet().view!!.let { AppHarness.allViews(it) }.any { (it as? TextView)?.text == "Meldung abbrechen?" })
        // The positive button means leave, which returns to the welcome step.
        sheet().view!!.findViewById<View>(R.id.view_anyline_digital_cancel_dialog_positive).performClick()
        assertTrue(waitFor { destination() == R.id.welcomeFragment })
    }

    // The meter id is typed after the app's scan-unavailable path (Next only when not empty), then the registration number step.

    @Test
    fun theMeterIdIsTypedAndTheRegistrationNumberConfirmed() {
        toScan()
        // The scan screen opens with a dialog saying scanning is not available, since the SDK's
        // licence is refused here; manual entry is the way on.
        assertTrue(dialogTexts().contains(screen.getString(SharedR.string.anyline_scanning_is_not_available)))
        ShadowDialog.getLatestDialog().dismiss()
        click(SharedR.id.btnScanManual)
        assertTrue(waitFor { destination() == R.id.manualEntering })
        val next = screen.findViewById<View>(R.id.fragment_anyline_digital_manual_entering_next)
        val number = screen.findViewById<TextView>(R.id.fragment_anyline_digital_manual_entering_number_edit_text)
        // Next follows the number field both ways: off while empty, on once text is present, off
        // again when cleared.
        assertFalse(next.isEnabled)
        number.text = "1EMH0012345678"
        assertTrue(next.isEnabled)
        number.text = ""
        assertFalse(next.isEnabled)
        // The meter id is set again so that Next can move on.
        number.text = "1EMH0012345678"
        next.performClick()
        // The tutorial fragment serves more than one step; its text tells which: "Registernummer
        // ablesen" here, "Zählerstand ablesen" after the registration number.
        assertTrue(waitFor { destination() == R.id.tutorialFragment && AppHarness.texts(screen).contains("Registernummer ablesen") })
        click(R.id.fragment_anyline_digital_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.registrationNumberFragment })
        assertTrue(AppHarness.texts(screen).contains("Welche Registernummer zeigt Ihr Zähler?"))
        // zip pairs each digit with one of the three registration fields in order, giving the
        // register 1.8.0 that the summary shows later.
        listOf("1", "8", "0").zip(REGISTRATION).forEach { (digit, id) -> screen.findViewById<AppCompatEditText>(id).setText(digit) }
        click(R.id.fragment_anyline_digital_registration_number_confirm)
        // Confirming the register leads to the tutorial for reading the meter value.
        assertTrue(waitFor { destination() == R.id.tutorialFragment && AppHarness.texts(screen).contains("Zählerstand ablesen") })
    }

    // Edit from the summary leads through the registration number step again, which shows the confirmed number.

    @Test
    fun theRegistrationNumberStepShowsTheConfirmedNumberAgainAfterEdit() {
        toSummary()
        // Edit from the summary goes back to the scan screen, whose unavailable dialog shows
        // again.
        click(SharedR.id.fragment_anyline_summary_edit_button)
        assertTrue(waitFor { destination() == R.id.scanFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().dismiss()
        click(SharedR.id.btnScanManual)
        assertTrue(waitFor { destination() == R.id.manualEntering })
        // The meter id is not typed again in this pass.
        click(R.id.fragment_anyline_digital_manual_entering_next)
        click(R.id.fragment_anyline_digital_tutorial_next_button)
        // The destination can be current before its views are attached, so the first registration
        // field is awaited too.
        assertTrue(waitFor { destination() == R.id.registrationNumberFragment && screen.findViewById<View>(REGISTRATION[0]) != null })
        // The three fields come back filled with the digits confirmed on the first pass.
        assertEquals(listOf("1", "8", "0"), REGISTRATION.map { screen.findViewById<AppCompatEditText>(it).text.toString() })
    }

    // The meter value is typed in the shared MeterEditText (Wärme has decimals).

    @Test
    fun theMeterValueIsTypedInTheSharedMeterInput() {
        toValue()
        val input = screen.findViewById<MeterEditText>(R.id.fragment_anyline_digital_results_meter_value_edit_text)
        // The sixth of the eight cells holds the decimal point for the product chosen in toScan,
        // so the value has five places before the point and two after.
        assertEquals(".", input.findViewById<AppCompatEditText>(SharedR.id.view_anyline_value_sixth).text.toString())
        typeValue("0004217")
        // The seven digits of "0004217" fill the seven enabled cells around the fixed point:
        // 00042, point, 17, read back as "00042.17".
        assertEquals("00042.17", input.getValue())
        click(R.id.fragment_anyline_digital_results_meter_confirm)
        assertTrue(waitFor { destination() == R.id.additionalInfoFragment })
    }

    // The mandatory fields enable Next; a blank e-mail opens the skip-e-mail sheet (back stays, go on skips it).

    @Test
    fun aBlankEmailAsksBeforeGoingOnWithoutIt() {
        toContacts()
        val next = screen.findViewById<View>(R.id.fragment_anyline_digital_additional_info_next)
        // The heading and note of the contact step.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Wie erreichen wir Sie?", "Wir melden uns nur bei Rückfragen.")))
        // Next stays off until the mandatory Name field is filled; E-Mail is left blank here.
        assertFalse(next.isEnabled)
        field("Name").editText!!.setText("Erika Mustermann")
        assertTrue(next.isEnabled)
        next.performClick()
        // With the e-mail blank, Next opens the skip-e-mail sheet instead of navigating.
        assertTrue(sheet().view!!.let { AppHarness.allViews(it) }.any { (it as? TextView)?.text == "Ohne E-Mail fortfahren?" })
        // The negative button closes the sheet and keeps the contact step current.
        sheet().view!!.findViewById<View>(R.id.view_anyline_digital_skip_email_dialog_negative).performClick()
        assertTrue(waitFor { sheetOrNull() == null })
        assertEquals(R.id.additionalInfoFragment, destination())
        next.performClick()
        // The positive button goes on to the summary without an e-mail.
        sheet().view!!.findViewById<View>(R.id.view_anyline_digital_skip_email_dialog_positive).performClick()
        assertTrue(waitFor { destination() == R.id.summaryFragment })
    }

    // Review and send; the report reaches the backend, success shows and its button starts over; a refusal shows the mapped text.

    @Test
    fun theReportIsSentAndTheResultButtonStartsOver() {
        toSummary()
        // The summary lists every value entered by toSummary, the register shown as 1.8.0 under
        // its label.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("1EMH0012345678", "00042.17", "Registernummer (OBIS)", "1.8.0", "Erika Mustermann", "erika@example.de")))
        // Sending is a menu action of the summary step.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_digital_summary_send))
        assertTrue(waitFor { destination() == R.id.sendResultFragment && AppHarness.texts(screen).contains("Vielen Dank!") })
        // The backend's last report carries the fields in this order: meter id, value, register,
        // product name (the second product, chosen in toScan), name and e-mail.
        assertEquals(listOf("1EMH0012345678", "00042.17", "1.8.0", "Wärme", "Erika Mustermann", "erika@example.de"),
            AnylineHandler.of(backend).reports.last().data)
        // The result view's button starts over at product selection, where the first row is
        // preselected again rather than the earlier choice.
        screen.findViewById<OneInfoView>(SharedR.id.fragment_anyline_final_view).button.performClick()
        assertTrue(waitFor { destination() == R.id.selectProductFragment && radios().isNotEmpty() })
        assertTrue(radios()[0].isChecked)
    }

    @Test
    fun aRefusedReportShowsTheMappedErrorText() {
        toSummary()
        // Set only after toSummary, so the steps before the send are not refused; the send is
        // answered with 403.
        AnylineHandler.of(backend).refusal = 403
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_anyline_digital_summary_send))
        // The screen shows the shared text mapped to HTTP 403.
        assertTrue(waitFor { AppHarness.texts(screen).contains(screen.getString(SharedR.string.erp_connector_error_message_http_403)) })
    }

    // The widget link opens the widget.

    @Test
    fun itsDeeplinkOpensTheWidget() {
        // No tile is tapped here; the widget is opened through the link service.
        app = AppHarness.launch().waitForMainScreen()
        val koin = GlobalContext.get()
        // The tile data for TYPE comes from Koin; !! fails the test when none is registered.
        val tile = koin.get<TileDataContainer>().findTileData(TYPE)!!
        // The destination names the widget by type only, with no widget id.
        koin.get<OneWidgetLinkService>().navigateTo(OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = TYPE),
            navigationData = OneWidgetLinkService.NavigationData.Widget(tile, bundleOf()),
        ))
        // Robolectric records the started intent instead of running it, so the test builds the
        // activity itself from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainAnylineDigitalActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start, resume and visible.
        screen = Robolectric.buildActivity(MainAnylineDigitalActivity::class.java, intent).setup().get()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Digitalen Zählerstand melden") })
    }

    // helpers: the steps a person takes from the tile

    private fun open() {
        // The camera permission is granted before launch, so the scan steps run with camera access
        // in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app = AppHarness.launch().waitForMainScreen()
        // The cast fails if the tile opens any activity other than the widget.
        screen = app.openTile(TYPE) as MainAnylineDigitalActivity
        // The welcome step must be current with its title shown before a test goes on.
        assertTrue(waitFor { destination() == R.id.welcomeFragment && AppHarness.texts(screen).contains("Digitalen Zählerstand melden") })
    }

    private fun toProducts() {
        open()
        // The welcome view's button starts the report.
        screen.findViewById<OneInfoView>(R.id.fragment_anyline_digital_welcome_view).button.performClick()
        assertTrue(waitFor { destination() == R.id.selectProductFragment && radios().isNotEmpty() })
    }

    private fun toScan() {
        toProducts()
        // The second product, whose meter value has decimals and which is sent as "Wärme".
        radios()[1].performClick()
        click(R.id.fragment_anyline_digital_meter_reading_select_product_next)
        assertTrue(waitFor { destination() == R.id.tutorialFragment })
        click(R.id.fragment_anyline_digital_tutorial_next_button)
        // The scan screen is treated as ready only once its dialog shows.
        assertTrue(waitFor { destination() == R.id.scanFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
    }

    /**
     * Passes the scan screen twice: once for the meter id and once, after the register, for the
     * meter value.
     */
    private fun toValue() {
        toScan()
        ShadowDialog.getLatestDialog().dismiss()
        click(SharedR.id.btnScanManual)
        assertTrue(waitFor { destination() == R.id.manualEntering })
        screen.findViewById<TextView>(R.id.fragment_anyline_digital_manual_entering_number_edit_text).text = "1EMH0012345678"
        click(R.id.fragment_anyline_digital_manual_entering_next)
        click(R.id.fragment_anyline_digital_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.registrationNumberFragment && screen.findViewById<View>(REGISTRATION[0]) != null })
        listOf("1", "8", "0").zip(REGISTRATION).forEach { (digit, id) -> screen.findViewById<AppCompatEditText>(id).setText(digit) }
        click(R.id.fragment_anyline_digital_registration_number_confirm)
        assertTrue(waitFor { destination() == R.id.tutorialFragment && AppHarness.texts(screen).contains("Zählerstand ablesen") })
        click(R.id.fragment_anyline_digital_tutorial_next_button)
        assertTrue(waitFor { destination() == R.id.scanFragment && ShadowDialog.getLatestDialog()?.isShowing == true })
        // The camera hint of the value scan.
        assertTrue(AppHarness.texts(screen).contains("Richten Sie die Kamera auf die Anzeige."))
        ShadowDialog.getLatestDialog().dismiss()
        click(SharedR.id.btnScanManual)
        // Manual entry from the second scan leads to the results step, not to manualEntering.
        assertTrue(waitFor { destination() == R.id.resultsFragment })
    }

    private fun toContacts() {
        toValue()
        typeValue("0004217")
        click(R.id.fragment_anyline_digital_results_meter_confirm)
        // The contact fields are built inside their container after navigation, so they are
        // awaited too.
        assertTrue(waitFor { destination() == R.id.additionalInfoFragment && contactFields().isNotEmpty() })
    }

    private fun toSummary() {
        toContacts()
        field("Name").editText!!.setText("Erika Mustermann")
        field("E-Mail").editText!!.setText("erika@example.de")
        click(R.id.fragment_anyline_digital_additional_info_next)
        assertTrue(waitFor { destination() == R.id.summaryFragment && AppHarness.texts(screen).contains("erika@example.de") })
    }

    /**
     * Waits through the harness until done returns true; the Boolean result is what the tests
     * assert.
     */
    private fun waitFor(done: () -> Boolean) = app.waitUntil(done = done)

    /**
     * Null when the nav host is missing or has no destination yet, so comparisons fail quietly
     * instead of throwing while a screen is loading.
     */
    private fun destination() = (screen.supportFragmentManager
        .findFragmentById(R.id.activity_anyline_digital_meter_reading_main_nav_host_fragment) as? NavHostFragment)?.navController?.currentDestination?.id

    /** Taps the view [id] once the screen that holds it is shown. */
    private fun click(id: Int) = app.tapView(screen, id)

    /**
     * The product rows; the list is empty until the products have loaded.
     */
    private fun radios(): List<OneRadioButton> =
        AppHarness.allViews(screen.findViewById(R.id.fragment_anyline_digital_meter_reading_select_product_items)).filterIsInstance<OneRadioButton>()

    /**
     * Sheets are children of the fragment shown in the nav host, hence two levels of
     * childFragmentManager; only a sheet with a view and a showing dialog counts, so a dismissed
     * sheet gives null.
     */
    private fun sheetOrNull(): BottomSheetDialogFragment? =
        (screen.supportFragmentManager.findFragmentById(R.id.activity_anyline_digital_meter_reading_main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BottomSheetDialogFragment>().firstOrNull { it.view != null && it.dialog?.isShowing == true }

    /**
     * Waits for a sheet to show and returns it; the test fails if none appears.
     */
    private fun sheet(): Fragment {
        assertTrue(waitFor { sheetOrNull() != null })
        return sheetOrNull()!!
    }

    /**
     * All texts of the most recent dialog's window.
     */
    private fun dialogTexts() =
        AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Types [digits] into the enabled fields of the meter input from the left, one digit each, as the keyboard would. */
    private fun typeValue(digits: String) {
        val input = screen.findViewById<MeterEditText>(R.id.fragment_anyline_digital_results_meter_value_edit_text)
        // Disabled cells, such as the decimal point, are skipped, so the digits land only in
        // places for numbers.
        val fields = DIGITS.map { input.findViewById<AppCompatEditText>(it) }.filter { it.isEnabled }
        fields.first().requestFocus()
        // zip stops at the shorter side: surplus digits or surplus cells are ignored.
        fields.zip(digits.toList()).forEach { (field, digit) -> field.setText(digit.toString()) }
        // The condition never holds, so this is a fixed 300 ms wait before the caller reads or
        // confirms the value.
        app.waitUntil(300) { false }
    }

    private fun contactFields(): List<OneTextInputLayout> =
        AppHarness.allViews(screen.findViewById(R.id.fragment_anyline_digital_additional_info_contacts_container)).filterIsInstance<OneTextInputLayout>()

    /**
     * The contact field whose hint matches exactly; first throws if there is none.
     */
    private fun field(hint: String) = contactFields().first { it.hint.toString() == hint }

    companion object {
        /**
         * The widget type used to open the tile and to address the widget by link.
         */
        const val TYPE = "one_widget_anyline_digitmeter"

        /**
         * The three registration cells, left to right.
         */
        private val REGISTRATION = listOf(R.id.view_anyline_digital_registration_number_first,
            R.id.view_anyline_digital_registration_number_second, R.id.view_anyline_digital_registration_number_third)

        /**
         * The eight value cells, left to right, including the one that can hold the decimal point.
         */
        private val DIGITS = listOf(SharedR.id.view_anyline_value_first, SharedR.id.view_anyline_value_second,
            SharedR.id.view_anyline_value_third, SharedR.id.view_anyline_value_fourth, SharedR.id.view_anyline_value_fifth,
            SharedR.id.view_anyline_value_sixth, SharedR.id.view_anyline_value_seventh, SharedR.id.view_anyline_value_eighth)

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
