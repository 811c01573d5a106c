/*
 * Drives the Syrcon customer card feature end to end under Robolectric, against a stub backend
 * that serves the partner API. Each test puts the tile on top, launches the app to its main
 * screen, opens the tile and walks the navigation graph by tapping and typing. The helpers build
 * on one another: open gives the activity, toManualEntry walks from welcome to manual entry, link
 * fills and submits the form, and linked also waits for the card screen. Assertions read the
 * current navigation destination, the shown texts, the stub's recorded requests and the cards the
 * stub stores.
 */
package de.galsator.endiosone.oneWidgetSyrcon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.putTileOnTop
import de.galsator.endiosone.tapAndSettle
import de.galsator.endiosone.typeAndSettle
import de.galsator.endiosone.waitForTileOnTop
import de.galsator.endiosone.waitFrames
import de.galsator.stub.StubBackend
import de.galsator.stub.SyrconHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The Syrcon partner customer card, from its tile on the main screen, against the stub's partner API. */
@RunWith(RobolectricTestRunner::class)
class SyrconTest {

    /**
     * The stub server; tests read its recorded requests, and SyrconHandler.of(backend) gives its
     * card store, which tests may change mid-test.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // The tile must be on top before launch, so that the main screen shows it when
        // waitForTileOnTop checks.
        backend.putTileOnTop(WIDGET)
        app = AppHarness.launch().waitForMainScreen()
        app.waitForTileOnTop(WIDGET)
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, so the
        // next test starts without a Koin context left running.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Welcome; a stored card opens straight away.

    @Test
    fun theWelcomeShowsAndALinkedCardOpensStraightAway() {
        val screen = open()
        assertTrue(waitFor { "Deine Kundenkarte in der App" in AppHarness.texts(screen) })
        link(screen, CARD, "01.02.1985", "12345")
        assertTrue(waitFor { destination(screen) == R.id.cardFragment })
        screen.finish()
        // After finish, a fresh open goes straight to the card screen, which shows the linked card
        // was stored on the device.
        val again = open()
        assertTrue(waitFor { destination(again) == R.id.cardFragment })
    }

    // Request a card in the in-app WebView.

    @Test
    fun requestACardLoadsTheRegisterPage() {
        val screen = open()
        app.tapAndSettle(screen, R.id.syrcon_welcome_button_request_card)
        assertTrue(waitFor { destination(screen) == R.id.requestCardFragment })
        val web = AppHarness.allViews(screen.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://contenthub.galsator.one/pages/119/syrcon-karte-beantragen.html", shadowOf(web).lastLoadedUrl)
        assertFalse((screen as AppCompatActivity).supportActionBar!!.isShowing)
    }

    // Link a card by hand; each field is required, the partner checks birth date and zip code.

    @Test
    fun submitStaysOffUntilCardNumberBirthDateAndZipAreFilled() {
        // The submit button is checked after each typed value, because it is enabled only while
        // all three fields hold acceptable values.
        val screen = toManualEntry(open())
        val submit = screen.findViewById<View>(R.id.syrcon_add_card_manually_submit_button)
        assertFalse(submit.isEnabled)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_card_number, CARD)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_birthdate, "01.02.1985")
        assertFalse(submit.isEnabled)
        // A zip of "0" keeps submit disabled, so the zip field is judged by more than just being
        // non-empty.
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_zipcode, "0")
        assertFalse(submit.isEnabled)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_zipcode, "12345")
        assertTrue(submit.isEnabled)
        // Clearing the card number disables submit again, so the rule holds in both directions.
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_card_number, "")
        assertFalse(submit.isEnabled)
    }

    @Test
    fun aWrongBirthDateOrAnUnknownCardIsRefusedAndNothingIsStored() {
        val screen = open()
        // This birth date is one day off the stored 01.02.1985, so the partner rejects the match.
        link(screen, CARD, "02.02.1985", "12345")
        assertTrue(waitFor { "Geburtsdatum oder Postleitzahl falsch" in AppHarness.texts(screen) })
        // The result's info button leads back to welcome, where link can start again.
        app.tapAndSettle(screen, de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button)
        assertTrue(waitFor { destination(screen) == de.galsator.endiosone.app.R.id.welcomeFragment })
        link(screen, "1234", "01.02.1985", "12345")
        assertTrue(waitFor { "Diese Karte kennen wir nicht" in AppHarness.texts(screen) })
        screen.finish()
        val again = open()
        assertTrue(waitFor { destination(again) == de.galsator.endiosone.app.R.id.welcomeFragment })
    }

    // The card with QR code, points and voucher credit in euro.

    @Test
    fun theCardShowsQrCodePointsAndVoucherCredit() {
        val screen = linked()
        // The amount is compared with no-break spaces turned into plain spaces, since the
        // formatted euro text may contain U+00A0.
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.syrcon_balance).text.toString().replace('\u00A0', ' ') == "15,00 €" })
        assertEquals("1.250 Punkte", screen.findViewById<TextView>(R.id.syrcon_card_points).text.toString())
        assertEquals(CARD, screen.findViewById<TextView>(R.id.syrcon_card_number).text.toString())
        assertTrue(screen.findViewById<ImageView>(R.id.syrcon_card_qr_code).drawable != null)
        // The last balance request must carry both the card number and the zip in its query.
        val call = backend.requests.last { it.path == "/v2/ffa-kunde/guthaben" }
        assertTrue(call.query!!.contains("qrcode=$CARD") && call.query!!.contains("plz=12345"))
    }

    // The transactions.

    @Test
    fun theTransactionsListShowsEachPurchase() {
        val screen = linked()
        app.tapAndSettle(screen, R.id.syrcon_card_history_button)
        assertTrue(waitFor { "Beispielhandel Markt" in AppHarness.texts(screen) })
        val texts = AppHarness.texts(screen).map { it.replace('\u00A0', ' ') }
        assertTrue(texts.toString(), texts.containsAll(listOf("Beispielhandel Bahnhof", "50 Punkte", "49,90 €")))
    }

    // Delete the card locally; the blocked-card screen.

    @Test
    fun deletingTheCardForgetsItOnThisDeviceOnly() {
        val screen = linked()
        app.tapAndSettle(screen, R.id.syrcon_card_delete_button)
        // Settling lets the bottom dialog show before its views are searched for the "Löschen"
        // label.
        settle()
        AppHarness.allViews(screen.findViewById(R.id.syrcon_card_bottom_dialog)).filterIsInstance<TextView>()
            .first { it.text.toString() == "Löschen" }.performClick()
        assertTrue(waitFor { destination(screen) == de.galsator.endiosone.app.R.id.welcomeFragment })
        screen.finish()
        val again = open()
        assertTrue(waitFor { destination(again) == de.galsator.endiosone.app.R.id.welcomeFragment })
        // The stub still holds the card, so deleting only forgets it in the app.
        assertTrue(SyrconHandler.of(backend).cards.containsKey(CARD))
    }

    @Test
    fun aBlockedCardOpensTheBlockedScreenWhoseButtonWritesToTheContact() {
        val screen = linked()
        val cards = SyrconHandler.of(backend).cards
        // The card is blocked on the stub after it was linked; the refresh menu item makes the app
        // fetch it again and navigate to the blocked screen.
        cards[CARD] = cards.getValue(CARD).copy(blocked = true)
        shadowOf(screen).clickMenuItem(R.id.menu_syrcon_refresh)
        assertTrue(waitFor { destination(screen) == R.id.cardBlockedFragment })
        assertTrue(AppHarness.texts(screen).contains("Deine Karte ist gesperrt"))
        app.tapAndSettle(screen, de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button)
        // Tapping the info button on the blocked screen started a mail intent to the partner's
        // service address.
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("kundenservice@beispielhandel.example", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun thePartnerAnswersOnlyAKnownClient() {
        val url = "${backend.url}/v2/ffa-kunde/guthaben?qrcode=$CARD&geb=01.02.1985&plz=12345"
        // The X-Authorization header decides the answer: none or an unknown value gets 401, and
        // only the configured client id gets 200.
        assertEquals(401, get(url, null))
        assertEquals(401, get(url, "OTHER"))
        assertEquals(200, get(url, "CLIENT_ID_PLACEHOLDER"))
    }

    // --- helpers

    private fun open(): Activity = app.openTileOf(WIDGET)

    private fun linked(): Activity {
        val screen = open()
        link(screen, CARD, "01.02.1985", "12345")
        // linked waits for the card screen, then settles so later lookups find its views filled.
        assertTrue(waitFor { destination(screen) == R.id.cardFragment })
        settle()
        return screen
    }

    /** From the welcome screen: add card, enter the three values by hand, submit, and take the result's button. */
    private fun link(screen: Activity, card: String, birthDate: String, zip: String) {
        toManualEntry(screen)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_card_number, card)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_birthdate, birthDate)
        app.typeAndSettle(screen, R.id.syrcon_add_card_manually_text_zipcode, zip)
        app.tapAndSettle(screen, R.id.syrcon_add_card_manually_submit_button)
        assertTrue(waitFor { destination(screen) == R.id.addCardResultFragment })
        // Because && binds tighter than ||, this waits either for the progress view to be gone
        // with "Geschafft!" shown, or for any error text from errorShown.
        assertTrue(waitFor { !screen.findViewById<View>(R.id.syrcon_add_card_result_progress).isShown && "Geschafft!" in AppHarness.texts(screen) || errorShown(screen) })
        // Only on success is the result button tapped; on an error, the screen is left as it is
        // for the caller to assert on.
        if ("Geschafft!" in AppHarness.texts(screen)) app.tapAndSettle(screen, de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button)
    }

    /**
     * Lists the three error texts the result screen may show, so link can tell a refusal from a
     * slow answer.
     */
    private fun errorShown(screen: Activity) = AppHarness.texts(screen).any {
        it == "Geburtsdatum oder Postleitzahl falsch" || it == "Diese Karte kennen wir nicht" || it == "Etwas ist schiefgelaufen"
    }

    private fun toManualEntry(screen: Activity): Activity {
        assertTrue(waitFor { destination(screen) == de.galsator.endiosone.app.R.id.welcomeFragment })
        app.tapAndSettle(screen, R.id.syrcon_welcome_button_add_card)
        assertTrue(waitFor { destination(screen) == R.id.addCardFragment })
        app.tapAndSettle(screen, R.id.syrcon_add_card_button)
        assertTrue(waitFor { destination(screen) == R.id.addCardManuallyFragment })
        return screen
    }

    /**
     * Opens a plain connection to the stub and reads responseCode, which sends the request; the
     * header is set only when client is not null.
     */
    private fun get(url: String, client: String?): Int = (URL(url).openConnection() as HttpURLConnection).run {
        client?.let { setRequestProperty("X-Authorization", it) }
        responseCode
    }

    /**
     * Returns the id of the nav controller's current destination, or null while it has none.
     */
    private fun destination(screen: Activity): Int? = ((screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /**
     * Polls done through the harness's frame loop for up to ms milliseconds, 10 seconds by
     * default.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * The predicate is never true, so this always waits the full 300 ms and returns false.
     */
    private fun settle() = waitFor(300) { false }

    private companion object {
        /**
         * WIDGET is the tile id used on the backend and in the app; CARD is the number the stub
         * knows and the app links in most tests.
         */
        const val WIDGET = 1350L
        const val CARD = "4711000012345"
    }
}
