package de.galsator.endiosone.oneWidgetIncidentReporting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map.MapFragment
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.setConfigValues
import de.galsator.stub.IncidentReportingHandler
import de.galsator.stub.StubBackend
import io.ralmetra.mapscore.map.view.MapView
import io.ralmetra.mapscore.shared.map.layers.icon.IconLayerInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The incident reporting widget, from its tile on the main screen, against the stub's report connector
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

    // The welcome screen shows the config's texts; its button leads to the map.
    @Test
    fun theWelcomeScreenShowsTheConfigTextsAndItsButtonOpensTheMap() {
        val screen = app.openTileOf(TILE)
        assertTrue(waitFor { "Melden Sie Schäden in Ihrer Stadt" in AppHarness.texts(screen) })
        assertTrue(AppHarness.texts(screen).any { it.equals("Los geht's", ignoreCase = true) })
        toMap(screen)
        assertTrue(current(screen) is MapFragment)
    }


    // The camera's bounds bring the filter parameters first, then the incidents inside them; an icon opens its incident.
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

    // The list's tabs, all by the filter and mine (none yet), and an incident's detail.
    @Test
    fun theListShowsAllIncidentsByTheFilterMineIsEmptyAndARowOpensTheDetail() {
        val screen = openList()
        assertTrue(waitFor { rows(screen) == ALL_BY_DATE })
        click(screen, "Meine Meldungen")
        assertTrue(waitFor { "Ihre Meldungen erscheinen hier." in texts(screen) })
        assertTrue(requests("reportIncidentList").none { Regex("userIdList=[^&]").containsMatchIn(it.query.orEmpty()) })
        click(screen, "Alle Meldungen")
        click(screen, "Die Laterne am Kreisel bleibt dunkel.")
        val detail = openedDetail(screen)
        assertTrue(waitFor { texts(detail).containsAll(listOf("Die Laterne am Kreisel bleibt dunkel.", "In Bearbeitung", "An Stadtwerke weitergeleitet")) })
    }


    // Sorted by category, descending, with one state left out of the status group; the reset brings back
    // every incident by date.
    @Test
    fun theListFilterSortsByCategoryLeavesOutAStateAndTheResetShowsAllAgain() {
        val screen = openList()
        assertTrue(waitFor { rows(screen) == ALL_BY_DATE })
        openFilter(screen)
        click(screen, "Kategorie", first = true)
        click(screen, "Kategorie", first = true)
        assertTrue("Absteigend" in texts(screen))
        click(screen, "Status")
        toggle(screen, "Erledigt")
        click(screen, "Speichern")
        click(screen, "Ergebnisse anzeigen")
        assertTrue(waitFor { rows(screen) == listOf(ALL_BY_DATE[1], ALL_BY_DATE[3], ALL_BY_DATE[2]) })
        val query = requests("reportIncidentList").last().query.orEmpty()
        assertTrue(query, "sortingCategories=DESC" in query && "Erledigt" !in query && "sortingDates" !in query)
        openFilter(screen)
        click(screen, "Filter zurücksetzen")
        assertTrue(waitFor { rows(screen) == ALL_BY_DATE })
    }

    // One category chosen in its group (the master switch off first), and the address, number and text
    // fields, each sent as a filter; the badge counts the active filters.
    @Test
    fun theListFilterTakesACategoryAndTheTextFieldsAndTheBadgeCountsThem() {
        val screen = openList()
        assertTrue(waitFor { rows(screen) == ALL_BY_DATE })
        openFilter(screen)
        click(screen, "Kategorie")
        toggle(screen, "Alle auswählen")
        toggle(screen, "Beleuchtung")
        click(screen, "Speichern")
        type(screen, "Adresse", "Ludgeri")
        type(screen, "Meldungsnummer", "502")
        type(screen, "Text", "Laterne")
        click(screen, "Ergebnisse anzeigen")
        assertTrue(waitFor { rows(screen) == listOf(ALL_BY_DATE[2]) })
        val query = requests("reportIncidentList").last().query.orEmpty()
        assertTrue(query, listOf("filterCategory=20&", "filterAddress=Ludgeri", "userIdList=502", "filterText=Laterne").all { it in query })
        assertTrue(waitFor { screen.findViewById<TextView>(R.id.badge_text_view)?.text?.toString() == "5" })
    }

    // A place outside the city's bounds offers the other authority's portal instead of going on.
    @Test
    fun aPlaceOutsideTheCityOffersTheAlternativePortal() {
        val screen = openWizard()
        type(screen, "Adresse suchen", "Greven")
        click(screen, "Marktstraße 3")
        assertTrue(waitFor { "Außerhalb des Stadtgebiets" in texts(screen) })
        assertTrue(texts(screen).any { it.equals("Zum Meldeportal des Kreises", ignoreCase = true) })
        assertTrue(texts(screen).none { it.equals("Weiter", ignoreCase = true) })
    }

    // An address, a category and its sub category, the form and its checks, a photo (after a refused
    // camera permission) and a second one deleted again, the review's consent and the submit; the new incident is then
    // among mine.
    @Test
    fun aNewIncidentGoesThroughEveryStepAndIsThenAmongMine() {
        val screen = openWizard()
        type(screen, "Adresse suchen", "Ludgeri")
        click(screen, "Ludgeriplatz 2")
        click(screen, "Weiter")
        click(screen, "Müll")
        click(screen, "Weiter")
        assertTrue(waitFor { "Genauer gesagt:" in texts(screen) })
        click(screen, "Wilder Müll")
        click(screen, "Weiter")
        // the form of the sub category: a required field left empty or an e-mail address that fails the pattern keeps Next off
        assertTrue(waitFor { field(screen, "E-Mail*") != null })
        val next = screen.findViewById<View>(R.id.form_next_button)
        assertFalse(next.isEnabled)
        field(screen, "Betreff*")!!.editText!!.setText("Sperrmüll")
        field(screen, "Beschreibung")!!.editText!!.setText("Matratze am Gehweg.")
        field(screen, "E-Mail*")!!.editText!!.setText("erika@example")
        assertEquals("Bitte eine gültige E-Mail-Adresse eingeben", field(screen, "E-Mail*")!!.error?.toString())
        assertFalse(next.isEnabled)
        field(screen, "E-Mail*")!!.editText!!.setText("erika@example.de")
        assertTrue(next.isEnabled)

        // photos: a refused camera permission leads to the app settings; once granted, the camera's picture is uploaded
        (screen.findViewById<ViewGroup>(R.id.form_photo_view)).getChildAt(0).performClick()
        assertTrue(waitFor { current(screen) is de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.ImageUploadFragment })
        addPhotoWithCamera(screen)
        val request = shadowOf(screen).lastRequestedPermission!!
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(waitFor { dialogTexts().contains("Bitte erlaube den Zugriff in den Einstellungen der App.") })
        dialogButton("Nicht erlauben").performClick()
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA)
        repeat(2) { takePicture(screen) }
        assertEquals(2, IncidentReportingHandler.of(backend).bundles.values.single().size)
        // a photo deleted again leaves the other one in the bundle
        photoList(screen).getChildAt(0).findViewById<View>(R.id.photo_item_delete_image_view).performClick()
        assertTrue(waitFor { photoList(screen).adapter?.itemCount == 2 && IncidentReportingHandler.of(backend).bundles.values.single().size == 1 })
        AppHarness.allViews(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Fertig" }.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("1 Fotos hochgeladen") })

        // the review: Next only once the data processing is agreed to
        screen.findViewById<View>(R.id.form_next_button).performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Bitte prüfen Sie Ihre Meldung") })
        val send = screen.findViewById<View>(R.id.data_overview_next_button)
        assertFalse(send.isEnabled)
        (screen.findViewById<ViewGroup>(R.id.data_overview_data_processing_switch)).getChildAt(0).performClick()
        assertTrue(send.isEnabled)
        send.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Vielen Dank für Ihre Meldung") })
        val created = IncidentReportingHandler.of(backend).incidents.last()
        assertEquals(listOf("Sperrmüll", "Wilder Müll", "1"), listOf(created.get("title").asString, created.get("category").asString, created.getAsJsonArray("attachments").size().toString()))
        AppHarness.allViews(screen.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Schließen" }.performClick()
        assertTrue(screen.isFinishing)

        val list = openList()
        click(list, "Meine Meldungen")
        assertTrue(waitFor { "Matratze am Gehweg." in texts(list) })
    }

    // A date picked in the form is sent with the report as the field shows it.
    @Test
    fun aDatePickedInTheFormIsSentWithTheReport() {
        val screen = openWizard()
        type(screen, "Adresse suchen", "Ludgeri")
        click(screen, "Ludgeriplatz 2")
        click(screen, "Weiter")
        click(screen, "Straßenschäden")
        click(screen, "Weiter")
        assertTrue(waitFor { field(screen, "Seit wann?*") != null })
        field(screen, "Betreff*")!!.editText!!.setText("Schlagloch")
        field(screen, "Seit wann?*")!!.editText!!.performClick()
        assertTrue(waitFor { dialogTexts().contains("OK") })
        dialogButton("OK").performClick()
        val picked = field(screen, "Seit wann?*")!!.editText!!.text.toString()
        screen.findViewById<View>(R.id.form_next_button).performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Bitte prüfen Sie Ihre Meldung") })
        (screen.findViewById<ViewGroup>(R.id.data_overview_data_processing_switch)).getChildAt(0).performClick()
        screen.findViewById<View>(R.id.data_overview_next_button).performClick()
        assertTrue(waitFor { requests("reportIncidentCreation").isNotEmpty() })
        val sent = JsonParser.parseString(requests("reportIncidentCreation").single().body).asJsonObject.getAsJsonArray("formFields")
            .map { it.asJsonObject }.filter { it.get("key")?.takeIf { key -> key.isJsonPrimitive }?.asString == "noticedOn" }
        assertEquals(listOf(picked), sent.map { it.getAsJsonArray("formFieldValues")[0].asJsonObject.get("value").asString })
    }

    // A category already reported near the place shows the duplicates panel, which opens their list.
    @Test
    fun anIncidentOfTheSameCategoryNearbyShowsTheDuplicatesPanelAndItsList() {
        val screen = chooseACategoryReportedNearby()
        click(screen, "In der Nähe wurde Ähnliches bereits gemeldet.")
        assertTrue(waitFor { current(screen) is de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.IncidentDuplicatesListFragment })
        assertTrue(waitFor { "Die Laterne am Kreisel bleibt dunkel." in texts(screen) })
    }

    // A category chosen after one with duplicates nearby takes their panel away, here and on the next step.
    @Test
    fun anotherCategoryTakesAwayThePanelOfTheDuplicatesBefore() {
        val screen = chooseACategoryReportedNearby()
        click(screen, "Müll")
        assertTrue(waitFor { "In der Nähe wurde Ähnliches bereits gemeldet." !in texts(screen) })
        click(screen, "Weiter")
        assertTrue(waitFor { "Genauer gesagt:" in texts(screen) })
        assertFalse("In der Nähe wurde Ähnliches bereits gemeldet." in texts(screen))
    }

    // The review shows the terms link and switch only when the config's incidentSummaryScreenShowTerms is true
    // (false in the served config); a pull on the main screen loads the changed config.
    @Test
    fun theReviewShowsTheTermsOnlyWhenTheConfigAsksForThem() {
        assertEquals(listOf(false, false), termsShownOnReview())
        backend.setConfigValues(TILE, "incidentSummaryScreenShowTerms" to "true")
        val configLoads = { backend.requests.count { it.path.startsWith("/v1/configuration/") } }
        val loadsBefore = configLoads()
        app.networkUp() // the pull clears the cached config only while the main screen knows the device is online
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val refresh = AppHarness.allViews(app.activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // the new config redraws the page of tiles
        assertTrue(waitFor { configLoads() > loadsBefore && !refresh.isAttachedToWindow && AppHarness.tileViews(app.activity).isNotEmpty() })
        assertEquals(listOf(true, true), termsShownOnReview())
    }

    /** Whether the review, opened from the map, shows the terms link and the terms switch. */
    private fun termsShownOnReview(): List<Boolean> {
        val screen = app.openTileOf(TILE)
        toMap(screen)
        nav(screen).navigate(R.id.dataOverviewFragment)
        assertTrue(waitFor { "Bitte prüfen Sie Ihre Meldung" in AppHarness.texts(screen) })
        return listOf(R.id.data_overview_terms_link_text_view, R.id.data_overview_terms_switch).map { screen.findViewById<View>(it).isShown }
            .also { screen.finish() }
    }

    /** The form's text field labelled [hint], if shown. */
    private fun field(screen: Activity, hint: String): TextInputLayout? =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == hint }

    private fun photoList(screen: Activity): RecyclerView = screen.findViewById(R.id.image_upload_image_recycler_view)

    /** Taps the photo list's last item, the "add" one, and chooses the camera in the dialog it opens. */
    private fun addPhotoWithCamera(screen: Activity) {
        assertTrue(waitFor { photoList(screen).childCount > 0 })
        photoList(screen).getChildAt(photoList(screen).childCount - 1).performClick()
        assertTrue(waitFor { dialogTexts().contains("Kamera") })
        dialogButton("Kamera").performClick()
        waitFor(300) { false }
    }

    /** Adds a photo from the camera (its permission granted), which answers with a small picture, and waits for its upload. */
    private fun takePicture(screen: Activity) {
        val items = photoList(screen).adapter!!.itemCount
        addPhotoWithCamera(screen)
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertTrue(waitFor { photoList(screen).adapter?.itemCount == items + 1 })
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root ->
            AppHarness.allViews(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        }.orEmpty()

    private fun dialogButton(text: String): View =
        AppHarness.allViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.isShown && it.text.toString() == text }

    /** The map, with its filter parameters loaded, and its "+" button: the location step of a new incident. */
    /** The wizard at Ludgeriplatz 2 with Beleuchtung chosen, whose duplicates panel shows. */
    private fun chooseACategoryReportedNearby(): Activity {
        val screen = openWizard()
        type(screen, "Adresse suchen", "Ludgeri")
        click(screen, "Ludgeriplatz 2")
        click(screen, "Weiter")
        click(screen, "Beleuchtung")
        assertTrue(waitFor { "In der Nähe wurde Ähnliches bereits gemeldet." in texts(screen) })
        return screen
    }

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
    private fun click(screen: Activity, text: String, first: Boolean = false) {
        val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(n).any { t -> t.equals(text, ignoreCase = true) } }
        waitFor(5_000) { roots(screen).flatMap(::nodes).any(clickable) }
        val node = roots(screen).flatMap(::nodes).filter(clickable).let { if (first) it.first() else it.last() }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /** Flips the Compose switch that follows the text [label] among its siblings. */
    private fun toggle(screen: Activity, label: String) {
        val switch = roots(screen).flatMap(::nodes).firstNotNullOf { node ->
            node.children.dropWhile { textsOf(it) != listOf(label) }.drop(1)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /** The descriptions of the list's rows, top to bottom. */
    private fun rows(screen: Activity): List<String> = texts(screen).filter { it in ALL_BY_DATE }

    /** Opens the list's filter sheet from its menu. */
    private fun openFilter(screen: Activity) {
        shadowOf(screen).clickMenuItem(R.id.list_manu_item_filter)
        waitFor(500) { false }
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

        /** The descriptions of the stub's incidents, oldest report first. */
        private val ALL_BY_DATE = listOf("Alte Möbel seit einer Woche abgestellt.", "Tiefes Schlagloch auf der Fahrbahn.", "Die Laterne am Kreisel bleibt dunkel.", "Fußgängerampel ohne Funktion.")
    }
}
