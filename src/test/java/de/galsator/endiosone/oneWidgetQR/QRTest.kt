/*
 * Robolectric tests for the QR tile. Each test writes the tile's values into the config that a
 * stub backend serves, launches the app through AppHarness and opens the tile. It then checks the
 * navigation destination, the dialogs shown and the intents started. Scans are simulated by
 * calling the scanner view's URL, geo point and default listeners directly, not by feeding camera
 * frames. The backend starts before each test and is stopped after it, together with the app and
 * Koin. Call open before using click, deny or scanning, because those helpers dereference app with
 * !!.
 */
package de.galsator.endiosone.oneWidgetQR

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.mlkit.common.sdkinternal.MlKitContext
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.foundation.scanning.OneScannerView
import de.galsator.endiosone.oneWidgetQR.ui.QRMainActivity
import de.galsator.endiosone.setConfigValues
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The QR widget: from its tile; the scanner's results are fed through its listeners. */
@RunWith(RobolectricTestRunner::class)
class QRTest {

    private lateinit var backend: StubBackend
    /**
     * Nullable so that tearDown also works when a test fails before anything is launched.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        // A new stub backend per test, so config values set by one test do not reach the next.
        backend = AppHarness.startBackend()
        // What ML Kit's init provider (from the manifest) does when Android starts the app; Robolectric starts no
        // providers, and ML Kit's context outlives each test's app in this JVM.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // runCatching keeps a failing close from skipping stopKoin and backend.stop; otherwise
        // Koin's global context would still be running when the next test starts.
        runCatching { app?.close() }
        org.koin.core.context.stopKoin()
        backend.stop()
    }

    // The intro page where the config gives one.

    @Test
    fun theIntroShowsTheConfiguredPageAndItsButtonStartsTheScanner() {
        // With the default config the tile first shows its details page: title, description and
        // the start button.
        val screen = open()
        assertEquals(R.id.oneWidgetQRDetailsFragment, destination(screen))
        assertTrue(AppHarness.texts(screen).containsAll(listOf("QR-Scanner", DESCRIPTION, "Scan starten")))
        click(screen.window.decorView, "Scan starten")
        assertEquals(R.id.oneWidgetQRScannerFragment, destination(screen))
    }

    @Test
    fun withoutTitleImageAndDescriptionTheScannerComesFirst() {
        // Blank title, image and description make the scanner the first destination. The camera is
        // granted, so no permission request comes in between.
        val screen = open(camera = true, "title" to "", "explanationImage" to "", "textDescription" to "")
        assertEquals(R.id.oneWidgetQRScannerFragment, destination(screen))
    }

    // Scanning through the foundation's scanner; a denied camera offers the app settings.

    @Test
    fun aDeniedCameraOffersTheAppSettingsOrGoesBack() {
        // The camera is not granted here, so pressing start leads to a permission request, which
        // deny answers.
        val screen = open()
        click(screen.window.decorView, "Scan starten")
        deny(screen)
        // Declining in the explanation dialog returns to the details page, so the same flow can be
        // started again.
        click(dialog().window!!.decorView, "Nicht erlauben")
        assertEquals(R.id.oneWidgetQRDetailsFragment, destination(screen))
        click(screen.window.decorView, "Scan starten")
        deny(screen)
        click(dialog().window!!.decorView, "OK")
        // Confirming the second dialog starts the app-details settings screen, with a package: URI
        // of the app's own package.
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${screen.packageName}", settings.dataString)
    }

    @Test
    fun aGrantedCameraStartsTheScannerWithItsListeners() {
        val screen = open(camera = true)
        click(screen.window.decorView, "Scan starten")
        val scanner = scanner(screen)
        // The widget installs all three listeners once the scanner fragment is shown.
        assertTrue(scanner.urlListener != null && scanner.geoPointListener != null && scanner.defaultListener != null)
        // There is no permission request at all because open granted CAMERA before launch.
        assertNull(shadowOf(screen).lastRequestedPermission)
    }

    // A scanned URL is confirmed; an app deeplink opens in its app, any other URL in the web view.

    @Test
    fun aConfirmedUrlOpensInTheInAppWebView() {
        val screen = scanning()
        // Calling the listener stands in for a decoded QR code that contains this URL.
        scanner(screen).urlListener!!.invoke(PAGE)
        assertTrue(texts(dialog()).contains("Webseite öffnen?"))
        click(dialog().window!!.decorView, "OK")
        // The move to the web view fragment happens after later frames. waitUntil returns false on
        // timeout, which makes the assert fail.
        assertTrue(app!!.waitUntil { destination(screen) == R.id.oneWidgetQRWebViewFragment })
        val web = AppHarness.allViews(screen.window.decorView).filterIsInstance<WebView>().single()
        assertEquals(PAGE, shadowOf(web).lastLoadedUrl)
        // The page is loaded inside the app's WebView, and no external activity is started.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aConfirmedAppDeeplinkOpensTheAppThatHandlesIt() {
        val link = "https://api.galsator.one/link?widgetId=1514&widgetType=one_widget_smart_webview"
        // Registering a ResolveInfo for this ACTION_VIEW intent makes the package manager report
        // an activity that handles the link. In that case the test expects an external ACTION_VIEW
        // and no navigation to the web view.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "de.example.links"; name = "LinkActivity" } }
        )
        val screen = scanning()
        scanner(screen).urlListener!!.invoke(link)
        click(dialog().window!!.decorView, "OK")
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)
        // After handing off the link, the widget stays on the scanner.
        assertEquals(R.id.oneWidgetQRScannerFragment, destination(screen))
    }

    @Test
    fun aCancelledUrlOpensNothing() {
        val screen = scanning()
        scanner(screen).urlListener!!.invoke(PAGE)
        // Cancelling the confirmation leaves the scanner in place and starts nothing.
        click(dialog().window!!.decorView, "Abbrechen")
        assertEquals(R.id.oneWidgetQRScannerFragment, destination(screen))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    // A geo code opens a map app; other text is shown.

    @Test
    fun aGeoCodeOpensAMapApp() {
        val screen = scanning()
        // The raw text is upper case, yet the expected data is "geo:52.52,13.405". The second case
        // below keeps its raw "geo:" text unchanged, query included.
        scanner(screen).geoPointListener!!.invoke(52.52, 13.405, "GEO:52.52,13.405")
        assertTrue(texts(dialog()).contains("Standort in der Karte öffnen?"))
        click(dialog().window!!.decorView, "OK")
        assertEquals("geo:52.52,13.405", shadowOf(screen).nextStartedActivity.dataString)
        scanner(screen).geoPointListener!!.invoke(48.1, 11.5, "geo:48.1,11.5?q=Marienplatz")
        click(dialog().window!!.decorView, "OK")
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "geo:48.1,11.5?q=Marienplatz", map.action to map.dataString)
    }

    @Test
    fun otherTextIsShown() {
        val screen = scanning()
        // The default listener gets text that is neither a URL nor a geo code; the widget shows it
        // in a dialog.
        scanner(screen).defaultListener!!.invoke("Ticket 4711")
        val shown = dialog()
        assertTrue(texts(shown).contains("Ticket 4711"))
        click(shown.window!!.decorView, "Schließen")
        // Closing only dismisses the dialog; no intent is started for plain text.
        assertTrue(!shown.isShowing)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Opens the tile with the camera allowed and goes on to the scanner. */
    private fun scanning(): Activity {
        // Granting the camera skips the permission request, so pressing start leads straight to
        // the scanner.
        val screen = open(camera = true)
        click(screen.window.decorView, "Scan starten")
        assertEquals(R.id.oneWidgetQRScannerFragment, destination(screen))
        return screen
    }

    private fun deny(screen: Activity) {
        // This is only set after a request was made; the assert checks that CAMERA is the only
        // permission asked for.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Delivers a denial to the activity as the system prompt would, using the request's own
        // code.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The condition is never true, so this just runs the app for 500 ms and lets the
        // explanation dialog appear.
        app!!.waitUntil(500) { false }
        assertTrue(texts(dialog()).contains("Zugriff auf die Kamera"))
    }

    /** Sets config values of the QR tile in the config the backend serves, starts the app and opens the tile. */
    private fun open(camera: Boolean = false, vararg values: Pair<String, String>): Activity {
        // The values are set before launch, so the app gets them with the config it loads at
        // startup.
        backend.setConfigValues(TILE, *values)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // CAMERA is granted only when asked for, so tests without it go through the permission
        // request.
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(TILE)
        // Opening this tile must land in QRMainActivity; the later helpers look for views inside
        // it.
        assertTrue(screen is QRMainActivity)
        return screen
    }

    /**
     * single() fails if the screen holds no scanner view or more than one.
     */
    private fun scanner(screen: Activity): OneScannerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<OneScannerView>().single()

    /**
     * Returns null while the nav controller has no current destination.
     */
    private fun destination(screen: Activity): Int? =
        Navigation.findNavController(screen, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Asserting isShowing keeps a dismissed earlier dialog from being mistaken for the current
     * one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    private fun texts(dialog: Dialog): List<String> =
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun click(root: android.view.View, text: String) {
        // Matches the first shown Button whose text is exactly this string, and throws when there
        // is none.
        val button = AppHarness.allViews(root).filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("No button $text")
        button.performClick()
        // Runs the app for 500 ms so that navigation and dialogs caused by the click can happen.
        app!!.waitUntil(500) { false }
    }

    companion object {
        /**
         * Widget id of the QR tile in the stub config. PAGE is the URL that is scanned, and
         * DESCRIPTION is the intro text expected by default.
         */
        private const val TILE = 1490L
        private const val PAGE = "https://contenthub.galsator.one/pages/119/webseite.html"
        private const val DESCRIPTION =
            "Scannen Sie die QR-Codes an unseren Haltestellen und Plakaten, um direkt zu den Informationen zu gelangen."
    }
}
