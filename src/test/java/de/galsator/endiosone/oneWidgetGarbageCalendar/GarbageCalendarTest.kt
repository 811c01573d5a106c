/*
 * Drives the garbage calendar widget (id 1320) through the app under Robolectric, against a stub
 * backend whose GarbageCalendarHandler both answers the app and computes expected collections.
 * Tests either write the address and waste types straight into shared preferences or enter them
 * through the set-up screens. They then check the tile, the list and month tabs, the calendar
 * export into CalendarProviderStandIn, the reminder the backend stores, and the info and settings
 * screens. Expected dates come from replaying the searchFrom/searchTo window of the app's last
 * date request against the handler, so they follow whatever window the app chose. After each
 * interaction the helpers let the 1 s text debounce run out.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.components.PreferencesComponent
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetGarbageCalendar.adapter.PickUpAdapter
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageDetailActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageMainActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageNoAddressActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.ChangeAddressFragment
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.GarbageNotificationFragment
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.GarbageTypesSettingsFragment
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.tileHolder
import de.galsator.stub.GarbageCalendarHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The garbage calendar widget: tiles, address, dates as list and month, waste types and export, reminders, info, settings. */
@RunWith(RobolectricTestRunner::class)
class GarbageCalendarTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null
    /**
     * Looked up anew on each use, from whichever backend the current test started.
     */
    private val handler get() = GarbageCalendarHandler.of(backend)

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When no app was launched, stopKoin still clears the Koin context so the next test can
        // start its own.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The tile: next collections at the stored address; the no-address and empty states.

    @Test
    fun withoutAnAddressTheTileSaysSoAndAsksNothing() {
        val tile = tile()
        assertTrue(AppHarness.allViews(tile).toString(), app!!.waitUntil { texts(tile).contains("Keine Adresse hinterlegt") })
        // Without an address the app must not ask the backend for dates at all.
        assertTrue(dateRequests().isEmpty())
    }

    @Test
    fun theTileListsTheNextCollectionsAtTheStoredAddress() {
        storeAddress("48143", "Domplatz")
        val tile = tile()
        assertTrue(texts(tile).toString(), app!!.waitUntil { texts(tile).contains("Domplatz") })
        // The window the app asked for is replayed against the handler, so the expected first
        // collection matches what the app received.
        val search = dateRequests().last().getAsJsonObject("search")
        val next = handler.collections("48143", "Domplatz", search["searchFrom"].asLong, search["searchTo"].asLong)
        // A German weekday name, two-digit day and full month name, the form the tile is expected
        // to show.
        val format = SimpleDateFormat("EEEE, dd. MMMM", Locale.GERMAN)
        assertTrue(texts(tile).toString(), texts(tile).containsAll(listOf(next[0]["garbageType"] as String, format.format(next[0]["collectionDate"]))))
    }

    @Test
    fun anAddressWithoutCollectionsShowsTheEmptyTile() {
        // The stub has no collections for this street, so the tile falls back to its empty state.
        storeAddress("48143", "Gibtsnichtweg")
        val tile = tile()
        assertTrue(texts(tile).toString(), app!!.waitUntil { texts(tile).contains("Keine Abholtermine gefunden") })
    }

    // A waste type the backend sends without a colour still shows its collections on the tile.

    @Test
    fun aWasteTypeWithoutAColourStillShowsOnTheTile() {
        storeAddress("48143", "Domplatz")
        // The current time only sets a window, a day back to 70 days ahead, wide enough to reach
        // the type objects that collections there carry.
        val now = System.currentTimeMillis()
        // The stub's own type objects: from here on every answer carries them without a colour.
        val types = handler.collections("48143", "Domplatz", now - Duration.ofDays(1).toMillis(), now + Duration.ofDays(70).toMillis())
            .map { it["garbageGroup"] as JsonObject }.distinct().onEach { it.remove("color") }
        // The colourless type objects become the stored selection, written under the widget-id
        // prefix that storeAddress also uses.
        val application = RuntimeEnvironment.getApplication()
        application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
            .putString("$WIDGET#selected_garbage_types", JsonArray().apply { types.forEach { add(it) } }.toString())
            .commit()
        val tile = tile()
        assertTrue(texts(tile).toString(), app!!.waitUntil { texts(tile).contains("Domplatz") })
        val search = dateRequests().last().getAsJsonObject("search")
        val next = handler.collections("48143", "Domplatz", search["searchFrom"].asLong, search["searchTo"].asLong)
        // The first collection's type must still appear on the tile despite its missing colour.
        assertTrue(texts(tile).toString(), app!!.waitUntil { texts(tile).contains(next[0]["garbageType"] as String) })
    }

    // The address: postal code (at least 3 trimmed characters), street from the backend's list; then the dates load.

    @Test
    fun settingTheAddressStoresItAndTheDatesLoad() {
        val screen = open()
        assertTrue(screen is GarbageNoAddressActivity)
        assertTrue(AppHarness.texts(screen).contains("Ihr Abfallkalender"))
        screen.findViewById<View>(R.id.addAddressButton).performClick()
        settle()
        val next = screen.findViewById<View>(R.id.nextButton)
        // " 48 " trims to 2 characters, below the minimum of 3, so Next stays disabled; " 48143 "
        // trims to 5 and enables it.
        type(screen, R.id.zipEditText, " 48 ")
        assertFalse(next.isEnabled)
        type(screen, R.id.zipEditText, " 48143 ")
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(app!!.waitUntil { fragment(screen) is ChangeAddressFragment })
        // "dom" narrows the backend's street list, so Domplatz shows and Salzstraße does not.
        type(screen, R.id.addressEditText, "dom")
        assertTrue(app!!.waitUntil { shown(screen, "Domplatz") })
        assertFalse(shown(screen, "Salzstraße"))
        tap(screen, "Domplatz")
        // Confirms the dialog that follows the street choice; only then does the flow move on to
        // the notification step.
        answer("OK")
        assertTrue(app!!.waitUntil { fragment(screen) is GarbageNotificationFragment })
        val prefs = PreferencesComponent.getPreferences(WIDGET)
        // The tests read these values back unprefixed through
        // PreferencesComponent.getPreferences(WIDGET).
        assertEquals("48143" to "Domplatz", prefs.getString("postalcode", "") to prefs.getString("street", ""))

        // The set-up continues through the notification and waste-type steps before the main
        // screen starts.
        screen.findViewById<View>(R.id.saveNotificationsSettingsButton).performClick()
        assertTrue(app!!.waitUntil { fragment(screen) is GarbageTypesSettingsFragment })
        screen.findViewById<View>(R.id.buttonContinue).performClick()
        val main = app!!.startNext(screen)
        assertTrue(main is GarbageMainActivity)
        assertTrue(app!!.waitUntil { dates(main).isNotEmpty() })
        assertEquals("Domplatz", dates(main).first().streetName)
    }

    @Test
    fun aPostalCodeWithoutStreetsShowsItsMessage() {
        val screen = open()
        screen.findViewById<View>(R.id.addAddressButton).performClick()
        settle()
        // The stub has no streets for 12345, so the flow stays put and stores no postal code.
        type(screen, R.id.zipEditText, "12345")
        screen.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(app!!.waitUntil { shown(screen, "Für diese Postleitzahl gibt es keinen Abfallkalender.") })
        assertFalse(fragment(screen) is ChangeAddressFragment)
        assertEquals("", PreferencesComponent.getPreferences(WIDGET).getString("postalcode", ""))
    }

    // The collection dates as a list and as a month calendar; "show all" extends the window.

    @Test
    fun theDatesShowAsAListAndAsAMonthCalendar() {
        storeAddress("48143", "Domplatz")
        val main = open()
        assertTrue(main is GarbageMainActivity)
        assertTrue(app!!.waitUntil { dates(main).isNotEmpty() })
        val search = dateRequests().last().getAsJsonObject("search")
        val expected = handler.collections("48143", "Domplatz", search["searchFrom"].asLong, search["searchTo"].asLong)
        // The list holds exactly the handler's collections for that window, in the same order.
        assertEquals(expected.map { it["id"] }, dates(main).map { it.id })

        // Page 1 is the month view. It holds one item per distinct year-month among the expected
        // dates; dates falling in two months give 2 items.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        val months = expected.map { SimpleDateFormat("yyyy-MM", Locale.GERMAN).format(it["collectionDate"]) }.distinct()
        assertTrue(app!!.waitUntil { visibleList(main, R.id.recyclerViewDetailCalendar)?.adapter?.itemCount == months.size })

        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        settle()
        val before = dates(main).size
        // The first shown "show all" button, as other copies may sit in hidden views.
        AppHarness.allViews(main.window.decorView).first { it.id == R.id.showAllButton && it.isShown }.performClick()
        assertTrue(app!!.waitUntil { dates(main).size > before })
    }

    // "Show all" without a connection leaves the button ready to try again.

    @Test
    fun showAllWithoutAConnectionLeavesTheButtonReadyToTryAgain() {
        storeAddress("48143", "Domplatz")
        val main = open()
        assertTrue(app!!.waitUntil { dates(main).isNotEmpty() })
        val showAll = AppHarness.allViews(main.window.decorView).first { it.id == R.id.showAllButton && it.isShown }
        // The backend stops before the tap, so the extra request fails; the button must come back
        // enabled for another try.
        backend.stop()
        showAll.performClick()
        assertTrue(app!!.waitUntil { showAll.isEnabled })
    }

    // Waste types; the dates of the picked types go into a new local device calendar, each with a reminder.

    @Test
    fun thePickedTypesAreExportedToALocalCalendarWithReminders() {
        val calendar = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        storeAddress("48143", "Domplatz")
        val main = settings()
        // Taps the settings row labelled with the waste types, through its nearest clickable
        // ancestor.
        tap(main, "Abfallarten")
        assertTrue(app!!.waitUntil { fragment(main) is GarbageTypesSettingsFragment && shown(main, "Papier") })
        // Switches off Papier, leaving the other three types selected in their stored order.
        switchOf(main, "Papier").performClick()
        assertEquals(listOf("Restabfall", "Bioabfall", "Gelber Sack"), selectedTypes())

        // The export uses the selection as it now stands, without Papier.
        main.findViewById<View>(R.id.btnExportToCalendar).performClick()
        assertTrue(app!!.waitUntil { shown(main, "Die Abholtermine wurden in Ihren Kalender übernommen.") })
        val search = dateRequests().last().getAsJsonObject("search")
        val expected = handler.collections("48143", "Domplatz", search["searchFrom"].asLong, search["searchTo"].asLong)
            .filter { it["garbageType"] != "Papier" }
        // Exactly one calendar, named "garbage" with account type LOCAL.
        assertEquals(listOf("garbage" to "LOCAL"), calendar.tables["calendars"].orEmpty().map { it[CalendarContract.Calendars.NAME] to it[CalendarContract.Calendars.ACCOUNT_TYPE] })
        val events = calendar.tables["events"].orEmpty()
        // Event titles and start times must match the expected collections in the same order.
        assertEquals(expected.map { it["garbageType"] to it["collectionDate"] }, events.map { it[CalendarContract.Events.TITLE] to it[CalendarContract.Events.DTSTART] })
        // Each event has one 30-minute reminder: their count equals the number of events.
        assertEquals(events.size, calendar.tables["reminders"].orEmpty().count { it[CalendarContract.Reminders.MINUTES] == 30 })
    }

    // Reminders on or off, days ahead and time; the backend defines or cancels them.

    @Test
    fun remindersAreDefinedAndCancelledAtTheBackend() {
        storeAddress("48143", "Domplatz")
        val main = settings()
        tap(main, "Erinnerungen")
        assertTrue(app!!.waitUntil { fragment(main) is GarbageNotificationFragment })
        // The push row holds a single switch-like button, which turns reminders on.
        val push = AppHarness.allViews(main.findViewById(R.id.pushRadioButtonView)).filterIsInstance<CompoundButton>().single()
        push.performClick()
        // The hour dialog is confirmed unchanged, and the backend then stores hour 12 and a day
        // difference of −1, the day before.
        main.findViewById<View>(R.id.hourButtonView).performClick()
        answer("OK")
        assertTrue(app!!.waitUntil { handler.reminders[WIDGET] != null })
        val reminder = handler.reminders.getValue(WIDGET)
        assertEquals(listOf(12, -1), listOf(reminder["notificationHour"].asInt, reminder["collectionDateDayDifference"].asInt))
        assertEquals("Domplatz", reminder["streetName"].asString)
        // All four types stored by storeAddress go with the reminder.
        assertEquals(4, reminder.getAsJsonArray("garbageGroups").size())

        main.findViewById<View>(R.id.dateButtonView).performClick()
        settle()
        // Choosing "Zwei Tage vorher" in the dialog changes the stored difference to −2.
        tap(ShadowDialog.getLatestDialog(), "Zwei Tage vorher")
        answer("OK")
        assertTrue(app!!.waitUntil { handler.reminders[WIDGET]?.get("collectionDateDayDifference")?.asInt == -2 })

        // Push off; the change reaches the backend only after saving and continuing through the
        // waste types, when the reminder is removed.
        push.performClick()
        main.findViewById<View>(R.id.saveNotificationsSettingsButton).performClick()
        settle()
        tap(main, "Abfallarten")
        assertTrue(app!!.waitUntil { fragment(main) is GarbageTypesSettingsFragment })
        main.findViewById<View>(R.id.buttonContinue).performClick()
        assertTrue(app!!.waitUntil { handler.reminders[WIDGET] == null })
    }

    // Waste-type info and its detail screen.

    @Test
    fun theWasteTypeInfoOpensATypesDetail() {
        storeAddress("48143", "Domplatz")
        val main = open()
        shadowOf(main).clickMenuItem(R.id.infoFragment)
        // Each type's row shows its picture, so the last rows lie below the screen's edge: scrolled to as a person would.
        assertTrue(listOf("Restabfall", "Bioabfall", "Papier", "Gelber Sack").all { app!!.textOnScreen(main, it) != null })
        tap(main, "Bioabfall")
        val detail = app!!.startNext(main)
        assertTrue(detail is GarbageDetailActivity)
        // The detail screen's content is read from the model OneDetailService holds, not from its
        // views.
        val model = OneDetailService.getDetailModel()
        assertEquals("Bioabfall" to "Braune Tonne", model.headerModel?.name to model.headerModel?.subTitle)
        assertTrue(model.descriptionModel?.description.orEmpty().startsWith("Küchen- und Gartenabfälle"))
    }

    // The settings menu; a changed address comes back with result code 9 and the tile refreshes.

    @Test
    fun theSettingsChangeTheAddressAndTheTileRefreshes() {
        storeAddress("48143", "Domplatz")
        val main = settings()
        listOf("Adresse", "Erinnerungen", "Abfallarten").forEach { assertTrue(it, shown(main, it)) }
        tap(main, "Adresse")
        // The address row starts the set-up activity for a result instead of changing the address
        // in place.
        val change = shadowOf(main).nextStartedActivityForResult
        assertEquals(GarbageNoAddressActivity::class.java.name, change.intent.component?.className)
        assertEquals(9 to WIDGET, change.requestCode to change.intent.getLongExtra("widgetIdChanged", -1))

        // The new address is stored directly, standing for a completed set-up, before the result
        // is delivered.
        storeAddress("48149", "Wilhelmstraße")
        // The main screen receives RESULT_OK with the widget id, which should refresh the tile
        // with the new street.
        shadowOf(app!!.activity).receiveResult(main.intent, Activity.RESULT_OK, Intent().putExtra("widgetIdChanged", WIDGET))
        val tile = app!!.tileHolder(WIDGET).itemView
        assertTrue(texts(tile).toString(), app!!.waitUntil { texts(tile).contains("Wilhelmstraße") })
    }

    private fun tile(): View {
        app = AppHarness.launch().waitForMainScreen()
        return app!!.tileHolder(WIDGET).itemView
    }

    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        return app!!.openTileOf(WIDGET)
    }

    private fun settings(): Activity {
        val main = open()
        shadowOf(main).clickMenuItem(R.id.settingsMenuFragment)
        // Waits for the settings title before a test starts tapping its rows.
        assertTrue(app!!.waitUntil { shown(main, "Einstellungen") })
        return main
    }

    /** The address (and every waste type of the stub, picked) stored for the widget, as the set-up stores them. */
    private fun storeAddress(zip: String, street: String) {
        val application = RuntimeEnvironment.getApplication()
        // The stub's data file supplies the "types" array as a JSON string, stored as both all and
        // selected types.
        val types = JsonParser.parseString(File(backend.dataDir, "garbagecalendar-schedule.json").readText()).asJsonObject["types"].toString()
        application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE).edit()
            .putString("$WIDGET#postalcode", zip)
            .putString("$WIDGET#street", street)
            .putString("$WIDGET#all_garbage_types", types)
            .putString("$WIDGET#selected_garbage_types", types)
            .commit()
    }

    /**
     * With nothing stored, the default "[]" yields an empty list.
     */
    private fun selectedTypes(): List<String> =
        JsonParser.parseString(PreferencesComponent.getPreferences(WIDGET).getString("selected_garbage_types", "[]")).asJsonArray
            .map { it.asJsonObject["name"].asString }

    /**
     * Only requests to this widget's path that ask for dates by zip and street count as date
     * requests.
     */
    private fun dateRequests(): List<JsonObject> = backend.requests
        .filter { it.path == "/v3/garbageCalendar/$WIDGET" && "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST" in it.body }
        .map { JsonParser.parseString(it.body).asJsonObject }

    /**
     * Null when the screen has no NavHostFragment or no primary fragment in it.
     */
    private fun fragment(screen: Activity) =
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?.childFragmentManager?.primaryNavigationFragment

    private fun visibleList(screen: Activity, id: Int): RecyclerView? =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == id && it.isShown }

    /** The collection dates the list tab holds. */
    private fun dates(screen: Activity) = (visibleList(screen, R.id.recyclerViewDetailList)?.adapter as? PickUpAdapter)?.currentList.orEmpty()

    /**
     * Takes the first view in the types layout whose typeText reads the type, then the switch
     * found within it.
     */
    private fun switchOf(screen: Activity, type: String): CompoundButton =
        AppHarness.allViews(screen.findViewById(R.id.typesLayout)).filter { row -> row.findViewById<TextView>(R.id.typeText)?.text?.toString() == type }
            .firstNotNullOf { it.findViewById<CompoundButton>(R.id.typeSwitch) }

    private fun type(screen: Activity, id: Int, text: String) {
        screen.findViewById<EditText>(id).setText(text)
        settle()
    }

    /** Lets the debounce of the text fields (1 s) run out. */
    private fun settle() {
        // 1.1 s of looper time outlasts the 1 s debounce, then the harness waits up to 500 ms more
        // for further work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        app!!.waitUntil(500) { false }
    }

    private fun shown(screen: Activity, text: String) = AppHarness.texts(screen).contains(text)

    /**
     * Only shown views, with texts trimmed and blank ones dropped.
     */
    private fun texts(view: View): List<String> =
        AppHarness.allViews(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }

    private fun tap(screen: Activity, text: String) = tap(screen.window.decorView, text)

    private fun tap(dialog: Dialog, text: String) = tap(dialog.window!!.decorView, text)

    /** Taps the view showing [text], or the nearest of its parents that takes taps (a row). */
    private fun tap(root: View, text: String) {
        // Matches a shown label whose trimmed text equals the given text exactly.
        val label = AppHarness.allViews(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString().trim() == text }
        // Walks up from the label itself to the first clickable view. It fails when neither the
        // label nor any parent takes clicks.
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        settle()
    }

    /** Taps [button] of the dialog in front. */
    private fun answer(button: String) {
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's button whose text equals the given label exactly.
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.toString() == button }.performClick()
        settle()
    }

    private companion object {
        /**
         * The widget id used for the tile, the preference key prefix and the backend's calendar
         * path.
         */
        const val WIDGET = 1320L
    }
}
