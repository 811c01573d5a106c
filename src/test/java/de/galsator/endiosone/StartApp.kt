package de.galsator.endiosone

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stub backend, then the app as Android does
 * (GalsatorOneApplication, MainActivity), waits for the main screen, writes a screenshot and prints
 * the texts on screen. With -Dwidget=<type> it then taps that widget's tile and does the same for
 * the screen that opens. Not part of the test run (pom.xml excludes it unless -Dtest names it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val backend = AppHarness.startBackend()
    private var app: AppHarness? = null

    @After
    fun tearDown() {
        app?.close()
        backend.stop()
    }

    @Test
    fun start() {
        val app = AppHarness.launch().waitForMainScreen().also { app = it }
        show("main", app.activity)
        System.getProperty("widget")?.takeIf { it.isNotBlank() }?.let { type ->
            show(type, app.openTile(type))
        }
    }

    private fun show(name: String, activity: android.app.Activity) {
        val file = File(System.getProperty("screenshots", "target/screenshots"), "$name.png")
        AppHarness.screenshot(activity, file)
        println("== $name (${activity.javaClass.simpleName}) -> $file")
        AppHarness.texts(activity).forEach { println("  $it") }
    }
}
