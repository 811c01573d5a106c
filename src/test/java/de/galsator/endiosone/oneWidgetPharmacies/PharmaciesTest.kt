package de.galsator.endiosone.oneWidgetPharmacies

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.foundation.location.OneLocationContainer
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.location
import de.galsator.endiosone.openTileOf
import de.galsator.stub.PharmaciesHandler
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
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The pharmacies widget, from its tile on the main screen, against the stub's pharmacy
 * service (emergency duty) and content hub (pharmacies). The map itself stays blank (no Google Play
 * services); its markers are those of the maps-compose stand-in, named by the pharmacy as Google Maps
 * names markers for accessibility. Seed: in Münster Löwen- and Hirsch-Apotheke on duty now, Dom- and
 * Ludgeri-Apotheke not; Markt-Apotheke (Osnabrück, on duty) far outside the map.
 */
@RunWith(RobolectricTestRunner::class)
class PharmaciesTest {

    private lateinit var backend: StubBackend
    private lateinit var pharmacies: PharmaciesHandler
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        pharmacies = PharmaciesHandler.of(backend)
    }

    @After
    fun tearDown() {
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // Open: location permission, the two tabs, data for the visible region.

    @Test
    fun openingAsksForTheLocationAndLoadsTheDutyForTheVisibleRegion() {
        val screen = open()
        val permission = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertTrue(permission?.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
            .contains("android.permission.ACCESS_FINE_LOCATION"))
        assertEquals(listOf("Notdienste", "Apotheken"), tabs(screen).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } })
        val radius = emergencyRequests().last().getQueryParameter("radiuskm")!!.toFloat()
        assertTrue("radius $radius", radius in 1f..20f)
    }

    // Emergency-duty pharmacies around the user with duty times; an empty list shows its toast.

    @Test
    fun theEmergencyTabShowsThePharmaciesOnDutyNearby() {
        val screen = open()
        assertEquals(setOf("Löwen-Apotheke", "Hirsch-Apotheke"), markers(screen).toSet())
        tap(screen, "Löwen-Apotheke")
        assertTrue(app!!.waitUntil { texts(screen).any { it.startsWith("Notdienst vom ") && it.endsWith(" Uhr") } })
    }

    // With the permission, the duty is loaded around the device's fix once it arrives. The first load
    // (at the config's point) may still be under way then, so the two requests can reach the stub in either order.
    @Test
    @Config(shadows = [PlayServicesLocation::class])
    fun withThePermissionTheDutyAroundTheDeviceIsLoaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = location(51.9567, 7.6353)
        open(waitForMarkers = false)
        val atDevice = { emergencyRequests().any { it.getQueryParameter("latitude") == "51.9567" && it.getQueryParameter("longitude") == "7.6353" } }
        app!!.waitUntil(done = atDevice)
        assertTrue(emergencyRequests().toString(), atDevice())
    }

    @Test
    fun noPharmacyOnDutyShowsTheEmptyListToast() {
        pharmacies.roster.clear()
        open(waitForMarkers = false)
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "In diesem Bereich wurden keine Apotheken gefunden." })
    }

    // Pharmacies in the visible area, from the content hub.

    @Test
    fun thePharmaciesTabShowsThePharmaciesInsideTheMap() {
        val screen = open()
        tabs(screen).getTabAt(1)!!.select()
        assertTrue(app!!.waitUntil { markers(screen).toSet() == setOf("Löwen-Apotheke", "Dom-Apotheke", "Hirsch-Apotheke", "Ludgeri-Apotheke") })
        assertTrue(backend.requests.any { it.path == "/graphql" && it.body.contains("Pharmacies") && it.body.contains("1480") })
    }

    // The detail sheet: address, hours, contacts, gallery, route.

    @Test
    fun aTappedPharmacyShowsItsDetails() {
        val screen = open()
        tabs(screen).getTabAt(1)!!.select()
        assertTrue(app!!.waitUntil { markers(screen).contains("Löwen-Apotheke") })
        tap(screen, "Löwen-Apotheke")
        assertTrue(app!!.waitUntil { texts(screen).contains("Ihre Apotheke in der Altstadt.") })
        val shown = texts(screen) + descriptions(screen)
        listOf("Salzstraße 21", "MONTAG", "08:30 - 18:30 Uhr", "Telefon", "E-Mail", "Galerie").forEach { expected ->
            assertTrue("$expected in $shown", shown.any { it.contains(expected) })
        }
        // The gallery holds the two additional images.
        assertEquals(2, descriptions(screen).count { it == "Bild" })
        // The address box starts the route.
        nodes(screen).first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { "Salzstraße 21" in it } }
            .config[SemanticsActions.OnClick].action?.invoke()
        val route = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.data?.scheme == "google.navigation" }
        assertEquals("google.navigation:q=51.9622,7.63&mode=w", route?.data.toString())
    }

    // The pharmacy service's own checks.

    @Test
    fun theEmergencyServiceFiltersByRadiusAndRefusesAMissingPoint() {
        val base = "${backend.url}/v2/connect?to=pharmacyService&process=emergencyServices"
        val near = get("$base&latitude=51.9607&longitude=7.6261&radiuskm=5")
        assertTrue(near.second.contains("Löwen-Apotheke") && !near.second.contains("Markt-Apotheke") && !near.second.contains("Dom-Apotheke"))
        assertTrue(get("$base&latitude=51.9607&longitude=7.6261&radiuskm=100").second.contains("Markt-Apotheke"))
        assertEquals(400, get("$base&radiuskm=5").first)
    }

    // Helpers

    /** Opens the widget on a device whose last known location is Münster's Prinzipalmarkt. */
    private fun open(waitForMarkers: Boolean = true): Activity {
        GlobalContext.get().get<OnePreferences>(named("PREFS_FOUNDATION_TYPE")).apply {
            setString("foundation_user_location_lat", "51.9617")
            setString("foundation_user_location_lon", "7.6280")
        }
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER).forEach { provider ->
            shadowOf(locations).setLastKnownLocation(provider, Location(provider).apply {
                latitude = 51.9617; longitude = 7.6280; time = System.currentTimeMillis()
            })
        }
        app = AppHarness.launch().waitForMainScreen()
        // The foundation's location container, created lazily, learns the config's location from the loaded config.
        GlobalContext.get().get<OneLocationContainer>()
        app!!.waitUntil(500) { false }
        val screen = app!!.openTileOf(1480L)
        assertEquals("PharmaciesMapActivity", screen.javaClass.simpleName)
        if (waitForMarkers) assertTrue("markers ${markers(screen)} ${emergencyRequests()} ${descriptions(screen)} ${texts(screen)}", app!!.waitUntil { markers(screen).isNotEmpty() })
        return screen
    }

    private fun emergencyRequests(): List<Uri> = backend.requests
        .filter { it.path == "/v2/connect" && it.query.orEmpty().contains("pharmacyService") }
        .map { Uri.parse("${backend.url}${it.path}?${it.query}") }

    private fun tabs(screen: Activity): TabLayout =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TabLayout>().single()

    private fun nodes(screen: Activity): List<SemanticsNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun descriptions(screen: Activity): List<String> =
        nodes(screen).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** The markers on the map: the pharmacies' names. */
    private fun markers(screen: Activity): List<String> {
        val names = listOf("Löwen-Apotheke", "Dom-Apotheke", "Hirsch-Apotheke", "Ludgeri-Apotheke", "Markt-Apotheke")
        return nodes(screen).filter { it.config.contains(SemanticsActions.OnClick) }
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.filter { it in names }
    }

    private fun tap(screen: Activity, marker: String) {
        nodes(screen).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(marker) }
            .config[SemanticsActions.OnClick].action?.invoke()
        app!!.waitUntil(1_000) { false }
    }

    /** View texts and Compose texts on [screen]. */
    private fun texts(screen: Activity): List<String> =
        AppHarness.texts(screen) + nodes(screen).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun get(url: String): Pair<Int, String> =
        (java.net.URL(url).openConnection() as java.net.HttpURLConnection).run {
            val code = responseCode
            code to ((if (code < 400) inputStream else errorStream)?.bufferedReader()?.readText().orEmpty()).also { disconnect() }
        }
}
