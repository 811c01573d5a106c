/*
 * Robolectric tests that drive the pool ticket widget, opened from its tile on the main screen,
 * through welcome, login or registration, pool, date, tariff amounts, personal data and web
 * checkout, against the stub backend's pool handler. Each test gets a fresh backend and app, with
 * the default time zone set to Berlin and a software key store installed. tearDown undoes these
 * steps even if closing the app throws. Tests change the handler's state, such as login options,
 * pools, orders and order status, through erp() and read its recorded requests. The helpers
 * navigate between screens, find views by id or text, and pump the main looper so queued work runs
 * before each check.
 */
package de.galsator.endiosone.oneWidgetBadersuite

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.SoftwareKeyStore
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerMonthView
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.openTileOf
import de.galsator.stub.BadersuiteHandler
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.net.HttpURLConnection
import java.net.URL
import java.security.Security
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone

/** The Badersuite pool day tickets, from its tile on the main screen, against the stub's pool ERP. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class]) // the main screen's invoice tile
class BadersuiteTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness
    /**
     * The default zone before the test, restored in tearDown.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @Before
    fun start() {
        // The stub's days are Berlin days; the app's calendar then counts the same days.
        TimeZone.setDefault(TimeZone.getTimeZone(BERLIN))
        SoftwareKeyStore.install() // the widget keeps its login token in the encrypted preferences
        // A new backend for each test, so orders and users made in one test never reach another.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            app.close()
        } finally {
            // Clears the global Koin context so the next test's launch can start it anew.
            stopKoin()
            backend.stop()
            // Takes the AndroidKeyStore provider out of java.security again.
            Security.removeProvider("AndroidKeyStore")
            TimeZone.setDefault(zone)
        }
    }

    // How to enter, as the pool settings allow.

    @Test
    fun theWelcomeOffersOnlyTheWaysThePoolSettingsAllow() {
        // With only guest entry allowed, the welcome shows the guest button and no account login.
        options("GUEST")
        var screen = app.openTileOf(WIDGET)
        assertTrue(waitFor { "Als Gast fortfahren" in AppHarness.texts(screen) })
        assertFalse("Mit Kundenkonto anmelden" in AppHarness.texts(screen))
        screen.finish()

        // With both options allowed, both buttons show, and the account login leads to the
        // widget's login page.
        options("GUEST", "WIDGET")
        screen = app.openTileOf(WIDGET)
        assertTrue(waitFor { "Mit Kundenkonto anmelden" in AppHarness.texts(screen) && "Als Gast fortfahren" in AppHarness.texts(screen) })
        tap(screen, "Mit Kundenkonto anmelden")
        assertTrue(waitFor { destination(screen) == R.id.loginFragment })
    }

    @Test
    fun withTheAppsLoginOnlyItsLoginOpensCancellingClosesAndSigningInLeadsToThePools() {
        // With only the app's login allowed, the widget starts AuthActivity for a result straight
        // away.
        options("SSO")
        var screen = app.openTileOf(WIDGET)
        var login = waitForLogin(screen)
        // Reporting the login as cancelled must close the widget.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)

        screen = app.openTileOf(WIDGET)
        login = waitForLogin(screen)
        // Signs in on a real AuthActivity built from the same intent, then reports success back to
        // the widget.
        app.signInErpCustomer(Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get())
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment })
    }

    // Widget login and registration.

    @Test
    fun theWidgetLoginNeedsBothFieldsRefusesAWrongPasswordAndLinksToForgotPassword() {
        val screen = toLogin()
        val login = screen.findViewById<View>(R.id.badersuite_fragment_login_button)
        // The button stays disabled until both fields have text.
        assertFalse(login.isEnabled)
        type(screen, R.id.badersuite_fragment_username_input_edit_text, "max.schwimmer@example.de")
        assertFalse(login.isEnabled)
        type(screen, R.id.badersuite_fragment_password_input_edit_text, "falsch")
        assertTrue(login.isEnabled)
        login.performClick()
        // A wrong password shows a toast and leaves the user on the login page.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Die Anmeldung ist fehlgeschlagen." })
        assertEquals(R.id.loginFragment, destination(screen))

        // The forgot-password link opens the pool's page in the browser.
        tap(screen, "Passwort vergessen?")
        assertTrue(startedUri(screen).contains("baeder/passwort-vergessen"))

        type(screen, R.id.badersuite_fragment_password_input_edit_text, "Bahn2026!")
        login.performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment }) // no tickets bought yet
    }

    @Test
    fun registeringNeedsEveryFieldAValidEmailEqualPasswordsAndThePolicy() {
        val screen = toLogin()
        tap(screen, "Neu registrieren")
        assertTrue(waitFor { destination(screen) == R.id.registerFragment })
        val register = screen.findViewById<View>(R.id.badersuite_fragment_personal_data_button)
        // The e-mail lacks a top-level domain and the repeated password differs in its last
        // character, so two rules fail at once.
        fillPersonalData(screen, "Erika", "erika.baden@example")
        type(screen, R.id.badersuite_fragment_personal_data_password_edit_text, "Welle2026!")
        type(screen, R.id.badersuite_fragment_personal_data_password_repeat_edit_text, "Welle2026?")
        policy(screen).isChecked = true
        // The field shows the e-mail error while the text is invalid.
        assertEquals("Bitte gib eine gültige E-Mail-Adresse ein.", field(screen, R.id.badersuite_fragment_personal_data_email_edit_text).error)
        assertFalse(register.isEnabled)
        type(screen, R.id.badersuite_fragment_personal_data_email_edit_text, "erika.baden@example.de")
        assertEquals(null, field(screen, R.id.badersuite_fragment_personal_data_email_edit_text).error)
        assertFalse(register.isEnabled) // the passwords differ
        type(screen, R.id.badersuite_fragment_personal_data_password_repeat_edit_text, "Welle2026!")
        assertTrue(register.isEnabled)
        // Unchecking the privacy switch disables the button again, even with every field valid.
        policy(screen).isChecked = false
        assertFalse(register.isEnabled)
        policy(screen).isChecked = true
        register.performClick()
        assertTrue(waitFor { destination(screen) == R.id.loginFragment })
        // The backend's pool handler must store the new user with the given details.
        assertTrue(erp().users.any { it.email == "erika.baden@example.de" && it.firstName == "Erika" })

        // The new account can then log in.
        type(screen, R.id.badersuite_fragment_username_input_edit_text, "erika.baden@example.de")
        type(screen, R.id.badersuite_fragment_password_input_edit_text, "Welle2026!")
        screen.findViewById<View>(R.id.badersuite_fragment_login_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment })
    }

    @Test
    fun registeringSendsTheGenderOfThePickedSalutation() {
        val screen = toLogin()
        tap(screen, "Neu registrieren")
        assertTrue(waitFor { destination(screen) == R.id.registerFragment })
        fillPersonalData(screen, "Erika", "erika.baden@example.de") // picks "Frau"
        type(screen, R.id.badersuite_fragment_personal_data_password_edit_text, "Welle2026!")
        type(screen, R.id.badersuite_fragment_personal_data_password_repeat_edit_text, "Welle2026!")
        policy(screen).isChecked = true
        screen.findViewById<View>(R.id.badersuite_fragment_personal_data_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.loginFragment })
        // single fails unless registration was sent exactly once; its JSON body carries the
        // gender.
        val sent = backend.requests.single { it.query.orEmpty().contains("process=poolRegistration") }.body
        // The salutation "Frau" must go out as the gender value FRAU.
        assertEquals("FRAU", JsonParser.parseString(sent).asJsonObject.get("gender").asString)
    }

    // My tickets, and a ticket's detail with its QR code.

    @Test
    fun myTicketsListTheBoughtOnesAndATicketsDetailShowsItsQrCode() {
        // Today in Berlin, matching the stub's days.
        val day = LocalDate.now(ZoneId.of(BERLIN))
        // A paid order, 77, with one line of two tickets for tariff 311 today, owned by the
        // account that loggedIn uses.
        erp().orders[77L] = BadersuiteHandler.Order(77L, "max.schwimmer@example.de", "Max Schwimmer",
            listOf(BadersuiteHandler.Line(311L, day, 2)), "jwt-77", status = "SUCCESS")
        val screen = loggedIn()
        assertTrue(waitFor { destination(screen) == R.id.purchasedTicketsFragment && "Tageskarte Erwachsene" in AppHarness.texts(screen) })
        assertTrue("2 Tickets" in AppHarness.texts(screen))
        (screen.findViewById<View>(R.id.badersuite_view_order_tariff_name).parent as View).performClick()
        assertTrue(waitFor { destination(screen) == R.id.ticketDetailFragment })
        val texts = AppHarness.texts(screen)
        // The detail must list the pool, price, amount, holder and a ticket number.
        assertTrue(texts.toString(), texts.containsAll(listOf("Freizeitbad Wellenreich", "17,00€", "2 Tickets", "Max Schwimmer", "77-1")))
        assertTrue(texts.toString(), texts.any { it.startsWith("BS-77-311-") })
        val qr = screen.findViewById<ImageView>(R.id.badersuite_fragment_ticket_detail_qr_code_image_view).drawable
        // A QR image with a real width shows that a bitmap was generated.
        assertTrue(qr is BitmapDrawable && qr.bitmap.width > 0)
    }

    // Pool (skipped when only one), date from the available ones, tariffs limited by availability, sum.

    @Test
    fun poolsWithoutDatesShowTheNoDatesPageAndTicketsAreLimitedToWhatIsLeft() {
        val screen = toPools()
        pool(screen, "Hallenbad Nord").performClick()
        // The first pool has no dates, so choosing it leads to the error page, and the info view's
        // button returns to the pool list.
        assertTrue(waitFor { destination(screen) == R.id.errorFragment && "Keine Tickets in nächster Zeit" in AppHarness.texts(screen) })
        info(screen).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment })
        pool(screen, "Freizeitbad Wellenreich").performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectDateFragment })
        // Today is preselected and shown with the "Heute" prefix.
        assertTrue(AppHarness.texts(screen).any { it.startsWith("Heute, ") })

        // The date picker offers only the available days (today and the 13 days after it).
        val today = LocalDate.now(ZoneId.of(BERLIN))
        // The last available day within this month: today plus 13, or the month's last day if that
        // comes first, so the pick stays on the month shown. On the 25th of a 30-day month, for
        // example, 25 + 13 falls in the next month, so the pick is the 30th.
        val picked = minOf(today.plusDays(13), today.withDayOfMonth(today.lengthOfMonth()))
        // The screen's single row opens the date picker.
        rows(screen).single().performClick()
        assertTrue(waitFor { dialog() != null })
        val picker = dialog()!!.window!!.decorView
        // Robolectric lays out no dialog window; the picker is measured as a phone screen would size it.
        picker.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
        picker.layout(0, 0, picker.measuredWidth, picker.measuredHeight)
        val month = views<OneDatePickerMonthView>(picker).single()
        // clickDate takes a zero-based day index. A day outside the range must be refused: day 1
        // when today is later, otherwise day 15, the first day after today and the 13 days that
        // follow it.
        assertFalse(month.clickDate((if (today.dayOfMonth > 1) 1 else 15) - 1))
        assertTrue(month.clickDate(picked.dayOfMonth - 1))
        tap(dialog()!!.window!!.decorView, "Übernehmen")
        // Picking today leaves the heading unchanged, so only another day is checked against its
        // formatted text.
        if (picked != today) {
            // Formats the date as the screen shows it, with the German weekday and month written
            // in full.
            val shown = SimpleDateFormat("EEEE, dd.MMMM yyyy", Locale.GERMAN).format(java.sql.Date.valueOf(picked))
            assertTrue(waitFor { shown in AppHarness.texts(screen) })
        }
        // The info view's button confirms the date.
        info(screen).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectTicketFragment && "Tageskarte Kinder" in AppHarness.texts(screen) })
        // The tariff request for the chosen date must carry the availableTariffForDate field.
        assertTrue(backend.requests.last { it.query.orEmpty().contains("process=poolTariff") }.body
            .contains("\"availableTariffForDate\":"))

        // The amounts offered go up to the tickets left; the sum counts every tariff.
        val buy = screen.findViewById<View>(R.id.badersuite_fragment_select_ticket_button)
        // Buying is disabled while every amount is zero.
        assertFalse(buy.isEnabled)
        // Each dialog offers 0 up to the tickets left for its tariff: 3 for adults, 5 for
        // children.
        assertEquals(listOf("0", "1", "2", "3"), chooseAmount(screen, "Tageskarte Erwachsene", "2"))
        assertEquals(listOf("0", "1", "2", "3", "4", "5"), chooseAmount(screen, "Tageskarte Kinder", "1"))
        // The sum counts both tariffs; two adult tickets alone show 17,00€ in the next test.
        assertTrue(waitFor { "21,00€" in AppHarness.texts(screen) })
        assertTrue("inkl. 7 % MwSt." in AppHarness.texts(screen))
        assertTrue(buy.isEnabled)

        // With a single pool the pool choice is skipped.
        erp().pools.removeIf { it.id == 32L }
        screen.finish()
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { "Als Gast fortfahren" in AppHarness.texts(again) })
        // With one pool left, the guest entry leads straight to the date choice.
        tap(again, "Als Gast fortfahren")
        assertTrue(waitFor { destination(again) == R.id.selectDateFragment })
    }

    @Test
    fun aChosenAmountStaysWhenItsDialogIsConfirmedAgainAfterComingBack() {
        val screen = toTickets(toDates(toPools()))
        chooseAmount(screen, "Tageskarte Erwachsene", "2")
        screen.findViewById<View>(R.id.badersuite_fragment_select_ticket_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.personalDataFragment })
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { destination(screen) == R.id.selectTicketFragment && "17,00€" in AppHarness.texts(screen) })
        // Reopens the adult amount dialog through the dropdown whose parent shows that tariff.
        views<View>(screen.window.decorView).first { it.id == R.id.badersuite_view_ticket_fake_dropdown_layout &&
            AppHarness.texts(it.parent as View).contains("Tageskarte Erwachsene") }.performClick()
        assertTrue(waitFor { dialog() != null })
        tap(dialog()!!.window!!.decorView, "Übernehmen") // the shown 2 confirmed as it is
        assertTrue(waitFor { dialog() == null })
        // Confirming the unchanged amount must keep the sum rather than reset it.
        assertTrue(AppHarness.texts(screen).toString(), "17,00€" in AppHarness.texts(screen))
    }

    // A guest's personal data: every field, a valid e-mail, the privacy policy.

    @Test
    fun aGuestMustGiveEveryDetailAValidEmailAndAcceptThePrivacyPolicy() {
        val screen = toTickets(toDates(toPools()))
        chooseAmount(screen, "Tageskarte Kinder", "2")
        screen.findViewById<View>(R.id.badersuite_fragment_select_ticket_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.personalDataFragment })
        val proceed = screen.findViewById<View>(R.id.badersuite_fragment_personal_data_button)
        // The e-mail lacks a top-level domain, so the field shows an error and the button stays
        // disabled.
        fillPersonalData(screen, "Paula", "paula@example")
        policy(screen).isChecked = true
        assertEquals("Bitte gib eine gültige E-Mail-Adresse ein.", field(screen, R.id.badersuite_fragment_personal_data_email_edit_text).error)
        assertFalse(proceed.isEnabled)
        type(screen, R.id.badersuite_fragment_personal_data_email_edit_text, "paula@example.de")
        assertTrue(proceed.isEnabled)
        // A city of a single space counts as missing and disables the button.
        type(screen, R.id.badersuite_fragment_personal_data_city_edit_text, " ")
        assertFalse(proceed.isEnabled)
        type(screen, R.id.badersuite_fragment_personal_data_city_edit_text, "Musterstadt")
        assertTrue(proceed.isEnabled)

        tap(screen, "Datenschutzerklärung lesen")
        assertTrue(startedUri(screen).contains("galsator.one/datenschutz"))

        proceed.performClick()
        assertTrue(waitFor { destination(screen) == R.id.paymentFragment })
        // The payment web view must load the checkout for this order.
        assertTrue(paymentPage(screen).contains("process=poolCheckout"))
        // single: the guest checkout created exactly one order. It is still pending, carries the
        // first and last name, and holds today's two child tickets for tariff 312.
        val order = erp().orders.values.single()
        assertEquals("Paula Bad", order.customerName)
        assertEquals(listOf(BadersuiteHandler.Line(312L, LocalDate.now(ZoneId.of(BERLIN)), 2)), order.lines)
        assertEquals("PENDING", order.status)
    }

    // The web checkout; the order status is polled and ends in success, pending or error.

    @Test
    fun aPaidCheckoutEndsInMyTicketsWithTheNewTicket() {
        val screen = checkout(loggedIn())
        val order = erp().orders.values.single()
        // A checkout made while logged in ties the order to that account.
        assertEquals("max.schwimmer@example.de", order.owner)
        erp().settle(order.id, "SUCCESS") // what the payment provider reports once paid
        returnFromCheckout(screen)
        assertTrue(waitFor { destination(screen) == R.id.successFragment && "Vielen Dank für deinen Kauf!" in AppHarness.texts(screen) })
        tap(screen, "Zu meinen Tickets")
        assertTrue(waitFor { destination(screen) == R.id.purchasedTicketsFragment && "Tageskarte Erwachsene" in AppHarness.texts(screen) })
    }

    @Test
    fun anUnpaidCheckoutIsPolledTenTimesMoreThenPendingAndBackAsksToWait() {
        // checkout waits for the payment page straight after the tariffs, so for a guest the
        // personal data step is switched off.
        erp().collectPersonalData = false
        val screen = checkout(toPools())
        // The order is never settled, so every status poll finds it unpaid.
        returnFromCheckout(screen)
        assertTrue(waitFor { destination(screen) == R.id.waitingFragment })
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { dialog() != null && "Zahlung läuft" in AppHarness.texts(dialog()!!.window!!.decorView) })
        dialog()!!.dismiss()
        assertEquals(R.id.waitingFragment, destination(screen))
        // Advances the main looper by one second on each try, for up to a minute, so the app's
        // timed polls run until it moves to pending.
        assertTrue(app.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            destination(screen) == R.id.pendingFragment
        })
        // Eleven status requests: the first after returning, plus ten more polls.
        assertEquals(11, backend.requests.count { it.query.orEmpty().contains("process=poolOrderStatus") })
        assertTrue(waitFor { "Deine Zahlung ist noch nicht bestätigt" in AppHarness.texts(screen) })
        // The pending page's button closes the widget.
        info(screen).button.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rotatingTheWaitingScreenKeepsPollingOnceUntilPending() {
        erp().collectPersonalData = false
        val screen = checkout(toPools())
        returnFromCheckout(screen)
        assertTrue(waitFor { destination(screen) == R.id.waitingFragment })
        // recreate builds a new activity instance; its controller is read by reflection to reach
        // it.
        screen.recreate()
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller")
        assertTrue(waitFor { controller.get() !== screen })
        val rotated = controller.get()
        assertTrue(app.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            destination(rotated) == R.id.pendingFragment
        })
        // Still eleven after the rotation, so polling neither restarts nor runs twice on the new
        // instance.
        assertEquals(11, backend.requests.count { it.query.orEmpty().contains("process=poolOrderStatus") })
    }

    @Test
    fun aFailedPaymentShowsThePaymentErrorPage() {
        erp().collectPersonalData = false
        val screen = checkout(toPools())
        // The order is marked failed before the user returns from the checkout.
        erp().settle(erp().orders.values.single().id, "FAILED")
        returnFromCheckout(screen)
        assertTrue(waitFor { destination(screen) == R.id.errorFragment && "Deine Zahlung konnte nicht abgeschlossen werden." in AppHarness.texts(screen) })
        info(screen).button.performClick()
        // The error page's button goes back to the tariffs.
        assertTrue(waitFor { destination(screen) == R.id.selectTicketFragment })
    }

    // --- helpers

    private fun erp() = BadersuiteHandler.of(backend)

    /**
     * Replaces the handler's allowed login options with exactly the given ones.
     */
    private fun options(vararg options: String) = erp().loginOptions.run { clear(); addAll(options) }

    /**
     * Waits until the screen has started an activity for a result, then takes it with
     * nextStartedActivityForResult, which consumes it, and checks that it is AuthActivity.
     */
    private fun waitForLogin(screen: Activity) =
        requireNotNull(app.waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
            .let { shadowOf(screen).nextStartedActivityForResult }).also {
            assertEquals(AuthActivity::class.java.name, it.intent.component?.className)
        }

    /** The widget login, opened straight away when the pool settings offer only it. */
    private fun toLogin(): Activity {
        options("WIDGET")
        val screen = app.openTileOf(WIDGET)
        assertTrue(waitFor { destination(screen) == R.id.loginFragment })
        return screen
    }

    /**
     * Signs in with the stub's known account and waits until the login page is left, wherever that
     * leads.
     */
    private fun loggedIn(): Activity {
        val screen = toLogin()
        type(screen, R.id.badersuite_fragment_username_input_edit_text, "max.schwimmer@example.de")
        type(screen, R.id.badersuite_fragment_password_input_edit_text, "Bahn2026!")
        screen.findViewById<View>(R.id.badersuite_fragment_login_button).performClick()
        assertTrue(waitFor { destination(screen) != R.id.loginFragment })
        return screen
    }

    /** As a guest, to the pool choice. */
    private fun toPools(): Activity {
        options("GUEST")
        val screen = app.openTileOf(WIDGET)
        assertTrue(waitFor { "Als Gast fortfahren" in AppHarness.texts(screen) })
        tap(screen, "Als Gast fortfahren")
        // Two shown pool rows mean the list has loaded.
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment && rows(screen).size == 2 })
        return screen
    }

    private fun toDates(screen: Activity): Activity {
        // Repeats the wait for the pool list, so this helper works on a screen passed straight
        // from toPools.
        assertTrue(waitFor { destination(screen) == R.id.selectPoolFragment && rows(screen).size == 2 })
        pool(screen, "Freizeitbad Wellenreich").performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectDateFragment })
        return screen
    }

    /** Today's tariffs. */
    private fun toTickets(screen: Activity): Activity {
        // On the date page, the info view's button confirms the preselected date, today.
        info(screen).button.performClick()
        assertTrue(waitFor { destination(screen) == R.id.selectTicketFragment && "Tageskarte Kinder" in AppHarness.texts(screen) })
        return screen
    }

    /** From the pool choice, one adult ticket for today to the checkout page. */
    private fun checkout(screen: Activity): Activity {
        toTickets(toDates(screen))
        // One adult ticket for today.
        chooseAmount(screen, "Tageskarte Erwachsene", "1")
        screen.findViewById<View>(R.id.badersuite_fragment_select_ticket_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.paymentFragment })
        return screen
    }

    /** The checkout page the payment web view loaded. */
    private fun paymentPage(screen: Activity): String {
        val web = screen.findViewById<WebView>(R.id.badersuite_fragment_payment_web_view)
        // lastLoadedUrl stays null until the app calls loadUrl, hence the wait.
        assertTrue(waitFor { shadowOf(web).lastLoadedUrl != null })
        return shadowOf(web).lastLoadedUrl
    }

    /** Follows the checkout stand-in's page, as the web view would, to the shop's return URL. */
    private fun returnFromCheckout(screen: Activity) {
        // Requests the checkout page from the local backend, keeping the path after the public API
        // host, and reads its redirect without following it.
        val page = URL(backend.url + paymentPage(screen).substringAfter("api.galsator.one")).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = page.getHeaderField("Location")
        // The redirect must go to the shop's return URL with an order_id parameter.
        assertTrue(back, back.startsWith(BadersuiteHandler.RETURN_URL + "?order_id="))
        val web = screen.findViewById<WebView>(R.id.badersuite_fragment_payment_web_view)
        // Passes that URL to the app's WebViewClient through doUpdateVisitedHistory, as a real web
        // view would report the navigation.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, back, false)
        settle()
    }

    /** Opens the amount dialog of [tariff], picks [amount] and returns the amounts it offered. */
    private fun chooseAmount(screen: Activity, tariff: String, amount: String): List<String> {
        // Finds the tariff's dropdown by the texts under its parent, since every tariff row uses
        // the same id.
        val row = views<View>(screen.window.decorView).first { it.id == R.id.badersuite_view_ticket_fake_dropdown_layout &&
            AppHarness.texts(it.parent as View).contains(tariff) }
        row.performClick()
        assertTrue(waitFor { dialog() != null })
        // The buttons are collected while the dialog is open, and their texts are read after it
        // closes.
        val choices = views<RadioButton>(dialog()!!.window!!.decorView)
        choices.first { it.text.toString() == amount }.performClick()
        tap(dialog()!!.window!!.decorView, "Übernehmen")
        assertTrue(waitFor { dialog() == null })
        return choices.map { it.text.toString() }
    }

    /** Fills the personal data form as a person would: the pickers through their dialogs, the rest by typing. */
    private fun fillPersonalData(screen: Activity, firstName: String, email: String) {
        // The salutation is set through its radio dialog, and the birthday dialog is accepted with
        // its preset date, which the last check requires to be non-blank.
        field(screen, R.id.badersuite_fragment_personal_data_salutation_edit_text).performClick()
        assertTrue(waitFor { dialog() != null })
        views<RadioButton>(dialog()!!.window!!.decorView).first { it.text.toString() == "Frau" }.performClick()
        tap(dialog()!!.window!!.decorView, "OK")
        field(screen, R.id.badersuite_fragment_personal_data_birthday_edit_text).performClick()
        assertTrue(waitFor { dialog() != null })
        tap(dialog()!!.window!!.decorView, "OK")
        type(screen, R.id.badersuite_fragment_personal_data_first_name_edit_text, firstName)
        type(screen, R.id.badersuite_fragment_personal_data_last_name_edit_text, "Bad")
        type(screen, R.id.badersuite_fragment_personal_data_email_edit_text, email)
        type(screen, R.id.badersuite_fragment_personal_data_street_edit_text, "Seeweg")
        type(screen, R.id.badersuite_fragment_personal_data_house_number_edit_text, "3")
        type(screen, R.id.badersuite_fragment_personal_data_post_code_edit_text, "12345")
        type(screen, R.id.badersuite_fragment_personal_data_city_edit_text, "Musterstadt")
        // The country is prefilled.
        assertEquals("Deutschland", field(screen, R.id.badersuite_fragment_personal_data_country_edit_text).text.toString())
        assertTrue(field(screen, R.id.badersuite_fragment_personal_data_birthday_edit_text).text.isNotBlank())
    }

    /**
     * single: the form must hold exactly one switch, the privacy policy switch.
     */
    private fun policy(screen: Activity): OneSwitch = views<OneSwitch>(screen.window.decorView).single()

    /** The page the app opened in the browser (the app's own link service starts it from the application). */
    private fun startedUri(screen: Activity): String {
        // Checks the activities started from the application first, then those started from the
        // screen.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        assertNotNull(started)
        // toUri(0) turns the intent into a string that includes its data URI, so callers can look
        // for a path in it.
        return started.toUri(0)
    }

    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.badersuite_nav_host_fragment) as NavHostFragment

    /**
     * The fragment on screen is the nav host's primary navigation fragment.
     */
    private fun shown(screen: Activity): Fragment = navHost(screen).childFragmentManager.primaryNavigationFragment!!

    /**
     * Null while the nav controller has no destination yet.
     */
    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    private fun info(screen: Activity): OneInfoView =
        shown(screen).requireView().findViewById(R.id.one_widget_badersuite_fragment_info_view_info_view)

    /**
     * Only shown rows count, so hidden ones in the layout are left out.
     */
    private fun rows(screen: Activity): List<OneItemInfoRowView> =
        views<OneItemInfoRowView>(shown(screen).requireView()).filter { it.isShown }

    private fun pool(screen: Activity, name: String): View = rows(screen).first { name in AppHarness.texts(it) }

    private fun field(screen: Activity, id: Int): EditText = screen.findViewById(id)

    /**
     * setText runs the field's text watchers at once, and settle then lets the fragment's queued
     * updates run.
     */
    private fun type(screen: Activity, id: Int, text: String) {
        field(screen, id).setText(text)
        settle()
    }

    private fun tap(screen: Activity, text: String) = tap(screen.window.decorView, text)

    private fun tap(root: View, text: String) {
        // Clicks the first shown view with exactly this text, then gives the looper time to act on
        // the click.
        views<TextView>(root).first { it.isShown && it.text.toString() == text }.performClick()
        settle()
    }

    private inline fun <reified T : View> views(root: View): List<T> = AppHarness.allViews(root).filterIsInstance<T>()

    /**
     * Texts of the shown TextViews under root, trimmed so that padded labels still match.
     */
    private fun AppHarness.Companion.texts(root: View): List<String> =
        views<TextView>(root).filter { it.isShown }.map { it.text.toString().trim() }

    /**
     * Null once the latest dialog is dismissed, so waits can tell an open dialog from a closed
     * one.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Each try advances the main looper by 16 ms before checking done, so posted work moves on
     * while waiting; gives up after ms, 10 seconds by default.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    /**
     * The condition is never true, so this always waits the full 300 ms and lets queued work
     * finish.
     */
    private fun settle() = waitFor(300) { false }

    private companion object {
        /**
         * The pool widget's tile id on the main screen.
         */
        const val WIDGET = 1180L
        /**
         * Zone id used both as the default time zone and for today's date in the checks.
         */
        const val BERLIN = "Europe/Berlin"
    }
}
