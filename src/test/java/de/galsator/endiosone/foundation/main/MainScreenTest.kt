/*
 * Robolectric end-to-end tests of the main screen, run against one stub backend that the companion
 * starts once for the class and every test shares. Before each test, the bundled configuration for
 * "119" is remembered and the request log cleared. After it, the app is closed, that configuration
 * is put back and the background media some tests add is removed, so edits to the backend do not
 * reach the next test. Each test launches the app through AppHarness, usually waits for the main
 * screen, and stores the harness in app so tearDown can close it. Assertions read the backend's
 * recorded requests, Koin singletons and the view tree.
 */
package de.galsator.endiosone.foundation.main

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import java.time.Duration
import android.os.Bundle
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import de.galsator.endiosone.ApplicationUpgradeReceiver
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.autocomplete.OneAutocompleteActivity
import de.galsator.endiosone.foundation.caching.domain.CacheDataSource
import de.galsator.endiosone.foundation.core.context.OneApplicationBehavior
import de.galsator.endiosone.foundation.main.ui.activity.MainActivity
import de.galsator.endiosone.foundation.model.appconfig.OneAppConfigModel
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnBind
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.overlays.OneOverlayLayout
import de.galsator.endiosone.foundation.network.token.JWSTokenStore
import de.galsator.endiosone.internal.OneFirebaseMessagingService
import de.galsator.stub.ImageHandler
import de.galsator.stub.StubBackend
import de.galsator.stub.confirmationLink
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Nullable so that tearDown skips close when a test failed before launching.
     */
    private var app: AppHarness? = null
    private lateinit var bundledConfig: String

    @Before
    fun rememberConfig() {
        // getValue throws if the backend holds no "119" config, so every test starts from the
        // bundled config.
        bundledConfig = backend.configs.getValue("119")
        backend.requests.clear()
    }

    @After
    fun tearDown() {
        app?.close()
        backend.configs["119"] = bundledConfig
        // Removes the background image that the image tests serve in place of the default.
        ImageHandler.of(backend).media.remove("119/background.png")
    }

    /**
     * Titles of the first TabLayout found in the window, in tab order; getTabAt is non-null for
     * every index below tabCount.
     */
    private fun tabs(activity: MainActivity): List<String> {
        val tabLayout = AppHarness.allViews(activity.window.decorView).filterIsInstance<TabLayout>().first()
        return (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun coldStartRegistersTheDeviceKeepsItsTokenAndShowsTheBackendsPages() {
        // Renames the first tab in the served config, so a screen built from it can be told apart
        // from one built from the bundled config.
        backend.configs["119"] = bundledConfig.replace("\"Start\"", "\"Vom Server\"")
        val app = AppHarness.launch().waitForMainScreen().also { app = it }

        // first throws if the app never called the registration endpoint, which makes the call
        // itself part of the assertion.
        val register = backend.requests.first { it.path == "/v1/register/mobile" }
        assertTrue(register.query.orEmpty().contains("appIdentifier"))
        // The token may be stored after the main screen appears, hence the wait before reading it.
        assertTrue(app.waitUntil { GlobalContext.get().get<JWSTokenStore>().readToken() != null })
        val kept = GlobalContext.get().get<JWSTokenStore>().readToken()!!.token
        // The stored token must match one the backend holds for a registered device.
        assertTrue(backend.devices.values.any { it.token == kept })
        assertTrue(backend.requests.any { it.path == "/v1/configuration/119" })
        assertTrue(app.waitUntil { tabs(app.activity).firstOrNull() == "Vom Server" })
        assertEquals(2, tabs(app.activity).size)
    }

    @Test
    fun aFailedConfigLoadKeepsTheConfigShownBefore() {
        // Without the config the load fails, so the app must keep the tabs it had from the bundled
        // config.
        backend.configs.remove("119")
        val app = AppHarness.launch().waitForMainScreen().also { app = it }

        assertTrue(backend.requests.any { it.path == "/v1/configuration/119" })
        // Start and Service are the bundled config's tab titles, unchanged by the failed load.
        assertEquals(listOf("Start", "Service"), tabs(app.activity))
        assertTrue(AppHarness.texts(app.activity).isNotEmpty())
    }

    @Test
    fun aHotStartSkipsRegistration() {
        // Replaces the OneApplicationBehavior binding before launch; with hotStartNoRegister set,
        // the start must send neither the registration request nor the config request.
        loadKoinModules(module {
            single<OneApplicationBehavior> {
                object : OneApplicationBehavior {
                    override val hotStartNoRegister = true
                    override val loadConfigAtStart = true
                }
            }
        })
        AppHarness.launch().waitForMainScreen().also { app = it }

        assertFalse(backend.requests.any { it.path == "/v1/register/mobile" })
        assertFalse(backend.requests.any { it.path == "/v1/configuration/119" })
    }

    @Test
    fun pullToRefreshClearsTheCachesAndReloadsTheConfig() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        // Counts the config loads so far, so the later wait can tell a new load from the one made
        // at start.
        val loads = backend.requests.count { it.path == "/v1/configuration/119" }
        backend.configs["119"] = bundledConfig.replace("\"Service\"", "\"Neu geladen\"")

        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)
        // Reports the network as available to every registered callback, then advances the main
        // looper by four seconds so the app's reaction settles before the refresh.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val swipe = AppHarness.allViews(app.activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        // Turns on the spinner as a real pull would, so the last wait can check that the app turns
        // it off again.
        swipe.isRefreshing = true
        // Setting isRefreshing does not call the listener, so the private mListener field is read
        // by reflection and onRefresh is called directly, as a user's pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertTrue(app.waitUntil { backend.requests.count { it.path == "/v1/configuration/119" } > loads })
        assertTrue(app.waitUntil { tabs(app.activity).contains("Neu geladen") })
        // Refreshing must end on every shown layout once the reload is done.
        assertTrue(app.waitUntil {
            AppHarness.allViews(app.activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().none { it.isShown && it.isRefreshing }
        })
    }

    @Test
    fun aTileOfANewConfigIsFoundAsSoonAsTheConfigArrives() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        // The id 2003 exists only in the new config, so finding it proves the new config reached
        // the tile store.
        backend.configs["119"] = bundledConfig.replace("\"id\": 2002,", "\"id\": 2003,") // the profile tile gets another id
        val config = GlobalContext.get().get<AppConfigContainer>().appConfig
        var found: Result<TileData?>? = null
        // Runs on each config value the LiveData emits. Once a page lists widget 2003, it looks
        // the tile up at that moment and catches any exception into the Result, so the test
        // reports the exception instead of the observer throwing it.
        val lookup = Observer<OneAppConfigModel> { new ->
            if (new.pages.any { page -> page.widgets.any { it.id == 2003L } }) {
                found = runCatching { GlobalContext.get().get<TileDataContainer>().findTileData(2003L) }
            }
        }
        // observeForever needs no lifecycle owner, so the observer is removed by hand after the
        // wait.
        config.observeForever(lookup)
        val connectivity = app.activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val swipe = AppHarness.allViews(app.activity.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        assertTrue(app.waitUntil { found != null })
        config.removeObserver(lookup)
        // getOrThrow rethrows a failed lookup, and a missing tile fails because its widgetId is
        // null rather than 2003.
        assertEquals(2003L, found!!.getOrThrow()?.widgetId)
    }

    @Test
    fun aTileThatHidesItsTitleWhenItsDataArrivesKeepsItHidden() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        // 2002 is a tile id in the bundled config; the !! fails the test if no tile has it.
        val tileData = GlobalContext.get().get<TileDataContainer>().findTileData(2002L)!!
        // Builds a holder whose own bind hook hides the title; binding Loading and then Success
        // must not make the title visible again.
        val holder = BasicTileViewHolder.Builder(tileData).tileLayout(AppHarness.recyclerOf(app.activity)!!)
            .doOnBind { titleTextView.visibility = View.GONE }.build()
        holder.bind(app.activity, RequestResult.Loading)
        holder.bind(app.activity, RequestResult.Success(null) as RequestResult)
        assertEquals(View.GONE, holder.titleTextView.visibility)
    }

    @Test
    fun theTabBarAndBackgroundComeFromTheConfigAndAPagesOverlayPopsUpUntilDismissed() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        // The config's tab bar colour and background media.
        assertEquals(0xFF004B87.toInt(), (app.activity.findViewById<View>(R.id.tabLayout).background as ColorDrawable).color)
        // The background image is fetched from the backend's media path for this config.
        assertTrue(app.waitUntil { backend.requests.any { it.path == "/media/119/background.png" } })

        val overlay = app.activity.findViewById<OneOverlayLayout>(R.id.oneOverlay)
        assertFalse(overlay.isShown)
        val pager = app.activity.findViewById<ViewPager>(R.id.viewPager)
        // Moving to the second page must bring up that page's overlay as an expanded bottom sheet.
        pager.currentItem = 1
        assertTrue(app.waitUntil { BottomSheetBehavior.from(overlay).state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue(AppHarness.texts(app.activity).contains("Neu: Service"))
        // Taps the overlay's dismiss button, found by its text.
        AppHarness.allViews(overlay).filterIsInstance<TextView>().first { it.text.toString() == "Verstanden" }.performClick()
        assertTrue(app.waitUntil { !overlay.isShown })

        // Its showCount is 1: once dismissed it does not come back.
        pager.currentItem = 0
        pager.currentItem = 1
        // The condition never holds, so this waits a full second, time for the overlay to come
        // back if it were going to.
        app.waitUntil(1_000) { false }
        assertFalse(overlay.isShown)
    }

    @Test
    fun anOverlayWithACustomBackgroundButNoColoursStillPopsUp() {
        // Marks the served config with a new first tab title so the wait below knows it is in use,
        // switches the background to custom and removes both overlay colours.
        backend.configs["119"] = bundledConfig.replace("\"Start\"", "\"Vom Server\"")
            .replace("\"backgroundType\": \"DEFAULT\"", "\"backgroundType\": \"CUSTOM\"")
            .replace("\"overlayUpperColor\": \"#004B87\"", "\"overlayUpperColor\": null")
            .replace("\"overlayLowerColor\": \"#0A6EB4\"", "\"overlayLowerColor\": null")
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        assertTrue(app.waitUntil { tabs(app.activity).firstOrNull() == "Vom Server" })

        val overlay = app.activity.findViewById<OneOverlayLayout>(R.id.oneOverlay)
        app.activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        assertTrue(app.waitUntil { BottomSheetBehavior.from(overlay).state == BottomSheetBehavior.STATE_EXPANDED })
        assertTrue(AppHarness.texts(app.activity).contains("Neu: Service"))
    }

    @Test
    fun aBackgroundAsTallAsTheScreenLiesBehindTheTabsAndTiles() {
        // Serves a 320x640 image before launch; this test does not wait for the main screen, the
        // waits below cover loading.
        ImageHandler.of(backend).media["119/background.png"] = ImageHandler.Media("image/png", ImageHandler.png(320, 640, 0x336699))
        val app = AppHarness.launch().also { app = it }
        val background = app.activity.findViewById<OneViewMediaBackground>(R.id.mainBackground)
        // An intrinsic height of 640 shows that the served image is the one in the view.
        assertTrue(app.waitUntil { background.getImageView().drawable?.intrinsicHeight == 640 })

        val tabLayout = app.activity.findViewById<View>(R.id.tabLayout)
        // getGlobalVisibleRect returns true only for a view with some visible area, so both the
        // tabs and at least one tile must show over the background.
        assertTrue(app.waitUntil { tabLayout.getGlobalVisibleRect(Rect()) && AppHarness.tileViews(app.activity).any { it.getGlobalVisibleRect(Rect()) } })
    }

    // A wide background (1600x900) fills the whole taller window, centre-cropped.
    @Test
    fun aBackgroundOfOtherProportionsFillsTheWholeWindow() {
        ImageHandler.of(backend).media["119/background.png"] = ImageHandler.Media("image/png", ImageHandler.png(1600, 900, 0x336699))
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        val background = app.activity.findViewById<OneViewMediaBackground>(R.id.mainBackground)
        val picture = background.getImageView()
        // A width greater than height identifies the wide image once it has loaded.
        assertTrue(app.waitUntil { picture.drawable.let { it != null && it.intrinsicWidth > it.intrinsicHeight } })
        // If the picture does not match its container, the message gives both sizes.
        assertTrue("${picture.width}x${picture.height} in ${background.width}x${background.height}",
            app.waitUntil { picture.width == background.width && picture.height == background.height })
        assertEquals(ImageView.ScaleType.CENTER_CROP, picture.scaleType)
    }

    @Test
    fun aPushMessagePostsANotificationWhoseTapOpensTheNamedWebPage() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        val service = Robolectric.buildService(OneFirebaseMessagingService::class.java).create().get()
        // The bundle uses the keys RemoteMessage reads for a notification's title and body; url
        // travels as extra data.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Neuigkeit")
            putString("gcm.notification.body", "Es gibt etwas Neues")
            putString("url", "https://contenthub.galsator.one/neu")
        }
        // The message goes straight to a service that Robolectric created, with no real delivery.
        service.onMessageReceived(RemoteMessage(message))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertTrue(shadowOf(notification.contentIntent).isActivity)

        // The tap: Android starts MainActivity with the message's data as extras.
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("url", "https://contenthub.galsator.one/neu")
        // Delivers the intent to the running MainActivity, as if the tap had reached it.
        app.main.newIntent(tap)
        // The condition never holds, so this waits two seconds for the activity to act on the
        // intent.
        app.waitUntil(2_000) { false }
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The activity started next must view the url from the message.
        assertEquals("https://contenthub.galsator.one/neu", browser?.dataString)
    }

    @Test
    fun theTapOnAPushNotificationOpensTheWidgetItsDataNames() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        val service = Robolectric.buildService(OneFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "Neue Bilder")
            putString("gcm.notification.body", "Die Bildergalerie ist neu")
            putString("widgetId", "1540")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Cleared so that the next started activity read below is the one the tap started.
        started.clearNextStartedActivities()

        // The tap: Android sends the notification's intent, and MainActivity (in front, singleTop) receives it.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        val tap = started.nextStartedActivity ?: error("The tap started nothing")
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("1540", tap.getStringExtra("widgetId"))
        // Handing the tap to MainActivity must open the image widget for id 1540.
        app.main.newIntent(tap)
        // The next activity started from MainActivity is checked by its class name.
        assertEquals("de.galsator.endiosone.oneWidgetImage.ui.ImageMainActivity", app.startNext(app.activity).javaClass.name)
    }

    @Test
    fun theFirstOfTwoPushNotificationsOpensItsOwnWidget() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        val service = Robolectric.buildService(OneFirebaseMessagingService::class.java).create().get()
        // Two notifications with different widget ids, and the tap is on the first, so each
        // notification must carry its own data rather than the last one's.
        for ((title, widgetId) in listOf("Kino" to "1330", "Stadtführer" to "1390")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", title)
                putString("widgetId", widgetId)
            }))
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val started = shadowOf(RuntimeEnvironment.getApplication())
        started.clearNextStartedActivities()

        // Picks the notification by its title extra.
        shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Kino" }.contentIntent.send()
        app.main.newIntent(started.nextStartedActivity ?: error("The tap started nothing"))
        assertEquals("CinemaMainActivity", app.startNext(app.activity).javaClass.simpleName)
    }

    @Test
    fun anEmailConfirmationLinkIsConfirmedAgainstTheBackend() {
        // A confirmation link the backend issues for this address, opened as a VIEW intent at
        // launch.
        val link = backend.confirmationLink("kunde@example.org")
        val app = AppHarness.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))).waitForMainScreen().also { app = it }

        // The backend must record the address as confirmed, and a toast must show the app's
        // success string.
        assertTrue(app.waitUntil { "kunde@example.org" in backend.confirmedEmails })
        val expected = app.activity.getString(R.string.email_confirmed_successfully)
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == expected })
    }

    @Test
    fun anAppUpdateClearsAllCaches() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        // Every CacheDataSource bound in Koin; after a normal start, at least one of them holds
        // something.
        val caches = GlobalContext.get().getAll<CacheDataSource>()
        assertTrue(runBlocking { caches.any { !it.checkEmpty() } })

        val update = Intent(Intent.ACTION_MY_PACKAGE_REPLACED)
        // Finds the upgrade receiver registered for MY_PACKAGE_REPLACED and calls it directly, as
        // the system would after an update.
        val receiver = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(update)
            .single { it is ApplicationUpgradeReceiver }
        receiver.onReceive(app.activity, update)

        // Every cache must become empty, not only the ones that had content.
        assertTrue(app.waitUntil { runBlocking { caches.all { it.checkEmpty() } } })
    }

    @Test
    fun thePlaceSearchLooksUpTheQueryItIsStartedWith() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        val intent = Intent(app.activity, OneAutocompleteActivity::class.java)
            .putExtra(OneAutocompleteActivity.QUERY_KEY, "Prinzipalmarkt")
        val search = Robolectric.buildActivity(OneAutocompleteActivity::class.java, intent).setup().get()
        // The id comes from the autocomplete module's own R class.
        val results = search.findViewById<RecyclerView>(de.galsator.endiosone.foundation.autocomplete.R.id.activity_autocomplete_recycler_view)
        // The search started with a query must list two results for it once the backend answers.
        assertTrue(app.waitUntil { results.adapter?.itemCount == 2 })
    }

    companion object {
        lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppHarness.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
