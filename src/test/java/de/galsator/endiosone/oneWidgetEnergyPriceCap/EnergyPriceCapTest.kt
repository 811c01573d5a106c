/*
 * Robolectric tests that drive the energy price cap widget end to end against a stub backend. Each
 * test starts the backend, launches the app to its main screen, signs in as an ERP customer, opens
 * the widget's tile and moves through its navigation graph by tapping views and waiting for
 * destination ids. Test data is seeded before the tile opens: customer JSON and the active account
 * in the stub, and stored limits in shared preferences keyed by a JSON of meter and OBIS number.
 * Results are then read back from the screen texts, the stub's uploaded limits and the
 * SelectionProvider held in Koin's global context.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContractTypes
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.EpcMainActivity
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.model.mapToOneMapMarkerViewState
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.EnergyPriceCapHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import de.galsator.endiosone.foundation.views.pickers.R as PickersR

/** The EnergyPriceCap widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class EnergyPriceCapTest {

    /**
     * Fresh for each test, set in start() and stopped in tearDown().
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        // The backend is started first, and the app is launched only after it exists; the launch
        // waits until the main screen shows.
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block runs stopKoin and backend.stop even when app.close throws, so the next
        // test starts with an empty Koin global context and no running backend.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // ERP login; the stored limits are uploaded and the addresses return.

    @Test
    fun afterTheErpLoginFromTheTileTheStoredLimitsAreUploadedAndTheAddressesReturn() {
        // Seeds a stored limit of 14000 for meter 7GAS0054321, register 7-0:3.0.0, before the tile
        // opens; the same 14000 must later reach the backend.
        prefs().edit().putFloat("""{"meterNumber":"7GAS0054321","obisNumber":"7-0:3.0.0"}""", 14000f).commit()
        RuntimeEnvironment.setQualifiers("h2400dp")
        val screen = app.openTile(TYPE)
        assertTrue(screen is EpcMainActivity)
        // With no prior login, the widget screen starts AuthActivity for a result; the test takes
        // that pending request instead of letting it run.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        // After sign-in, the login's result is handed back by hand through the screen's activity
        // result registry, using the pending request code and the login's result code; only then
        // does the flow reach the map.
        app.signInErpCustomer(login)
        (screen as ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(login).resultCode, null)
        assertTrue(waitFor(screen, "mapFragment"))
        // The stub keys uploaded limits by device, then by "meter/obis"; the delta of 0.0 demands
        // an exact 14000.
        assertEquals(14000.0, EnergyPriceCapHandler.of(backend).limits.getValue(device()).getValue("7GAS0054321/7-0:3.0.0"), 0.0)
        // The stub's sample account yields two delivery addresses.
        assertEquals(2, selection().deliveryAddresses?.size)
    }

    // Pick address, contract and meter; single ones are skipped.

    @Test
    fun addressContractAndMeterArePickedInTurn() {
        // Both meters of the Erdgas contract are listed, each with its "Zähler n" label.
        val screen = pickTheErdgasContract()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Zähler 1", "7GAS0054321", "Zähler 2", "7GAS0099999")))
        tapText(screen, "7GAS0099999")
        assertTrue(waitFor(screen, "graphExplanationFragment"))
        assertEquals("7GAS0099999", selection().selectedMeter?.meterNumber)
    }

    @Test
    fun aContractOfAnUnlistedTypeIsListedAndPicked() {
        // Changes the second contract of the first address to type HEAT. The rewritten array must
        // be stored for the device before sign-in, so it replaces the stub's data for that
        // account.
        val addresses = EnergyPriceCapHandler.of(backend).sample("316-799-73")
        addresses[0].asJsonObject.getAsJsonArray("contracts")[1].asJsonObject.addProperty("type", "HEAT") // Erdgas
        EnergyPriceCapHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to addresses)
        val screen = pickTheErdgasContract()
        // An unknown type is mapped to OTHER, yet the contract is still listed and found by its
        // "Erdgas" text.
        assertEquals(EpcContractTypes.OTHER, selection().selectedContract?.contractType)
    }

    @Test
    fun anAddressWithoutCityIsLookedUpWithoutTheWordNull() {
        val addresses = EnergyPriceCapHandler.of(backend).sample("316-799-73")
        // Drops the city of the first address, so the lookup query must be built without it.
        addresses[0].asJsonObject.remove("city")
        EnergyPriceCapHandler.of(backend).customers[device()] = mutableMapOf("316-799-73" to addresses)
        val screen = openSignedIn()
        assertTrue(waitFor(screen, "mapFragment"))
        AppHarness.allViews(screen.window.decorView).filterIsInstance<OneMapView>().single().onMapReady(PlayServicesMap().map)
        // Lookups are the backend requests whose query asks for autocomplete; the list is rebuilt
        // on each call, because requests keep arriving.
        val lookups = { backend.requests.filter { it.query.orEmpty().contains("process=autocomplete") }.map { it.query!! } }
        // Waits until at least two lookups have been made before checking them.
        assertTrue(app.waitUntil { lookups().size >= 2 })
        // The failure message is the list of queries itself, so any query holding "null" is shown.
        assertTrue(lookups().toString(), lookups().none { it.contains("null") })
    }

    @Test
    fun aSingleAddressContractAndMeterAreSkipped() {
        // Makes 316-802-15 the active account, which has one address, one contract and one meter.
        // The flow therefore goes straight to the graph explanation, with meter 9WMZ0011111
        // selected.
        val screen = openSignedIn(account = "316-802-15")
        assertTrue(waitFor(screen, "graphExplanationFragment"))
        assertEquals("9WMZ0011111", selection().selectedMeter?.meterNumber)
    }

    // Onboarding; dashboard with forecast against the limit, months and disclaimer.

    @Test
    fun theOnboardingExplainsTheGraphAndSavingsThenTheDashboardShowsTheForecastUnderTheLimit() {
        val screen = openSignedIn(account = "316-802-15")
        assertTrue(waitFor(screen, "graphExplanationFragment"))
        assertTrue(AppHarness.texts(screen).contains("So lesen Sie die Grafik"))
        click(screen, R.id.fragment_graph_explanation_next_button)
        assertTrue(waitFor(screen, "savingsExplanationFragment"))
        // Limit 16.000 of 20.000 kWh last year: 20 % and 4.000 kWh less, 1.000 kg CO₂ at 0,25 kg/kWh.
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("4.000,00 kWh", "1.000,00 kg CO₂")) })
        click(screen, R.id.fragment_savings_explanation_next_button)
        assertTrue(waitFor(screen, "dashboardFragment"))
        // The dashboard opens a dialog; the texts below are read only once it is showing.
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Three months read (1.500, 1.300, 1.100 kWh): 3.900 so far, forecast 15.600 under the 16.000 limit.
        val texts = AppHarness.texts(screen)
        // The forecast is (1.500 + 1.300 + 1.100) / 3 × 12 = 15.600 kWh, and 78 % matches 15.600
        // of last year's 20.000 kWh.
        assertTrue(texts.toString(), texts.containsAll(listOf("Gut gemacht!", "3.900 kWh", "15.600 kWh", "16.000 kWh", "78 %")))
        // One adapter item for each of the three months read.
        assertEquals(3, screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewMonths).adapter?.itemCount)
    }

    @Test
    fun aForecastOverTheLimitWarns() {
        val screen = openSignedIn()
        // Picks the first address and its Strom contract, with no meter step, then passes the two
        // explanation screens.
        toDashboardOfElectricity(screen)
        // 1.270 kWh in six months: forecast 2.540 over the 2.400 limit.
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("Achtung!", "2.540 kWh", "2.400 kWh")) })
    }

    // The subsidised consumption limit, entered by the customer.

    @Test
    fun theLimitIsEnteredConfirmedSavedPerRegisterAndUploaded() {
        val screen = openSignedIn()
        // This meter has no stored limit, so the next step after the graph explanation is manual
        // entry rather than the savings explanation.
        toMeter(screen, "Erdgas", "7GAS0054321")
        click(screen, R.id.fragment_graph_explanation_next_button)
        assertTrue(waitFor(screen, "subsidizedConsumptionLimitManualEntry"))
        val submit = screen.findViewById<View>(R.id.button_submit)
        val input = screen.findViewById<EditText>(R.id.et_subsidizedLimit)
        // Submit stays disabled while the field is empty, for 0,5 and for "abc". It is enabled for
        // 12000,5, which is read with a decimal comma.
        assertFalse(submit.isEnabled)
        input.setText("0,5")
        assertFalse(submit.isEnabled)
        input.setText("abc")
        assertFalse(submit.isEnabled)
        input.setText("12000,5")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation dialog's OK button is found by its text among all the dialog's views.
        AppHarness.allViews(dialog.window!!.decorView).first { (it as? TextView)?.text?.toString() == "OK" }.performClick()
        assertTrue(waitFor(screen, "savingsExplanationFragment"))
        // The confirmed value of 12000.5 must appear in three places: the preferences under the
        // register's JSON key, the stub's uploaded limits, and the selected register's overview.
        assertEquals(12000.5f, prefs().getFloat("""{"meterNumber":"7GAS0054321","obisNumber":"7-0:3.0.0"}""", -1f))
        assertEquals(12000.5, EnergyPriceCapHandler.of(backend).limits.getValue(device()).getValue("7GAS0054321/7-0:3.0.0"), 0.0)
        assertEquals(12000.5f, selection().selectedMeterFirstObis?.priceCapOverview?.subsidizedConsumptionLimit)
    }

    // Months list, price details, no-data screen.

    @Test
    fun theMonthsListAndThePriceDetailsOpenFromTheDashboard() {
        val screen = openSignedIn()
        toDashboardOfElectricity(screen)
        // Closes the dashboard dialog so that it does not cover the months button.
        ShadowDialog.getLatestDialog()?.dismiss()
        click(screen, R.id.fragment_css_epc_button_all_months)
        assertTrue(waitFor(screen, "monthsFragment"))
        // The target is 200 kWh and 170 kWh was used, so (200 − 170) / 200 = 15 % under the
        // target.
        assertTrue(app.waitUntil { AppHarness.texts(screen).containsAll(listOf("Ziel: 200 kWh", "Verbrauch: 170 kWh", "15 % unter Ziel")) })
        (screen as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Pressing back on the months list returns to the dashboard.
        assertTrue(waitFor(screen, "dashboardFragment"))
        tapText(screen, "Details zur Preisbremse")
        assertTrue(waitFor(screen, "priceDetailsFragment"))
        // The price is shown with a decimal point, unlike the comma format of the other figures.
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("40.0 ct/kWh") })
    }

    @Test
    fun aMeterWithoutReadingsLeadsToTheNoDataScreen() {
        val screen = openSignedIn()
        // Meter 7GAS0099999 has no readings, so after the graph explanation the widget shows the
        // no-data screen.
        toMeter(screen, "Erdgas", "7GAS0099999")
        click(screen, R.id.fragment_graph_explanation_next_button)
        assertTrue(waitFor(screen, "noDataFragment"))
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Für diesen Zähler liegen noch keine Daten vor.") })
    }

    @Test
    fun aMissingReadingOffersTheMeterReadingDisclaimer() {
        // With a limit stored for this register, the step after the graph explanation is the
        // savings explanation, not manual entry.
        prefs().edit().putFloat("""{"meterNumber":"7GAS0054321","obisNumber":"7-0:3.0.0"}""", 12000f).commit()
        val screen = openSignedIn()
        toMeter(screen, "Erdgas", "7GAS0054321")
        click(screen, R.id.fragment_graph_explanation_next_button)
        assertTrue(waitFor(screen, "savingsExplanationFragment"))
        click(screen, R.id.fragment_savings_explanation_next_button)
        assertTrue(waitFor(screen, "dashboardFragment"))
        ShadowDialog.getLatestDialog()?.dismiss()
        click(screen, R.id.fragment_css_epc_button_all_months)
        assertTrue(waitFor(screen, "monthsFragment"))
        assertTrue(app.waitUntil { AppHarness.texts(screen).contains("Zählerstand fehlt – jetzt erfassen") })
        tapText(screen, "Zählerstand fehlt – jetzt erfassen")
        assertTrue(waitFor(screen, "meterReadingDisclaimerFragment"))
        // The disclaimer's button opens the meter widget.
        clearStarted(screen)
        click(screen, R.id.button_meter_reading)
        // The deeplink target is matched by a fragment of the started class name.
        assertTrue(app.waitUntil { started(screen).any { it.contains("oneWidgetCssMeter") } })
    }

    // The meter-reading disclaimer deeplinks to the meter widget; external links.

    @Test
    fun theMenuLeadsToAnotherWidget() {
        val screen = openSignedIn(account = "316-802-15")
        toDashboardFromGraph(screen)
        ShadowDialog.getLatestDialog()?.dismiss()
        // The menu item's id is the same as the external links destination id, so picking it
        // navigates there.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.externalLinksFragment))
        assertTrue(waitFor(screen, "externalLinksFragment"))
        // The "Abschlag" link must be on screen before the queues are cleared and it is tapped.
        assertTrue(app.textOnScreen(screen, "Abschlag") != null)
        clearStarted(screen)
        tapText(screen, "Abschlag")
        assertTrue(app.waitUntil { started(screen).any { it.contains("oneWidgetBudgetBilling") } })
    }

    private fun clearStarted(screen: Activity) {
        // Screens can be started from the application context or from the activity, so both queues
        // are cleared; started() reads from both.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(screen).clearNextStartedActivities()
    }

    /** The classes of the screens started since [clearStarted], from the app or from [screen]. */
    private fun started(screen: Activity): List<String> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity }
            .mapNotNull { it.component?.className }.toList()

    private fun toDashboardOfElectricity(screen: Activity) {
        // Passing no meter skips the meters overview, for a contract with a single meter.
        toMeter(screen, "Strom", null, address = 0)
        toDashboardFromGraph(screen)
    }

    private fun toDashboardFromGraph(screen: Activity) {
        // Waits for each destination before clicking its button, so the click never lands on the
        // previous screen.
        assertTrue(waitFor(screen, "graphExplanationFragment"))
        click(screen, R.id.fragment_graph_explanation_next_button)
        assertTrue(waitFor(screen, "savingsExplanationFragment"))
        click(screen, R.id.fragment_savings_explanation_next_button)
        assertTrue(waitFor(screen, "dashboardFragment"))
    }

    /** From the map, picks the first address, then [contract] and, if it has several meters, [meter]. */
    private fun toMeter(screen: Activity, contract: String, meter: String?, address: Int = 0) {
        assertTrue(waitFor(screen, "mapFragment"))
        pickAddress(screen, address)
        assertTrue(waitFor(screen, "contractsOverviewFragment"))
        tapText(screen, contract)
        if (meter != null) {
            assertTrue(waitFor(screen, "metersOverviewFragment"))
            tapText(screen, meter)
        }
        assertTrue(waitFor(screen, "graphExplanationFragment"))
    }

    /** Hands the map over as Play services would, taps the address's marker and confirms it. */
    private fun pickAddress(screen: Activity, address: Int) {
        // Exactly one map view must exist; single() fails otherwise.
        val map = AppHarness.allViews(screen.window.decorView).filterIsInstance<OneMapView>().single()
        // Hands over the map so that the view can place markers.
        map.onMapReady(PlayServicesMap().map)
        val confirm = screen.findViewById<TextView>(PickersR.id.one_address_bottom_sheet_picker_button)
        // The confirm button showing "Adresse wählen" is taken as the sign that the picker is
        // ready for a marker tap.
        assertTrue(app.waitUntil { confirm.text.toString() == "Adresse wählen" })
        // Simulates a tap on a marker built from the selected delivery address at that index; the
        // !! and the index fail if the addresses have not loaded.
        map.onMapMarkerClickListener!!.onMarkerClick(selection().deliveryAddresses!![address].mapToOneMapMarkerViewState())
        confirm.performClick()
    }

    /** Signed in, the first address and its Erdgas contract picked: the meters overview. */
    private fun pickTheErdgasContract(): Activity {
        val screen = openSignedIn()
        assertTrue(waitFor(screen, "mapFragment"))
        // Picks the first address, unlike openSignedIn's callers that pass an index.
        pickAddress(screen, 0)
        assertTrue(waitFor(screen, "contractsOverviewFragment"))
        tapText(screen, "Erdgas")
        assertTrue(waitFor(screen, "metersOverviewFragment"))
        return screen
    }

    private fun openSignedIn(account: String? = null): Activity {
        // Signs in from the main screen first, so the widget later opens with no login request of
        // its own.
        UserComponent.userService.showErpLogin(app.activity)
        // Takes the login screen just started from the main screen.
        val login = app.startNext(app.activity)
        app.signInErpCustomer(login)
        // Clears the login start, so later checks of started screens do not see it.
        shadowOf(app.activity).clearNextStartedActivities()
        // Switches the stub's active account after sign-in and before the tile opens; with null,
        // the stub's default account stays in place.
        if (account != null) ContextSwitchHandler.of(backend).active[device()] = account
        // A tall 2400dp screen, set before the widget screen is created.
        RuntimeEnvironment.setQualifiers("h2400dp")
        val screen = app.openTile(TYPE)
        assertTrue(screen is EpcMainActivity)
        return screen
    }

    /**
     * The nav controller of the widget's own nav host, looked up anew on each call.
     */
    private fun nav(screen: Activity) =
        ((screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.epcNavHostFragment) as NavHostFragment).navController

    private fun waitFor(screen: Activity, destination: String): Boolean {
        // Destination names are turned into resource ids. An unknown name yields 0, which no
        // destination has, so the wait cannot succeed.
        val id = screen.resources.getIdentifier(destination, "id", screen.packageName)
        // Pending fragment transactions are run inside the condition, so the destination's views
        // exist once the wait succeeds; let { true } keeps this step from changing the result.
        return app.waitUntil { nav(screen).currentDestination?.id == id && (screen as FragmentActivity).supportFragmentManager.executePendingTransactions().let { true } }
    }

    private fun click(screen: Activity, id: Int) {
        // Waits until the view is shown, because it may belong to a fragment that is still being
        // attached.
        assertTrue(app.waitUntil { screen.findViewById<View>(id)?.isShown == true })
        screen.findViewById<View>(id).performClick()
    }

    /** Taps the clickable view holding the text view that shows [text]. */
    private fun tapText(screen: Activity, text: String) {
        // First waits until a shown text view with exactly this text exists.
        assertTrue(app.waitUntil { AppHarness.allViews(screen.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text } })
        var view: View? = AppHarness.allViews(screen.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        // Walks up from the text view to the nearest ancestor with a click listener, such as a
        // list row or a card. The !! below fails if there is none.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Resolved from Koin's global context on each call, so it reads whatever instance the running
     * app has registered.
     */
    private fun selection(): SelectionProvider = GlobalContext.get().get()

    /**
     * The preference file that holds the subsidised limits, one float for each register, keyed by
     * that register's JSON.
     */
    private fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("SHARED_PREFS_SUBSIDIZED_CONSUMPTION_LIMIT", Context.MODE_PRIVATE)

    /**
     * Fails unless the stub has exactly one device registered; tests key their stub data by it.
     */
    private fun device() = backend.devices.keys.single()

    private companion object {
        // The tile type that openTile opens to reach the widget.
        const val TYPE = "one_widget_css_pricecap"
    }
}
