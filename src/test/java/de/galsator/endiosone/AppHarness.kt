package de.galsator.endiosone

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.contextSwitcher.ui.activities.ContextSelectionActivity
import de.galsator.endiosone.foundation.dialog.DialogManager
import de.galsator.endiosone.foundation.main.ui.activity.MainActivity
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs the app as Android starts it (GalsatorOneApplication, then the launcher MainActivity) under
 * Robolectric, against the stub backend, and drives it as a person would: wait for the main screen,
 * tap a tile, read the texts on screen, take a screenshot.
 *
 * The backend must be running and the app pointed at it before the Application starts: a test class
 * starts it in @BeforeClass with [startBackend] and stops it in @AfterClass; each test ends with [close].
 */
class AppHarness private constructor(val main: ActivityController<MainActivity>, private val requestsBefore: Int) {

    val activity: MainActivity get() = main.get()

    /** Runs the main looper, and lets background work (the network calls) go on, until [done] or the timeout. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            runDueTasks()
            if (done()) return true
            Thread.sleep(20)
        }
        runDueTasks()
        return done()
    }

    /**
     * As [waitUntil], and moves the device clock on a frame (16 ms) per step, for work that waits on a delay (the
     * network state reaches its collectors 3 s after the event). The due tasks still run a bounded number at a time
     * (an idleFor would never end while an endless progress animation shows).
     */
    fun waitWithClock(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean =
        waitUntil(timeoutMs) { ShadowSystemClock.advanceBy(Duration.ofMillis(16)); done() }

    private val announced = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)

    /**
     * What the system does for a default-network callback registered while a network is up, and Robolectric does not:
     * tells each callback registered since the last call that the network is available (the app's NetworkStateFlow
     * waits for that before it reports the device online).
     */
    fun networkUp() {
        val fresh = { shadowOf(connectivity).networkCallbacks - announced }
        check(waitWithClock { fresh().isNotEmpty() }) { "No screen asked for the network state" }
        fresh().forEach { announced += it; it.onAvailable(connectivity.activeNetwork!!) }
    }

    /** Tells every callback registered until now that the network is available again. */
    fun networkBack() = shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(connectivity.activeNetwork!!) }

    /** Takes the device off the network or puts it back; the callbacks registered until now are not told. */
    fun setOnline(online: Boolean) {
        announced += shadowOf(connectivity).networkCallbacks
        shadowOf(connectivity).setDefaultNetworkActive(online)
    }

    /** Taps the view showing [text] in the dialog shown last. */
    fun tapInDialog(text: String) {
        check(waitWithClock { ShadowDialog.getLatestDialog()?.isShowing == true }) { "No dialog is shown" }
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }.performClick()
    }

    /** Taps the view showing [text] on [screen] (or the nearest of its parents that takes taps), once it is shown. */
    fun tapText(screen: Activity, text: String) {
        val find = { allViews(screen.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } }
        check(waitWithClock { find() != null }) { "No \"$text\" on screen: ${texts(screen)}" }
        var view: View? = find()
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        check(view!!.performClick())
    }

    /**
     * Runs the main looper's due tasks, a bounded number at a time: a screen with an endless progress animation asks
     * for a new frame on every frame, and a full idle() would never end.
     */
    private fun runDueTasks() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 2_000) looper.runOneTask()
    }

    /** Waits for the main screen: the page of tiles in front has laid out its tiles. */
    fun waitForMainScreen(): AppHarness {
        check(waitUntil { tileViews(activity).isNotEmpty() }) { "The main screen showed no tiles: ${texts(activity)}" }
        waitUntil(1_000) { false }
        closeStartupConsent()
        return this
    }

    /**
     * At start the app opens the consent screen when the device's consents differ from the config's
     * consent layout; a fresh stub device has none. Robolectric keeps one queue of
     * started activities, so a test of another screen closes it first, as a person would.
     */
    fun closeStartupConsent() {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val consentScreen = { started.peekNextStartedActivity()?.component?.className == CONSENT_SCREEN }
        val asked = { backend?.requests?.drop(requestsBefore)?.any { it.method == "GET" && it.path == "/v1/consents" } == true }
        if (waitUntil(3_000) { consentScreen() || asked() }) waitUntil(1_000) { consentScreen() }
        if (consentScreen()) started.nextStartedActivity
    }

    /** Taps the tile of [widgetType] and returns the screen it opens, started and resumed. */
    fun openTile(widgetType: String): Activity {
        val tileData = GlobalContext.get().get<TileDataContainer>().findTileData(widgetType)
            ?: error("No tile of type $widgetType in the config")
        val tile = findTile { view -> allViews(view).any { it is TileView && it.widgetId == tileData.widgetId } }
        tile ?: error("The tile of $widgetType is not on screen")
        tile.performClick()
        return startNext(activity)
    }

    /**
     * Scrolls the page of tiles from its top, half a screen at a time as a person would, until a tile
     * matches [match] (the grid's layout manager lays out only the tiles in view).
     */
    fun findTile(match: (View) -> Boolean): View? {
        val recycler = recyclerOf(activity) ?: return null
        repeat(MAX_STEPS) { if (recycler.computeVerticalScrollOffset() > 0) recycler.scrollBy(0, -recycler.height / 2) }
        repeat(MAX_STEPS) {
            waitUntil(200) { false }
            tileViews(activity).firstOrNull(match)?.let { return it }
            val before = recycler.computeVerticalScrollOffset()
            recycler.scrollBy(0, recycler.height / 2)
            if (recycler.computeVerticalScrollOffset() == before) return null
        }
        return null
    }

    /** Starts, as Android would, the activity that [from] asked for last, and waits for its first data. */
    fun startNext(from: Activity): Activity {
        // An intent that names no screen (a system request) is not one the harness can start: it is passed over.
        var next: Intent? = null
        waitUntil(2_000) {
            next = generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component != null || run { println("startNext passes over $it ${it.extras?.keySet()}"); false } }
            next != null
        }
        val intent: Intent = next ?: error("No screen was opened")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val opened = Robolectric.buildActivity(cls, intent).setup().get()
        waitUntil(3_000) { false }
        return opened
    }

    /** Signs the stub's ERP customer in on the app's own login screen [login], as a person would. */
    fun signInErpCustomer(login: Activity) {
        val field = { key: String ->
            allViews(login.window.decorView).filterIsInstance<TextInputLayout>().first { it.isShown && it.editText?.tag == key }
        }
        check(waitUntil { allViews(login.window.decorView).any { it is TextInputLayout && it.isShown && it.editText?.tag == "password" } })
        field("email").editText!!.setText("erika.mustermann@example.de")
        field("password").editText!!.setText("Sommer2026!")
        login.findViewById<View>(de.galsator.endiosone.foundation.auth.R.id.fragment_login_button_login).performClick()
        check(waitUntil { login.isFinishing })
    }

    /**
     * Finds the text [text] on [screen], scrolling its lists half a page at a time as a person would: a list lays out
     * only the rows in view, and the menus that list every other widget grow with the config. A list that is not laid
     * out yet, or whose rows have not arrived, is scrolled again on the next step, until the text shows or the wait ends.
     */
    fun textOnScreen(screen: Activity, text: String): TextView? {
        val find = { allViews(screen.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text } as TextView? }
        waitUntil {
            find() != null || run {
                allViews(screen.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown && it.height > 0 }
                    .forEach { it.scrollBy(0, it.height / 2) }
                false
            }
        }
        return find()
    }

    /**
     * Switches the customer context on [screen] with the foundation's context switcher, as a person would: taps the
     * switcher showing [label], picks [account] on the selection screen and hands its result back to [screen].
     */
    fun switchContext(screen: Activity, label: String, account: String) {
        val frames = { done: () -> Boolean -> waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() } }
        check(frames { tapCompose(screen, label) })
        val request = generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .first { it.intent.component?.className == ContextSelectionActivity::class.java.name }
        val selection = Robolectric.buildActivity(ContextSelectionActivity::class.java, request.intent).setup().get()
        check(frames { tapCompose(selection, account) })
        check(frames { selection.isFinishing })
        (screen as ComponentActivity).activityResultRegistry.dispatchResult(request.requestCode, shadowOf(selection).resultCode, null)
    }

    fun close() {
        main.pause().stop().destroy()
        stopKoin()
    }

    companion object {
        private const val MAX_STEPS = 60
        const val CONSENT_SCREEN = "de.galsator.endiosone.oneWidgetConsentManagement.ui.activities.ConsentManagementMainActivity"

        /** The backend last started, whose requests tell when the start-up's consent check ran. */
        var backend: StubBackend? = null

        fun startBackend(): StubBackend = StubBackend.start().pointAppHere().also { backend = it }

        /**
         * Compose's main-thread dispatcher outlives an app run in this JVM. A frame it asked for when an earlier test
         * ended was dropped with that test's looper, and it would wait for it forever: no Compose screen would
         * recompose again. A new process starts with none asked for. Coroutines it had already resumed are run, not
         * dropped: among them is Compose's one process-wide sender of state changes, without which no state set
         * outside a composition would reach a screen again.
         */
        private fun dropLeftComposeFrames() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val resumed = mutableListOf<Runnable>()
            synchronized(field(dispatcher, "lock")) {
                @Suppress("UNCHECKED_CAST")
                (field(dispatcher, "toRunTrampolined") as MutableCollection<Runnable>).apply { resumed += this }.clear()
                (field(dispatcher, "toRunOnFrame") as MutableCollection<*>).clear()
                for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                    AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
                }
            }
            resumed.forEach { dispatcher.dispatch(EmptyCoroutineContext, it) }
        }

        /**
         * A new process has no compositions. Those an earlier test left running (a screen it never destroyed) are ended:
         * one showing an endless animation would otherwise, once its coroutines are run again, ask for a frame on every
         * frame, and the next start's setup would never become idle.
         */
        private fun endLeftCompositions() {
            Recomposer.runningRecomposers.value.forEach { (field(it, "this\$0") as Recomposer).cancel() }
        }

        private fun field(owner: Any, name: String): Any =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

        /** Starts MainActivity as the launcher does (optionally with a push message's or a link's intent). */
        fun launch(intent: Intent? = null): AppHarness {
            val controller = if (intent == null) {
                Robolectric.buildActivity(MainActivity::class.java)
            } else {
                Robolectric.buildActivity(MainActivity::class.java, intent)
            }
            val requestsBefore = backend?.requests?.size ?: 0
            // A new process has no queued dialogs; one left by an earlier test would hold back every later one.
            DialogManager.dialogsQueue.clear()
            // Nor FileProvider roots: FileProvider keeps them per authority for the process, and an earlier test's roots
            // name that test's own data folder, so sharing a file of this test's would throw.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
            endLeftCompositions()
            dropLeftComposeFrames()
            return AppHarness(controller.setup(), requestsBefore)
        }

        fun recyclerOf(activity: Activity): RecyclerView? =
            allViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .firstOrNull { it.id == de.galsator.endiosone.foundation.main.R.id.recyclerView && it.isShown }

        /** The tiles of the page in front. */
        fun tileViews(activity: Activity): List<View> =
            recyclerOf(activity)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()

        fun allViews(root: View): List<View> =
            if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) }
            else listOf(root)

        /** The texts a person sees on [activity]'s screen, top to bottom. */
        fun texts(activity: Activity): List<String> =
            allViews(activity.window.decorView).filter { it.isShown }.filterIsInstance<TextView>()
                .map { it.text.toString().trim() }.filter { it.isNotEmpty() }

        /** Draws [activity]'s window into a PNG file. */
        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val width = root.width.takeIf { it > 0 } ?: 1080
            val height = root.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /**
         * Taps the Compose element that shows [text] itself or holds the view showing it, else the first element that
         * takes taps beside the text (a list row's chevron button); false while there is none.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        fun tapCompose(activity: Activity, text: String): Boolean {
            val views = allViews(activity.window.decorView)
            views.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            val shown = views.firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
                ?.let { IntArray(2).also(it::getLocationInWindow) }?.let { Offset(it[0] + 1f, it[1] + 1f) }
            val clickable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null }
            val hasText = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            val node = semanticNodes(activity).lastOrNull { n -> clickable(n) && (hasText(n) || shown != null && n.boundsInWindow.contains(shown)) }
                ?: semanticNodes(activity, merged = false).firstOrNull(hasText)?.let { label ->
                    val siblings = label.parent?.children.orEmpty()
                    siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).firstOrNull(clickable)
                }
                ?: return false
            node.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }

        /** The texts of [activity]'s Compose screens, each text node on its own. */
        fun composeTexts(activity: Activity): List<String> =
            semanticNodes(activity, merged = false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

        @OptIn(ExperimentalComposeUiApi::class)
        fun semanticNodes(activity: Activity, merged: Boolean = true): List<SemanticsNode> {
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
            return allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
                .flatMap { all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode) }
        }
    }
}

/** Waits as [AppHarness.waitUntil] does, moving the main looper's clock a frame (16 ms) each round, so animations and Compose frames go on. */
fun AppHarness.waitFrames(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean =
    waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

/** Logs the stub's ERP customer in through the app's own ERP login, as a person would. */
fun AppHarness.logInErp() {
    UserComponent.userService.showErpLogin(activity)
    val login = startNext(activity)
    assertEquals(AuthActivity::class.java.name, login.javaClass.name)
    signInErpCustomer(login)
    assertTrue(UserComponent.userService.isLoggedInWithErp())
    shadowOf(activity).clearNextStartedActivities()
}

/** Signs the ERP customer in on the login screen that [screen] asks for, and hands the login's result back to [screen]. */
fun AppHarness.signInWhenAsked(screen: Activity) {
    assertTrue(waitFrames { shadowOf(screen).peekNextStartedActivityForResult() != null })
    val request = shadowOf(screen).nextStartedActivityForResult
    assertEquals(AuthActivity::class.java.name, request.intent.component?.className)
    val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
    signInErpCustomer(login)
    shadowOf(screen).receiveResult(request.intent, shadowOf(login).resultCode, null)
}

/** Taps the view [id] on [screen] once it is shown and enabled. */
fun AppHarness.tapView(screen: Activity, id: Int) {
    assertTrue(waitUntil { screen.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true })
    assertTrue(screen.findViewById<View>(id).performClick())
}

/** Taps the shown button [text] on [screen] and lets the screen answer. */
fun AppHarness.tapButton(screen: Activity, text: String) {
    val button = AppHarness.allViews(screen.window.decorView).filterIsInstance<Button>()
        .firstOrNull { it.isShown && it.text.toString() == text } ?: error("No button $text on ${viewAndComposeTexts(screen)}")
    button.performClick()
    waitUntil(500) { false }
}

/** Taps the view with a click listener that holds the shown text view showing [text]. */
fun tapText(screen: Activity, text: String) {
    var view: View? = AppHarness.allViews(screen.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

/** Taps the text view showing [text] on [screen], or the nearest clickable view that holds it. */
fun tapClickableText(screen: Activity, text: String) {
    var view: View? = AppHarness.allViews(screen.window.decorView).first { (it as? TextView)?.text?.toString() == text }
    while (view != null && !view.isClickable) view = view.parent as? View
    assertTrue(view!!.performClick())
}

/** The texts of the Compose elements on [screen] (laid out first), unmerged, top to bottom. */
fun composeTexts(screen: Activity): List<String> = AppHarness.composeTexts(screen)

/** View texts and Compose texts on [screen]. */
fun viewAndComposeTexts(screen: Activity): List<String> {
    fun semanticTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::semanticTexts)
    val compose = AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { semanticTexts(it.semanticsOwner.unmergedRootSemanticsNode) }
    return AppHarness.texts(screen) + compose
}

/** Sets config values of the tile [widgetId] in the config the backend serves (none given: the config stays as it is). */
fun StubBackend.setConfigValues(widgetId: Long, vararg values: Pair<String, String>) {
    if (values.isEmpty()) return
    val config = JsonParser.parseString(configs.getValue("119")).asJsonObject
    val widget = config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }
        .map { it.asJsonObject }.first { it.get("id").asLong == widgetId }
    values.forEach { (key, value) ->
        widget.getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == key }
            .addProperty("value", value)
    }
    configs["119"] = config.toString()
}

/** Serves the config with the tile [widgetId] first on the page (the others moved down), so no scrolling is needed to reach it. */
fun StubBackend.putTileOnTop(widgetId: Long) {
    val config = JsonParser.parseString(configs.getValue("119")).asJsonObject
    val widgets = config.getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("widgets").map { it.asJsonObject }
    val mine = widgets.first { it.get("id").asLong == widgetId }
    val rows = mine.getAsJsonObject("size").get("row").asInt
    widgets.forEach { w ->
        val position = w.getAsJsonObject("position")
        if (w === mine) { position.addProperty("row", 0); position.addProperty("col", 0) }
        else position.addProperty("row", position.get("row").asInt + rows)
    }
    configs["119"] = config.toString()
}

/** Waits until the tile [widgetId] is laid out on the first screen (the served config has replaced the bundled one). */
fun AppHarness.waitForTileOnTop(widgetId: Long) {
    waitUntil(20_000) {
        val recycler = AppHarness.recyclerOf(activity)
        recycler != null && AppHarness.tileViews(activity).any {
            (recycler.getChildViewHolder(it) as? TileViewHolderContract<*>)?.tileData?.widgetId == widgetId
        }
    }
}

/** Puts a recorder in place of the app's analytics service: each event the app tracks is added to [tracked]. */
fun recordAnalytics(tracked: MutableList<Pair<EventType, TrackBundle>>) {
    val recorder = object : OneAnalyticsService {
        override fun trackEvent(params: Map<EventType, TrackBundle>) { tracked += params.toList() }
        override fun setAnalyticsCollectionEnabled(isEnabled: Boolean?) {}
    }
    GlobalContext.get().loadModules(listOf(module { single<OneAnalyticsService> { recorder } }), allowOverride = true)
}

/** Taps the view [id] on [screen], then lets frames run for 300 ms. */
fun AppHarness.tapAndSettle(screen: Activity, id: Int) {
    screen.findViewById<View>(id).performClick()
    waitFrames(300) { false }
}

/** Types [value] into the text field [id] on [screen], then lets frames run for 300 ms. */
fun AppHarness.typeAndSettle(screen: Activity, id: Int, value: String) {
    screen.findViewById<OneTextInputEditText>(id).setText(value)
    waitFrames(300) { false }
}
