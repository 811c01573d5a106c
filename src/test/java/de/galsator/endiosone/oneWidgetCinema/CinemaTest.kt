/*
 * Tests the cinema widget in Robolectric against the stub backend, going in through its gallery
 * tile. Each test launches the app harness itself (mostly through open()), then walks bottom tabs,
 * fragments, dialogs and the map, and asserts on shown texts, started intents and the requests the
 * stub recorded. The device location comes from the static PlayServicesLocation.last together with
 * a granted permission; it is reset before every test. The helpers build on each other: openCinema
 * uses open(), and markFavouriteAndOpenFavourites uses openCinema. click waits until the view is
 * shown and has a handler, and waitUntil(n) { false } lets n ms of frames run before the next
 * check.
 */
package de.galsator.endiosone.oneWidgetCinema

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PlayServicesLocation
import de.galsator.endiosone.PlayServicesMap
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.BaseGalleryViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryTileViewHolder
import de.galsator.endiosone.oneWidgetCinema.adapters.MovieAdapter
import de.galsator.endiosone.oneWidgetCinema.feature.map.CinemaMapFragment
import de.galsator.endiosone.oneWidgetCinema.feature.video.CinemaVideoActivity
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.windowBounds
import de.galsator.stub.StubBackend
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The cinema widget, from its gallery tile (1330) on the main screen, against the stub's
 * cinemaService. Seed: in Münster (the config's location) Cineplex, Schloßtheater and Kurbelkiste; the
 * Filmpalast in Osnabrück (45 km) is out of reach. Today Cineplex shows "Der Sternenfänger" (FSK 6) and
 * "Letzte Ausfahrt Nord" (FSK 16), tomorrow "Das Spukhaus am See" (FSK 18).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocation::class])
class CinemaTest {

    private lateinit var backend: StubBackend
    /**
     * This stays null until a test launches the harness; tearDown relies on that.
     */
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        // A static is shared between tests, so a location set by one test must not carry into the
        // next.
        PlayServicesLocation.last = null
    }

    @After
    fun tearDown() {
        // When no app was launched, the elvis branch stops Koin directly; the backend is stopped
        // either way.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The search location: the device's last location once permitted, or a place picked in Places autocomplete.

    @Test
    fun theDeviceLocationWithPermissionBecomesTheSearchLocation() {
        // The permission and a last location in Osnabrück are set before open(), so the widget
        // searches there instead of Münster.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = Location("gps").apply { latitude = 52.2790; longitude = 8.0430 }
        val screen = open()
        tab(screen, R.id.navigation_cinemas)
        assertTrue(texts(screen).toString(), app!!.waitUntil { texts(screen).contains("Filmpalast Osnabrück") })
        // The Münster cinemas being absent shows the search really moved to the device's position.
        assertTrue(!texts(screen).contains("Cineplex Münster"))
    }

    @Test
    fun aPlacePickedInTheAutocompleteBecomesTheSearchLocation() {
        val screen = open()
        screen.findViewById<View>(R.id.cityName).performClick()
        // Drains the started activities until the Places autocomplete one; first() throws if none
        // was started.
        val search = generateSequence { shadowOf(screen).nextStartedActivity }.first { "Autocomplete" in it.component?.className.orEmpty() }
        val place = Place.builder().setId("p1").setDisplayName("Osnabrück").setLocation(LatLng(52.2790, 8.0430)).build()
        // The picked place is handed back as the result under "places/selected_place", as if the
        // user chose it.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("places/selected_place", place))
        assertTrue(app!!.waitUntil { screen.findViewById<TextView>(R.id.cityName).text.toString() == "Osnabrück" })
        tab(screen, R.id.navigation_cinemas)
        assertTrue(app!!.waitUntil { texts(screen).contains("Filmpalast Osnabrück") })
    }

    // The poster grid with the genre and age filter.

    @Test
    fun theMovieGridFollowsTheGenreAndAgeFilter() {
        val screen = open()
        // Default filter: every genre up to FSK 16.
        assertTrue(app!!.waitUntil { movies(screen) == setOf("Der Sternenfänger", "Letzte Ausfahrt Nord", "Oma fährt Rad") })
        screen.findViewById<View>(R.id.settingsButton).performClick()
        screen.findViewById<CheckBox>(R.id.actionCheckBox).isChecked = false
        // The test expects this seek bar position to be sent as fsk=18, which lets the FSK 18 film
        // in while the unchecked Action genre drops out.
        screen.findViewById<SeekBar>(R.id.fskSeekBar).progress = 4
        screen.findViewById<View>(R.id.applySettingsButton).performClick()
        assertTrue(app!!.waitUntil { movies(screen) == setOf("Der Sternenfänger", "Das Spukhaus am See", "Oma fährt Rad") })
        // The last movies request is the reload after the new filter was applied.
        val request = backend.requests.last { it.query.orEmpty().contains("process=movies") }.query.orEmpty()
        assertTrue(request, request.contains("fsk=18") && !request.contains("Action"))
    }

    // The cinemas near the location with their distance.

    @Test
    fun theCinemasTabListsTheNearCinemasNearestFirstWithTheirDistance() {
        val screen = open()
        tab(screen, R.id.navigation_cinemas)
        assertTrue(app!!.waitUntil { texts(screen).contains("Schloßtheater") })
        // Each shown row is paired as (title, distance) text.
        val rows = rows(screen).map { it.findViewById<TextView>(R.id.titleView).text.toString() to it.findViewById<TextView>(R.id.distanceView).text.toString() }
        assertEquals(listOf("Cineplex Münster", "Kurbelkiste", "Schloßtheater"), rows.map { it.first })
        // Every distance must read 1.x km or 1,x km; either decimal separator is accepted.
        assertTrue(rows.toString(), rows.all { Regex("""1[.,]\d km""").matches(it.second) })
    }

    // A cinema's detail and programme for a day; call, website, navigate, share; favourite.

    @Test
    fun aCinemaShowsItsProgrammeAndActionsAndIsKeptAsFavourite() {
        val screen = openCinema("Cineplex Münster")
        assertTrue(app!!.waitUntil { texts(screen).containsAll(listOf("Der Sternenfänger", "Letzte Ausfahrt Nord", "20:15")) })
        click(screen, R.id.phoneButton)
        // The space in the stub's phone number appears URL-encoded in the tel URI.
        assertEquals("tel:0251%201234560", next(screen).data.toString())
        click(screen, R.id.websiteButton)
        assertEquals("https://kino.galsator.one/cineplex", next(screen).data.toString())
        click(screen, R.id.navigationButton)
        assertEquals("google.navigation:q=51.9551,7.6396", next(screen).data.toString())
        click(screen, R.id.shareButton)
        // Share opens a chooser; the actual share intent is carried inside it as EXTRA_INTENT.
        val share = next(screen).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Albersloher Weg 14"))
        click(screen, R.id.favoriteButton)
        // The selected state marks the cinema as a favourite.
        assertTrue(screen.findViewById<View>(R.id.favoriteButton).isSelected)
    }

    @Test
    fun theProgrammeIsForTheChosenDayWithinTheNextSevenDays() {
        val screen = openCinema("Cineplex Münster")
        assertTrue(app!!.waitUntil { texts(screen).contains("Der Sternenfänger") })
        // One day ahead brings tomorrow's programme, which replaces today's film.
        pickDay(screen, 1)
        assertTrue(app!!.waitUntil { texts(screen).contains("Das Spukhaus am See") && !texts(screen).contains("Der Sternenfänger") })
        // Eight days ahead is outside the seven-day window: the hint appears and the programme is
        // cleared.
        pickDay(screen, 8)
        assertTrue(app!!.waitUntil { texts(screen).contains("Bitte wähle einen Tag innerhalb der nächsten 7 Tage.") && !texts(screen).contains("Das Spukhaus am See") })
    }

    // A movie's detail: description, trailer in the full-screen player, where it plays.

    @Test
    fun aMovieShowsWhereItPlaysItsDescriptionAndItsTrailer() {
        val screen = open()
        assertTrue(app!!.waitUntil { movies(screen).contains("Der Sternenfänger") })
        val grid = recycler(screen) { it.adapter is MovieAdapter }
        // The position comes from the adapter's list; the !! below fails if that item has no
        // laid-out holder.
        val position = (grid.adapter as MovieAdapter).currentList.indexOfFirst { it.movieTitle == "Der Sternenfänger" }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(app!!.waitUntil { texts(screen).containsAll(listOf("Der Sternenfänger", "Cineplex Münster", "Schloßtheater", "17:30")) })
        // Filmpalast is out of reach, so it must not appear among the places where the film plays.
        assertTrue(!texts(screen).contains("Filmpalast Osnabrück"))
        // The second pager page holds the cast and the description.
        screen.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        assertTrue(app!!.waitUntil { texts(screen).containsAll(listOf("Lea Brandt", "Ein Mädchen fängt Sterne und bringt sie zurück an den Himmel.")) })
        click(screen, R.id.trailerButton)
        val player = next(screen)
        assertEquals(CinemaVideoActivity::class.java.name, player.component?.className)
        // The player gets the trailer address through its "url" extra.
        assertEquals("https://contenthub.galsator.one/media/119/trailer-sternenfaenger.mp4", player.getStringExtra("url"))
    }

    // The favourite cinemas (kept in the widget settings, on the device when no one is signed in).

    @Test
    fun theFavouritesTabListsTheCinemasMarkedAsFavourite() {
        val screen = markFavouriteAndOpenFavourites("Kurbelkiste")
        assertTrue(app!!.waitUntil { texts(screen).contains("Kurbelkiste") })
        assertEquals(listOf("Kurbelkiste"), rows(screen).map { it.findViewById<TextView>(R.id.titleView).text.toString() })
    }

    @Test
    fun theFavouritesMapIsNotRedrawnWhenTheDevicesPositionArrives() {
        val screen = markFavouriteAndOpenFavourites("Kurbelkiste")
        screen.findViewById<View>(R.id.settingsButton).performClick()
        val host = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.cinema_nav_host_fragment) as NavHostFragment
        assertTrue(app!!.waitUntil { host.childFragmentManager.primaryNavigationFragment is CinemaMapFragment })
        // The test map is handed straight to the fragment's onMapReady, so camera moves can be
        // read back.
        val map = PlayServicesMap()
        (host.childFragmentManager.primaryNavigationFragment as CinemaMapFragment).onMapReady(map.map)
        // A zoom of 12 shows the fragment has placed its initial camera.
        assertTrue(app!!.waitUntil { map.camera.zoom == 12f })
        // This simulates the user panning away; the assertion below expects this target to
        // survive.
        map.moveTo(LatLng(51.9700, 7.6000))
        // The location permission is granted on the map: the device's position becomes the new location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        PlayServicesLocation.last = Location("gps").apply { latitude = 52.2790; longitude = 8.0430 }
        // The test answers the screen's recorded permission request itself, with a grant.
        val asked = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // One second of frames gives any redraw time to move the camera before the check.
        app!!.waitUntil(1_000) { false }
        assertEquals(LatLng(51.9700, 7.6000), map.camera.target)
    }

    // The gallery tile: each movie's (white) title lies on its poster.

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as tall as drawn: legacy graphics' taller lines leave the gallery's row no room
    fun theGalleryTilesTitlesLieOnTheirPosters() {
        app = AppHarness.launch().waitForMainScreen()
        // The gallery belongs to the cinema tile, id 1330.
        val gallery = (app!!.tileHolder(1330L) as GalleryTileViewHolder<*, *>).galleryRecyclerView
        assertTrue(app!!.waitUntil { gallery.findViewHolderForAdapterPosition(0) != null })
        val item = gallery.findViewHolderForAdapterPosition(0) as BaseGalleryViewHolder<*>
        val poster = item.mediaBackgroundView.getImageView()
        assertTrue(app!!.waitUntil { poster.drawable != null && item.titleView.text.isNotEmpty() })
        // The title's window bounds must lie inside the poster's, and the title must be at least
        // one line tall so it is not squeezed flat.
        assertTrue("${item.titleView.windowBounds} on ${poster.windowBounds}", poster.windowBounds.contains(item.titleView.windowBounds) && item.titleView.height >= item.titleView.lineHeight)
    }

    // Helpers

    private fun open(): Activity {
        // Assigning app here lets tearDown close this harness.
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1330L)
        assertEquals("CinemaMainActivity", screen.javaClass.simpleName)
        // Without the permission, the screen asks for it first.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        return screen
    }

    private fun openCinema(name: String): Activity {
        val screen = open()
        tab(screen, R.id.navigation_cinemas)
        assertTrue(app!!.waitUntil { texts(screen).contains(name) })
        rows(screen).first { it.findViewById<TextView>(R.id.titleView).text == name }.performClick()
        // The detail is ready once its name view shows the tapped cinema.
        assertTrue(app!!.waitUntil { screen.findViewById<TextView>(R.id.cinemaDetailFragmentNameView)?.text == name })
        return screen
    }

    /** Marks the cinema as a favourite on its details and goes back to the favourites tab. */
    private fun markFavouriteAndOpenFavourites(name: String): Activity {
        val screen = openCinema(name)
        // the button takes taps once the cinema's details have loaded
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.favoriteButton).hasOnClickListeners() })
        click(screen, R.id.favoriteButton)
        assertTrue(app!!.waitUntil { screen.findViewById<View>(R.id.favoriteButton).isSelected })
        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tab(screen, R.id.navigation_favorites)
        return screen
    }

    private fun tab(screen: Activity, id: Int) {
        // There must be exactly one bottom navigation; setting its selected item switches the tab.
        AppHarness.allViews(screen.window.decorView).filterIsInstance<BottomNavigationView>().single().selectedItemId = id
        app!!.waitUntil(500) { false }
    }

    private fun pickDay(screen: Activity, daysAhead: Int) {
        click(screen, R.id.cinemaDetailFragmentOpenDatePicker)
        // The day is counted from the device's current date, so daysAhead 1 means tomorrow.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysAhead) }
        (ShadowDialog.getLatestDialog() as OneDatePickerDialog).apply {
            datePicker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH], false, false)
            positiveButton.performClick()
        }
    }

    /** Taps the shown view [id] once it has its handler (the detail that sets the buttons' handlers comes apart from the programme). */
    private fun click(screen: Activity, id: Int) {
        // The lookup is a lambda so each poll searches the view tree again.
        val view = { AppHarness.allViews(screen.window.decorView).firstOrNull { it.id == id && it.isShown && it.hasOnClickListeners() } }
        assertTrue(app!!.waitUntil { view() != null })
        view()!!.performClick()
        // The pause lets the tap's effects, such as a started intent, take place before the caller
        // checks them.
        app!!.waitUntil(300) { false }
    }

    /**
     * This fails the test when the last action started no activity.
     */
    private fun next(screen: Activity): Intent = shadowOf(screen).nextStartedActivity ?: error("No screen was opened")

    private fun texts(screen: Activity) = AppHarness.texts(screen)

    private fun recycler(screen: Activity, match: (RecyclerView) -> Boolean): RecyclerView =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.isShown && match(it) }

    /**
     * Titles from every MovieAdapter on screen are merged into one set, and a missing title
     * becomes an empty string.
     */
    private fun movies(screen: Activity): Set<String> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? MovieAdapter }
            .flatMap { adapter -> adapter.currentList.map { it.movieTitle.orEmpty() } }.toSet()

    /** The shown cinema rows (cinemas tab or favourites). */
    private fun rows(screen: Activity): List<View> =
        AppHarness.allViews(screen.window.decorView).filter { it.isShown && it.findViewById<View>(R.id.distanceView) != null && it.id != R.id.distanceView && it.parent is RecyclerView }
}
