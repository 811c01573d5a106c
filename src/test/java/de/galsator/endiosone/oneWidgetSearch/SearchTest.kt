package de.galsator.endiosone.oneWidgetSearch

import android.Manifest
import android.app.Activity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.setConfigValues
import de.galsator.endiosone.tileHolder
import de.galsator.endiosone.oneWidgetSearch.ui.activities.SearchMainActivity
import de.galsator.endiosone.oneWidgetSmartWebView.ui.activities.SmartWebViewMainActivity
import de.galsator.endiosone.waitFrames
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Search widget: from its tile, over the titles of the other tiles of the app. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var backend: StubBackend
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        runCatching { app?.close() }
        org.koin.core.context.stopKoin()
        backend.stop()
    }

    // Search the tiles by title; a blank query lists all.

    @Test
    fun aBlankQueryListsTheOtherTilesTypingNarrowsThemAndNoHitShowsTheConfiguredText() {
        val screen = open()
        val titles = otherTitles()
        assertTrue(titles.size > 3)
        assertResults(screen, titles)
        assertTrue(texts(screen).contains("Suche"))
        type(screen, " kundenP ")
        assertResults(screen, listOf("Kundenportal"))
        type(screen, "Kundenportal am Hafen")
        assertTrue(waitFor { texts(screen).contains("Keine Treffer gefunden") })
        assertEquals(emptyList<String>(), results(screen))
        type(screen, "   ")
        assertResults(screen, titles)
    }

    // A hit opens its widget through the deeplink service; an unsupported one shows the error.

    @Test
    fun aHitOpensItsWidget() {
        val screen = open()
        type(screen, "Kundenportal")
        assertResults(screen, listOf("Kundenportal"))
        click(screen, "Kundenportal")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SmartWebViewMainActivity::class.java.name, opened.component?.className)
        assertEquals(1514L, opened.getLongExtra(SmartWebViewMainActivity.EXTRA_WIDGET_ID, -1))
    }

    @Test
    fun aHitWithoutDeeplinkSupportShowsTheError() {
        val screen = open()
        val noDeeplinks = GlobalContext.get().get<TileDataContainer>().findTileData(widgetId = NOTES)!!
        val title = noDeeplinks.tileTitle.ifBlank { noDeeplinks.title }
        type(screen, title)
        assertResults(screen, listOf(title))
        click(screen, title)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>()
            .any { it.text.toString() == "Fehler" })
    }

    /** Titles of the tiles other than the search tile, as the search lists them. */
    private fun otherTitles(): List<String> {
        val tiles = GlobalContext.get().get<de.galsator.endiosone.foundation.storage.TileInfoHolderContainer>()
            .holders.value.orEmpty().flatMap { it.values }
        return tiles.filter { it.widgetId != TILE }.map { it.tileData.tileTitle.ifBlank { it.tileData.title } }
            .filter { it.isNotBlank() }.sorted()
    }

    /** Sets config values of the search tile in the config the backend serves, starts the app and opens the tile. */
    private fun open(vararg values: Pair<String, String>): Activity {
        backend.setConfigValues(TILE, *values)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        // The app starts with its built-in config; wait until the one the backend serves is in use.
        val tiles = GlobalContext.get().get<TileDataContainer>()
        assertTrue(app!!.waitUntil { values.all { (key, value) -> tiles.findTileData(widgetId = TILE)?.configValue(key) == value } })
        app!!.waitUntil(1_000) { false }
        val tile = app!!.tileHolder(TILE)
        // the search screen on a tall screen, which shows every row of its list
        RuntimeEnvironment.setQualifiers("h6000dp")
        tile.itemView.performClick()
        val screen = app!!.startNext(app!!.activity)
        assertTrue(screen is SearchMainActivity)
        return screen
    }

    /** The Compose content, measured and laid out as its next frame would (the list composes its rows when measured). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun roots(screen: Activity): List<SemanticsNode> =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }.map { it.semanticsOwner.rootSemanticsNode }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun textsOf(node: SemanticsNode): List<String> =
        nodes(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun texts(screen: Activity): List<String> = AppHarness.texts(screen) + roots(screen).flatMap(::textsOf)

    /** The titles of the result rows (the clickable rows, not the search field), top to bottom. */
    private fun results(screen: Activity): List<String> =
        roots(screen).flatMap(::nodes)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .mapNotNull { textsOf(it).singleOrNull() }

    private fun assertResults(screen: Activity, expected: List<String>) {
        waitFor { results(screen) == expected }
        assertEquals(expected, results(screen))
    }

    private fun type(screen: Activity, text: String) {
        val field = roots(screen).flatMap(::nodes).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitFor(500) { false }
    }

    private fun click(screen: Activity, title: String) {
        val row = roots(screen).flatMap(::nodes)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && textsOf(it) == listOf(title) }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(500) { false }
    }

    /** Waits as [AppHarness.waitUntil] does, letting the clock run on so that Compose draws its frames. */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app!!.waitFrames(ms, done)

    companion object {
        private const val TILE = 1520L
        /** The notes tile: its widget has no deeplink destination. */
        private const val NOTES = 1590L
    }
}
