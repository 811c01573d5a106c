/*
 * Drives the Consumption widget end to end under Robolectric against a stub backend. Each test
 * signs in the ERP customer and may first rewrite the stub's address tree for the single
 * registered device. It then opens the tile and walks the screens. Compose content is read and
 * tapped through the semantics trees of every ViewRootForTest in the window, and classic views are
 * reached by id or by text through AppHarness. Started activities are caught from the shadow
 * queues of both the application and the screen, and those queues are cleared before each tap
 * whose start is checked. Every test changes the stub data after logIn and before opening the
 * screen.
 */
package de.galsator.endiosone.oneWidgetConsumption

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpDetailActivity
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity
import de.galsator.endiosone.foundation.views.info.OneInfoView
import de.galsator.endiosone.oneWidgetConsumption.css.ui.ConsumptionCssMainActivity
import de.galsator.endiosone.oneWidgetConsumption.css.ui.SessionViewModel
import de.galsator.stub.ConsumptionHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.galsator.endiosone.oneWidgetConsumption.css.R as CR

/** The Consumption widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class ConsumptionTest {

    /**
     * Started before the app and stopped after it in tearDown, so the app never runs without its
     * backend.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        // waitForMainScreen hands back the harness once the main screen is up; every test opens
        // its tile from there.
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally stops the backend even when closing the app throws, so a failed test does
        // not leave the stub running into the next one.
        try {
            app.close()
        } finally {
            backend.stop()
        }
    }

    // The welcome screen asks for the ERP login, then the delivery addresses load.

    @Test
    fun theTileAsksForTheErpLoginThenTheWelcomeLoadsTheContractsByAddress() {
        // A 2400dp tall configuration, set before the screen is created, so the widget's lists lay
        // out their rows instead of only those a phone height would hold.
        RuntimeEnvironment.setQualifiers("h2400dp")
        val login = app.openTile(TYPE)
        // Without a prior logIn, the tile starts the ERP login rather than the widget; the classes
        // are compared by name.
        assertEquals(AuthActivity::class.java.name, login.javaClass.name)
        app.signInErpCustomer(login)
        val screen = open()
        // The welcome screen is a classic OneInfoView, so its texts are read through
        // AppHarness.texts, while the contract list after it is Compose and read through
        // composeTexts.
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("Ihr Verbrauch auf einen Blick", "Los geht's")) })
        welcomeButton(screen).performClick()
        assertTrue(app.waitUntil { composeTexts(screen).containsAll(listOf("Ökostrom Plus", "Einspeisung Solar")) })
        assertTrue(composeTexts(screen).containsAll(listOf("Hauptstraße 12, 12345 Beispielstadt", "Gartenweg 3, 12345 Beispielstadt")))
    }

    @Test
    fun noDeliveryAddressesLeadToTheNoDataScreen() {
        logIn()
        // Installs an empty address list under the customer number for the one registered device;
        // single() fails the test if the stub holds none or several devices.
        ConsumptionHandler.of(backend).customers[backend.devices.keys.single()] = mutableMapOf("316-799-73" to JsonArray())
        val screen = openSignedIn()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Keine Verbrauchsdaten gefunden") })
    }

    @Test
    fun metersOfUnknownTypeOnlyLeadToTheNoDataScreen() {
        logIn()
        // The stub's sample address tree for that customer is edited in place here and then
        // installed for the device below.
        val addresses = ConsumptionHandler.of(backend).sample("316-799-73")
        addresses.forEach { address ->
            address.asJsonObject.getAsJsonArray("contracts").forEach { contract ->
                contract.asJsonObject.getAsJsonArray("meters").forEach { it.asJsonObject.addProperty("type", "UNKNOWN") }
            }
        }
        // At this point every meter of every contract carries the type UNKNOWN, so no meter of a
        // known type is left to show.
        ConsumptionHandler.of(backend).customers[backend.devices.keys.single()] = mutableMapOf("316-799-73" to addresses)
        val screen = openSignedIn()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Keine Verbrauchsdaten gefunden") })
    }

    // A contract with one meter opens its consumption overview.

    @Test
    fun aContractWithOneMeterShowsItsConsumptionAndProjection() {
        logIn()
        val screen = openSignedIn()
        // tapCompose returns false while the row is not composed yet, so waitUntil retries it
        // until the list has loaded and the tap went through.
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(app.waitUntil { composeTexts(screen).contains("Hochgerechneter Verbrauch") })
        // All five values derive from the stub's sample readings for this meter, so editing that
        // sample data changes these expectations.
        assertTrue(composeTexts(screen).containsAll(listOf("1400 kWh", "2823 kWh", "2800 kWh", "01.07.26", "700,00 kWh")))
    }

    // Without a reading in the running billing year the overview asks for a meter reading.

    @Test
    fun withoutAReadingThisBillingYearTheOverviewAsksForOne() {
        logIn()
        val addresses = ConsumptionHandler.of(backend).sample("316-799-73")
        // Walks the sample tree to the first address, its first contract, that contract's first
        // meter, the meter's first OBIS entry and finally its readings array.
        val readings = addresses[0].asJsonObject.getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("meters")[0].asJsonObject
            .getAsJsonArray("obis")[0].asJsonObject.getAsJsonArray("readings")
        while (readings.size() > 3) readings.remove(readings.size() - 1) // the last one is 01.01.26, the billing year's start
        ConsumptionHandler.of(backend).customers[backend.devices.keys.single()] = mutableMapOf("316-799-73" to addresses)
        val screen = openSignedIn()
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(app.waitUntil { composeTexts(screen).contains("Für eine Hochrechnung fehlt ein aktueller Zählerstand.") })
        // Found ignoring case, then the exact shown string is kept, because tapCompose compares
        // text exactly.
        val button = composeTexts(screen).firstOrNull { it.equals("Zählerstand melden", ignoreCase = true) }
        // On failure, the message lists every Compose text on screen.
        assertTrue(composeTexts(screen).toString(), button != null)
        // Cleared right before the tap, so started() below sees only what this tap launched.
        clearStarted(screen)
        assertTrue(tapCompose(screen, button!!))
        // Intents without a component give an empty class name and never match; any started screen
        // whose class name contains the meter widget's name passes.
        assertTrue(app.waitUntil { started(screen).any { it.component?.className.orEmpty().contains("oneWidgetCssMeter") } })
    }

    // The budget-billing link opens that widget.

    @Test
    fun theBudgetBillingLinkOpensThatWidget() {
        logIn()
        val screen = openSignedIn()
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(app.waitUntil { composeTexts(screen).contains("Hochgerechneter Verbrauch") })
        // first throws at once when the button is missing, so this test fails without the text
        // listing used above.
        val button = composeTexts(screen).first { it.equals("Abschlag anpassen", ignoreCase = true) }
        clearStarted(screen)
        assertTrue(tapCompose(screen, button))
        assertTrue(app.waitUntil { started(screen).any { it.component?.className.orEmpty().contains("oneWidgetBudgetBilling") } })
    }

    // "Mehr anzeigen" lists the readings in pairs (delta, per-day average); a reading opens its details.

    @Test
    fun theReadingHistoryShowsTheDeltasOfThePairsAndAReadingsDetails() {
        logIn()
        val addresses = ConsumptionHandler.of(backend).sample("316-799-73")
        val readings = addresses[0].asJsonObject.getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("meters")[0].asJsonObject
            .getAsJsonArray("obis")[0].asJsonObject.getAsJsonArray("readings")
        // 01.04.25 and 01.10.25 besides 01.07.25 (11400), 01.01.26 (12800), 01.04.26 (13500), 01.07.26 (14200): six in the two billing years.
        mapOf(1743465600000 to "10600.000", 1759276800000 to "12000.000").forEach { (date, value) ->
            readings.add(JsonObject().apply { addProperty("readingDate", date); addProperty("readingValue", value) })
        }
        ConsumptionHandler.of(backend).customers[backend.devices.keys.single()] = mutableMapOf("316-799-73" to addresses)
        val screen = openSignedIn()
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        // The nav host is looked up by id in the activity's fragment manager; both casts fail the
        // test if the screen or fragment has another type.
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(CR.id.consumptionCssNavHostFragment) as NavHostFragment
        // True only when the nav host's primary fragment has that simple class name and is
        // resumed, so a fragment still being navigated to does not count.
        val shown = { name: String -> host.childFragmentManager.primaryNavigationFragment?.let { it.javaClass.simpleName == name && it.isResumed } == true }
        assertTrue(app.waitUntil { shown("ConsumptionOverviewFragment") && composeTexts(screen).contains("Mehr anzeigen") })
        assertTrue(tapCompose(screen, "Mehr anzeigen"))
        // A lambda so that the RecyclerView is looked up on each call; it only appears after
        // navigating to the history.
        val list = { screen.findViewById<RecyclerView>(CR.id.meterReadingDetailsRecyclerView) }
        // Six laid-out children means every reading of the two billing years has a row, which the
        // tall qualifier from open() makes room for.
        assertTrue(composeTexts(screen).toString(), app.waitUntil { shown("MeterHistoryListFragment") && list()?.childCount == 6 })
        val values = (0 until 6).map { list()!!.getChildAt(it).findViewById<TextView>(CR.id.tvMeterValue).text.toString() }
        // Rows run newest first, each the difference to the next older reading: 14200−13500 = 700,
        // 13500−12800 = 700, 12800−12000 = 800, 12000−11400 = 600, 11400−10600 = 800, and the
        // oldest has no predecessor, so 0.
        assertEquals(listOf("700,00 kWh", "700,00 kWh", "800,00 kWh", "600,00 kWh", "800,00 kWh", "0,00 kWh"), values)
        // Row index 3 is the reading of 12000, whose delta of 600 is the fourth value above.
        list()!!.getChildAt(3).performClick()
        // 12000 on 01.10.25 less 11400 on 01.07.25: 600 kWh over 93 days.
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("600,00 kWh", "6,45 kWh", "12000,000 kWh")) })
    }

    // A photovoltaic meter opens its yield screen; its buttons open the tips and the budget billing.

    @Test
    fun aPhotovoltaicMeterShowsItsYield() {
        logIn()
        val screen = openSignedIn()
        assertTrue(app.waitUntil { tapCompose(screen, "Einspeisung Solar") })
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Einspeisung Gesamt") })
        // The yield screen is made of classic views, so it is read through AppHarness.texts rather
        // than the semantics tree.
        assertTrue(AppHarness.texts(screen).containsAll(listOf("2500 kWh", "Letzte Ablesung", "01/07/2026")))
        clearStarted(screen)
        screen.findViewById<View>(CR.id.goToTipsButton).performClick()
        // The tips open as an ACTION_VIEW intent whose data string must equal the constant
        // exactly.
        assertTrue(app.waitUntil { started(screen).any { it.action == Intent.ACTION_VIEW && it.dataString == TIPS_URL } })
        // No clearing is needed here: started() pulls every queued intent with
        // nextStartedActivity, so the tips intent is already gone and only later starts remain.
        screen.findViewById<View>(CR.id.goToCssDownPaymentTipsButton).performClick()
        assertTrue(app.waitUntil { started(screen).any { it.component?.className.orEmpty().contains("oneWidgetBudgetBilling") } })
    }

    // The household comparison asks three questions (the number of people kept in its bounds), then reloads.

    @Test
    fun theHouseholdComparisonAsksThreeQuestionsThenShowsTheResult() {
        val screen = compareHouseholds()
        // After the reload the widget's nav host is present again with text on screen; that is all
        // this test checks of the result.
        assertTrue(app.waitUntil { AppHarness.texts(screen).isNotEmpty() && screen.findViewById<View>(CR.id.consumptionCssNavHostFragment) != null })
    }

    @Test
    fun afterTheComparisonTheSessionHoldsTheComparedContractAndMeter() {
        val screen = compareHouseholds()
        // Scans the activity's ViewModelStore keys for the session; single() fails if there is
        // none or more than one.
        val session = screen.viewModelStore.keys().map { screen.viewModelStore[it] }.filterIsInstance<SessionViewModel>().single()
        // The patched meter only arrives after the comparison reload, so it is awaited before the
        // ids are compared.
        assertTrue(app.waitUntil { session.selectedPatchedMeter != null })
        assertEquals(session.selectedContract?.id, session.selectedPatchedContract?.id)
        assertEquals(session.selectedMeter?.id, session.selectedPatchedMeter?.id)
    }

    /** Answers the household comparison for "Ökostrom Plus" (5 people, a house, electric hot water) up to its reload. */
    private fun compareHouseholds(): FragmentActivity {
        logIn()
        val screen = openSignedIn() as FragmentActivity
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        assertTrue(app.waitUntil { tapCompose(screen, "MIT ÄHNLICHEN HAUSHALTEN VERGLEICHEN") })
        assertTrue(app.waitUntil { tapCompose(screen, "VERGLEICH STARTEN") })
        assertTrue(app.waitUntil { composeTexts(screen).contains("Wie viele Personen leben in Ihrem Haushalt?") })
        // One decrease is expected to show 1, the start of the count below.
        assertTrue(tapCompose(screen, "Personenanzahl verringern"))
        assertTrue(app.waitUntil { composeTexts(screen).contains("1") })
        // Six increases from 1 would give 7, yet 5 is expected, so the count stops at its upper
        // bound. If the button then reports Disabled, tapCompose finds no clickable node and
        // returns false, which this loop ignores. Each tap is followed by a 300 ms wait whose
        // condition never holds, letting the UI settle.
        repeat(6) { tapCompose(screen, "Personenanzahl erhöhen"); app.waitUntil(300) { false } }
        assertTrue(app.waitUntil { composeTexts(screen).contains("5") })
        assertTrue(tapCompose(screen, "WEITER"))
        assertTrue(app.waitUntil { composeTexts(screen).contains("Wie wohnen Sie?") })
        // WEITER is tapped without choosing, so the preselected answer stands; the query check
        // below shows it to be a house.
        assertTrue(tapCompose(screen, "WEITER"))
        assertTrue(app.waitUntil { composeTexts(screen).contains("Wird Ihr Warmwasser elektrisch erzeugt?") })
        assertTrue(tapCompose(screen, "VERGLEICHEN"))
        // Waits until the stub has received a request whose query carries the chosen number of
        // people.
        assertTrue(app.waitUntil { backend.requests.any { it.query.orEmpty().contains("numberOfPeople=5") } })
        // last takes the most recent comparison request in case earlier ones were sent.
        val query = backend.requests.last { it.query.orEmpty().contains("numberOfPeople") }.query.orEmpty()
        assertTrue(query, query.contains("livingInHouse=true") && query.contains("electricalWaterHeating=true"))
        return screen
    }

    // The menu lists the other widgets, the tips web link and the help, whose question shows its answer.

    @Test
    fun theMenuOpensAnotherWidgetTheTipsAndTheHelpAnswer() {
        logIn()
        val screen = open()
        // Looked up on each call because the toolbar's menu entries load with the widget, after
        // the screen opens.
        val more = { screen.findViewById<Toolbar>(CR.id.toolbar).menu.findItem(CR.id.action_more) }
        // The menu's entries load with the widget; once they are there, the welcome screen hides the item.
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Los geht's") && more()?.isVisible == false })
        welcomeButton(screen).performClick()
        assertTrue(app.waitUntil { tapCompose(screen, "Ökostrom Plus") })
        // Both the item's visibility and its view being shown are awaited, since that view is
        // clicked next.
        assertTrue(app.waitUntil { more()?.isVisible == true && screen.findViewById<View>(CR.id.action_more)?.isShown == true })
        screen.findViewById<View>(CR.id.action_more).performClick()
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Weitere Bereiche") })
        clearStarted(screen)
        // textOnScreen finds the view showing that text, with !! failing the test when it is
        // absent, and tapRow climbs to its clickable row.
        app.textOnScreen(screen, "Zählerstand")!!.let(::tapRow)
        assertTrue(app.waitUntil { started(screen).any { it.component?.className.orEmpty().contains("oneWidgetCssMeter") } })
        app.textOnScreen(screen, "Energiespartipps")!!.let(::tapRow)
        assertTrue(app.waitUntil { started(screen).any { it.action == Intent.ACTION_VIEW && it.dataString == TIPS_URL } })
        app.textOnScreen(screen, "Hilfe")!!.let(::tapRow)
        // Captured inside the wait because started() consumes the intent, which is needed to build
        // the help list.
        var help: Intent? = null
        assertTrue(app.waitUntil { started(screen).firstOrNull { it.component?.className == OneHelpListActivity::class.java.name }?.also { help = it } != null })
        // Robolectric only records the start, so the help list is built from the captured intent
        // and driven through its lifecycle with setup().
        val helpList = Robolectric.buildActivity(OneHelpListActivity::class.java, help).setup().get()
        assertTrue(app.waitUntil { AppHarness.texts(helpList).contains("Wie wird mein Verbrauch hochgerechnet?") })
        app.textOnScreen(helpList, "Wie wird mein Verbrauch hochgerechnet?")!!.let(::tapRow)
        var answer: Intent? = null
        assertTrue(app.waitUntil { started(helpList).firstOrNull { it.component?.className == OneHelpDetailActivity::class.java.name }?.also { answer = it } != null })
        val detail = Robolectric.buildActivity(OneHelpDetailActivity::class.java, answer).setup().get()
        assertTrue(app.waitUntil { AppHarness.texts(detail).contains("Wir rechnen Ihren bisherigen Verbrauch im Abrechnungsjahr auf 365 Tage hoch.") })
    }

    /** Taps the row holding [text]: the nearest view with a click listener. */
    private fun tapRow(text: View) {
        var view: View? = text
        // Parents that are not Views, such as the view root, end the walk with null.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // Throws a NullPointerException when no ancestor has a click listener.
        view!!.performClick()
    }

    /**
     * Both queues are cleared because a start is recorded on the application or on the activity,
     * depending on which context started it.
     */
    private fun clearStarted(screen: Activity) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(screen).clearNextStartedActivities()
    }

    /** The screens started since [clearStarted], from the app or from [screen]. */
    private fun started(screen: Activity): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity }.toList()

    /** Logs the ERP customer in through the app's own ERP login, as a person would. */
    private fun logIn() {
        // Asks the user service to show the ERP login from the main activity, without going
        // through any tile.
        UserComponent.userService.showErpLogin(app.activity)
        // startNext returns the activity the main screen started, here the login, for
        // signInErpCustomer.
        val login = app.startNext(app.activity)
        app.signInErpCustomer(login)
        // Cleared so the login's start no longer sits in the main activity's queue when a tile is
        // tapped next.
        shadowOf(app.activity).clearNextStartedActivities()
    }

    private fun open(): Activity {
        RuntimeEnvironment.setQualifiers("h2400dp")
        val screen = app.openTile(TYPE)
        // Fails if the tile led elsewhere, such as to the login when logIn was not called first.
        assertTrue(screen is ConsumptionCssMainActivity)
        return screen
    }

    /** Opens the widget signed in, past the welcome screen. */
    private fun openSignedIn(): Activity = open().also { screen ->
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Los geht's") })
        welcomeButton(screen).performClick()
    }

    /**
     * first throws when no OneInfoView is shown yet, so callers wait for the welcome text before
     * asking for the button.
     */
    private fun welcomeButton(screen: Activity): View =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<OneInfoView>().first { it.isShown }.button

    /**
     * Collects the semantics nodes of every Compose root in the window. With merged = true it
     * reads the merged tree, where a clickable's child texts are folded into it. The default is
     * the unmerged tree, with a node for each text.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun semanticNodes(screen: Activity, merged: Boolean = false): List<SemanticsNode> {
        // Flattens one tree depth first, each parent before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // measureAndLayoutForTest brings each Compose root up to date before reading, so recent
        // state changes are in the tree.
        return AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Every Text value of every unmerged node, so texts nested inside buttons are listed on their
     * own; a node can contribute several strings.
     */
    private fun composeTexts(screen: Activity): List<String> =
        semanticNodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element showing (or described by) [text], or the first clickable after it among its neighbours; false while there is none. */
    private fun tapCompose(screen: Activity, text: String): Boolean {
        // Clickable means an OnClick action and no Disabled property.
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null }
        // Matches an exact text or a content description, so elements without visible text can be
        // found by their description.
        val hasText = { n: SemanticsNode ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
        }
        // The merged tree is tried first, taking the last clickable node that carries the text in
        // depth-first order. Otherwise the label is looked up in the unmerged tree and the first
        // clickable sibling after it is taken, as when a row's text sits beside a separate button.
        val node = semanticNodes(screen, merged = true).lastOrNull { clickable(it) && hasText(it) }
            ?: semanticNodes(screen).firstOrNull(hasText)?.let { label ->
                val siblings = label.parent?.children.orEmpty()
                // A label without a parent has no siblings, so this yields null and the function
                // returns false.
                siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).firstOrNull(clickable)
            }
            ?: return false
        // The action is invoked directly rather than through a touch, so position and overlapping
        // views play no part; the !! fails if the OnClick carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    companion object {
        /**
         * Widget type that openTile uses to find the tile.
         */
        private const val TYPE = "one_widget_css_consumption"
        /**
         * Exact data string that the tips intents are compared with.
         */
        private const val TIPS_URL = "https://www.galsator.one/energiespartipps"
    }
}
