/*
 * Robolectric tests that open the dynamic-tariffs widget from its tile on the harness's main
 * screen and check what it shows against a stub backend. Before opening the tile, each test edits
 * the backend's per-device maps (customers, refusals, active context, consents) to choose the data
 * the screen loads. The screen is read through Compose semantics nodes gathered from the activity
 * window and every shown dialog. It is polled with waitFor, which idles the main looper in 16 ms
 * steps. Taps invoke a node's OnClick action directly; the canvas-drawn chart is read from
 * PricesViewModel state and tapped with raw motion events. Every controller openTile builds is
 * kept in opened so tearDown can shut it down before Koin and the backend stop.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.activities.DynamicTariffsMainActivity
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState
import de.galsator.endiosone.tileHolder
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.DynamicTariffsHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** The DynamicTariffs widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class DynamicTariffsTest {

    /**
     * Started fresh for each test in start and stopped last in tearDown; device() expects exactly
     * one registered device on it.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness
    /**
     * Captured when the test instance is built, before any screen changes the default zone, so
     * tearDown can put it back.
     */
    private val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * Every controller openTile built, in order; tearDown pauses, stops and destroys each one, and
     * runCatching keeps one failing screen from skipping the rest or app.close.
     */
    private val opened = mutableListOf<ActivityController<DynamicTariffsMainActivity>>()

    @Before
    fun start() {
        // The backend starts before the app so the app's first requests reach it.
        backend = AppHarness.startBackend()
        // waitForMainScreen makes sure the tile list exists before a test clicks a tile.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block runs even if closing a screen or the app throws, so the next test
        // starts with no Koin context, no running backend, the saved zone and a running
        // choreographer.
        try {
            opened.forEach { runCatching { it.pause().stop().destroy() } } // no screen composes once Koin is stopped
            app.close()
        } finally {
            stopKoin()
            backend.stop()
            TimeZone.setDefault(timeZone) // the widget's screen sets Europe/Berlin
            ShadowChoreographer.setPaused(false)
        }
    }

    // The ERP login, then the addresses and tabs load; errors and no contracts get their screens.

    @Test
    fun theErpLoginComesFirstThenSeveralAddressesAreOfferedForChoice() {
        ShadowChoreographer.setPaused(true) // the start screen's spinner turns until the login is done
        val screen = openTile()
        // The screen asks for the ERP login with startActivityForResult; peeking waits without
        // consuming the request, so the next line can take it.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        // The login is built from the very intent the screen sent, signed in, and its result code
        // handed back through receiveResult, as the platform would return it.
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        app.signInErpCustomer(login)
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).resultCode, null)
        // The address choice is read with AppHarness.texts, not through the Compose semantics the
        // other checks use.
        assertTrue(waitFor { AppHarness.texts(screen).containsAll(listOf("Adresse auswählen", "Weiter")) })
    }

    @Test
    fun theOnlyContractOpensWithItsTabs() {
        val screen = openOnlyContract()
        // These four tabs belong to this contract; the two-contract test shows that another
        // contract lacks "Kosten".
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Preise", "Verbrauch", "Kosten", "Optimierung")) })
        assertTrue(waitFor { composeTexts(screen).contains("Aktueller Arbeitspreis") })
    }

    @Test
    fun noContractsOrARefusalGetTheirScreens() {
        logIn()
        // An empty JSON array as the account's addresses gives the no-contract screen.
        DynamicTariffsHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to JsonArray())
        val empty = openTile()
        assertTrue(waitFor { composeTexts(empty).contains("Sie haben noch keinen dynamischen Stromtarif") })
        // The refusal map holds a status code per device; with 500 the next screen opened gets the
        // error screen, while the first screen stays in opened.
        DynamicTariffsHandler.of(backend).refusals[device()] = 500
        val refused = openTile()
        assertTrue(waitFor { composeTexts(refused).contains("Es ist etwas schiefgelaufen") })
    }

    @Test
    fun retryingOnTheErrorScreenGoesOnOnceTheBackendAnswers() {
        logIn()
        DynamicTariffsHandler.of(backend).refusals[device()] = 500
        val screen = openTile()
        assertTrue(waitFor { composeTexts(screen).contains("Es ist etwas schiefgelaufen") })
        // Clearing the refusals before tapping retry lets the reload succeed; it then reaches the
        // same address choice as the first login test.
        DynamicTariffsHandler.of(backend).refusals.clear()
        assertTrue(tapCompose(screen, "Erneut versuchen"))
        assertTrue(waitFor { AppHarness.texts(screen).containsAll(listOf("Adresse auswählen", "Weiter")) })
    }

    // An address with several contracts offers the contract choice.

    @Test
    fun aContractIsChosenFromTheAddresssContracts() {
        logIn()
        // sample returns the account's addresses as a JSON array that the test may edit before
        // handing it back to the handler.
        val addresses = DynamicTariffsHandler.of(backend).sample("316-799-73")
        addresses.remove(1) // only the address with two contracts
        // Replaces the device's whole customer map, so only this edited account is served.
        DynamicTariffsHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to addresses)
        val screen = openTile()
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Ihre Verträge", "Strom Dynamisch", "Wärmestrom Dynamisch")) })
        assertTrue(tapCompose(screen, "Wärmestrom Dynamisch"))
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Preise", "Verbrauch")) })
        // The missing "Kosten" tab shows that the tabs follow the chosen contract.
        assertTrue(!composeTexts(screen).contains("Kosten")) // this contract's tabs
    }

    // The price groups; the tax alert, once dismissed, stays away.

    @Test
    fun aPriceGroupIsChosenAndTheDismissedTaxAlertStaysAway() {
        val screen = openOnlyContract()
        assertTrue(waitFor { composeTexts(screen).contains("Aktueller Arbeitspreis") })
        assertTrue(tapCompose(screen, "Börsenpreis"))
        // Both conditions are checked in the same poll, so a frame that still shows the old label
        // cannot pass.
        assertTrue(waitFor { composeTexts(screen).let { it.contains("Aktueller Börsenpreis") && !it.contains("Aktueller Arbeitspreis") } })
        // The alert is matched by its beginning, so the node's text may carry more after it.
        assertTrue(composeTexts(screen).any { it.startsWith(TAX_ALERT) })
        // The close button shows no text and is found by its content description.
        assertTrue(tap(screen) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Schließen") })
        assertTrue(waitFor { composeTexts(screen).none { it.startsWith(TAX_ALERT) } })
        // The new screen opens on Arbeitspreis again, so the chosen group is not kept, yet the
        // dismissed alert stays away.
        val again = openTile()
        assertTrue(waitFor { composeTexts(again).contains("Aktueller Arbeitspreis") })
        assertTrue(composeTexts(again).none { it.startsWith(TAX_ALERT) })
    }

    @Test
    fun aGroupWithoutPricesOnlyTellsWhyAndTheShownGroupStays() {
        val screen = openOnlyContract()
        assertTrue(waitFor { composeTexts(screen).contains("Aktueller Arbeitspreis") })
        // The group has no prices, so tapping it only opens a dialog.
        assertTrue(tapCompose(screen, "Netzentgelt")) // pricesAvailable false
        // The dialog's button is found because nodes includes the windows of shown dialogs;
        // waitFor retries until the dialog is up.
        assertTrue(waitFor { tapCompose(screen, "OK") }) // its dialog
        assertTrue(composeTexts(screen).contains("Aktueller Arbeitspreis"))
        // single throws unless exactly one group is selected in the view state, so this checks
        // both the count and the label.
        assertEquals("Arbeitspreis", prices(screen)?.groups?.single { it.selected }?.label)
    }

    // The bars of each interval, the date steps inside the data range, the current price of the current hour.

    @Test
    fun theBarsFollowTheIntervalAndTheDateStepsStayInsideTheData() {
        logIn()
        // Today in Berlin, the zone the screen uses, so a day boundary falls where the screen
        // draws it.
        val today = LocalDate.now(BERLIN)
        val addresses = DynamicTariffsHandler.of(backend).sample("316-802-15") // its contract began on 1 January last year
        // The first contract's start becomes midnight of 1 January last year in Berlin, as epoch
        // milliseconds; this start is the lower bound the last check runs into.
        addresses[0].asJsonObject.getAsJsonArray("contracts")[0].asJsonObject
            .addProperty("startDate", today.minusYears(1).withDayOfYear(1).atStartOfDay(BERLIN).toInstant().toEpochMilli())
        DynamicTariffsHandler.of(backend).customers[device()] = mutableMapOf("316-802-15" to addresses)
        // Choosing this account as the active context makes the tile open its only contract
        // directly.
        ContextSwitchHandler.of(backend).active[device()] = "316-802-15"
        val screen = openTile()
        // A day view has 24 bars and its first bar falls on the given day; a missing or loading
        // state reads as false.
        val hours = { day: LocalDate -> bars(screen)?.let { it.size == 24 && it.first() == day } == true }
        // The date label uses the dd.MM.yy pattern held in DAY.
        assertTrue(waitFor { hours(today) && composeTexts(screen).contains(today.format(DAY)) })
        // single throws unless exactly one bar has a colour, the highlighted current hour.
        val current = prices(screen)!!.data.single { it.color != null } // the current hour, highlighted
        // The German locale gives a decimal comma and two places, so a value of 12.3 must appear
        // as "12,30 ct/kWh".
        assertTrue(composeTexts(screen).contains(String.format(Locale.GERMAN, "%.2f ct/kWh", current.value)))
        assertTrue(tapDescribed(screen, "Nächster Zeitraum")) // tomorrow's prices are known, no later ones
        assertTrue(waitFor { hours(today.plusDays(1)) })
        // tap skips disabled nodes and returns false when none match, so false here means there is
        // no later day to go to.
        assertTrue(!tapDescribed(screen, "Nächster Zeitraum"))
        assertTrue(tapDescribed(screen, "Vorheriger Zeitraum"))
        assertTrue(waitFor { hours(today) })
        // Tomorrow, the last day with known prices, caps the week and month views.
        val last = today.plusDays(1)
        // with(MONDAY) stays in the current ISO week, so on a Sunday it goes back six days.
        val monday = today.with(DayOfWeek.MONDAY)
        assertTrue(tapCompose(screen, "1W")) // a bar per day of the week, up to tomorrow
        // The week runs from Monday to Sunday or to tomorrow, whichever is earlier: on a Wednesday
        // that is four bars, Monday to Thursday; on a Sunday, seven.
        assertTrue(waitFor { bars(screen) == days(monday, minOf(monday.plusDays(6), last)) })
        assertTrue(tapCompose(screen, "1M"))
        // On the last day of a month, tomorrow lies in the next month, so the whole month shows.
        assertTrue(waitFor { bars(screen) == days(today.withDayOfMonth(1), minOf(today.withDayOfMonth(today.lengthOfMonth()), last)) })
        assertTrue(tapCompose(screen, "1J")) // a bar per month
        // Gives the bars' days only once the year label is shown; until then it is null, the
        // comparison fails and waitFor keeps polling.
        val months = { year: Int -> prices(screen)?.data?.map { day(it.timestamp) }.takeIf { composeTexts(screen).contains("$year") } }
        val january = today.withDayOfYear(1)
        // The bar count is the months up to tomorrow, capped at 12: with tomorrow in month 3 of
        // this year, 3 bars from January; on 31 December tomorrow is month 1 of next year, 1 + 12
        // = 13, capped at 12.
        assertTrue(waitFor { months(today.year) == (0 until minOf(12, last.monthValue + 12 * (last.year - today.year))).map { january.plusMonths(it.toLong()) } })
        assertTrue(tapDescribed(screen, "Vorheriger Zeitraum"))
        // Last year is fully inside the contract, so all 12 months show.
        assertTrue(waitFor { months(today.year - 1) == (0 until 12).map { january.minusYears(1).plusMonths(it.toLong()) } })
        // The contract began on 1 January last year, so there is no earlier year to go to.
        assertTrue(!tapDescribed(screen, "Vorheriger Zeitraum"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bars are drawn: their spacing, which a tap is measured against, comes from drawing
    fun tappingTheSelectedPriceBarAgainHidesItsTooltip() {
        val screen = openOnlyContract()
        assertTrue(waitFor { composeTexts(screen).contains("Aktueller Arbeitspreis") })
        // Counts the composed texts that equal any bar's tooltip text, which gives the number of
        // tooltips on screen.
        val tooltips = { prices(screen)?.data.orEmpty().map { it.tooltipText }.let { shown -> composeTexts(screen).count { it in shown } } }
        // The count is taken before any tap, so the checks below do not depend on how many
        // tooltips start shown.
        val before = tooltips()
        waitFor(1_000) { false } // the chart scrolls to the current hour once laid out; both taps then hit the same bar
        tapChart(screen)
        assertTrue(waitFor { tooltips() == before + 1 })
        tapChart(screen) // the same bar
        // A second tap on the same bar brings the count back to where it started.
        assertTrue(waitFor { tooltips() == before })
    }

    @Test
    fun theFirstMonthHintOnceConfirmedStaysAwayForItsContractOnly() {
        logIn()
        val addresses = DynamicTariffsHandler.of(backend).sample("316-799-73")
        addresses.remove(1) // only the address with two contracts, both begun five days ago
        addresses[0].asJsonObject.getAsJsonArray("contracts")
            .forEach { it.asJsonObject.addProperty("startDate", System.currentTimeMillis() - Duration.ofDays(5).toMillis()) }
        DynamicTariffsHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to addresses)
        // Opens the tile and waits until the named contract can be tapped, then taps it.
        val open = { contract: String -> openTile().also { assertTrue(waitFor { tapCompose(it, contract) }) } }
        val first = open("Strom Dynamisch")
        assertTrue(waitFor { composeTexts(first).contains(FIRST_MONTH) })
        assertTrue(tapCompose(first, "OK"))
        assertTrue(waitFor { !composeTexts(first).contains(FIRST_MONTH) })
        val again = open("Strom Dynamisch")
        assertTrue(waitFor { composeTexts(again).contains("Aktueller Arbeitspreis") })
        // The confirmed hint stays away for the same contract on a fresh screen.
        assertTrue(!composeTexts(again).contains(FIRST_MONTH))
        val other = open("Wärmestrom Dynamisch")
        // The other contract still shows the hint, so the confirmation is kept per contract.
        assertTrue(waitFor { composeTexts(other).contains(FIRST_MONTH) })
    }

    // The price alert asks for the permission, is confirmed, sent and read back.

    @Test
    fun thePriceAlertIsConfirmedStoredAndReadBack() {
        // The permission is granted on the application's shadow before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = openOnlyContract()
        assertTrue(waitFor { switchState(screen) == ToggleableState.Off })
        // The price-alert switch is the clickable node that carries a toggleable state.
        assertTrue(tap(screen) { n -> n.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        assertTrue(waitFor { composeTexts(screen).any { it.equals("Preisalarm", true) } })
        assertTrue(tapCompose(screen, "Aktivieren"))
        // The backend records the consents each device sent; the wait ends once consent 49 arrives
        // with a true value.
        assertTrue(waitFor { backend.consents[device()].orEmpty().any { it.consentId == 49L && it.consentValue } })
        val again = openTile()
        // A fresh screen reads the alert back from the backend and shows the switch on.
        assertTrue(waitFor { switchState(again) == ToggleableState.On })
    }

    // The costs with their sum and the link to the invoices, the consumption, the optimisation.

    @Test
    fun theCostsConsumptionAndOptimisationTabsShowTheirData() {
        val screen = openOnlyContract()
        assertTrue(waitFor { tapCompose(screen, "Kosten") })
        assertTrue(waitFor { composeTexts(screen).contains("Gesamtkosten") })
        // Clearing the started activities lets the peek see only the one the Rechnungen tap
        // starts.
        shadowOf(screen).clearNextStartedActivities()
        assertTrue(tapCompose(screen, "Rechnungen"))
        // The invoices screen is matched by a part of its class name.
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity()?.component?.className?.contains("oneWidgetInvoices2") == true })
        assertTrue(tapCompose(screen, "Verbrauch"))
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Gesamtverbrauch", "Durchschnittsverbrauch anzeigen")) })
        assertTrue(tapCompose(screen, "Optimierung"))
        assertTrue(waitFor { composeTexts(screen).containsAll(listOf("Günstiger Verbrauch", "Teurer Verbrauch")) })
    }

    // The menu to the other widgets, with the FAQ.

    @Test
    fun theMenuOffersOtherWidgetsAndTheFaq() {
        val screen = openOnlyContract()
        assertTrue(waitFor { composeTexts(screen).contains("Preise") })
        // clickMenuItem returns whether the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_more))
        assertTrue(waitFor { composeTexts(screen).contains("Weitere Bereiche") })
        // single throws unless exactly one RecyclerView uses the deeplink adapter.
        val list = AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is WidgetDeeplinkAdapter }
        val last = list.adapter!!.itemCount - 1 // the FAQ after every widget reachable by deeplink
        list.scrollToPosition(last)
        assertTrue(waitFor { nodes(screen).isNotEmpty() && list.findViewHolderForAdapterPosition(last) != null }) // lays the list out
        val faq = list.findViewHolderForAdapterPosition(last)!!.itemView
        // The last row must be the FAQ entry.
        assertTrue(AppHarness.allViews(faq).any { (it as? TextView)?.text?.toString() == "FAQ" })
        shadowOf(screen).clearNextStartedActivities()
        faq.performClick()
        assertTrue(waitFor { shadowOf(screen).peekNextStartedActivity()?.component?.className == OneHelpListActivity::class.java.name })
    }

    /** Logs the ERP customer in through the app's own ERP login, as a person would. */
    private fun logIn() {
        // Starts AuthActivity from the main activity; startNext builds it so it can be signed in.
        UserComponent.userService.showErpLogin(app.activity)
        val login = app.startNext(app.activity)
        assertEquals(AuthActivity::class.java.name, login.javaClass.name)
        app.signInErpCustomer(login)
        // The service must report the ERP login before any widget screen is opened.
        assertTrue(UserComponent.userService.isLoggedInWithErp())
        // Clearing the login's started activity leaves openTile's nextStartedActivity to the
        // tile's own intent.
        shadowOf(app.activity).clearNextStartedActivities()
    }

    /** Signed in with the account that has one address with one contract: the widget opens its overview. */
    private fun openOnlyContract(): Activity {
        logIn()
        // The active context is set before the tile opens, because the screen reads it on start.
        ContextSwitchHandler.of(backend).active[device()] = "316-802-15"
        return openTile()
    }

    /** Taps the widget's tile and returns the screen it opens (kept, to be closed after the test). */
    private fun openTile(): Activity {
        app.tileHolder(TILE).itemView.performClick()
        // nextStartedActivity consumes the intent the tile click started.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(DynamicTariffsMainActivity::class.java.name, intent.component?.className)
        // The controller joins opened before setup, so a screen whose setup throws is still torn
        // down.
        return Robolectric.buildActivity(DynamicTariffsMainActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /**
     * single throws if the backend knows no device or more than one.
     */
    private fun device() = backend.devices.keys.single()

    /**
     * Each poll idles the main looper by 16 ms and then checks done; the default gives up after 15
     * s and returns app.waitUntil's answer.
     */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(screen: Activity, merged: Boolean = false): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Shown dialogs have windows of their own, so their Compose content is searched too.
        val windows = listOf(screen.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        // measureAndLayoutForTest runs first so the semantics include changes still waiting for
        // layout.
        return windows.flatMap { AppHarness.allViews(it) }.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node's Text property may hold several strings; each becomes its own entry.
     */
    private fun composeTexts(screen: Activity): List<String> =
        nodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The prices tab's state: its bars are drawn on a canvas, not told to the semantics. */
    private fun prices(screen: Activity): PricesViewState? {
        // The prices tab's fragments are children of the navigation host in the activity layout.
        val host = (screen as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.one_widget_dynamic_tariffs_nav_host_fragment)
        val stores = host?.childFragmentManager?.fragments.orEmpty().map { it.viewModelStore }
        // Searches every view model in the child fragments' stores and takes the first
        // PricesViewModel.
        val model = stores.flatMap { store -> store.keys().mapNotNull { store[it] } }.filterIsInstance<PricesViewModel>().firstOrNull()
        // Null unless the state is a success that is not loading, so polls treat loading as not
        // ready.
        return (model?.state?.value as? StatefulViewModel.VmState.Success)?.data?.takeIf { !it.centralViewState.loading }
    }

    /** The day each bar of the prices chart stands for. */
    private fun bars(screen: Activity): List<LocalDate>? = prices(screen)?.data?.map { day(it.timestamp) }

    /**
     * Converts a bar's timestamp in Berlin, the same zone as today above.
     */
    private fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(BERLIN).toLocalDate()

    /**
     * Both ends are included; if from is after to, the list is empty.
     */
    private fun days(from: LocalDate, to: LocalDate): List<LocalDate> = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()

    /** Taps the middle of the visible part of the bar chart (drawn on a canvas, so no semantics of its own). */
    private fun tapChart(screen: Activity) {
        // Draws the whole window onto a bitmap its own size, so the chart computes the bar spacing
        // the tap is measured against.
        screen.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // Of the horizontally scrollable nodes, the tallest is taken as the chart, and its centre
        // in window coordinates is tapped.
        val chart = nodes(screen).filter { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .maxBy { it.boundsInWindow.height }.boundsInWindow.center
        // Down and up share this down time and land on the same point, 50 ms apart, which makes a
        // single tap.
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            // Each event is recycled once the window has dispatched it.
            MotionEvent.obtain(time, at, action, chart.x, chart.y, 0).also { screen.window.decorView.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun tapDescribed(screen: Activity, description: String): Boolean =
        tap(screen) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }

    private fun switchState(screen: Activity): ToggleableState? =
        nodes(screen).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    /** Taps the clickable Compose element that shows [text] (buttons show it in capitals); false while there is none. */
    private fun tapCompose(screen: Activity, text: String): Boolean = tap(screen) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) }
    }

    private fun tap(screen: Activity, match: (SemanticsNode) -> Boolean): Boolean {
        // lastOrNull takes the last match in traversal order; a node must have an OnClick action
        // and no Disabled mark.
        val node = nodes(screen, merged = true).lastOrNull { n ->
            (n.config.getOrNull(SemanticsActions.OnClick) != null) && n.config.getOrNull(SemanticsProperties.Disabled) == null && match(n)
        } ?: return false
        // The action runs directly, without touch events; action!! throws if the OnClick carries
        // no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    private companion object {
        /**
         * The tile id openTile looks up on the main screen.
         */
        const val TILE = 1260L
        const val TAX_ALERT = "Die angezeigten Preise sind lediglich die Börsenpreise."
        const val FIRST_MONTH = "Ihre Preise im ersten Monat"
        /**
         * Every date conversion in the tests uses this zone.
         */
        val BERLIN: ZoneId = ZoneId.of("Europe/Berlin")
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
    }
}
