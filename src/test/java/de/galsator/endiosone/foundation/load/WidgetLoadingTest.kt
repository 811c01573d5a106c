/*
 * Tests widget discovery and validation. Before each test, a services file listing three Widget
 * classes is written to a temporary folder, and that folder becomes the only place the thread's
 * context class loader finds services files, so loadWidgets sees exactly those widgets. Two of
 * them share the type "dup": FailureStrategy.Suppress keeps all three, while FailureStrategy.Map
 * drops both clashing ones. The analyser and mapper are also tested directly, on MetaWidget
 * instances with chosen types and class names. The thread's original loader is saved before each
 * test and restored after it.
 */
package de.galsator.endiosone.foundation.load

import android.content.Context
import android.view.ViewGroup
import de.galsator.endiosone.foundation.load.internal.WidgetClassLoader
import de.galsator.endiosone.foundation.load.internal.WidgetClassLoader.FailureStrategy
import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser
import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser.CheckResult
import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser.CheckType
import de.galsator.endiosone.foundation.load.internal.map.WidgetLoadingMapper
import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.one.widget.Widget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.lang.reflect.Proxy
import java.net.URLClassLoader

class WidgetLoadingTest {

    // Providers named by the test widgets' metadata.className; never instantiated here.
    abstract class TestProvider : TileViewHolderProvider {
        /**
         * Creating a view holder is never exercised; the providers exist only so their class names
         * can be loaded and compared.
         */
        override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData) = error("unused")
    }
    class WeatherProvider : TestProvider()
    class NewsProvider : TestProvider()
    class ShopProvider : TestProvider()

    // Widgets listed in the temporary services file: weather and news share a type.
    class WeatherWidget : Widget {
        /**
         * Metadata takes className first and type second, matching MetaWidget's argument order;
         * the last two strings play no part in these checks.
         */
        override val metadata = Widget.Metadata(WeatherProvider::class.java.name, "dup", "1", "t")
    }
    class NewsWidget : Widget {
        override val metadata = Widget.Metadata(NewsProvider::class.java.name, "dup", "1", "t")
    }
    class ShopWidget : Widget {
        override val metadata = Widget.Metadata(ShopProvider::class.java.name, "shop", "1", "t")
    }

    /**
     * Lets a test pick any type and className, including empty or unloadable ones; toString makes
     * assertion failures name the widget.
     */
    class MetaWidget(type: String, className: String) : Widget {
        override val metadata = Widget.Metadata(className, type, "1", "t")
        override fun toString() = "MetaWidget(${metadata.type}, ${metadata.className})"
    }

    @get:Rule
    val tmp = TemporaryFolder()

    private val logger = Proxy.newProxyInstance(
        OneLogger::class.java.classLoader, arrayOf(OneLogger::class.java)
    ) { _, _, _ -> null } as OneLogger

    private lateinit var savedLoader: ClassLoader

    @Before
    fun listTestWidgetsAsServices() {
        // The file is named after the Widget interface under META-INF/services, the layout
        // java.util.ServiceLoader looks for, with one implementation class name per line.
        val services = tmp.newFolder("META-INF", "services").resolve(Widget::class.java.name)
        services.writeText(
            listOf(WeatherWidget::class, NewsWidget::class, ShopWidget::class).joinToString("\n") { it.java.name }
        )
        // Saved so restoreLoader can put the thread back; otherwise later tests on this thread
        // would keep the temporary loader.
        savedLoader = Thread.currentThread().contextClassLoader
        // Only this folder's services file is visible, so widgets the app itself lists don't interfere.
        Thread.currentThread().contextClassLoader =
            object : URLClassLoader(arrayOf(tmp.root.toURI().toURL()), javaClass.classLoader) {
                // findResources searches only this loader's own URL and skips the parent, while
                // any other resource still resolves through super.
                override fun getResources(name: String) =
                    if (name.startsWith("META-INF/services/")) findResources(name) else super.getResources(name)
            }
    }

    @After
    fun restoreLoader() {
        Thread.currentThread().contextClassLoader = savedLoader
    }

    /**
     * The cast fails if any result is an error, so these tests also assert that every returned
     * result is a Success.
     */
    private fun List<WidgetLoadingResult>.loadedProviders() =
        map { (it as WidgetLoadingResult.Success).classLoaded!!.run { widgetType to tileViewHolderProviderClass } }

    @Test
    fun suppressLoadsEveryDiscoveredWidgetDespiteFailedCheck() {
        // The expected order follows the services file: weather, news, shop.
        val results = WidgetClassLoader(FailureStrategy.Suppress, logger).loadWidgets()

        assertEquals(
            listOf("dup" to WeatherProvider::class, "dup" to NewsProvider::class, "shop" to ShopProvider::class),
            results.loadedProviders()
        )
    }

    @Test
    fun mapDropsWidgetsWithFailedCheck() {
        // Both "dup" widgets are dropped, not only the second one.
        val results = WidgetClassLoader(FailureStrategy.Map, logger).loadWidgets()

        assertEquals(listOf("shop" to ShopProvider::class), results.loadedProviders())
    }

    @Test
    fun analyserFailsOnlyTheCheckWhoseKeyRepeatsAndNamesTheDuplicates() {
        // a and b repeat the type "news", b and c repeat the class name "B", and d is unique on
        // both.
        val a = MetaWidget("news", "A")
        val b = MetaWidget("news", "B")
        val c = MetaWidget("shop", "B")
        val d = MetaWidget("map", "D")
        val analyser = WidgetsAnalyser.Builder().typeUnique().classNamesUnique().build()

        fun List<CheckResult>.summary() = map { Triple(it.checkType, it is CheckResult.Success, it.widgets) }

        // Each failed check reports only the widgets sharing its key, in input order, while a
        // passing check reports the whole list it was given.
        assertEquals(
            listOf(Triple(CheckType.TypeUnique, false, listOf(a, b)), Triple(CheckType.ClassNameUnique, false, listOf(b, c))),
            analyser.check(listOf(a, b, c, d)).summary()
        )
        assertEquals(
            listOf(Triple(CheckType.TypeUnique, true, listOf(a, c, d)), Triple(CheckType.ClassNameUnique, true, listOf(a, c, d))),
            analyser.check(listOf(a, c, d)).summary()
        )
    }

    @Test
    fun mapperRejectsEmptyTypeEmptyClassNameAndUnloadableClass() {
        // Each case breaks one rule: first an empty type, then an empty class name, then a class
        // that cannot be found, then a class that loads but is not a provider.
        val reasons = listOf(
            MetaWidget("", ""),
            MetaWidget("news", ""),
            MetaWidget("news", "de.galsator.missing.NoSuchProvider"),
            MetaWidget("news", ShopWidget::class.java.name),
        ).map { (WidgetLoadingMapper.map(it) as WidgetLoadingResult.Error).toString().substringAfter("Reason: ") }

        assertEquals("Empty type.", reasons[0])
        assertEquals("Empty class name.", reasons[1])
        // Only the start of the reason is compared, and the whole text is the failure message.
        assertTrue(reasons[2], reasons[2].startsWith("Unknown class name."))
        assertTrue(reasons[3], reasons[3].startsWith("className references class, that is not implementing"))
    }
}
