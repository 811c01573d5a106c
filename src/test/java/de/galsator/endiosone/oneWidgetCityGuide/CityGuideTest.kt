/*
 * Drives the city guide widget end to end under Robolectric: each test launches the app through
 * AppHarness against a freshly started backend, opens tile 1390 and moves through the tour list,
 * the station list, the map fragment and the station detail activity. List helpers find rows by
 * their R.id.title text in the visible R.id.recyclerView, and Compose helpers read labels from
 * semantics nodes. Robolectric never delivers a GoogleMap, so the map fragment's private
 * onMapReady is invoked by reflection with a PlayServicesMap. The route is then read from the
 * fragment's view model, and the user's position is driven through PlayServicesLocation, which is
 * reset before every test.
 */
package de.galsator.endiosone.oneWidgetCityGuide

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.location
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.detail.DetailsCustomModel
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideOverviewActivity
import de.galsator.endiosone.oneWidgetCityGuide.ui.activity.CityGuideStationDetailsActivity
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions.DirectionRoute
import de.galsator.endiosone.oneWidgetCityGuide.ui.fragment.CityGuideMapFragment
import de.galsator.endiosone.oneWidgetCityGuide.ui.fragment.CityGuideMapViewModel
import de.galsator.endiosone.openTileOf
import de.galsator.stub.DirectionsHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The CityGuide widget: tours, their stations, the tour map with its route, the guided walk, station details with audio. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class])
class CityGuideTest {

    private lateinit var backend: StubBackend
    /**
     * Nullable so tearDown still works when a test fails before any harness was launched.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        // PlayServicesLocation keeps its last location and its recorded updates across tests, so
        // it is cleared before each one.
        PlayServicesLocation.reset()
    }

    @After
    fun tearDown() {
        // The elvis branch runs only when app is null, so stopKoin is called directly just when no
        // harness was launched.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The widget's tours from the content hub.

    @Test
    fun theTileListsTheToursOfTheWidget() {
        val screen = open()
        assertEquals(listOf("Altstadt-Rundgang", "Hafen-Tour"), titles(screen))
        // The tour list must come from a GraphQL CityGuides query filtered on the same id 1390
        // that opened the tile.
        assertTrue(backend.requests.any { it.path == "/graphql" && "CityGuides(" in it.body && "EQ: 1390" in it.body })
    }

    // A tour's stations in their order; a station opens its detail.

    @Test
    fun aTourListsItsStationsInOrderAndOpensOne() {
        val screen = stations()
        // Only the first two rows in on-screen order are compared, so further stations in the list
        // do not affect the check.
        assertEquals(listOf("Roland", "Dom"), titles(screen).take(2))
        rowOf(screen, "Dom").performClick()
        val detail = app!!.startNext(screen)
        assertTrue(detail is CityGuideStationDetailsActivity)
        // The detail screen's content is read from OneDetailService's shared model, which the row
        // click filled.
        assertEquals("Dom", OneDetailService.getDetailModel().headerModel?.name)
        assertEquals("Sandstraße 10", OneDetailService.getDetailModel().mapModel?.street)
    }

    // The tour overview: every station on the map and the walking route through them in their order.

    @Test
    fun theTourOverviewShowsAllStationsAndTheWalkingRouteThroughThem() {
        val screen = stations()
        // The map menu item switches the nav host to CityGuideMapFragment, which mapFragment then
        // waits for.
        shadowOf(screen).clickMenuItem(R.id.one_widget_city_guide_menu_map)
        val map = PlayServicesMap()
        val fragment = mapFragment(screen).ready(map)
        // The route arrives asynchronously, so the test polls until the view model's directions
        // are no longer null.
        assertTrue(app!!.waitUntil { fragment.routes() != null })
        // One marker per station: Roland, Dom and Böttcherstraße.
        assertEquals(3, map.markersAdded)
        // single() also asserts that exactly one directions request was made, with the stations as
        // points in tour order.
        assertEquals(listOf(ROLAND, DOM, BOETTCHERSTRASSE), DirectionsHandler.of(backend).requests.single())
        // Three points joined in order give two legs, Roland to Dom and Dom to Böttcherstraße.
        assertEquals(2, fragment.routes()!!.single().legs.size)
        assertTrue(backend.requests.any { it.path == "/maps/api/directions/json" && "mode=walking" in it.query.orEmpty() })
    }

    // The guided walk: the route from the station to the user; the station opens by itself within its radius.

    @Test
    fun theGuidedWalkOpensTheStationWhenTheUserComesWithinItsRadius() {
        // guidedWalkTo has placed the user at HAUPTBAHNHOF, so the route runs from the station to
        // that point.
        val (screen, fragment) = guidedWalkTo("Roland")
        assertTrue(app!!.waitUntil { fragment.routes() != null })
        assertEquals(listOf(ROLAND, HAUPTBAHNHOF), DirectionsHandler.of(backend).requests.last())
        // A non-empty updates list shows that the guided walk subscribed to location updates.
        assertTrue(PlayServicesLocation.updates.isNotEmpty())

        // 53.07572, 8.80752 differs from ROLAND (53.0757, 8.8075) by 0.00002 degrees in each axis,
        // a few metres, so the user is inside the station's radius.
        PlayServicesLocation.moveTo(53.07572, 8.80752)
        val detail = app!!.startNext(screen)
        assertTrue(detail is CityGuideStationDetailsActivity)
        assertEquals("Roland", OneDetailService.getDetailModel().headerModel?.name)
        // A station opened by the walk itself starts with sound on, unlike one opened from the
        // list.
        assertFalse((OneDetailService.getDetailModel().customModel as DetailsCustomModel).isMuted)
    }

    @Test
    fun theNextStationShowsTheProgressUntilItsRouteArrives() {
        val (screen, fragment) = guidedWalkTo("Roland")
        assertTrue(app!!.waitUntil { fragment.routes() != null })
        // The progress overlay belongs to the map fragment's view, while the button sits on the
        // activity.
        val progress = fragment.requireView().findViewById<View>(R.id.flProgress)
        screen.findViewById<View>(R.id.nextStationButton).performClick()
        // Checked right after the click, before the new route has arrived.
        assertEquals(View.VISIBLE, progress.visibility)
        assertTrue(app!!.waitUntil { progress.visibility == View.GONE })
        // The next leg starts at DOM, the station after Roland in the tour.
        assertEquals(DOM, DirectionsHandler.of(backend).requests.last().first())
    }

    @Test
    fun aStationOpensOncePerEntryAndWithTheSoundAsChosen() {
        val (screen, _) = guidedWalkTo("Roland")
        PlayServicesLocation.moveTo(53.07572, 8.80752)
        // Entering the radius once opens exactly one detail.
        assertEquals(1, detailsOpened(screen))
        // This point is also a few metres from ROLAND, so the user is still inside; staying inside
        // must not reopen the station.
        PlayServicesLocation.moveTo(53.07575, 8.80749)
        assertEquals(0, detailsOpened(screen))
        assertFalse((OneDetailService.getDetailModel().customModel as DetailsCustomModel).isMuted)

        // Leaving for the main station ends the entry, so the next arrival counts as a new one.
        PlayServicesLocation.moveTo(HAUPTBAHNHOF.first, HAUPTBAHNHOF.second)
        // Sound is switched off while outside, so the next automatic opening must be muted.
        screen.findViewById<View>(R.id.soundOffButton).performClick()
        PlayServicesLocation.moveTo(53.07572, 8.80752)
        assertEquals(1, detailsOpened(screen))
        assertEquals("Roland", OneDetailService.getDetailModel().headerModel?.name)
        assertTrue((OneDetailService.getDetailModel().customModel as DetailsCustomModel).isMuted)
    }

    @Test
    fun theGuidedWalkWithoutLocationPermissionAsksForItAndOffersTheSettings() {
        val screen = stations()
        rowOf(screen, "Roland").findViewById<View>(R.id.navigationIcon).performClick()
        // A condition that never holds makes waitUntil wait out its full timeout, here 2 s for the
        // permission request to be made.
        app!!.waitUntil(2_000) { false }
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked?.requestedPermissions.orEmpty().contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // This test does not use guidedWalkTo, so the permission was never granted.
        assertFalse(RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)

        // The denial is delivered to the activity the way the system would report it, with the
        // request code it asked with.
        screen.onRequestPermissionsResult(asked!!.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The dialog is matched by its German title text and must be showing, not merely created.
        assertTrue(app!!.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Standort freigeben" in dialogTexts(it) } == true })
        AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
            .first { it.text.toString() == "Zu den Einstellungen" }.performClick()
        // The settings button must start the platform's app details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity?.action)
    }

    // A station's detail shows its media (images only in the gallery) and plays its audio.

    @Test
    fun aStationDetailPlaysItsAudio() {
        // Registers the audio URL with ShadowMediaPlayer so the player can prepare it, with a
        // duration of 60 000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("https://contenthub.galsator.one/media/119/cityguide-roland.mp3"),
            ShadowMediaPlayer.MediaInfo(60_000, 0),
        )
        val screen = stations()
        rowOf(screen, "Roland").performClick()
        val detail = app!!.startNext(screen)
        val model = OneDetailService.getDetailModel()
        // Only the image remains in the gallery, the audio is not listed among its media sources.
        assertEquals(listOf("https://contenthub.galsator.one/media/119/gallery-3.png"), model.galleryModel?.mediaSources?.map { it.url })
        // A station opened by tapping its row starts muted, the opposite of one opened during the
        // guided walk.
        assertTrue((model.customModel as DetailsCustomModel).isMuted)
        // The audio section is Compose content, so it is found through semantics labels once it
        // has been composed.
        assertTrue(app!!.waitUntil { labels(detail).contains("Audioführung") })
        tap(detail, "Abspielen")
        // The Pause label appears once playback has started.
        assertTrue(app!!.waitUntil { labels(detail).contains("Pause") })
        assertTrue(labels(detail).contains("Die Statue steht seit 1404 auf dem Marktplatz."))
    }

    /**
     * Launches the app, opens tile 1390 and waits until the tour rows show; the check message
     * lists the screen's texts to help diagnose an empty list.
     */
    private fun open(): Activity {
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1390)
        assertTrue(screen is CityGuideOverviewActivity)
        check(app!!.waitUntil { titles(screen).isNotEmpty() }) { "No rows: ${AppHarness.texts(screen)}" }
        return screen
    }

    /** Opens the stations of the first tour. */
    private fun stations(): Activity {
        val screen = open()
        rowOf(screen, "Altstadt-Rundgang").performClick()
        // The station rows replace the tour rows in the same list, so the wait is for a known
        // station title.
        check(app!!.waitUntil { titles(screen).contains("Roland") }) { "No stations: ${AppHarness.texts(screen)}" }
        return screen
    }

    /** Grants the location permission, puts the user at the main station and starts the guided walk to [station]. */
    private fun guidedWalkTo(station: String): Pair<Activity, CityGuideMapFragment> {
        // The permission is granted before launch, so the walk starts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Sets the last known location, which gives the walk's first route its starting point.
        PlayServicesLocation.last = location(HAUPTBAHNHOF.first, HAUPTBAHNHOF.second)
        val screen = stations()
        rowOf(screen, station).findViewById<View>(R.id.navigationIcon).performClick()
        return screen to mapFragment(screen).ready(PlayServicesMap())
    }

    /** Play services hand the map to the screen (Robolectric has none, so the SupportMapFragment never does). */
    private fun CityGuideMapFragment.ready(map: PlayServicesMap): CityGuideMapFragment = apply {
        // onMapReady is private, so it is made accessible and invoked with the GoogleMap held by
        // PlayServicesMap.
        CityGuideMapFragment::class.java.getDeclaredMethod("onMapReady", GoogleMap::class.java).apply { isAccessible = true }.invoke(this, map.map)
    }

    /** How many station details the screen opened since the last call (the screens started are taken off the queue). */
    private fun detailsOpened(screen: Activity): Int {
        // Waits 1 s so the location handling can start a detail; generateSequence then drains the
        // started-activity queue up to its first null and counts only the
        // CityGuideStationDetailsActivity entries.
        app!!.waitUntil(1_000) { false }
        return generateSequence { shadowOf(screen).nextStartedActivity }
            .count { it.component?.className == CityGuideStationDetailsActivity::class.java.name }
    }

    private fun dialogTexts(dialog: android.app.Dialog): List<String> =
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun mapFragment(screen: Activity): CityGuideMapFragment {
        // The nav host's primary navigation fragment is the destination currently shown.
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        check(app!!.waitUntil { host.childFragmentManager.primaryNavigationFragment is CityGuideMapFragment })
        return host.childFragmentManager.primaryNavigationFragment as CityGuideMapFragment
    }

    /** The route the map screen's view model keeps (the map itself is blank under Robolectric). */
    private fun CityGuideMapFragment.routes(): List<DirectionRoute>? {
        // A delegated property named viewModel is stored in a field viewModel$delegate that holds
        // the Lazy, so that field is read by reflection.
        val delegate = CityGuideMapFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        // directions holds null until the view model has loaded a route.
        return ((delegate.get(this) as Lazy<*>).value as CityGuideMapViewModel).directions.value
    }

    /**
     * Several lists with this id can be in the hierarchy, so only the one that is shown counts.
     */
    private fun list(screen: Activity): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView && it.isShown }

    /**
     * Children are sorted by their top edge so the order is the on-screen order, not the child
     * index.
     */
    private fun rows(screen: Activity): List<View> = list(screen).let { r -> (0 until r.childCount).map { r.getChildAt(it) }.sortedBy { it.top } }

    /**
     * Uses firstOrNull so that titles returns an empty list while no list is shown, where rows
     * would throw.
     */
    private fun titles(screen: Activity): List<String> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView && it.isShown }
            ?.let { rows(screen).mapNotNull { row -> row.findViewById<TextView>(R.id.title)?.text?.toString() } }.orEmpty()

    /**
     * Throws NoSuchElementException when no visible row has this title.
     */
    private fun rowOf(screen: Activity, title: String): View =
        rows(screen).first { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    /**
     * Collects every semantics node of every Compose root on the screen.
     */
    private fun nodes(screen: Activity): List<SemanticsNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Depth first, each node before its children.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * A node's labels are its texts followed by its content descriptions.
     */
    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun labels(screen: Activity): List<String> = nodes(screen).flatMap { it.labels() }

    private fun tap(screen: Activity, label: String) {
        // The first clickable node carrying the label is chosen, and its click action is invoked
        // directly.
        val node = nodes(screen).first { it.config.getOrNull(SemanticsActions.OnClick) != null && label in it.labels() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A 500 ms wait after the tap lets the click take effect.
        app!!.waitUntil(500) { false }
    }
}

/**
 * Latitude to longitude pairs, compared with the points DirectionsHandler recorded for each
 * directions request.
 */
private val ROLAND = 53.0757 to 8.8075
private val DOM = 53.0752 to 8.8096
private val BOETTCHERSTRASSE = 53.0747 to 8.8061
private val HAUPTBAHNHOF = 53.0830 to 8.8135
