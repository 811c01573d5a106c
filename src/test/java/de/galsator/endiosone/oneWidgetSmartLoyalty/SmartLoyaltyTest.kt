/*
 * Robolectric tests of the SmartLoyalty customer card from its tile: the welcome screen,
 * requesting a card, linking one by hand or by scan, and the blocked, card, history and delete
 * screens. Each test calls start itself, optionally with a register URL that is written into
 * config "119" before launch, and tearDown closes the app only if it was launched. Helpers walk
 * the navigation graph step by step (welcome, add card, manual entry or scan, result) and check
 * the destination after each step. The stub's SmartLoyaltyHandler card records are edited in place
 * to change what the next refresh returns.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.mlkit.common.sdkinternal.MlKitContext
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.FragmentSmartLoyaltyScanCardBinding
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.tapAndSettle
import de.galsator.endiosone.typeAndSettle
import de.galsator.endiosone.waitFrames
import de.galsator.stub.SmartLoyaltyHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SmartLoyalty loyalty card, from its tile on the main screen, against the stub's loyalty connector. */
@RunWith(RobolectricTestRunner::class)
class SmartLoyaltyTest {

    private lateinit var backend: StubBackend
    /**
     * Stays unset if start fails before launch, which is why tearDown checks isInitialized.
     */
    private lateinit var app: AppHarness

    /**
     * When registerUrl is given, the default register page URL inside config "119" is replaced by
     * simple text substitution before launch, so the app loads the changed config; getValue throws
     * if the stub has no config "119".
     */
    private fun start(registerUrl: String? = null) {
        backend = AppHarness.startBackend()
        registerUrl?.let { url ->
            backend.configs["119"] = backend.configs.getValue("119")
                .replace("https://contenthub.galsator.one/pages/119/kundenkarte-beantragen.html", url)
        }
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            // try/finally stops Koin and the backend even if closing fails or the app never
            // launched.
            if (::app.isInitialized) app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Welcome; a card linked by hand is stored and opens straight away.

    @Test
    fun theWelcomeShowsAndALinkedCardOpensStraightAway() {
        start()
        val screen = open()
        assertTrue(waitFor { "Willkommen bei der Kundenkarte" in AppHarness.texts(screen) })
        linkManually(screen, BONUS_CARD, "geheim1")
        assertTrue(waitFor { "Karte hinzugefügt" in AppHarness.texts(screen) })
        // The info button leaves the result screen and opens the card; after finish, a fresh open
        // goes straight to the card, so the link was stored.
        app.tapAndSettle(screen, INFO_BUTTON)
        assertTrue(waitFor { destination(screen) == R.id.cardFragment })
        screen.finish()
        assertTrue(waitFor { destination(open()) == R.id.cardFragment })
    }

    // Request a new card, as web page or PDF.

    @Test
    fun requestACardOpensTheRegisterPage() {
        start()
        val screen = open()
        app.tapAndSettle(screen, R.id.smart_loyalty_welcome_button_request_card)
        val web = shadowOf(screen).nextStartedActivity
        // With no registerUrl given, the default page opens in a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://contenthub.galsator.one/pages/119/kundenkarte-beantragen.html", web.dataString)
    }

    @Test
    fun aPdfRegisterUrlOpensInThePdfViewer() {
        // The URL ends in an upper-case ".PDF" and is expected to open the app's PDF activity
        // instead of a browser.
        start(registerUrl = "https://contenthub.galsator.one/media/119/Antrag.PDF")
        val screen = open()
        app.tapAndSettle(screen, R.id.smart_loyalty_welcome_button_request_card)
        val pdf = shadowOf(screen).nextStartedActivity
        assertEquals("de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity", pdf.component!!.className)
    }

    // Add a card manually (both fields required) or by scanning; the backend's answers.

    @Test
    fun submitNeedsCardNumberAndPasswordAndAWrongPasswordOrUnknownCardIsUnauthorized() {
        start()
        val screen = toManualEntry(open())
        val submit = screen.findViewById<View>(R.id.smart_loyalty_add_card_manually_submit_button)
        app.typeAndSettle(screen, R.id.smart_loyalty_add_card_manually_text_card_number, BONUS_CARD)
        // The submit button stays disabled until both fields hold text.
        assertFalse(submit.isEnabled)
        app.typeAndSettle(screen, R.id.smart_loyalty_add_card_manually_text_password, "falsch")
        assertTrue(submit.isEnabled)
        app.tapAndSettle(screen, R.id.smart_loyalty_add_card_manually_submit_button)
        assertTrue(waitFor { "Kartennummer oder Passwort falsch" in AppHarness.texts(screen) })
        app.tapAndSettle(screen, INFO_BUTTON)
        // From the error result the info button leads back to welcome; the unknown card "999" gets
        // the same message as a wrong password.
        assertTrue(waitFor { destination(screen) == R.id.smart_loyalty_welcome })
        linkManually(screen, "999", "geheim1")
        assertTrue(waitFor { "Kartennummer oder Passwort falsch" in AppHarness.texts(screen) })
        screen.finish()
        // After a failed link, a fresh open still starts on welcome, so nothing was stored.
        assertTrue(waitFor { destination(open()) == R.id.smart_loyalty_welcome })
    }

    @Test
    fun aScannedCodeLinksItsCardAndAnUnknownCodeShowsNoCard() {
        start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()) // the ML Kit provider does this on a device
        val screen = open()
        // A code whose card the stub doesn't know leads to "Karte nicht gefunden"; the card screen
        // later shows VALUE_CARD, the part after the "SL-QR-" prefix of the second code.
        scan(screen, "SL-QR-000")
        assertTrue(waitFor { "Karte nicht gefunden" in AppHarness.texts(screen) })
        app.tapAndSettle(screen, INFO_BUTTON)
        scan(screen, "SL-QR-$VALUE_CARD")
        assertTrue(waitFor { "Karte hinzugefügt" in AppHarness.texts(screen) })
        app.tapAndSettle(screen, INFO_BUTTON)
        assertTrue(waitFor { destination(screen) == R.id.cardFragment })
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.smart_loyalty_card_number).text.toString() == VALUE_CARD })
    }

    @Test
    fun aDeniedCameraOffersTheAppSettings() {
        start()
        val screen = toAddCard(open())
        val addCard = shown(screen)
        @Suppress("DEPRECATION")
        addCard.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Ohne Kamerazugriff") } })
        // The denial shows the settings hint and keeps navigation on the add card fragment.
        assertEquals(R.id.addCardFragment, destination(screen))
    }

    @Test
    fun aBlockedCardIsNotLinkedAndItsScreenWritesToTheContact() {
        start()
        val screen = open()
        linkManually(screen, BLOCKED_CARD, "geheim3")
        assertTrue(waitFor { "Deine Karte ist gesperrt" in AppHarness.texts(screen) })
        app.tapAndSettle(screen, INFO_BUTTON)
        // The blocked screen's info button starts an ACTION_SENDTO intent; the mail address is
        // read from the scheme-specific part of its data.
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("kundenkarte@galsator.one", mail.data!!.schemeSpecificPart)
    }

    // The card: name, number, points or credit by card type, QR code; refresh.

    @Test
    fun theCardShowsNamePointsAndQrCodeAndRefreshes() {
        start()
        val screen = linked(BONUS_CARD, "geheim1")
        // Points are shown with a dot between thousands, as in German, so a score of 1250 reads
        // "1.250 Punkte".
        assertTrue(waitFor { text(screen, R.id.smart_loyalty_card_points) == "1.250 Punkte" })
        assertEquals("Erika", text(screen, R.id.smart_loyalty_card_first_name))
        assertEquals("Mustermann", text(screen, R.id.smart_loyalty_card_last_name))
        assertEquals(BONUS_CARD, text(screen, R.id.smart_loyalty_card_number))
        assertTrue(screen.findViewById<ImageView>(R.id.smart_loyalty_card_qr_code).drawable != null)
        val cards = SmartLoyaltyHandler.of(backend).cards
        // The stub's score becomes 1300.0, and the refresh menu item must show it as "1.300
        // Punkte".
        cards[BONUS_CARD] = cards.getValue(BONUS_CARD).copy(score = 1300.0)
        shadowOf(screen).clickMenuItem(R.id.menu_smart_loyalty_refresh)
        assertTrue(waitFor { text(screen, R.id.smart_loyalty_card_points) == "1.300 Punkte" })
    }

    @Test
    fun aValueCardShowsItsCreditInEuro() {
        start()
        val screen = linked(VALUE_CARD, "geheim2")
        // No-break spaces are turned into plain spaces so the check doesn't depend on which space
        // the currency format puts before the euro sign.
        assertTrue(waitFor { text(screen, R.id.smart_loyalty_card_points).replace('\u00A0', ' ') == "15,50 €" })
    }

    // Booking history.

    @Test
    fun theHistoryShowsPlacePointsDateAndAmount() {
        start()
        val screen = linked(BONUS_CARD, "geheim1")
        app.tapAndSettle(screen, R.id.smart_loyalty_card_history_button)
        assertTrue(waitFor { "Filiale Marktplatz" in AppHarness.texts(screen) })
        val texts = AppHarness.texts(screen).map { it.replace('\u00A0', ' ') }
        assertTrue(texts.toString(), texts.containsAll(listOf("Filiale Bahnhof", "25 Punkte", "24,50 €", "12,00 €")))
        // Bahnhof is expected above Marktplatz, and one entry must carry a timestamp of the form
        // day.month.year · hour:minute.
        assertTrue(texts.toString(), texts.indexOf("Filiale Bahnhof") < texts.indexOf("Filiale Marktplatz"))
        assertTrue(texts.toString(), texts.any { Regex("""\d\d\.12\.2025 · \d\d:\d\d""").containsMatchIn(it) })
    }

    // Delete the card locally; a card blocked later opens the blocked screen.

    @Test
    fun deletingTheCardForgetsItOnThisDeviceOnly() {
        start()
        val screen = linked(BONUS_CARD, "geheim1")
        app.tapAndSettle(screen, R.id.smart_loyalty_card_delete_button)
        // The confirm text "Löschen" is looked for inside the card screen's bottom sheet view.
        AppHarness.allViews(screen.findViewById(R.id.smart_loyalty_card_bottom_dialog)).filterIsInstance<TextView>()
            .first { it.text.toString() == "Löschen" }.performClick()
        assertTrue(waitFor { destination(screen) == R.id.smart_loyalty_welcome })
        screen.finish()
        assertTrue(waitFor { destination(open()) == R.id.smart_loyalty_welcome })
        // The stub still holds the card, so deleting only forgot it on the device.
        assertTrue(SmartLoyaltyHandler.of(backend).cards.containsKey(BONUS_CARD))
    }

    // The delete sheet rests hidden below the card (points and QR code uncovered), opens from the delete button and hides again on "Abbrechen".

    @Test
    fun theDeleteSheetStaysHiddenUntilTheDeleteButtonOpensIt() {
        start()
        val screen = linked(BONUS_CARD, "geheim1")
        assertTrue(waitFor { text(screen, R.id.smart_loyalty_card_points) == "1.250 Punkte" })
        val sheet = screen.findViewById<View>(R.id.smart_loyalty_card_bottom_dialog)
        val height = (sheet.parent as View).height
        val qrCode = screen.findViewById<ImageView>(R.id.smart_loyalty_card_qr_code)
        // Hidden means the sheet's top is at or below its parent's bottom while the QR code stays
        // visible.
        assertTrue("sheet top ${sheet.top} of $height", sheet.top >= height && qrCode.isShown && qrCode.drawable != null)
        app.tapAndSettle(screen, R.id.smart_loyalty_card_delete_button)
        // Opened, the sheet sits on the parent's bottom edge: with a parent 2000 px high and a
        // sheet 600 px high its top is 1400, clamped to 0 when the sheet is taller than the
        // parent.
        assertTrue("sheet top ${sheet.top} of $height", waitFor { sheet.top == maxOf(0, height - sheet.height) })
        AppHarness.allViews(sheet).filterIsInstance<TextView>().first { it.text.toString() == "Abbrechen" }.performClick()
        assertTrue("sheet top ${sheet.top} of $height", waitFor { sheet.top >= height })
    }

    @Test
    fun aCardBlockedOnTheServerOpensTheBlockedScreenAndIsForgotten() {
        start()
        val screen = linked(BONUS_CARD, "geheim1")
        val cards = SmartLoyaltyHandler.of(backend).cards
        // The stub marks the card blocked; on refresh the app switches to the blocked screen, and
        // a fresh open shows welcome again because the card was dropped.
        cards[BONUS_CARD] = cards.getValue(BONUS_CARD).copy(blocked = true)
        shadowOf(screen).clickMenuItem(R.id.menu_smart_loyalty_refresh)
        assertTrue(waitFor { destination(screen) == R.id.cardBlockedFragment })
        assertTrue(AppHarness.texts(screen).contains("Deine Karte ist gesperrt"))
        screen.finish()
        assertTrue(waitFor { destination(open()) == R.id.smart_loyalty_welcome })
    }

    // --- helpers

    private fun open(): Activity = app.openTileOf(WIDGET)

    /**
     * Links a card by hand, passes the result screen through the info button and waits on the card
     * fragment, then settles so the card's data can load.
     */
    private fun linked(card: String, password: String): Activity {
        val screen = open()
        linkManually(screen, card, password)
        assertTrue(waitFor { "Karte hinzugefügt" in AppHarness.texts(screen) })
        app.tapAndSettle(screen, INFO_BUTTON)
        assertTrue(waitFor { destination(screen) == R.id.cardFragment })
        settle()
        return screen
    }

    /**
     * Ends on the result fragment whatever the backend answers, so callers check the text shown to
     * tell success from failure.
     */
    private fun linkManually(screen: Activity, card: String, password: String) {
        toManualEntry(screen)
        app.typeAndSettle(screen, R.id.smart_loyalty_add_card_manually_text_card_number, card)
        app.typeAndSettle(screen, R.id.smart_loyalty_add_card_manually_text_password, password)
        app.tapAndSettle(screen, R.id.smart_loyalty_add_card_manually_submit_button)
        assertTrue(waitFor { destination(screen) == R.id.addCardResultFragment })
    }

    /**
     * The camera is bypassed: the scanner view's default listener is called with the code, and the
     * result screen is expected next.
     */
    private fun scan(screen: Activity, code: String) {
        toAddCard(screen)
        app.tapAndSettle(screen, R.id.smart_loyalty_add_card_button_scan)
        assertTrue(waitFor { destination(screen) == R.id.scanCardFragment })
        FragmentSmartLoyaltyScanCardBinding.bind(shown(screen).requireView()).scannerView.defaultListener!!.invoke(code)
        assertTrue(waitFor { destination(screen) == R.id.addCardResultFragment })
    }

    /**
     * Requires the welcome destination first, so it throws an assertion if a card is already
     * linked.
     */
    private fun toAddCard(screen: Activity): Activity {
        assertTrue(waitFor { destination(screen) == R.id.smart_loyalty_welcome })
        app.tapAndSettle(screen, R.id.smart_loyalty_welcome_button_add_card)
        assertTrue(waitFor { destination(screen) == R.id.addCardFragment })
        return screen
    }

    private fun toManualEntry(screen: Activity): Activity {
        toAddCard(screen)
        app.tapAndSettle(screen, R.id.smart_loyalty_add_card_button_manual)
        assertTrue(waitFor { destination(screen) == R.id.addCardManuallyFragment })
        return screen
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The fragment of the current destination; the double bang throws if the nav host has none.
     */
    private fun shown(screen: Activity): Fragment = navHost(screen).childFragmentManager.primaryNavigationFragment!!

    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    /**
     * Returns whether done became true within ms milliseconds while frames keep running; the
     * default limit is 10 seconds.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * Never true, so it always waits the full 300 ms and returns false.
     */
    private fun settle() = waitFor(300) { false }

    private companion object {
        const val WIDGET = 1340L
        /**
         * Card numbers of the stub's cards map; the tests pair them with passwords geheim1,
         * geheim2 and geheim3.
         */
        const val BONUS_CARD = "100200300"
        const val VALUE_CARD = "400500600"
        const val BLOCKED_CARD = "700800900"
        /**
         * The info button view id, taken from the foundation info view module's R class; the tests
         * use it to leave the result and blocked screens.
         */
        val INFO_BUTTON = de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button
    }
}
