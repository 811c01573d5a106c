package de.galsator.endiosone.oneWidgetIncidentReporting

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapFragment
import de.galsator.endiosone.openTileOf
import de.galsator.stub.StubBackend
import io.ralmetra.mapscore.map.view.MapView
import io.ralmetra.mapscore.shared.map.layers.icon.IconLayerInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The incident reporting widget (issue 24), from its tile on the main screen, against the stub's report connector
 * and geocoding service. The map renderer is a stand-in that draws nothing and reports the camera's bounds.
 */
@RunWith(RobolectricTestRunner::class)
class IncidentReportingTest {

    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Job 1: the welcome screen shows the config's texts; its button leads to the map.
    @Test
    fun theWelcomeScreenShowsTheConfigTextsAndItsButtonOpensTheMap() {
        val screen = app.openTileOf(TILE)
        assertTrue(waitFor { "Melden Sie Schäden in Ihrer Stadt" in AppHarness.texts(screen) })
        assertTrue(AppHarness.texts(screen).any { it.equals("Los geht's", ignoreCase = true) })
        toMap(screen)
        assertTrue(current(screen) is MapFragment)
    }


    // Job 2: the camera's bounds bring the filter parameters first, then the incidents inside them; an icon opens its incident.
    @Test
    fun theMapLoadsTheFilterFirstThenTheIncidentsInItsBoundsAndAnIconOpensItsDetail() {
        val screen = app.openTileOf(TILE)
        toMap(screen)
        assertTrue(waitFor { requests("reportIncidentList").any { "incidentsOnly=false" in it.query.orEmpty() } })
        // the my-location button moves the camera to the config location (no location permission)
        (current(screen) as MapFragment).moveMapToMyLocation()
        assertTrue(waitFor { icons(screen).isNotEmpty() })
        val call = requests("reportIncidentList").last { "incidentsOnly=true" in it.query.orEmpty() }.query.orEmpty()
        assertTrue(call, "zoom=17" in call && "top=51.96" in call && "left=7.62" in call)
        assertEquals(listOf("501"), icons(screen).map { it.identifier })
        iconLayer(screen).callbackHandler!!.onClickConfirmed(ArrayList(icons(screen)))
        val detail = openedDetail(screen)
        assertTrue(texts(detail).toString(), waitFor { texts(detail).containsAll(listOf("Tiefes Schlagloch auf der Fahrbahn.", "Offen", "Meldung eingegangen")) })
    }

    // Jobs 3 and 5: the list's tabs, all by the filter and mine (none yet), and an incident's detail.
    @Test
    fun theListShowsAllIncidentsByTheFilterMineIsEmptyAndARowOpensTheDetail() {
        val screen = openList()
        val descriptions = listOf("Alte Möbel seit einer Woche abgestellt.", "Tiefes Schlagloch auf der Fahrbahn.", "Die Laterne am Kreisel bleibt dunkel.", "Fußgängerampel ohne Funktion.")
        assertTrue(waitFor { texts(screen).filter { it in descriptions } == descriptions })
        click(screen, "Meine Meldungen")
        assertTrue(waitFor { "Ihre Meldungen erscheinen hier." in texts(screen) })
        assertTrue(requests("reportIncidentList").none { Regex("userIdList=[^&]").containsMatchIn(it.query.orEmpty()) })
        click(screen, "Alle Meldungen")
        click(screen, "Die Laterne am Kreisel bleibt dunkel.")
        val detail = openedDetail(screen)
        assertTrue(waitFor { texts(detail).containsAll(listOf("Die Laterne am Kreisel bleibt dunkel.", "In Bearbeitung", "An Stadtwerke weitergeleitet")) })
    }


    // Job 6a: a place outside the city's bounds offers the other authority's portal instead of going on.
    @Test
    fun aPlaceOutsideTheCityOffersTheAlternativePortal() {
        val screen = openWizard()
        type(screen, "Adresse suchen", "Greven")
        click(screen, "Marktstraße 3")
        assertTrue(waitFor { "Außerhalb des Stadtgebiets" in texts(screen) })
        assertTrue(texts(screen).any { it.equals("Zum Meldeportal des Kreises", ignoreCase = true) })
        assertTrue(texts(screen).none { it.equals("Weiter", ignoreCase = true) })
    }

    /** The map, with its filter parameters loaded, and its "+" button: the location step of a new incident. */
    private fun openWizard(): Activity {
        org.robolectric.RuntimeEnvironment.setQualifiers("h2000dp")
        val screen = app.openTileOf(TILE)
        toMap(screen)
        assertTrue(waitFor { requests("reportIncidentList").any { "incidentsOnly=false" in it.query.orEmpty() } })
        waitFor(1_500) { false }
        nav(screen).navigate(de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapFragmentDirections.navToLocationSelectionFragment())
        assertTrue(waitFor { "Adresse suchen" in texts(screen) })
        return screen
    }

    private fun openList(): Activity {
        // a tall screen, which shows every row of the list
        org.robolectric.RuntimeEnvironment.setQualifiers("h2000dp")
        val screen = app.openTileOf(TILE)
        toMap(screen)
        assertTrue(waitFor { requests("reportIncidentList").any { "incidentsOnly=false" in it.query.orEmpty() } })
        waitFor(1_500) { false }
        shadowOf(screen).clickMenuItem(R.id.map_manu_item_list)
        assertTrue(waitFor { current(screen) is de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.IncidentListMainFragment })
        return screen
    }

    /** The incident's detail, the screen the app opens (the location permission request it made before is not answered). */
    private fun openedDetail(screen: Activity): Activity {
        val started = shadowOf(screen)
        assertTrue(waitFor {
            while (started.peekNextStartedActivity() != null && started.peekNextStartedActivity()!!.component == null) started.nextStartedActivity
            started.peekNextStartedActivity() != null
        })
        return app.startNext(screen).also { assertTrue(it is OneDetailActivity) }
    }

    private fun iconLayer(screen: Activity): IconLayerInterface =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<MapView>().first().layers.map { it.layer }.filterIsInstance<IconLayerInterface>().first()

    private fun icons(screen: Activity) = iconLayer(screen).icons

    /** Opens the map from the welcome screen; the first camera bounds load the filter parameters. */
    private fun toMap(screen: Activity) {
        waitFor { AppHarness.allViews(screen.window.decorView).any { it.isShown && it.id == de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button } }
        AppHarness.allViews(screen.window.decorView).first { it.isShown && it.id == de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button }.performClick()
        assertTrue(waitFor { current(screen) is MapFragment })
    }

    private fun nav(screen: Activity): NavController = Navigation.findNavController(screen, R.id.incident_reporting_nav_host_fragment)

    private fun current(screen: Activity): Fragment? =
        (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.incident_reporting_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The Compose content, measured and laid out as its next frame would. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun roots(screen: Activity): List<SemanticsNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun textsOf(node: SemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun texts(screen: Activity): List<String> = AppHarness.texts(screen) + roots(screen).flatMap(::textsOf)

    /** Taps the clickable Compose element that shows [text]. */
    private fun click(screen: Activity, text: String) {
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { t -> t.equals(text, ignoreCase = true) } }
        waitFor(5_000) { roots(screen).flatMap(::nodes).any(clickable) }
        val node = roots(screen).flatMap(::nodes)
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(it).any { t -> t.equals(text, ignoreCase = true) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /** Types [text] into the Compose text field labelled or hinted [label]. */
    private fun type(screen: Activity, label: String, text: String) {
        val field = roots(screen).flatMap(::nodes)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null && textsOf(it).any { t -> t == label } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor(300) { false }
    }

    /** Waits as [AppHarness.waitUntil] does, letting the clock run on so that delays and Compose frames come due. */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun requests(process: String) = backend.requests.filter { it.query.orEmpty().contains("process=$process") }

    companion object {
        private const val TILE = 1610L
    }
}
