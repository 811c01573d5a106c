/*
 * Checks the consent management widget both when the app opens it at start and when its tile is
 * tapped, using the consents and tokens held by the backend to set up each case. Before each test,
 * the Koin OneAnalyticsService is replaced by a delegate that records every
 * setAnalyticsCollectionEnabled value and forwards it, so tests can assert the last analytics
 * decision. storeConsents pins the device id in shared preferences and seeds backend.consents
 * under it, and storedConsents reads the entries back. Screens are driven by clicking Android
 * Buttons by their text and by reading both View and Compose texts, with the nav destination as
 * the main assertion.
 */
package de.galsator.endiosone.oneWidgetConsentManagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementMainActivity
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The consent-management widget and the consent check at start, against the
 * stub's v1/consents. Config items: 1 "analyticsForFirebase", 2 "pushNotifications".
 */
@RunWith(RobolectricTestRunner::class)
class ConsentManagementTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null

    /** Every value the app gives OneAnalyticsService.setAnalyticsCollectionEnabled, passed on to the app's own service. */
    private val analyticsCollection = mutableListOf<Boolean?>()

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        // The app's own service is fetched before the override is loaded, so the wrapper delegates
        // to the original instance rather than to itself.
        val service = GlobalContext.get().get<OneAnalyticsService>()
        // The wrapper is registered as the OneAnalyticsService single that the app then resolves.
        loadKoinModules(module {
            single<OneAnalyticsService> {
                object : OneAnalyticsService by service {
                    override fun setAnalyticsCollectionEnabled(isEnabled: Boolean?) {
                        analyticsCollection += isEnabled
                        service.setAnalyticsCollectionEnabled(isEnabled)
                    }
                }
            }
        })
    }

    @After
    fun tearDown() {
        // stopKoin is called directly only when no harness was launched.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Opened by the app at start when the consents differ.

    @Test
    fun aDeviceWithoutConsentsIsAskedAtStartWithTheSummary() {
        val screen = openedAtStart()
        assertEquals(R.id.summaryFragment, destination(screen))
        assertTrue(texts(screen).containsAll(listOf("Ihre Privatsphäre ist uns wichtig", "Alle akzeptieren", "Einstellungen")))
        assertEquals("Datenschutz", screen.title)
        // Without stored consents, analytics collection is switched off.
        assertEquals(false, analyticsCollection.last())
    }

    @Test
    fun aDeviceWhoseConsentsMatchIsNotAskedAndAnalyticsFollowsItsChoice() {
        storeConsents(1L to true, 2L to false)
        app = AppHarness.launch()
        // The consent check at start reads the backend's consents with a GET on /v1/consents.
        assertTrue(app!!.waitUntil { backend.requests.any { it.method == "GET" && it.path == "/v1/consents" } })
        // A full 2 s wait gives the app time to start a consent screen if it were going to.
        app!!.waitUntil(2_000) { false }
        // Drains every activity started so far, so none is missed.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == AppHarness.CONSENT_SCREEN })
        // Item 1 is stored as given, so analytics is switched on.
        assertEquals(true, analyticsCollection.last())
    }

    // Open from the tile; the backend's consents compared with the config decide the first screen.

    @Test
    fun theTileOpensTheSettingsWhenEveryItemHasAStoredValue() {
        storeConsents(1L to true, 2L to false)
        val screen = openTile()
        assertEquals(R.id.settingsFragment, destination(screen))
        // The switches appear once the consents have loaded, one per config item.
        assertTrue(app!!.waitUntil { switches(screen).size == 2 })
        // The switches show the stored values in item order.
        assertEquals(listOf(true, false), switches(screen).map { it.isChecked })
        assertTrue(texts(screen).containsAll(listOf("Ihre Einwilligungen", "Nutzungsanalyse", "Mitteilungen", "Speichern")))
    }

    @Test
    fun theTileOpensTheSummaryWhenAnItemHasNoStoredValue() {
        // Item 2 has no stored value, so the tile opens the summary instead of the settings.
        storeConsents(1L to true)
        assertEquals(R.id.summaryFragment, destination(openTile()))
    }

    @Test
    fun theSummaryIsShownWhenTheConsentsCannotBeRead() {
        val screen = openedAtStart()
        // With the tokens cleared, the backend refuses the widget's read, so the consents cannot
        // be read.
        backend.tokens.clear()
        screen.finish()
        // launch = false reuses the main screen that is already running.
        assertEquals(R.id.summaryFragment, destination(openTile(launch = false)))
    }

    // Accept all.

    @Test
    fun acceptAllStoresEveryItemAsGivenSwitchesAnalyticsOnAndShowsSuccess() {
        val screen = openedAtStart()
        click(screen, "Alle akzeptieren")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.successFragment })
        // Accept all stores true for both items.
        assertEquals(listOf(1L to true, 2L to true), storedConsents())
        assertEquals(true, analyticsCollection.last())
        assertTrue(texts(screen).contains("Ihre Auswahl wurde gespeichert"))
        click(screen, "Zur Startseite")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSummaryLinksToThePrivacyPage() {
        val screen = openedAtStart()
        click(screen, "Datenschutzerklärung")
        // The link must start a VIEW intent for the privacy page.
        assertEquals("https://www.galsator.one/datenschutz", nextPage())
    }

    // Choose individually: switches merged with the backend's values, links, save; analytics follows.

    @Test
    fun theSettingsStartUnsetAndSaveTheChoiceWithAnalyticsOn() {
        val screen = openedAtStart()
        click(screen, "Einstellungen")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.settingsFragment && switches(screen).size == 2 })
        // With nothing stored, both switches start off.
        assertEquals(listOf(false, false), switches(screen).map { it.isChecked })
        // The first switch belongs to item 1, the analytics item.
        switches(screen)[0].performClick()
        // Lets the toggle reach the screen's state before saving.
        app!!.waitUntil(500) { false }
        click(screen, "Speichern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.successFragment })
        assertEquals(listOf(1L to true, 2L to false), storedConsents())
        assertEquals(true, analyticsCollection.last())
    }

    @Test
    fun changedSwitchesReplaceTheStoredValuesAndWithdrawingAnalyticsSwitchesItOff() {
        storeConsents(1L to true, 2L to false)
        val screen = openTile()
        assertTrue(app!!.waitUntil { switches(screen).size == 2 })
        // Flipping both inverts the stored true and false.
        switches(screen).forEach { it.performClick() }
        app!!.waitUntil(500) { false }
        click(screen, "Speichern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.successFragment })
        assertEquals(listOf(1L to false, 2L to true), storedConsents())
        // Item 1 withdrawn switches analytics off.
        assertEquals(false, analyticsCollection.last())
    }

    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun anItemsLinkOpensItsPage() {
        storeConsents(1L to true, 2L to false)
        val screen = openTile()
        assertTrue(app!!.waitUntil { switches(screen).size == 2 })
        // Forces measure and layout so semantics bounds are real before they are used as touch
        // coordinates.
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        // the link is a ClickableText (a tap gesture, no click action): tapped where the first card shows it
        val link = composeNodes(screen).first { it.text == "Mehr erfahren" && it.node.boundsInWindow.height > 0f }.node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart, and each event is recycled after it
        // is dispatched.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
            MotionEvent.obtain(time, at, action, link.x, link.y, 0).also { screen.window.decorView.dispatchTouchEvent(it) }.recycle()
        }
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(app!!.waitUntil(3_000) {
            // Each poll drains the queue looking for the item's link, which is the privacy page
            // with its #analyse anchor.
            generateSequence { started.nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.galsator.one/datenschutz#analyse" }
        })
    }

    // Error and retry; home closes.

    @Test
    fun aRefusedSaveShowsTheErrorAndTryAgainSavesTheSameChoice() {
        val screen = openedAtStart()
        // The tokens are copied before clearing so they can be restored for the retry.
        val tokens = HashMap(backend.tokens)
        backend.tokens.clear()
        click(screen, "Alle akzeptieren")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        assertTrue(texts(screen).containsAll(listOf("Das hat nicht geklappt", "Erneut versuchen")))
        // The refused save stored nothing.
        assertEquals(emptyList<Pair<Long, Boolean>>(), storedConsents())
        // Restoring the tokens lets the retry succeed.
        backend.tokens.putAll(tokens)
        click(screen, "Erneut versuchen")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.successFragment })
        // The retry saves the same accept-all choice.
        assertEquals(listOf(1L to true, 2L to true), storedConsents())
        assertEquals(true, analyticsCollection.last())
    }

    @Test
    fun homeOnTheErrorScreenClosesTheWidget() {
        val screen = openedAtStart()
        backend.tokens.clear()
        click(screen, "Alle akzeptieren")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        click(screen, "Zur Startseite")
        assertTrue(screen.isFinishing)
    }

    // Helpers

    private val deviceId = "consent-test-device"

    /** Gives the device the app is about to register a known id, and stores its consents on the backend. */
    private fun storeConsents(vararg consents: Pair<Long, Boolean>) {
        // commit writes synchronously, so the id is in place before the app is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("internal", Context.MODE_PRIVATE).edit()
            .putString("id", deviceId).commit()
        backend.consents[deviceId] = consents.map { (id, value) -> StubBackend.Consent(id, value, 1L) }
    }

    private fun storedConsents(): List<Pair<Long, Boolean>> =
        backend.consents.values.singleOrNull().orEmpty().map { it.consentId to it.consentValue }

    /** Starts the app and takes the consent screen it opens at start. */
    private fun openedAtStart(): Activity {
        app = AppHarness.launch()
        assertTrue(app!!.waitUntil {
            // peek leaves the intent in the queue so startNext can take it.
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == AppHarness.CONSENT_SCREEN
        })
        return started(app!!.startNext(app!!.activity))
    }

    /** Taps the widget's tile ("Datenschutz", on the second page) on the main screen. */
    private fun openTile(launch: Boolean = true): Activity {
        if (launch) app = AppHarness.launch().waitForMainScreen()
        val main = app!!.activity
        // Index 1 is the ViewPager's second page, where the tile sits.
        AppHarness.allViews(main.window.decorView).filterIsInstance<ViewPager>().first().currentItem = 1
        var tile: View? = null
        assertTrue(app!!.waitUntil {
            tile = AppHarness.allViews(main.window.decorView).firstOrNull { it is TileView && it.widgetId == TILE_ID }
            tile != null
        })
        // Walks up from the tile to the first view with a click listener; first throws if there is
        // none.
        generateSequence(tile) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return started(app!!.startNext(main))
    }

    private fun started(screen: Activity): Activity {
        assertTrue(screen is ConsentManagementMainActivity)
        // Waits until the nav graph has a destination and text shows, then 500 ms more for it to
        // settle.
        assertTrue(app!!.waitUntil { destination(screen) != null && texts(screen).isNotEmpty() })
        app!!.waitUntil(500) { false }
        return screen
    }

    private fun nextPage(): String? {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Waits up to 2 s for any started activity, then takes it and returns its URL only if it
        // is a VIEW intent.
        app!!.waitUntil(2_000) { started.peekNextStartedActivity() != null }
        return started.nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    private fun destination(screen: Activity): Int? =
        Navigation.findNavController(screen, R.id.one_widget_consent_management_nav_host_fragment).currentDestination?.id

    /**
     * Only switches that are shown, so hidden ones do not change the count.
     */
    private fun switches(screen: Activity): List<CompoundButton> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown }

    private class TextNode(val text: String, val node: SemanticsNode, val root: View)

    /**
     * Uses the unmerged tree so each text is its own node and is not merged into a clickable
     * parent.
     */
    private fun composeNodes(screen: Activity): List<TextNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { textNodes(it.semanticsOwner.unmergedRootSemanticsNode, it.view) }

    private fun textNodes(node: SemanticsNode, root: View): List<TextNode> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { TextNode(it.text, node, root) } +
            node.children.flatMap { textNodes(it, root) }

    /** View texts and Compose texts on [screen]. */
    private fun texts(screen: Activity): List<String> = AppHarness.texts(screen) + composeNodes(screen).map { it.text }

    private fun click(screen: Activity, text: String) {
        // The error message lists the screen's texts when the button is missing.
        val button = AppHarness.allViews(screen.window.decorView).filterIsInstance<Button>()
            .firstOrNull { it.isShown && it.text.toString() == text } ?: error("No button $text on ${texts(screen)}")
        button.performClick()
        // A 1 s wait after the click lets navigation and backend calls happen.
        app!!.waitUntil(1_000) { false }
    }

    private companion object {
        /**
         * The widget id that identifies the consent tile among the main screen's TileViews.
         */
        const val TILE_ID = 2001L
    }
}
