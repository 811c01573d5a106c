/*
 * Tests that tapping the Deeplinking tile starts the configured app when it is installed, falls
 * back to a market store intent and then to an https store page, and shows a toast when no package
 * name is configured. Each test fakes installed apps in Robolectric's package manager, serves the
 * tile's config from the stub backend through launch(), then clicks the tile found by tile() and
 * inspects the next started activity, the latest toast and the recorded analytics events.
 */
package de.galsator.endiosone.oneWidgetDeeplinking

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.recordAnalytics
import de.galsator.endiosone.setConfigValues
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Deeplinking widget: its tile launches the configured app, or its store page. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkingTest {

    /**
     * Started fresh before each test and stopped in tearDown, so no config or request state
     * carries over between tests.
     */
    private lateinit var backend: StubBackend
    /**
     * Stays null until launch() runs, which lets tearDown tell whether an app was started.
     */
    private var app: AppHarness? = null
    /**
     * Filled by recordAnalytics once the app is up; each entry pairs the event type with its
     * bundle.
     */
    private val tracked = mutableListOf<Pair<EventType, TrackBundle>>()
    /**
     * A getter, so every use reads the application of the test currently running.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When no app was launched, app is null and stopKoin() runs instead of close().
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // A tap launches the installed app, else its store page; without a package name a toast.

    @Test
    fun aTapLaunchesTheInstalledApp() {
        // Installs the package with a launcher activity, so the tile's launch intent resolves to
        // that component.
        install(PACKAGE, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, activity = "$PACKAGE.Start")
        launch()
        tile().performClick()
        // Robolectric records started activities instead of running them, so the started intent is
        // read back here.
        val started = shadowOf(application).nextStartedActivity
        assertEquals(ComponentName(PACKAGE, "$PACKAGE.Start"), started.component)
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the bitmask test
        // passes whatever other flags are set.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(listOf(EventType.WIDGET_OPENED), tracked.map { it.first })
        // The event detail is expected to be the tile title followed by the package name in
        // parentheses.
        assertEquals("Notizen ($PACKAGE)", tracked[0].second.contextDetails)
    }

    @Test
    fun withoutTheAppATapOpensItsStorePage() {
        // Nothing is installed here, so the tile falls back to the store.
        launch()
        tile().performClick()
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // Without checkActivities the market intent is recorded even though nothing could handle
        // it.
        assertEquals("market://details?id=$PACKAGE", started.dataString)
    }

    @Test
    fun withoutAStoreAppTheStorePageOpensInTheBrowser() {
        // Installs only a browser that handles ACTION_VIEW with the https scheme, so nothing
        // answers the market scheme.
        install("de.beispiel.browser", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, scheme = "https", activity = "de.beispiel.browser.Web")
        launch()
        // From here on, startActivity throws ActivityNotFoundException for intents no installed
        // activity resolves, so the market intent fails and the tile has to retry with the https
        // page.
        shadowOf(application).checkActivities(true)
        tile().performClick()
        assertEquals("https://play.google.com/store/apps/details?id=$PACKAGE", shadowOf(application).nextStartedActivity.dataString)
    }

    @Test
    fun withoutAPackageNameATapShowsTheToast() {
        // Overrides the config's package name with an empty value.
        launch("packageName" to "")
        tile().performClick()
        // A null next started activity means the tap started nothing at all.
        assertNull(shadowOf(application).nextStartedActivity)
        assertEquals("Für diese Kachel ist keine App hinterlegt.", ShadowToast.getTextOfLatestToast())
        // The tap is still tracked, even though nothing was launched.
        assertEquals(listOf(EventType.WIDGET_OPENED), tracked.map { it.first })
    }

    /** Makes [packageName] an installed app whose [activity] answers [action]/[category] (and [scheme]). */
    private fun install(packageName: String, action: String, category: String, scheme: String? = null, activity: String) {
        val packages = shadowOf(application.packageManager)
        // The package must exist as installed before an activity and intent filter can be attached
        // to it.
        packages.installPackage(PackageInfo().apply { this.packageName = packageName })
        val component = ComponentName(packageName, activity)
        packages.addActivityIfNotPresent(component)
        // The filter always carries the action and category; the data scheme is added only when
        // one is passed.
        packages.addIntentFilterForActivity(component, IntentFilter(action).apply {
            addCategory(category)
            scheme?.let { addDataScheme(it) }
        })
    }

    /** Sets config values of the tile in the config the backend serves, starts the app and records what it tracks. */
    private fun launch(vararg values: Pair<String, String>) {
        // Must run before AppHarness.launch(), because the app reads its config at startup.
        backend.setConfigValues(WIDGET_ID, *values)
        // The main screen asks for the notification permission on a fresh device; granted, it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The app is stored so that tile() and tearDown can reach it.
        app = AppHarness.launch().waitForMainScreen()
        // Recording starts only after the main screen is up; the tests expect the tap's single
        // WIDGET_OPENED entry.
        recordAnalytics(tracked)
    }

    /** The tile, scrolled into view. */
    private fun tile(): TileView {
        // Needs launch() to have run first, or app!! throws; it fails with the widget id when no
        // matching tile is found.
        return app!!.findTile { it is TileView && it.widgetId == WIDGET_ID } as TileView? ?: error("tile $WIDGET_ID not on screen")
    }

    companion object {
        /**
         * Used both as the config key in setConfigValues and to find the tile on screen, so both
         * must agree.
         */
        private const val WIDGET_ID = 1590L
        private const val PACKAGE = "de.beispiel.notizen"
    }
}
