/*
 * Exercises the DipkoParking widget end to end against the stub backend, starting each test from a
 * signed-in map screen built by openSignedIn(). That helper starts the backend and the app, opens
 * the tile, builds MainActivity from the intent the tile started and reports the map ready. It
 * then answers the resulting login by signing in through an AuthActivity, so every test sees the
 * area requests from before and after the sign-in. The tests seed plates, payment types and
 * tickets directly into DipkoParkingHandler's maps, drive the screens through tap, click, fill and
 * pickEnd, and check both the navigation destination and what the stub stored or received. waitFor
 * polls while advancing the main looper clock, and settle is a fixed 300 ms run of it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.OnMapReadyCallback
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.views.pickers.month.OneMonthPicker
import de.galsator.endiosone.foundation.views.pickers.time.views.OneTimePicker
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.oneWidgetDipkoParking.ui.activities.MainActivity
import de.galsator.endiosone.tileHolder
import de.galsator.stub.DipkoParkingHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

/** The DipkoParking widget, from its tile on the main screen, against the stub's parking, payment and geocoding services. */
@RunWith(RobolectricTestRunner::class)
class DipkoParkingTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness
    /**
     * Captured when the test instance is built, so tearDown can undo deviceClockAtTenSomething.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        // Restored first, so later tests see the real zone even if the rest of the teardown
        // throws.
        TimeZone.setDefault(zone)
        try {
            // app is only set inside openSignedIn, so a test that failed before that point has
            // nothing to close.
            if (::app.isInitialized) app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The areas load when the map stops at the config's location; a 401 opens the login.

    @Test
    fun signedOutTheAreasAnswer401AndTheLoginOpensThenTheAreasAroundTheConfigLocationShow() {
        val screen = openSignedIn()
        // Each query is cut off before its radius, leaving just the coordinates to compare.
        val asked = areaRequests().map { it.substringBefore("&radius") }
        assertEquals(2, asked.size) // before and after signing in
        assertTrue(asked.all { it.endsWith("latitude=51.9607&longitude=7.6261") })
        // The sheet's options are read from its adapter through option(), because its rows get no
        // layout pass.
        assertTrue(waitFor { "Domplatz" in AppHarness.texts(screen) && option(screen, "Festes Parkende") != null && option(screen, "Flexibel parken") != null })
    }

    // The address search: an empty query sends nothing; a picked place moves the map there.

    @Test
    fun anEmptyQuerySendsNothingAndAPickedPlaceMovesTheMapThere() {
        val screen = openSignedIn()
        assertTrue(shadowOf(screen).clickMenuItem(R.id.one_widget_dipko_parking_map_action_search))
        assertTrue(waitFor { destination(screen) == R.id.searchFragment })
        val query = screen.findViewById<EditText>(R.id.one_widget_dipko_parking_fragment_search_query_value)
        // The query is set and then cleared at once; only the non-empty text may produce a
        // request, so the expected list holds just q=Osna.
        query.setText("Osna")
        query.setText("")
        settle()
        assertEquals(listOf("q=Osna"), searches())
        query.setText("Osnabrück")
        // Waits for the geocoding result row that the stub returns for the full query.
        assertTrue(waitFor { "Bahnhofstraße, 49074, Osnabrück" in AppHarness.texts(screen) })
        tap(screen, "Bahnhofstraße, 49074, Osnabrück")
        assertTrue(waitFor { destination(screen) == R.id.mapFragment })
        // Coming back to the map needs a fresh onMapReady before the map fragment requests areas
        // again.
        readyMap(screen).idle()
        // The new area request has to start at the picked place's coordinates.
        assertTrue(waitFor { areaRequests().last().startsWith("latitude=52.273&longitude=8.0575") })
    }

    // The tariff info of an area.

    @Test
    fun theTariffInfoShowsTheZoneAndItsBusinessDays() {
        val screen = openSignedIn()
        // The info button sits inside the map's bottom dialog, and its id comes from the pickers
        // module's resources.
        screen.findViewById<View>(R.id.one_widget_dipko_parking_fragment_map_bottom_dialog)
            .findViewById<View>(de.galsator.endiosone.foundation.views.pickers.R.id.one_bottom_dialog_info_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.infoFragment })
        val texts = AppHarness.texts(screen)
        // The screen's texts are the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Domplatz", "Zone A Innenstadt", "Montag", "Samstag", "08:00", "120 Minuten")))
    }

    // A fix ticket: a past end refused, a later one capped to the zone's maximum; the backend prices and charges it.

    @Test
    fun aFixTicketRefusesAPastEndCapsALongOneAndIsBought() {
        // Puts the local clock at 10:xx, so that 9:00 is always in the past and 14:00 always lies
        // more than two hours ahead.
        deviceClockAtTenSomething()
        val screen = openSignedIn()
        // Seeded after sign-in, because owner() needs the signed-in device.
        val payment = seedPlateAndPayment(setUp = true)
        toPurchase(screen, "Festes Parkende")
        pickEnd(screen, 9, 0)
        // The past end is refused with a toast, and the row still asks for an end time.
        assertEquals("Bitte wähle eine Endzeit in der Zukunft.", ShadowToast.getTextOfLatestToast())
        assertTrue("Endzeit wählen" in AppHarness.texts(screen))
        pickEnd(screen, 14, 0)
        // 14:00 goes over the zone's maximum, so a dialog opens, and its texts are read from the
        // dialog's own window.
        val capped = ShadowDialog.getLatestDialog()
        assertTrue(capped.isShowing && "Höchstparkdauer überschritten" in AppHarness.allViews(capped.window!!.decorView).map { (it as? TextView)?.text.toString() })
        capped.dismiss()
        // Waits for the price request and for the price, formatted through the app's own string
        // resource with 4.25.
        assertTrue(waitFor { backend.requests.any { it.query.orEmpty().contains("process=calculateParkingCost") } && screen.getString(R.string.one_widget_dipko_parking_price, 4.25) in AppHarness.texts(screen) })
        click(screen, R.id.one_widget_dipko_parking_fragment_purchase_payment_button)
        assertTrue(waitFor { destination(screen) == R.id.statusFragment && "Dein Parkticket ist aktiv" in AppHarness.texts(screen) })
        val ticket = DipkoParkingHandler.of(backend).tickets.values.single()
        // Area 501, the seeded payment type and a fixed ticket.
        assertEquals(listOf(501L, payment, false), listOf(ticket.areaId, ticket.paymentTypeId, ticket.isFlexParking))
        assertTrue((ticket.endDate - ticket.startDate) / 60_000 in 119..120) // capped at the zone's 120 minutes
        assertEquals(4.25, ticket.price, 0.001) // 2 h at 2 € plus the 0.25 € fee
    }

    // A flex ticket; a payment type the provider has not set up is not charged: the failure screen, then a retry.

    @Test
    fun aFlexTicketWithAPaymentTypeNotSetUpFailsAndIsBoughtOnRetryOnceItIs() {
        val screen = openSignedIn()
        val payment = seedPlateAndPayment(setUp = false)
        toPurchase(screen, "Flexibel parken")
        // A flex purchase shows a price per hour and the hourly ticket label instead of an end
        // time.
        assertTrue(waitFor { AppHarness.texts(screen).any { it.contains("/ Std.") } && "Stundenticket" in AppHarness.texts(screen) })
        click(screen, R.id.one_widget_dipko_parking_fragment_purchase_payment_button)
        assertTrue(waitFor { destination(screen) == R.id.statusFragment && "Das Ticket konnte nicht gekauft werden" in AppHarness.texts(screen) })
        // Marks the payment type as set up in the stub, so the second attempt is charged.
        DipkoParkingHandler.of(backend).setUp(payment)
        click(screen, R.id.one_widget_dipko_parking_fragment_status_button)
        assertTrue(waitFor { destination(screen) == R.id.purchaseTicketFragment })
        click(screen, R.id.one_widget_dipko_parking_fragment_purchase_payment_button)
        assertTrue(waitFor { destination(screen) == R.id.statusFragment && "Dein Parkticket ist aktiv" in AppHarness.texts(screen) })
        val ticket = DipkoParkingHandler.of(backend).tickets.values.single()
        // The bought flex ticket has no end yet, which the stub stores as 0.
        assertEquals(listOf(true, 0L), listOf(ticket.isFlexParking, ticket.endDate))
    }

    // My active tickets: a flex one is ended, a fix one extended.

    @Test
    fun anActiveFlexTicketIsEndedAndAFixOneExtended() {
        deviceClockAtTenSomething()
        val screen = openSignedIn()
        val handler = DipkoParkingHandler.of(backend)
        val payment = seedPlateAndPayment(setUp = true)
        val now = System.currentTimeMillis()
        // Cuts now down to its minute and adds 30 minutes; for example 10:17:42.5 becomes 10:17:00
        // and then 10:47:00.
        val fixEnd = now - now % 60_000 + 30 * 60_000
        // A running flex ticket that started ten minutes ago (600_000 ms) and has end 0.
        handler.tickets[1] = DipkoParkingHandler.Ticket(1, owner(), "MS-PK 16", 501, now - 600_000, 0, 0.0, payment, true)
        handler.tickets[2] = DipkoParkingHandler.Ticket(2, owner(), "MS-PK 16", 502, now - 600_000, fixEnd, 0.0, payment, false)
        // The map is reported ready again, so that it loads the seeded tickets and shows their
        // count.
        readyMap(screen).idle()
        assertTrue(waitFor { "2 aktive Parktickets" in AppHarness.texts(screen) })
        click(screen, R.id.one_widget_dipko_parking_fragment_map_active_button)
        assertTrue(waitFor { destination(screen) == R.id.parkingHistoryFragment && "Hafenweg" in AppHarness.texts(screen) })
        tap(screen, "Flexibel")
        assertTrue(waitFor { destination(screen) == R.id.ticketDetailFragment })
        tap(screen, "Parken beenden")
        // Ending the flex ticket gives it an end date in the stub and returns to the ticket list.
        assertTrue(waitFor { handler.tickets.getValue(1).endDate > 0 && destination(screen) == R.id.parkingHistoryFragment })
        tap(screen, "Festes Parkende")
        assertTrue(waitFor { destination(screen) == R.id.ticketDetailFragment })
        tap(screen, "Parkzeit verlängern")
        assertTrue(waitFor { destination(screen) == R.id.purchaseTicketFragment })
        pickEnd(screen, 12, 0)
        click(screen, R.id.one_widget_dipko_parking_fragment_purchase_payment_button)
        assertTrue(waitFor { destination(screen) == R.id.statusFragment })
        // localToday reads the default zone set by deviceClockAtTenSomething, the same zone the
        // picker's 12:00 was taken in.
        assertEquals(localToday(12, 0), handler.tickets.getValue(2).endDate)
    }

    // My tickets from the settings list the past ones too: an ended ticket shows with its price; its detail, opened from this list, offers no action.

    @Test
    fun myTicketsListAnEndedTicketBesideARunningOneAndItsDetailOffersNoAction() {
        val screen = openSignedIn()
        val handler = DipkoParkingHandler.of(backend)
        val payment = seedPlateAndPayment(setUp = true)
        val now = System.currentTimeMillis()
        // An ended flex ticket, from two hours ago to one hour ago, priced 2.25.
        handler.tickets[1] = DipkoParkingHandler.Ticket(1, owner(), "MS-PK 16", 502, now - 7_200_000, now - 3_600_000, 2.25, payment, true)
        // A running fixed ticket, ending 30 minutes from now.
        handler.tickets[2] = DipkoParkingHandler.Ticket(2, owner(), "MS-PK 16", 501, now - 600_000, now + 1_800_000, 1.25, payment, false)
        toSettings(screen)
        tap(screen, "Meine Parktickets")
        assertTrue(waitFor { destination(screen) == R.id.parkingHistoryFragment && "Hafenweg" in AppHarness.texts(screen) })
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Domplatz", screen.getString(R.string.one_widget_dipko_parking_price, 2.25))))
        tap(screen, "Flexibel")
        assertTrue(waitFor { destination(screen) == R.id.ticketDetailFragment && "Hafenweg" in AppHarness.texts(screen) })
        // The detail opened from the settings list hides its action button.
        assertTrue(!screen.findViewById<View>(R.id.one_widget_dipko_parking_fragment_ticket_details_button).isShown)
    }

    // Licence plates: an empty plate refused, one added, one deleted after confirmation.

    @Test
    fun anEmptyPlateIsRefusedAPlateAddedAndDeletedAfterConfirmation() {
        val screen = toSettings(openSignedIn())
        tap(screen, "Kennzeichen")
        assertTrue(waitFor { destination(screen) == R.id.licencePlatesFragment })
        tap(screen, "Kennzeichen hinzufügen")
        assertTrue(waitFor { destination(screen) == R.id.addLicencePlateFragment })
        click(screen, R.id.one_widget_dipko_parking_fragment_add_licence_plate_add_button)
        // Submitting with an empty plate sets the error on the TextInputLayout, not on the
        // EditText.
        assertEquals("Bitte gib ein Kennzeichen ein.", inputError(screen, R.id.one_widget_dipko_parking_fragment_add_licence_plate_plateInput))
        screen.findViewById<EditText>(R.id.one_widget_dipko_parking_fragment_add_licence_plate_licencePlateNumber).setText("MS-AB 123")
        click(screen, R.id.one_widget_dipko_parking_fragment_add_licence_plate_add_button)
        assertTrue(waitFor { destination(screen) == R.id.licencePlatesFragment && "MS-AB 123" in AppHarness.texts(screen) })
        // The plate has to be stored in the stub, not just listed on screen.
        assertEquals(listOf("MS-AB 123"), DipkoParkingHandler.of(backend).vehicles.values.map { it.licencePlate })
        // findViewById returns the first delete icon, which is the only plate here.
        screen.findViewById<View>(R.id.deleteIcon).performClick()
        settle()
        // The delete only happens after the confirmation's "Löschen" is tapped.
        tap(screen, "Löschen")
        assertTrue(waitFor { DipkoParkingHandler.of(backend).vehicles.isEmpty() && "MS-AB 123" !in AppHarness.texts(screen) })
    }

    // The card form refuses a missing holder, then a missing CVV, then a number failing Luhn (each error goes once
    // its field is mended); the expiry is picked by month; the provider's page visited without its confirmation: after the polling, the failure screen.

    @Test
    fun theCardFormChecksHolderCvvAndLuhnTakesThePickedExpiryAndAnUnconfirmedCardEndsInTheFailureScreen() {
        val screen = toNewPayment(openSignedIn(), "Kreditkarte")
        val holder = R.id.one_widget_dipko_parking_fragment_new_card_card_holder
        val cvv = R.id.one_widget_dipko_parking_fragment_new_card_cvv
        val number = R.id.one_widget_dipko_parking_fragment_new_card_card_number
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        assertEquals("Bitte gib den Namen des Karteninhabers ein.", inputError(screen, holder))
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_holder_value, "Erika Mustermann")
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        // The holder's error is cleared once the holder is filled, and only then is the CVV's
        // error shown.
        assertEquals(listOf(null, "Bitte gib die Prüfnummer ein."), listOf(inputError(screen, holder), inputError(screen, cvv)))
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_cvv_value, "123")
        // This is 4111111111111111 with its last digit raised by one, and that number passes Luhn,
        // so this Luhn sum is one more and not a multiple of 10.
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_number_value, "4111111111111112")
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        assertEquals(listOf(null, "Bitte gib eine gültige Kartennummer ein."), listOf(inputError(screen, cvv), inputError(screen, number)))
        val year = Calendar.getInstance().get(Calendar.YEAR) + 2
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_expiry_date_value)
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<OneMonthPicker>(de.galsator.endiosone.foundation.views.pickers.R.id.monthPicker).updateDate(year, Calendar.JANUARY)
        picker.findViewById<View>(de.galsator.endiosone.foundation.views.pickers.R.id.positiveButton).performClick()
        // Two-digit year with a leading zero: a year with year % 100 == 5 gives 01/05.
        val expiry = "01/%02d".format(year % 100)
        assertEquals(expiry, screen.findViewById<EditText>(R.id.one_widget_dipko_parking_fragment_new_card_expiry_date_value).text.toString())
        // None of the refused attempts posted a payment type.
        assertTrue(backend.requests.none { it.method == "POST" && it.query.orEmpty().contains("process=paymentType") })
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_number_value, "4111111111111111")
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        assertTrue(waitFor { DipkoParkingHandler.of(backend).paymentTypes.isNotEmpty() })
        val payment = DipkoParkingHandler.of(backend).paymentTypes.values.single()
        visitProviderPage(screen)
        // The one fetch made in visitProviderPage is counted as a visit by the stub.
        assertEquals(1, DipkoParkingHandler.of(backend).paymentTypes.getValue(payment.id).pageVisits)
        val sent = backend.requests.single { it.method == "POST" && it.query.orEmpty().contains("process=paymentType") }.body
        // The posted body carries the picked expiry, the CVV and the holder as typed.
        assertTrue(sent, listOf("\"expiryDate\":\"$expiry\"", "\"cvc\":\"123\"", "\"cardHolder\":\"Erika Mustermann\"").all { it in sent })
        // The timeout is 30 s, because the status is only polled once a second; without a
        // confirmation, the polling ends on the failure screen.
        assertTrue(waitFor(30_000) { destination(screen) == R.id.statusFragment && "Einrichtung fehlgeschlagen" in AppHarness.texts(screen) })
        // The test expects exactly ten PATCH status polls before the failure screen.
        assertEquals(10, backend.requests.count { it.method == "PATCH" && it.query.orEmpty().contains("process=paymentType") })
    }

    // PayPal's e-mail is checked; once the provider confirms, the method reads as set up; then it is deleted.

    @Test
    fun aPayPalAddressIsCheckedSetUpOnceConfirmedAndDeleted() {
        val screen = toNewPayment(openSignedIn(), "PayPal")
        // The PayPal form reuses the card holder field for the e-mail address, and this one has no
        // @.
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_holder_value, "erika.example.de")
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        assertEquals("Bitte gib eine gültige E-Mail-Adresse ein.", inputError(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_holder))
        fill(screen, R.id.one_widget_dipko_parking_fragment_new_card_card_holder_value, "erika@example.de")
        click(screen, R.id.one_widget_dipko_parking_fragment_new_card_add_button)
        assertTrue(waitFor { DipkoParkingHandler.of(backend).paymentTypes.isNotEmpty() })
        val payment = DipkoParkingHandler.of(backend).paymentTypes.values.single()
        // The payment is confirmed before the page is visited, so the first poll already finds it
        // set up.
        DipkoParkingHandler.of(backend).setUp(payment.id)
        visitProviderPage(screen)
        assertTrue(waitFor { destination(screen) == R.id.statusFragment && "Zahlungsart eingerichtet" in AppHarness.texts(screen) })
        click(screen, R.id.one_widget_dipko_parking_fragment_status_button)
        assertTrue(waitFor { destination(screen) == R.id.paymentsFragment && "PayPal" in AppHarness.texts(screen) })
        tap(screen, "PayPal")
        assertTrue(waitFor { destination(screen) == R.id.paymentDetailsFragment })
        click(screen, R.id.one_widget_dipko_parking_fragment_payment_details_remove)
        tap(screen, "Löschen")
        assertTrue(waitFor { DipkoParkingHandler.of(backend).paymentTypes.isEmpty() && destination(screen) == R.id.paymentsFragment })
    }

    // Settings and the legal links.

    @Test
    fun theSettingsListTheirSectionsAndALegalLinkOpensItsPage() {
        val screen = toSettings(openSignedIn())
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Zahlungsarten", "Kennzeichen", "Meine Parktickets", "AGB", "Impressum")))
        tap(screen, "Datenschutz")
        assertTrue(waitFor { destination(screen) == R.id.webPolicy })
        // The link has to load the privacy page's URL into the WebView.
        assertEquals("https://contenthub.galsator.one/pages/119/parken-datenschutz.html", shadowOf(shown(screen).requireView() as WebView).lastLoadedUrl)
    }

    // Mends: one back press leaves only the shown screen; an active flex ticket's detail shows how long it has run.

    @Test
    fun oneBackPressLeavesOnlyTheShownScreen() {
        val screen = toSettings(openSignedIn())
        tap(screen, "Zahlungsarten")
        assertTrue(waitFor { destination(screen) == R.id.paymentsFragment })
        // onBackPressed is deprecated, but it is still the plain system back press.
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        settle()
        // A single back press must land on settings and go no further.
        assertEquals(R.id.settingsFragment, destination(screen))
    }

    @Test
    fun anActiveFlexTicketsDetailShowsHowLongItHasRun() {
        val screen = openSignedIn()
        val payment = seedPlateAndPayment(setUp = true)
        val now = System.currentTimeMillis()
        DipkoParkingHandler.of(backend).tickets[1] = DipkoParkingHandler.Ticket(1, owner(), "MS-PK 16", 501, now - 600_000, 0, 0.0, payment, true)
        readyMap(screen).idle()
        assertTrue(waitFor { "1 aktives Parkticket" in AppHarness.texts(screen) })
        click(screen, R.id.one_widget_dipko_parking_fragment_map_active_button)
        assertTrue(waitFor { destination(screen) == R.id.parkingHistoryFragment && "Flexibel" in AppHarness.texts(screen) })
        tap(screen, "Flexibel")
        // A running flex ticket shows how long it has run and shows no end time.
        assertTrue(waitFor { destination(screen) == R.id.ticketDetailFragment && AppHarness.texts(screen).any { it.startsWith("Parkdauer: ") } })
        assertTrue(AppHarness.texts(screen).none { it.startsWith("Parkende: ") })
    }

    // --- helpers

    /** Sets the default time zone so that the device's clock reads between 10:00 and 10:59 now (restored in @After). */
    private fun deviceClockAtTenSomething() {
        // Worked example: with a UTC hour of 7 the offset is +3, which gives GMT+03:00 and a local
        // hour of 10; with a UTC hour of 15 it is -5, giving GMT-05:00. The offsets range from -13
        // to +10, and the minutes are left unchanged.
        val utcHour = Instant.now().atZone(ZoneOffset.UTC).hour
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(10 - utcHour)))
    }

    /**
     * Today at the given time in the current default zone, with seconds and milliseconds zeroed,
     * in epoch millis.
     */
    private fun localToday(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The purchase option [title] that the area sheet on the map lists (its list gets no layout pass here, so its rows are read from the list). */
    private fun option(screen: Activity, title: String): View? =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>()
            .flatMap { (it.adapter as? ListAdapter<*, *>)?.currentList.orEmpty() }
            .filterIsInstance<OneItemInfoRowViewState>().mapNotNull { it.actionView?.contentView }
            .firstOrNull { row -> AppHarness.allViews(row).any { it is TextView && it.text.toString() == title } }

    /**
     * Throws unless exactly one device in the stub is signed in.
     */
    private fun owner(): String = backend.devices.values.single { it.loggedIn }.deviceIdentifier

    /** The signed-in user's plate and card payment type (set up by the provider or not), as earlier visits would have left them. */
    private fun seedPlateAndPayment(setUp: Boolean): Long {
        // The ids 901 and 902 are fixed, so the tests can refer to the payment type by the
        // returned 902.
        val handler = DipkoParkingHandler.of(backend)
        handler.vehicles[901] = DipkoParkingHandler.Vehicle(901, owner(), "MS-PK 16")
        handler.paymentTypes[902] = DipkoParkingHandler.PaymentType(902, owner(), "CARD", setUp)
        return 902
    }

    /** From the area's sheet on the map: the [option], the plate, the card. */
    private fun toPurchase(screen: Activity, title: String) {
        // The option appears only once the area has loaded, so it is waited for before the click.
        assertTrue(waitFor { option(screen, title) != null })
        option(screen, title)!!.performClick()
        settle()
        // Choosing an option first asks for the plate, then for the payment type, then opens the
        // purchase screen.
        assertTrue(waitFor { destination(screen) == R.id.licencePlatesFragment && "MS-PK 16" in AppHarness.texts(screen) })
        tap(screen, "MS-PK 16")
        assertTrue(waitFor { destination(screen) == R.id.paymentsFragment && "Kreditkarte" in AppHarness.texts(screen) })
        tap(screen, "Kreditkarte")
        assertTrue(waitFor { destination(screen) == R.id.purchaseTicketFragment })
    }

    /** Taps the end time row and picks [hour]:[minute] in the time picker. */
    private fun pickEnd(screen: Activity, hour: Int, minute: Int) {
        // Of the clickable, shown views that contain a title reading "Ende", the last one is
        // taken, as in tap.
        val row = AppHarness.allViews(screen.window.decorView).filter { it.isShown && it.hasOnClickListeners() }
            .last { AppHarness.allViews(it).any { v -> v.id == R.id.titleTextView && (v as TextView).text.toString() == "Ende" } }
        row.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The picker's ids come from the pickers module's resources.
        dialog.findViewById<OneTimePicker>(de.galsator.endiosone.foundation.views.pickers.R.id.timePicker).setTime(hour, minute)
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.pickers.R.id.positiveButton).performClick()
        settle()
    }

    private fun toSettings(screen: Activity): Activity {
        assertTrue(shadowOf(screen).clickMenuItem(R.id.one_widget_dipko_parking_map_action_settings))
        assertTrue(waitFor { destination(screen) == R.id.settingsFragment })
        return screen
    }

    /**
     * Goes settings, then payment types, then the add button, then the chosen kind, and returns
     * the same activity for chaining.
     */
    private fun toNewPayment(screen: Activity, kind: String): Activity {
        toSettings(screen)
        tap(screen, "Zahlungsarten")
        assertTrue(waitFor { destination(screen) == R.id.paymentsFragment })
        click(screen, R.id.one_widget_dipko_parking_fragment_payments_add_button)
        assertTrue(waitFor { destination(screen) == R.id.newPaymentFragment && kind in AppHarness.texts(screen) })
        tap(screen, kind)
        assertTrue(waitFor { destination(screen) == R.id.newPaymentDetailsFragment })
        return screen
    }

    /** The web view loads the provider's page (fetched here as it would) and reports its progress. */
    private fun visitProviderPage(screen: Activity) {
        assertTrue(waitFor { destination(screen) == R.id.newPaymentVerifyFragment })
        val web = shown(screen).requireView() as WebView
        // The page's URL is read from the shadow WebView, because Robolectric loads nothing.
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.contains("unzer"))
        // The app host is swapped for the stub's URL, keeping the path, so the stub sees and
        // counts the visit; the fetch must answer 200.
        assertEquals(200, (URL(backend.url + page.substringAfter("api.galsator.one")).openConnection() as HttpURLConnection).responseCode)
        // Reporting 100% progress tells the screen the page has finished loading.
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
    }

    private fun fill(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun inputError(screen: Activity, id: Int): String? = screen.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Strips everything up to version=1&, leaving just the search parameters.
     */
    private fun searches(): List<String> =
        backend.requests.filter { it.query.orEmpty().contains("process=autocomplete") }.map { it.query!!.substringAfter("version=1&") }

    /** Taps the innermost shown view that reacts to taps and shows [text]. */
    private fun tap(screen: Activity, text: String) {
        // The last match is the innermost shown view that reacts to taps and contains the text;
        // with no match the error lists every text on screen.
        AppHarness.allViews(screen.window.decorView).filter { it.isShown && it.hasOnClickListeners() }
            .lastOrNull { AppHarness.allViews(it).any { v -> v is TextView && v.text.toString() == text } }
            ?.performClick() ?: error("Nothing to tap shows $text: ${AppHarness.texts(screen)}")
        settle()
    }

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        settle()
    }

    /** Opens the tile, reports the map ready and still at the config's location: the 401 opens the login, where the stub's user signs in. */
    private fun openSignedIn(): Activity {
        // Each test starts its own backend and app here, not in an @Before.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
        app.tileHolder(WIDGET).itemView.performClick()
        // The tile only records its intent, so MainActivity is built from that intent with
        // Robolectric.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app.activity).nextStartedActivity).setup()
        val screen = controller.get()
        readyMap(screen).idle()
        var login: Intent? = null
        // The map's first area request is answered with 401 and starts AuthActivity; its intent is
        // captured into login as soon as it appears.
        assertTrue(waitFor { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == AuthActivity::class.java.name }?.let { login = it } != null })
        // MainActivity is paused while the login runs and resumed afterwards, so it reloads as it
        // would on returning from the login.
        controller.pause()
        app.signInErpCustomer(Robolectric.buildActivity(AuthActivity::class.java, login!!).setup().get())
        controller.resume()
        settle()
        return screen
    }

    private fun readyMap(screen: Activity): PlayServicesMap {
        // onMapReady can only be called once the map fragment's view exists.
        assertTrue(waitFor { destination(screen) == R.id.mapFragment && shown(screen).view != null })
        val map = PlayServicesMap()
        (shown(screen) as OnMapReadyCallback).onMapReady(map.map)
        settle()
        return map
    }

    private fun areaRequests(): List<String> =
        backend.requests.filter { it.query.orEmpty().contains("process=parkingArea") }.map { it.query!!.substringAfter("version=1&") }

    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.one_widget_dipko_parking_activity_main_nav_host_fragment) as NavHostFragment

    /**
     * The NavHostFragment's primary navigation fragment is the screen on display; !! makes the
     * test fail when there is none.
     */
    private fun shown(screen: Activity): Fragment = navHost(screen).childFragmentManager.primaryNavigationFragment!!

    /**
     * Null when the nav controller has no destination.
     */
    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    /** Runs the app until [done], letting its clock go on (the payment polling waits a second between calls). */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * The condition is always false, so this always runs the full 300 ms, and its result carries
     * no meaning.
     */
    private fun settle() = waitFor(300) { false }

    private companion object {
        /**
         * The id of the DipkoParking tile on the main screen, passed to tileHolder.
         */
        const val WIDGET = 1190L
    }
}
