package de.galsator.endiosone.oneWidgetSmartWebView

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.navigation.Navigation
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneWidgetSmartWebView.ui.activities.SmartWebViewMainActivity
import de.galsator.endiosone.setConfigValues
import de.galsator.endiosone.tapButton
import de.galsator.endiosone.viewAndComposeTexts
import de.galsator.stub.SmartWebViewHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The SmartWebView widget: from its tile, with the stub's user API and pages. */
@RunWith(RobolectricTestRunner::class)
class SmartWebViewTest {

    private lateinit var backend: StubBackend
    private lateinit var users: SmartWebViewHandler
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        users = SmartWebViewHandler.of(backend)
    }

    @After
    fun tearDown() {
        runCatching { app?.close() }
        org.koin.core.context.stopKoin()
        backend.stop()
    }

    // Login required; cookies and parameters from the session or constants; basic auth; the page loads.

    @Test
    fun aSignedInUsersPageCarriesTheSessionValuesAndAnswersTheBasicAuth() {
        val screen = open(signedIn = true)
        val web = webView(screen)
        val token = users.sessionSettings.values.single().first { it.key == "sessionToken" }.value
        val url = "$PAGES/kundenportal.html?kundennummer=100234&quelle=galsator+app"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val cookie = CookieManager.getInstance().getCookie("$PAGES/")
        assertEquals("session=$token", cookie)
        assertEquals(401, fetch(url, null, cookie).first)
        var credentials: Pair<String, String>? = null
        shadowOf(web).webViewClient.onReceivedHttpAuthRequest(web, object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { credentials = username to password }
        }, "contenthub.galsator.one", "Kundenportal")
        assertEquals("portal" to "geheim", credentials)
        val (code, html) = fetch(url, credentials, cookie)
        assertEquals(200, code)
        assertTrue(html, html.contains("kundennummer=100234") && html.contains("session=$token"))
        assertTrue(viewAndComposeTexts(screen).contains("Kundenportal"))
    }

    @Test
    fun anAtSignInThePathStaysInTheLoadedUrlNextToCredentials() {
        val screen = open(signedIn = true, "targetUrl" to "https://portal:geheim@contenthub.galsator.one/pages/119/kundenportal@galsator.html")
        assertEquals("$PAGES/kundenportal@galsator.html?kundennummer=100234&quelle=galsator+app", shadowOf(webView(screen)).lastLoadedUrl)
    }

    @Test
    fun withoutCredentialsAnAtSignInThePathLeavesHostAndPathInTheLoadedUrl() {
        val screen = open(signedIn = true, "targetUrl" to "https://contenthub.galsator.one/pages/119/kundenportal@galsator.html")
        assertEquals("$PAGES/kundenportal@galsator.html?kundennummer=100234&quelle=galsator+app", shadowOf(webView(screen)).lastLoadedUrl)
    }

    @Test
    fun withoutASignInTheLoginOpensAndCancellingItClosesTheScreen() {
        val screen = open(signedIn = false)
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component?.className)
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signingInFromThereLoadsThePage() {
        val screen = open(signedIn = false)
        val login = shadowOf(screen).nextStartedActivityForResult
        signIn()
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertTrue(shadowOf(webView(screen)).lastLoadedUrl.startsWith("$PAGES/kundenportal.html?kundennummer=100234"))
    }

    // The error screen; retry re-validates, home closes.

    @Test
    fun aMissingSessionValueShowsTheErrorScreenAndRetryLoadsThePageOnceItIsThere() {
        users.seed = users.seed.filter { it.key != "customerNumber" }
        val screen = open(signedIn = true)
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        assertTrue(app!!.waitUntil { viewAndComposeTexts(screen).containsAll(listOf("Das Kundenportal ist nicht erreichbar", "Bitte versuchen Sie es später erneut.")) })
        users.sessionSettings.replaceAll { _, settings -> settings + SmartWebViewHandler.KeyValue("customerNumber", "100234") }
        app!!.tapButton(screen, "Erneut versuchen")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.smartWebViewFragment })
        assertTrue(shadowOf(webView(screen)).lastLoadedUrl.contains("kundennummer=100234"))
    }

    @Test
    fun homeClosesTheErrorScreen() {
        val screen = open(signedIn = true, "injectedValuesSettings" to "")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        app!!.tapButton(screen, "Zur Startseite")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unreadableSettingsLeadToTheErrorScreen() {
        val screen = open(signedIn = true, "injectedValuesSettings" to "[{\"type\": \"COOKIE\", ")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
    }

    @Test
    fun aRefusedUserCallLeadsToTheErrorScreen() {
        val screen = open(signedIn = false)
        UserComponent.userService.isLoggedIn = true // signed in on the app's side only: the user API refuses
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        assertTrue(users.sessionSettings.isEmpty())
    }

    /** Signs the app's device in, on the backend and in the app. */
    private fun signIn() {
        val device = backend.devices.values.single()
        backend.devices[device.deviceIdentifier] = device.copy(loggedIn = true)
        UserComponent.userService.isLoggedIn = true
    }

    /** Sets config values of the tile in the config the backend serves, starts the app and opens the tile. */
    private fun open(signedIn: Boolean, vararg values: Pair<String, String>): Activity {
        backend.setConfigValues(1514L, *values)
        app = AppHarness.launch().waitForMainScreen()
        assertTrue(app!!.waitUntil { backend.devices.isNotEmpty() })
        if (signedIn) signIn()
        val main = app!!.activity
        (app!!.findTile { it is TileView && it.widgetId == 1514L } ?: error("tile 1514L not on screen")).performClick()
        val screen = app!!.startNext(main)
        assertTrue(screen is SmartWebViewMainActivity)
        return screen
    }

    private fun webView(screen: Activity): WebView {
        val find = { AppHarness.allViews(screen.window.decorView).filterIsInstance<WebView>().firstOrNull() }
        assertTrue("a web view on ${viewAndComposeTexts(screen)}", app!!.waitUntil { find()?.let { shadowOf(it).lastLoadedUrl } != null })
        return find()!!
    }

    /** GETs a page URL of the app's hosts from the stub, with basic auth and cookies as given. */
    private fun fetch(url: String, credentials: Pair<String, String>?, cookie: String?): Pair<Int, String> {
        val page = URL(url)
        val connection = URL("${backend.url}${page.path}?${page.query}").openConnection() as HttpURLConnection
        credentials?.let { (user, password) ->
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray()))
        }
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        val code = connection.responseCode
        val body = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
        connection.disconnect()
        return code to body
    }

    private fun destination(screen: Activity): Int? =
        Navigation.findNavController(screen, R.id.one_widget_smart_web_view_nav_host_fragment).currentDestination?.id

    companion object {
        private const val PAGES = "https://contenthub.galsator.one/pages/119"
    }
}
