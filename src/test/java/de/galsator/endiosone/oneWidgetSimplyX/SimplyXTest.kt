/*
 * Robolectric tests that drive the SimplyX bonus card from its dashboard tile against the stub
 * backend: log in, show cards and points, pick a card, refresh, show the QR sheet, open web pages,
 * redeem over NFC and log out. Each test starts from a new stub backend and a freshly launched app
 * built in start, and tearDown takes both down again. The tests reach the screen through open or
 * loggedIn, then act on views and wait on the navigation destination or the texts shown. The
 * stub's recorded requests and its SimplyXHandler customer records let a test check what was sent
 * or change what the next fetch returns.
 */
package de.galsator.endiosone.oneWidgetSimplyX

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.SoftwareKeyStore
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.oneWidgetSimplyX.service.SimplyXHostCardEmulatorService
import de.galsator.endiosone.oneWidgetSimplyX.service.util.SimplyXNFCUtils
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.putTileOnTop
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.waitForTileOnTop
import de.galsator.endiosone.waitFrames
import de.galsator.stub.SimplyXHandler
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter

/** The SimplyX town bonus card, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
class SimplyXTest {

    /**
     * Created anew for each test; tests read its recorded requests and edit its SimplyX customer
     * records through SimplyXHandler.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        // The key store is installed before the backend starts and the app launches.
        SoftwareKeyStore.install()
        backend = AppHarness.startBackend()
        // Applied to the backend before launch so the app receives it on its first load;
        // waitForTileOnTop then blocks until the main screen shows the tile.
        backend.putTileOnTop(WIDGET)
        app = AppHarness.launch().waitForMainScreen()
        app.waitForTileOnTop(WIDGET)
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, so the
        // next test can start Koin again.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Log in; the start screen then reads as logged in.

    @Test
    fun blankFieldsAreRefusedWithoutACall() {
        val screen = open()
        screen.findViewById<View>(R.id.simply_x_login_button_login).performClick()
        settle()
        // With both fields empty, only the email error is checked; filling the email next leaves
        // the password as the field that fails.
        assertEquals("Bitte überprüfe deine Eingabe.", screen.findViewById<OneTextInputLayout>(R.id.simply_x_login_email_input_layout).error)
        text(screen, R.id.simply_x_login_email_input_edit_text, "max@example.org")
        screen.findViewById<View>(R.id.simply_x_login_button_login).performClick()
        settle()
        assertEquals("Bitte überprüfe deine Eingabe.", screen.findViewById<OneTextInputLayout>(R.id.simply_x_login_password_input_layout).error)
        // No request whose query names loyaltyPointsLogin reached the stub, so the blank input was
        // refused before any call.
        assertTrue(backend.requests.none { it.query.orEmpty().contains("loyaltyPointsLogin") })
    }

    @Test
    fun aWrongPasswordShowsTheServersAnswer() {
        val screen = open()
        login(screen, "max@example.org", "falsch")
        // The stub's rejection text arrives in the latest dialog, and navigation stays on the
        // login fragment.
        assertTrue(waitFor { dialogTexts().contains("E-Mail-Adresse oder Passwort ist falsch.") })
        assertEquals(R.id.simpleXLoginFragment, destination(screen))
    }

    @Test
    fun loggingInShowsCardsAndPointsAndTheNextStartIsLoggedIn() {
        val screen = loggedIn()
        // The last login request is picked, and its JSON body is checked as plain text; the body
        // is also the assertion message, so a failure prints it.
        val body = backend.requests.last { it.query.orEmpty().contains("loyaltyPointsLogin") }.body
        assertTrue(body, body.contains("\"email\":\"max@example.org\"") && body.contains("\"password\":\"geheim123\""))
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        // Back on the cards screen finishes the activity instead of returning to the login
        // fragment.
        assertTrue(screen.isFinishing)
        returnTo(screen)
        // After the result is handed back, the tile's shown texts must include "150"; a second
        // open then starts on the cards fragment because the login was kept.
        assertTrue(app.waitUntil { tileTexts().contains("150") })
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { destination(again) == R.id.cardsPointsFragment })
    }

    // Register on the configured web page.

    @Test
    fun registerOpensTheConfiguredPage() {
        val screen = open()
        screen.findViewById<View>(R.id.simply_x_login_button_register).performClick()
        // startedUri joins the intent URI and its extras, so the page name passes whether it
        // travels as data or as an extra.
        assertTrue(startedUri(screen).contains("stadtbonuskarte-registrierung.html"))
    }

    // The total, the active card, another card picked, pull to refresh.

    @Test
    fun pointsAndCardsShowAndAnotherCardCanBePicked() {
        val screen = loggedIn()
        // 120 are the points of the active card "Stadtkarte Max"; the card information view opens
        // a picker dialog.
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "120" })
        assertEquals("Stadtkarte Max", text(screen, R.id.simply_x_cards_points_card_name))
        screen.findViewById<View>(R.id.simply_x_cards_points_card_information_view).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().filter { it.text.toString() == "Familienkarte" }
        rows.first().performClick()
        settle()
        // The choice of "Familienkarte" takes effect only after OK, after which the points switch
        // to 30.
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "OK" }.performClick()
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "30" })
        assertEquals("Familienkarte", text(screen, R.id.simply_x_cards_points_card_name))
    }

    @Test
    fun pullToRefreshReloadsThePoints() {
        val screen = loggedIn()
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "120" })
        val customers = SimplyXHandler.of(backend).customers
        val max = customers.getValue("360001")
        // The stub's record for customer 360001 gets 5 more points on every card, so a reload must
        // change 120 into 125.
        customers["360001"] = max.copy(cards = max.cards.map { it.copy(bonusPoints = it.bonusPoints + 5) })
        // SwipeRefreshLayout keeps its listener in the private field mListener; the test reads it
        // by reflection and calls onRefresh directly, as a finished swipe would.
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.simply_x_cards_points_parent_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "125" })
    }

    // The QR code sheet.

    @Test
    fun theQrCodeSheetShowsTheActiveCard() {
        val screen = loggedIn()
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "120" })
        screen.findViewById<View>(R.id.simply_x_cards_points_show_Qr_Code_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.qrCodeBottomSheetDialog })
        // The QR sheet is a navigation destination, so its view is taken from the nav host's last
        // child fragment; the image is awaited because it may be set after the sheet opens.
        val sheet = navHost(screen).childFragmentManager.fragments.last().requireView()
        assertTrue(waitFor { (sheet.findViewById<ImageView>(R.id.simply_x_qr_code_sheet_qrCode_image_view).drawable != null) })
        assertEquals("9276000100001", (sheet.findViewById<TextView>(R.id.simply_x_qr_code_sheet_card_number_text_view)).text.toString())
    }

    // The web portal link.

    @Test
    fun theWebPortalButtonOpensThePortal() {
        val screen = loggedIn()
        screen.findViewById<View>(R.id.simply_x_cards_points_web_portal_button).performClick()
        assertTrue(startedUri(screen).contains("stadtbonuskarte-portal.html"))
    }

    // Use the card: no NFC, NFC off, NFC on (redeem screen), the card emulation service.

    @Test
    fun withoutNfcTheInfoShows() {
        // nfc() is not called here, so the benefit button shows the "Kein NFC" dialog and
        // navigation stays on the cards fragment.
        val screen = loggedIn()
        screen.findViewById<View>(R.id.simply_x_card_benefit_button).performClick()
        assertTrue(waitFor { dialogTexts().contains("Kein NFC") })
        assertEquals(R.id.cardsPointsFragment, destination(screen))
    }

    @Test
    fun withNfcOffTheDialogOpensTheNfcSettings() {
        // NFC is set up before logging in so that it is already in that state when the benefit
        // button is pressed.
        nfc(enabled = false)
        val screen = loggedIn()
        screen.findViewById<View>(R.id.simply_x_card_benefit_button).performClick()
        assertTrue(waitFor { dialogTexts().contains("NFC einschalten") })
        AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "OK" }.performClick()
        // The dialog's OK starts the system NFC settings from the screen.
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun withNfcOnTheRedeemScreenOpensAndTheServiceSendsTheCardsRfid() {
        nfc(enabled = true)
        val screen = loggedIn()
        assertTrue(waitFor { text(screen, R.id.simply_x_cards_points_bonus_points) == "120" })
        screen.findViewById<View>(R.id.simply_x_card_benefit_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.redeemFragment })
        assertEquals("Halte dein Telefon an das Kassenterminal.", text(screen, R.id.simply_x_redeem_description))

        // The service is built on its own, apart from the screen, yet answers with the logged-in
        // card's RFID. The first command is sent twice: once to read everything but the last two
        // bytes as text, once to read those two bytes as hex.
        val service = Robolectric.buildService(SimplyXHostCardEmulatorService::class.java).create().get()
        val select = SimplyXNFCUtils.hexStringToByteArrayA("00A4040007F0524F44474155")
        assertEquals("04A1B2C3D4" + "9000", String(service.processCommandApdu(select, null).dropLast(2).toByteArray()) +
            SimplyXNFCUtils.toHex(service.processCommandApdu(select, null).takeLast(2).toByteArray()))
        // Two other commands each get a two-byte answer of their own.
        assertEquals("6D00", SimplyXNFCUtils.toHex(service.processCommandApdu(SimplyXNFCUtils.hexStringToByteArrayA("00B0000000000000"), null)))
        assertEquals("6E00", SimplyXNFCUtils.toHex(service.processCommandApdu(SimplyXNFCUtils.hexStringToByteArrayA("80A4040007F0524F44474155"), null)))
        // The service's manifest entry is checked for the permission that guards binding to it.
        val info = RuntimeEnvironment.getApplication().packageManager.getServiceInfo(
            android.content.ComponentName(RuntimeEnvironment.getApplication(), SimplyXHostCardEmulatorService::class.java), PackageManager.GET_META_DATA)
        assertEquals("android.permission.BIND_NFC_SERVICE", info.permission)
    }

    // Log out from the menu; the dashboard tile refreshes.

    @Test
    fun loggingOutEndsWithTheRefreshResultAndTheTileAsksToLogIn() {
        val screen = loggedIn()
        shadowOf(screen).clickMenuItem(R.id.logoutItem)
        settle()
        assertTrue(screen.isFinishing)
        // Logout finishes the screen with RESULT_OK and names the changed tile in the
        // widgetIdChanged extra; returnTo hands that result to the main screen, whose tile then
        // asks to log in.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(WIDGET, shadowOf(screen).resultIntent.getLongExtra("widgetIdChanged", -1))
        returnTo(screen)
        assertTrue(app.waitUntil { tileTexts().any { it.contains("Jetzt anmelden") } })
    }

    // --- helpers

    private fun open(): Activity = app.openTileOf(WIDGET)

    /**
     * Shared start for tests on the cards screen: log in with the stub's valid pair, wait for the
     * cards fragment, then settle so the first load can run.
     */
    private fun loggedIn(): Activity {
        val screen = open()
        login(screen, "max@example.org", "geheim123")
        assertTrue(waitFor { destination(screen) == R.id.cardsPointsFragment })
        settle()
        return screen
    }

    /**
     * Text is set straight on the edit texts, without key events, before the login button is
     * clicked.
     */
    private fun login(screen: Activity, email: String, password: String) {
        text(screen, R.id.simply_x_login_email_input_edit_text, email)
        text(screen, R.id.simply_x_login_password_input_edit_text, password)
        screen.findViewById<View>(R.id.simply_x_login_button_login).performClick()
        settle()
    }

    /** Hands [screen]'s result to the main screen, as Android does when it closes (request code 9). */
    private fun returnTo(screen: Activity) {
        // After the result is delivered, the one-second wait with a condition that is never true
        // gives the main screen time to refresh its tile.
        shadowOf(app.activity).receiveResult(Intent(app.activity, screen.javaClass), shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        app.waitUntil(1_000) { false }
    }

    /**
     * Only shown text views count, so texts from hidden states of the tile are ignored.
     */
    private fun tileTexts(): List<String> = AppHarness.allViews(app.tileHolder(WIDGET).itemView)
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun nfc(enabled: Boolean) {
        // The NFC feature is declared first, and the adapter is looked up only afterwards; if no
        // adapter comes back, the enabled state is left untouched.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())?.let {
            org.robolectric.shadow.api.Shadow.extract<ShadowNfcAdapter>(it).setEnabled(enabled)
        }
    }

    /**
     * Setter overload; the two-argument version below reads a view's text back.
     */
    private fun text(screen: Activity, id: Int, value: String) = screen.findViewById<OneTextInputEditText>(id).setText(value)

    private fun text(screen: Activity, id: Int): String = screen.findViewById<TextView>(id).text.toString()

    /**
     * Each step is null-safe, so with no dialog shown the result is an empty list.
     */
    private fun dialogTexts(): List<String> = (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView
        ?.let { AppHarness.allViews(it) }.orEmpty().filterIsInstance<TextView>().map { it.text.toString() }

    private fun startedUri(screen: Activity): String {
        settle()
        // The started activity is looked for on the application first and then on the screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertNotNull(started)
        return started.toUri(0) + " " + started.extras.toString()
    }

    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.one_widget_simply_x_nav_host_fragment) as NavHostFragment

    /**
     * Null when the nav controller has no current destination yet.
     */
    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    /**
     * Returns whether done became true within ms milliseconds, letting frames run meanwhile; the
     * default waits up to 10 seconds.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * The condition is never true, so this always runs the full 500 ms and returns false; it only
     * lets pending work and frames go on.
     */
    private fun settle() = waitFor(500) { false }

    private companion object {
        /**
         * The SimplyX tile's widget id, which also comes back in the logout result's
         * widgetIdChanged extra.
         */
        const val WIDGET = 1360L
    }
}
