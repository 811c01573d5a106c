/*
 * Each test starts its own stub backend, seeds the preferences the rating reads, launches through
 * AppHarness and drives dialogs and screens by clicking shown buttons found by their text. Results
 * are read from three places: the JSON stored under lastFeedbackProvided, the activity intents
 * Robolectric recorded, and the feedbacks the stub's AppRatingHandler received. After each click
 * the helpers pause on the harness so that dialogs, activities and backend calls settle before the
 * test asserts. tearDown closes the launched app, or stops Koin directly when none was launched,
 * so no state reaches the next test.
 */
package de.galsator.endionsone.foundation.onecoreapprating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import de.galsator.endionsone.foundation.onecoreapprating.ui.captureNegativeFeedback.CaptureNegativeFeedbackActivity
import de.galsator.endionsone.foundation.onecoreapprating.ui.feedbackSentConfirmation.FeedbackSentConfirmationActivity
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.stub.AppRatingHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog

/**
 * The app rating: the prompt the main screen starts once the config is loaded, its two
 * branches and the written feedback, against the stub's v1/email/appRating. The config asks for 5
 * minutes of screen time.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    private lateinit var backend: StubBackend
    /**
     * Stays null until start launches the app; tearDown relies on that null.
     */
    private var app: AppHarness? = null

    /**
     * A getter rather than a cached value, so each access resolves the preferences from the
     * current global Koin context.
     */
    private val prefs: OnePreferences get() = GlobalContext.get().get(named("PREFS_FOUNDATION_TYPE"))

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // When app is null, the elvis branch stops Koin itself.
        app?.close() ?: stopKoin()
        backend.stop()
    }

    // The prompt after enough screen time, and its gate rules.

    @Test
    fun thePromptShowsAtStartOnceTheScreenTimeReachesTheMinimum() {
        // Five minutes sits exactly on the minimum, while the next test is one millisecond short
        // (5 × 60,000 − 1 = 299,999 ms). Together they show the minimum is inclusive.
        val dialog = start(screenMinutes = 5)!!
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog).containsAll(listOf("Gefällt Ihnen die App?", "Ja", "Nein")))
    }

    @Test
    fun noPromptBelowTheMinimumScreenTime() {
        assertNull(start(screenMillis = 5 * MINUTE - 1))
    }

    @Test
    fun noPromptOnceFeedbackIsStored() {
        // Any stored feedback suppresses the prompt, even INCOMPLETE with zero times and 60
        // minutes of screen time.
        prefs.setString("lastFeedbackProvided", """{"type":"INCOMPLETE","accumulatedTime":0,"time":0}""")
        assertNull(start(screenMinutes = 60))
    }

    @Test
    fun noPromptWhenTheConfigsRatingIsInactive() {
        // Config "119" is edited in the stub before launch so the app loads the inactive flag. The
        // 60 minutes leave that flag as the only reason for no prompt.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        config.getAsJsonObject("appRating").addProperty("active", false)
        backend.configs["119"] = config.toString()
        assertNull(start(screenMinutes = 60))
    }

    // Positive answer.

    @Test
    fun rateStoresPositiveAndOpensTheStorePage() {
        val positive = answer(start(screenMinutes = 5)!!, "Ja")
        assertTrue(texts(positive).containsAll(listOf("Das freut uns!", "Jetzt bewerten", "Jetzt nicht")))
        click(positive, "Jetzt bewerten")
        assertEquals("POSITIVE", storedFeedback())
        // single requires exactly one VIEW intent among the started screens. The main screen's
        // permission request is also recorded and is filtered out by the action.
        val store = started().single { it.action == Intent.ACTION_VIEW }
        assertEquals("https://play.google.com/store/apps/details?id=de.galsator.endiosone", store.dataString)
    }

    @Test
    fun notNowStoresIncomplete() {
        click(answer(start(screenMinutes = 5)!!, "Ja"), "Jetzt nicht")
        assertEquals("INCOMPLETE", storedFeedback())
        // Declining later stores INCOMPLETE and opens no store page.
        assertTrue(started().none { it.action == Intent.ACTION_VIEW })
    }

    // Negative answer.

    @Test
    fun theNegativeAnswerOffersTheFeedbackScreen() {
        val negative = answer(start(screenMinutes = 5)!!, "Nein")
        assertTrue(texts(negative).containsAll(listOf("Schade!", "Feedback geben", "Abbrechen")))
        click(negative, "Feedback geben")
        // startNext picks up the activity that the dialog's button asked the main activity to
        // start.
        val screen = app!!.startNext(app!!.activity)
        assertTrue(screen is CaptureNegativeFeedbackActivity)
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Was können wir besser machen?", "Senden")))
    }

    @Test
    fun cancelStoresNegative() {
        click(answer(start(screenMinutes = 5)!!, "Nein"), "Abbrechen")
        assertEquals("NEGATIVE", storedFeedback())
    }

    // Written feedback, limited by the config, reaches the backend; then the confirmation.

    @Test
    fun writtenFeedbackReachesTheBackendAndTheConfirmationShows() {
        val screen = feedbackScreen()
        // The input's character counter comes from the config as 250, and the refusal test uses
        // 251, one past it.
        assertEquals(250, AppHarness.allViews(screen.window.decorView).filterIsInstance<TextInputLayout>().single().counterMaxLength)
        write(screen, "Die Karte lädt zu langsam.")
        click(screen, "Senden")
        val confirmation = app!!.startNext(screen)
        assertTrue(confirmation is FeedbackSentConfirmationActivity)
        assertEquals(listOf("Die Karte lädt zu langsam."), AppRatingHandler.of(backend).feedbacks.map { it.text })
        assertTrue(AppHarness.texts(confirmation).containsAll(listOf("Vielen Dank!", "Wir haben Ihr Feedback erhalten.")))
        // Sending the text leaves NEGATIVE stored.
        assertEquals("NEGATIVE", storedFeedback())
        click(confirmation, "Schließen")
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun emptyOrTooLongFeedbackIsRefusedWithTheErrorDialog() {
        val screen = feedbackScreen()
        // The two texts fall on either side of the allowed range: empty, and one character over
        // the counter's 250.
        listOf("", "x".repeat(251)).forEach { text ->
            write(screen, text)
            click(screen, "Senden")
            // Waits until the latest dialog is showing with the error text. The wait's result is
            // asserted, so a timeout fails the test.
            assertTrue(app!!.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it).contains("Feedback nicht gesendet") } == true })
            // The error dialog is dismissed with the platform's OK text before the next attempt.
            click(ShadowDialog.getLatestDialog(), RuntimeEnvironment.getApplication().getString(android.R.string.ok))
        }
        // Neither refused attempt may reach the backend or open the confirmation.
        assertTrue(AppRatingHandler.of(backend).feedbacks.isEmpty())
        assertTrue(started().none { it.component?.className == FeedbackSentConfirmationActivity::class.java.name })
    }

    // Helpers

    /** Starts the app with [screenMillis] of screen time already spent; the prompt dialog, if one shows. */
    private fun start(screenMinutes: Long = 0, screenMillis: Long = screenMinutes * MINUTE): OneDialog? {
        // Seeded before launch so the app reads it at start. Passing screenMillis directly allows
        // values below a whole minute, such as 299,999.
        prefs.setLong("totalAccumulatedScreenTimeMillis", screenMillis)
        app = AppHarness.launch().waitForMainScreen()
        // getLatestDialog can return an older dialog, so only one that is still showing counts as
        // the prompt.
        return (ShadowDialog.getLatestDialog() as? OneDialog)?.takeIf { it.isShowing }
    }

    private fun answer(dialog: Dialog, button: String): Dialog {
        click(dialog, button)
        // The identity check ensures a new dialog replaced the one just clicked, rather than the
        // same one still showing.
        return ShadowDialog.getLatestDialog().also { assertTrue(it !== dialog && it.isShowing) }
    }

    private fun feedbackScreen(): Activity {
        click(answer(start(screenMinutes = 5)!!, "Nein"), "Feedback geben")
        return app!!.startNext(app!!.activity)
    }

    /** The screens asked for so far (the main screen's permission request among them). */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /**
     * The "" default and the isNotEmpty check turn "nothing stored" into null. Otherwise only the
     * JSON's "type" field is returned.
     */
    private fun storedFeedback(): String? =
        prefs.getString("lastFeedbackProvided", "")?.takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it).asJsonObject.get("type").asString }

    /**
     * Only shown views count, so texts of hidden views do not pass the containsAll checks.
     */
    private fun texts(dialog: Dialog): List<String> =
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<android.widget.TextView>()
            .filter { it.isShown }.map { it.text.toString() }

    private fun write(screen: Activity, text: String) {
        // single fails the test unless the screen has exactly one EditText.
        AppHarness.allViews(screen.window.decorView).filterIsInstance<EditText>().single().setText(text)
    }

    private fun click(dialog: Dialog, text: String) {
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<Button>().first { it.isShown && it.text.toString() == text }
            .performClick()
        // The condition is never true, so the wait lasts its whole 500 timeout and works as a
        // fixed pause.
        app!!.waitUntil(500) { false }
    }

    private fun click(screen: Activity, text: String) {
        AppHarness.allViews(screen.window.decorView).filterIsInstance<Button>().first { it.isShown && it.text.toString() == text }
            .performClick()
        // Screens get a longer pause than dialogs, and the main looper is then idled so posted
        // work runs before assertions.
        app!!.waitUntil(1_500) { false }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Milliseconds in a minute, so 5 * MINUTE is 300,000.
         */
        const val MINUTE = 60_000L
    }
}
