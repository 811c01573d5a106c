/*
 * Drives the pool-ticket widget end to end under Robolectric: each test starts the stub backend
 * and the app harness, opens the widget's tile, and moves through the widget's navigation graph by
 * clicking views and polling the nav controller's current destination. The private navigation
 * helpers chain, each starting where the previous one stops: login, welcome, my tickets, pool and
 * day, slot, ticket counts, and personal data. Each test enters that chain at the depth it needs.
 * Test data goes into the stub through its pool handler before the screen that shows it is
 * visited. Assertions read texts, enabled states, started intents and files back from the running
 * app, and tearDown closes the harness, stops Koin and stops the backend after every test.
 */
package de.galsator.endiosone.oneWidgetDipkoPool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.list.item.OneListItemSmallView
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragment
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views.PersonalInputsView
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.TicketsPickerDialogue
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.BathRadioButton
import de.galsator.endiosone.oneWidgetDipkoPool.ui.views.GradientBorderView
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.tapAndSettle
import de.galsator.endiosone.waitFrames
import de.galsator.stub.DipkoPoolHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The DipkoPool pool tickets, from its tile on the main screen, against the stub's bath connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class]) // the main screen's invoice tile
class DipkoPoolTest {

    /**
     * Assigned in start(), which every test reaches through start() or openSignedIn() before it
     * does anything else.
     */
    private lateinit var backend: StubBackend
    /**
     * Assigned only once the main screen has appeared, so tearDown checks isInitialized in case
     * launching failed first.
     */
    private lateinit var app: AppHarness

    @After
    fun tearDown() {
        // The finally block stops Koin and the stub even when closing the app throws, so the next
        // test does not start against a leftover container or server.
        try {
            if (::app.isInitialized) app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Login required; the welcome once, with the FAQ link.

    @Test
    fun withoutLoginTheLoginOpensAndCancellingItCloses() {
        start()
        val screen = app.openTileOf(WIDGET)
        // The widget asks for login with a start-for-result request, and the shadow hands back
        // that pending request without running the login screen.
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component?.className)
        // Delivering a cancelled result to the widget is what the finishing check below depends
        // on.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterLoginTheWelcomeShowsOnceAndItsHelpOpensTheFaq() {
        val screen = openSignedIn()
        // Both conditions are polled together, so the wait ends only when the welcome fragment is
        // current and its headline is on screen.
        assertTrue(waitFor { destination(screen) == R.id.welcomeFragment && "Willkommen im Freibad" in AppHarness.texts(screen) })
        shadowOf(screen).clickMenuItem(R.id.action_menu_help)
        // The FAQ intent may be recorded on the application or on the activity, so both shadows
        // are checked, with the application's first.
        val faq = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertTrue(faq.toUri(0), faq.toUri(0).contains("freibad-faq.html"))
        toMyTickets(screen)
        assertTrue(waitFor { "Du hast noch keine Tickets." in AppHarness.texts(screen) })
        // Finishing and reopening the tile checks that the welcome appears only once: the second
        // opening must land directly on my tickets.
        screen.finish()
        assertTrue(waitFor { destination(app.openTileOf(WIDGET)) == R.id.userTicketsFragment })
    }

    // My tickets; tapping one downloads its PDF and opens it.

    @Test
    fun aTappedTicketIsDownloadedAndOpensAsPdf() {
        val screen = openSignedIn()
        // Issues one ticket for the signed-in device in the stub before my tickets loads, so the
        // list has exactly one entry to tap.
        DipkoPoolHandler.of(backend).issue(signedInDevice(), 1_766_000_000_000, "Freibad am See")
        toMyTickets(screen)
        val recycler = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Gekauft am ") } })
        // Emptying the started-activity queue makes sure the activity read below is the one the
        // tap starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit // the login asked for before signing in
        recycler.getChildAt(0).performClick()
        // peek does not consume the intent, so the next call can still read and check it.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals("de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfActivity",
            shadowOf(screen).nextStartedActivity.component!!.className)
        // single() fails unless the download left exactly one file in the cache's tickets
        // directory.
        val pdf = File(screen.cacheDir, "tickets").listFiles()!!.single()
        // ISO-8859-1 maps each byte to one character, so the first four characters are the file's
        // first four bytes, which is where the PDF signature sits.
        assertEquals("%PDF", pdf.readText(Charsets.ISO_8859_1).take(4))
    }

    @Test
    fun aTicketCardShowsTheHeadline() {
        val screen = openSignedIn()
        DipkoPoolHandler.of(backend).issue(signedInDevice(), 1_766_000_000_000, "Freibad am See")
        toMyTickets(screen)
        val recycler = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Gekauft am ") } })
        // Collects the text of every TextView inside the first card, so the headline is found
        // wherever it sits in the card's layout.
        val card = AppHarness.allViews(recycler.getChildAt(0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(card.toString(), "Deine Tickets" in card)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the border drawn for real
    fun aTicketCardsBorderTakesColoursSetAfterItWasDrawn() {
        val screen = openSignedIn { // a tile border of 4 px, wider than the card's elevation of 2 px
            // The block runs on the stub before the app launches and rewrites the stored config
            // "119" so that its tile border width becomes 4.
            val config = JsonParser.parseString(configs.getValue("119")).asJsonObject
            config.getAsJsonObject("style").getAsJsonObject("tile").getAsJsonObject("border").addProperty("width", 4)
            configs["119"] = config.toString()
        }
        DipkoPoolHandler.of(backend).issue(signedInDevice(), 1_766_000_000_000, "Freibad am See")
        toMyTickets(screen)
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Gekauft am ") } })
        val card = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).getChildAt(0) as GradientBorderView
        // The bitmap matches the card's measured size, so the whole card is drawn into it.
        val picture = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        // The first draw happens before any colours are set, so the second draw shows whether the
        // view uses colours applied after it has already drawn once.
        card.draw(Canvas(picture))
        card.applyColorGradientColors(intArrayOf(BORDER, BORDER))
        card.draw(Canvas(picture))
        // the middle of the ring between the elevation and the border size, at the bottom centre
        val pixel = picture.getPixel(card.width / 2, (card.height - (card.elevation + card.borderSize) / 2).toInt())
        // Each of the three colour bytes, at shifts 0, 8 and 16, must lie within 2 of the border
        // colour's byte; alpha is not compared. The failure message prints the pixel in hex
        // together with both sizes.
        assertTrue("%08x %s %s".format(pixel, card.elevation, card.borderSize),
            listOf(0, 8, 16).all { Math.abs((pixel shr it and 0xFF) - (BORDER shr it and 0xFF)) <= 2 })
    }

    // Pool, day (today by default) and slot: only slots not ended and with tickets left.

    @Test
    fun onlySlotsNotEndedWithTicketsLeftCanBeChosen() {
        // toSlots leaves the screen on the slot list for today in the first pool.
        val screen = toSlots(openSignedIn())
        // Waiting for the open slot first ensures the list is rendered before the other rows are
        // looked up.
        assertTrue(waitFor { slot(screen, "00:01 – 23:59 Uhr") != null })
        // slot() returns null for a missing row, so the !! fails the test if a row is absent,
        // while isEnabled checks that a present row cannot be chosen.
        assertFalse(slot(screen, "00:00 – 00:01 Uhr")!!.isEnabled)
        assertFalse(slot(screen, "00:02 – 23:59 Uhr")!!.isEnabled)
        slot(screen, "00:01 – 23:59 Uhr")!!.performClick()
        assertTrue(waitFor { destination(screen) == R.id.ticketsPickerFragment })
    }

    // Ticket counts: total between 1 and the pool's and the slot's limit, else the error sheet.

    @Test
    fun aTotalOfNoneOrMoreThanTheSlotHasLeftShowsTheErrorSheet() {
        val screen = toTicketsPicker(openSignedIn())
        // A count of 0 is typed as an empty field by proceedWith; it gets the same sheet title as
        // a total that is too high.
        proceedWith(screen, 0)
        assertTrue(waitFor { errorSheetTitle(screen) == "Zu viele Tickets" })
        dismissErrorSheet(screen)
        proceedWith(screen, 4) // the pool allows 4, the slot has 3 left
        assertTrue(waitFor { errorSheetTitle(screen) == "Zu viele Tickets" })
        dismissErrorSheet(screen)
        // 2 is within both the pool's limit and the slot's remaining tickets, so proceeding
        // reaches personalization.
        proceedWith(screen, 2)
        assertTrue(waitFor { destination(screen) == R.id.personalizationFragment })
    }

    // Participant data per ticket, copy to all; proceed only with every field filled and privacy accepted.

    @Test
    fun proceedingNeedsEveryNameAndContactAndThePrivacyConsent() {
        // toPersonalization chose 2 adult tickets, which is why exactly two input views are
        // expected.
        val screen = toPersonalization(openSignedIn())
        val proceed = screen.findViewById<View>(R.id.btnProceed)
        val inputs = views<PersonalInputsView>(screen)
        assertEquals(2, inputs.size)
        // The result of this wait is not asserted; it only gives the prefill up to 2 seconds to
        // arrive before the values are overwritten below.
        waitFor(2_000) { inputs[0].getContactInfo()?.isNotEmpty() == true } // the first is prefilled from the user
        inputs[0].setInputsValue("Erika Mustermann", "erika@example.de")
        inputs[1].setInputsValue("Max Mustermann", null)
        settle()
        // The copy-to-all link is found by its text; clicking it should put the first contact into
        // the second input.
        views<View>(screen).filterIsInstance<TextView>().first { it.text.toString() == "Für alle Tickets übernehmen" }.performClick()
        settle()
        assertEquals("erika@example.de", inputs[1].getContactInfo())
        // Proceed stays disabled even with every field filled, because the privacy switch is still
        // off.
        assertFalse(proceed.isEnabled)
        // single() also asserts that the screen has exactly one switch.
        views<OneSwitch>(screen).single().isChecked = true
        assertTrue(waitFor { proceed.isEnabled })
        // Clearing a name after consent must disable proceed again, so the check has to run on
        // every change, not just once.
        inputs[1].setInputsValue("", null)
        assertTrue(waitFor { !proceed.isEnabled })
    }

    // Review and pay; the payment page returns with a purchaseId; verified -> my tickets, else retry.

    @Test
    fun anUnpaidPurchaseOffersRetryAndAPaidOneEndsInMyTickets() {
        val screen = toPersonalization(openSignedIn())
        views<PersonalInputsView>(screen).forEachIndexed { i, input -> input.setInputsValue("Gast $i", "gast$i@example.de") }
        views<OneSwitch>(screen).single().isChecked = true
        app.tapAndSettle(screen, R.id.btnProceed)
        assertTrue(waitFor { destination(screen) == R.id.bookingOverViewFragment })
        val checkout = screen.findViewById<View>(R.id.btnProceed)
        // The review screen has its own consent switch, and checkout stays disabled until it is
        // checked.
        assertFalse(checkout.isEnabled)
        views<OneSwitch>(screen).single().isChecked = true
        assertTrue(waitFor { checkout.isEnabled })
        checkout.performClick()
        assertTrue(waitFor { destination(screen) == R.id.paymentFragment })
        // The payment page URL is kept so the retry can be compared with it and the stub page can
        // be followed.
        val pay = payment(screen)
        // single() asserts that the stub recorded exactly one purchase; its quantity must match
        // the 2 tickets chosen.
        val purchase = DipkoPoolHandler.of(backend).purchases.values.single()
        assertEquals(2, purchase.quantity)

        // The first return happens before the stub marks the purchase paid, so verification fails
        // and the failure status is shown.
        returnFromPaymentPage(screen, pay)
        assertTrue(waitFor { destination(screen) == R.id.purchaseStatusFragment && "Zahlung fehlgeschlagen" in AppHarness.texts(screen) })
        screen.findViewById<OneInfoView>(R.id.purchaseStatusView).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.paymentFragment })
        // The retry must load the same payment URL again, not start a new payment.
        assertEquals(pay, payment(screen))

        // Only after the stub marks the purchase paid does the same return lead to the success
        // status.
        DipkoPoolHandler.of(backend).markPaid(purchase.id)
        returnFromPaymentPage(screen, pay)
        assertTrue(waitFor { destination(screen) == R.id.purchaseStatusFragment && "Vielen Dank!" in AppHarness.texts(screen) })
        screen.findViewById<OneInfoView>(R.id.purchaseStatusView).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.userTicketsFragment })
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Gekauft am ") } })
    }

    @Test
    fun theReviewLabelsTheTicketsRowAsTickets() {
        val screen = toPersonalization(openSignedIn())
        views<PersonalInputsView>(screen).forEachIndexed { i, input -> input.setInputsValue("Gast $i", "gast$i@example.de") }
        views<OneSwitch>(screen).single().isChecked = true
        app.tapAndSettle(screen, R.id.btnProceed)
        assertTrue(waitFor { destination(screen) == R.id.bookingOverViewFragment })
        // A lambda so each call reads the row's current texts again while the review binds.
        val row = { AppHarness.allViews(screen.findViewById(R.id.infoTickets)).filterIsInstance<TextView>().map { it.text.toString() } }
        assertTrue(waitFor { "2x Erwachsene" in row() })
        assertTrue(row().toString(), "Tickets" in row())
    }

    // --- helpers

    private fun start(serve: StubBackend.() -> Unit = {}) {
        // serve runs on the new backend before the app launches, so tests can change stub data the
        // app reads at start.
        backend = AppHarness.startBackend().apply(serve)
        app = AppHarness.launch().waitForMainScreen()
    }

    /** Opens the tile and signs the stub's user in on the login screen the widget opens. */
    private fun openSignedIn(serve: StubBackend.() -> Unit = {}): Activity {
        start(serve)
        val screen = app.openTileOf(WIDGET)
        val login = shadowOf(screen).nextStartedActivityForResult
        // Runs the login screen built from the widget's own intent and signs the stub's user in on
        // it.
        app.signInErpCustomer(Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get())
        // The OK result is delivered to the widget by hand, after the sign-in has completed.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        settle()
        return screen
    }

    /**
     * single() fails unless exactly one device in the stub is logged in.
     */
    private fun signedInDevice(): String = backend.devices.values.single { it.loggedIn }.deviceIdentifier

    private fun toMyTickets(screen: Activity): Activity {
        assertTrue(waitFor { destination(screen) == R.id.welcomeFragment })
        screen.findViewById<OneInfoView>(R.id.welcomeView).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.userTicketsFragment })
        return screen
    }

    private fun toSlots(screen: Activity): Activity {
        toMyTickets(screen)
        // The order button is polled until enabled, because tapping it while disabled would not
        // navigate.
        assertTrue(waitFor { screen.findViewById<View>(R.id.btnOrderTicket).isEnabled })
        app.tapAndSettle(screen, R.id.btnOrderTicket)
        // Waits until both pools are rendered as radio buttons before their names are read.
        assertTrue(waitFor { destination(screen) == R.id.bathListFragment && views<BathRadioButton>(screen).size == 2 })
        val pools = AppHarness.allViews(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(pools.toString(), pools.containsAll(listOf("Freibad am See", "Hallenbad Mitte")))
        // Choosing the first pool and continuing leads to the date picker, whose default must be
        // today, shown by the "Heute, " prefix.
        views<BathRadioButton>(screen).first().radioButton.performClick()
        app.tapAndSettle(screen, R.id.btnContinue)
        assertTrue(waitFor { destination(screen) == R.id.datePickerFragment })
        assertTrue(waitFor { AppHarness.texts(screen).any { it.startsWith("Heute, ") } })
        // The info view's button continues with the preselected day.
        screen.findViewById<OneInfoView>(R.id.infoView).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.timeSlotFragment })
        return screen
    }

    private fun toTicketsPicker(screen: Activity): Activity {
        toSlots(screen)
        assertTrue(waitFor { slot(screen, "00:01 – 23:59 Uhr") != null })
        slot(screen, "00:01 – 23:59 Uhr")!!.performClick()
        assertTrue(waitFor { destination(screen) == R.id.ticketsPickerFragment })
        assertTrue(waitFor { ticketRow(screen, "Erwachsene") != null })
        return screen
    }

    private fun toPersonalization(screen: Activity): Activity {
        toTicketsPicker(screen)
        proceedWith(screen, 2)
        assertTrue(waitFor { destination(screen) == R.id.personalizationFragment })
        return screen
    }

    /** Chooses [count] adult tickets in the count dialogue and taps proceed. */
    private fun proceedWith(screen: Activity, count: Int) {
        // Clicking the row opens the count dialogue as a child fragment of the shown fragment.
        ticketRow(screen, "Erwachsene")!!.performClick()
        settle()
        // single() fails unless exactly one count dialogue is open.
        val dialogue = shown(screen).childFragmentManager.fragments.filterIsInstance<TicketsPickerDialogue>().single()
        val view = dialogue.requireView()
        // A count of 0 becomes an empty field rather than the digit 0.
        view.findViewById<TextView>(R.id.editTextView).text = if (count == 0) "" else count.toString()
        view.findViewById<View>(R.id.btnPositive).performClick()
        settle()
        // Proceed is tapped on the picker screen after the dialogue has closed.
        app.tapAndSettle(screen, R.id.btnProceed)
    }

    /**
     * singleOrNull gives null when no sheet is showing, which dismissErrorSheet waits for.
     */
    private fun errorSheet(screen: Activity) =
        shown(screen).childFragmentManager.fragments.filterIsInstance<ErrorBottomSheetFragment>().singleOrNull()

    /**
     * Null until the sheet and its view exist, so callers keep polling rather than failing.
     */
    private fun errorSheetTitle(screen: Activity): String? =
        errorSheet(screen)?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()

    private fun dismissErrorSheet(screen: Activity) {
        errorSheet(screen)!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        // Waiting until the sheet is gone keeps the next proceedWith from finding the old sheet.
        assertTrue(waitFor { errorSheet(screen) == null })
    }

    /** The payment page the app loaded. */
    private fun payment(screen: Activity): String {
        val web = shown(screen).requireView().findViewById<WebView>(R.id.webView)
        // Polled because the web view receives its URL only after the payment fragment is shown.
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })
        return shadowOf(web).lastLoadedUrl
    }

    /** Follows the payment stand-in's page, as the web view would, to the app's return URL. */
    private fun returnFromPaymentPage(screen: Activity, pay: String) {
        // Keeps everything after the API host name in the app's URL and appends it to the stub's
        // own address.
        val page = URL(backend.url + pay.substringAfter("api.galsator.one")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the stub's redirect can be read.
        page.instanceFollowRedirects = false
        val back = page.getHeaderField("Location")
        // The redirect must target the handler's return URL with a purchaseId query parameter.
        assertTrue(back, back.startsWith(DipkoPoolHandler.RETURN_URL + "?purchaseId="))
        val web = shown(screen).requireView().findViewById<WebView>(R.id.webView)
        // The URL is handed to the web view's client as a navigation would be; true means the
        // client handled it itself rather than letting the web view load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        settle()
    }

    /**
     * Only rows currently shown count, so callers waiting for a slot wait until it is actually
     * visible.
     */
    private fun slot(screen: Activity, time: String): OneListItemSmallView? =
        views<OneListItemSmallView>(screen).firstOrNull { row ->
            row.isShown && AppHarness.allViews(row).any { it is TextView && it.text.toString() == time }
        }

    private fun ticketRow(screen: Activity, name: String): OneItemInfoRowView? =
        views<OneItemInfoRowView>(screen).firstOrNull { row ->
            AppHarness.allViews(row).any { it is TextView && it.text.toString() == name }
        }

    private inline fun <reified T : View> views(screen: Activity): List<T> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<T>()

    /**
     * The cast fails if the screen is not an AppCompatActivity or has no nav host fragment under
     * that id.
     */
    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.dipkoNavHostFragment) as NavHostFragment

    /**
     * The primary navigation fragment is the nav host's current screen; the !! fails if there is
     * none.
     */
    private fun shown(screen: Activity): Fragment = navHost(screen).childFragmentManager.primaryNavigationFragment!!

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    /**
     * Waits up to 10 seconds by default and returns whether the condition became true.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitFrames(ms, done)

    /**
     * The condition is never true, so this always runs the full 300 ms of frames to let pending
     * work finish; its false result is ignored.
     */
    private fun settle() = waitFor(300) { false }

    private companion object {
        /**
         * The tile that openTileOf opens in every test.
         */
        const val WIDGET = 1170L
        /**
         * Used for both gradient stops, so the sampled ring should be one flat colour.
         */
        const val BORDER = 0xFFCC3300.toInt()
    }
}
