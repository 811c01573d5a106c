/*
 * Drives the lottery tile end to end under Robolectric against the stub backend. Each test first
 * rewrites the tile's config values or the stub's lottery data, then launches the app through
 * AppHarness and opens the tile. It then walks the screens by tapping Compose semantics nodes or
 * classic views, and checks where it is by reading the navigation controller's current
 * destination. The stub's lottery handler serves both as the setup lever and as the record of what
 * was sent. The helpers chain open, toQuestion and toPersonalData, and each waits for a condition
 * and then settles briefly so the next screen's views exist before they are used.
 */
package de.galsator.oneWidgetLottery

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonParser
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.putTileOnTop
import de.galsator.endiosone.waitForTileOnTop
import de.galsator.endiosone.waitFrames
import de.galsator.oneWidgetLottery.ui.screens.personaldata.cancel.CancelDialog
import de.galsator.oneWidgetLottery.ui.views.AnswerRadioButton
import de.galsator.stub.AccountHandler
import de.galsator.stub.LotteryHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The lottery widget, from its tile on the main screen, against the stub's lottery service. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {

    /**
     * A new backend is started for every test, so config edits made in open() and entries recorded
     * by the stub do not carry over into the next test.
     */
    private lateinit var backend: StubBackend
    /**
     * Stays null until open() runs, so a test that only talks HTTP to the backend has nothing to
     * close, and waitFor falls back to checking its condition once.
     */
    private var app: AppHarness? = null
    /**
     * Looked up again on every access, so it always refers to the handler of the current test's
     * backend.
     */
    private val lotteries get() = LotteryHandler.of(backend)

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the app throws, so the
        // next test starts from a stopped Koin and a fresh backend.
        try {
            app?.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The status check routes by lottery and device.

    @Test
    fun aFinishedLotteryShowsTheOverScreen() {
        // Moving the end one day into the past makes the stub's lottery count as finished; copy
        // keeps all other fields as the stub had them.
        lotteries.lotteries[LOTTERY] = lotteries.lotteries.getValue(LOTTERY).copy(end = System.currentTimeMillis() - DAY)
        val screen = open()
        assertTrue(waitFor { "Das Gewinnspiel ist beendet" in AppHarness.texts(screen) })
        // Takes the most recent status request; query can be null, hence orEmpty. Only the
        // presence of a deviceId parameter is checked, not its value.
        val check = backend.requests.last { it.query.orEmpty().contains("process=checkLotteryStatus") }
        assertTrue(check.query!!.contains("lotteryId=$LOTTERY") && check.query!!.contains("deviceId="))
    }

    @Test
    fun aLotteryNotStartedYetShowsItsStartAndEnd() {
        // Start lies three days ahead and end ten days after start. Both are written into the stub
        // and also passed to the tile config as millisecond strings.
        val start = System.currentTimeMillis() + 3 * DAY
        val end = start + 10 * DAY
        lotteries.lotteries[LOTTERY] = lotteries.lotteries.getValue(LOTTERY).copy(start = start, end = end)
        val screen = open("timeSpanStart" to "$start", "timeSpanEnd" to "$end")
        assertTrue(waitFor { "Das Gewinnspiel startet bald" in AppHarness.texts(screen) })
        // H prints the hour without a leading zero, and 'Uhr' is literal text, so the check
        // expects strings such as a date followed by ", 9:05 Uhr".
        val format = SimpleDateFormat("dd.MM.yyyy, H:mm 'Uhr'", Locale.GERMAN)
        assertTrue(AppHarness.texts(screen).containsAll(listOf(format.format(Date(start)), format.format(Date(end)))))
    }

    // The prizes, the description link, the login where asked.

    @Test
    fun thePrizesShowAndADescriptionLinkOpensThroughTheLinkService() {
        val screen = open()
        // The prize overview is built with Compose, so its text is read from the semantics tree
        // rather than from classic views.
        assertTrue(waitFor { "E-Bike" in composeTexts(screen) })
        assertTrue(composeTexts(screen).containsAll(listOf("Sommer-Gewinnspiel der Stadtwerke", "Ein E-Bike für deine Wege durch die Stadt.")))
        click(screen, "MEHR ERFAHREN")
        // The link may be started from the application context or from the activity, so both
        // shadows are asked, the application first.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(screen).nextStartedActivity
        // Accepts the page name either in the intent's URI or in its extras; the URI string is the
        // failure message.
        assertTrue(started.toUri(0), started.toUri(0).contains("gewinnspiel-ebike.html") || started.extras.toString().contains("gewinnspiel-ebike.html"))
    }

    @Test
    fun withLoginRequiredALoggedOutUserIsAskedToSignInFirst() {
        // Turns on the tile's login requirement through its config value.
        val screen = open("useLogin" to "true")
        assertTrue(waitFor { "JETZT TEILNEHMEN" in composeTexts(screen) })
        click(screen, "JETZT TEILNEHMEN")
        val started = shadowOf(screen).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only checks that the started component's class name contains "auth" in any case.
        assertTrue(started.component!!.className, started.component!!.className.contains("auth", ignoreCase = true))
        // Asking for login must leave navigation on the prize overview.
        assertEquals(R.id.prizesOverviewFragment, destination(screen))
    }

    // The question, single choice or free text; back opens the cancel sheet.

    @Test
    fun aSingleChoiceAnswerLeadsOnToThePersonalData() {
        val screen = toQuestion(open())
        assertTrue(AppHarness.texts(screen).contains("Wie viele Ladesäulen betreiben die Stadtwerke?"))
        val options = views<AnswerRadioButton>(screen)
        // The stub's question offers three answer options.
        assertEquals(3, options.size)
        val next = screen.findViewById<View>(R.id.fragment_lottery_question_answer_button)
        // The answer button stays disabled until an option is checked.
        assertFalse(next.isEnabled)
        checkOption(options[1])
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(waitFor { destination(screen) == R.id.personalDataFragment })
    }

    @Test
    fun aFreeTextAnswerEnablesTheAnswerButton() {
        // The value "text" switches the question to free-text mode, so no radio options are shown.
        val screen = toQuestion(open("questionSelectOptionsEnabled" to "text"))
        val next = screen.findViewById<View>(R.id.fragment_lottery_question_answer_button)
        assertTrue(views<AnswerRadioButton>(screen).isEmpty())
        assertFalse(next.isEnabled)
        // The button state is asserted right after setText, without waiting, so the text change
        // must enable it at once.
        screen.findViewById<OneTextInputEditText>(R.id.fragment_lottery_question_answer).setText("Etwa fünfzig")
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(waitFor { destination(screen) == R.id.personalDataFragment })
    }

    @Test
    fun backOnTheQuestionOpensTheCancelSheetWhichLeavesTheQuestion() {
        val screen = toQuestion(open())
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        // Returns only once the CancelDialog has created its view.
        val sheet = waitForSheet(screen)
        assertTrue(AppHarness.texts(screen).isNotEmpty())
        // The negative button leaves the question and goes back to the prize overview.
        sheet.requireView().findViewById<View>(R.id.view_lottery_cancel_dialog_negative).performClick()
        assertTrue(waitFor { destination(screen) == R.id.prizesOverviewFragment })
    }

    // Personal data, agreements, taking part; a second try reads as taken part.

    @Test
    fun takingPartSendsTheEntryAndShowsTheFinishScreenAndASecondTryReadsAsTakenPart() {
        // toPersonalData checks option index 1, which the stub sends on as the answer "48".
        val screen = toPersonalData(open())
        val next = screen.findViewById<View>(R.id.fragment_lottery_personal_data_next_button)
        fillAll(screen)
        // The typed digits "01021990" read back as "01.02.1990", so the birthday field inserts the
        // dots itself.
        assertEquals("01.02.1990", text(screen, R.id.fragment_lottery_personal_data_birthday))
        // Every field is filled, but the button stays off while the agreement switches are off.
        assertFalse(next.isEnabled)
        enabledSwitches(screen).forEach { it.isChecked = true }
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(waitFor { "Vielen Dank für deine Teilnahme!" in AppHarness.texts(screen) })
        // single() fails unless exactly one entry reached the stub.
        val entry = lotteries.entries.single().entry
        assertEquals("48", entry.get("answerToQuestion").asString)
        assertEquals("Erika", entry.get("firstname").asString)
        // The zip code arrives as a JSON number, not a string.
        assertEquals(12345, entry.get("zipCode").asInt)
        assertEquals("01.02.1990", entry.get("birthday").asString)
        assertTrue(entry.get("conditionsOfParticipationAccepted").asBoolean)

        // After finishing, the tile is opened again in the same app. The status check now leads
        // straight to the finish screen, and the entry count stays 1, so the reopened tile sends
        // nothing.
        screen.finish()
        val again = app!!.openTileOf(WIDGET)
        assertTrue(waitFor { "Vielen Dank für deine Teilnahme!" in AppHarness.texts(again) })
        assertEquals(1, lotteries.entries.size)
    }

    @Test
    fun aUserWhoLogsInWhenAskedFindsThePersonalDataFilledFromTheProfile() {
        // clear() zeroes every field before the date is set, giving midnight of 14 March 1985 in
        // the default time zone as epoch millis.
        val birthday = Calendar.getInstance().apply { clear(); set(1985, Calendar.MARCH, 14) }.timeInMillis
        AccountHandler.of(backend).users.getValue(EMAIL).profile.addProperty("birthDate", birthday)
        val screen = open("useLogin" to "true")
        assertTrue(waitFor { "JETZT TEILNEHMEN" in composeTexts(screen) })
        click(screen, "JETZT TEILNEHMEN")
        // Completes the login screen that the participate tap started.
        logIn(screen)
        toPersonalData(screen)
        assertTrue(waitFor { text(screen, R.id.fragment_lottery_personal_data_first_name) == "Erika" })
        // Every expected value comes from the stub user's profile, and the stored birthday millis
        // read back as "14.03.1985".
        assertEquals(listOf("Frau", "Mustermann", "Hafenweg", "12", "48143", "Münster", EMAIL, "14.03.1985"), listOf(
            R.id.fragment_lottery_personal_data_gender, R.id.fragment_lottery_personal_data_last_name,
            R.id.fragment_lottery_personal_data_street, R.id.fragment_lottery_personal_data_number,
            R.id.fragment_lottery_personal_data_zip, R.id.fragment_lottery_personal_data_city,
            R.id.fragment_lottery_personal_data_email, R.id.fragment_lottery_personal_data_birthday,
        ).map { text(screen, it) })
    }

    @Test
    fun nextStaysOffUntilEveryShownFieldIsFilledAndEveryShownSwitchIsOn() {
        // Hides the phone field and the third agreement, using the config keys as the stub spells
        // them, so two switches remain.
        val screen = toPersonalData(open("telephone" to "false", "agreemnt3Display" to "false"))
        val next = screen.findViewById<View>(R.id.fragment_lottery_personal_data_next_button)
        assertFalse(screen.findViewById<View>(R.id.fragment_lottery_personal_data_phone_layout).isShown)
        fillAll(screen)
        val switches = enabledSwitches(screen)
        // Only shown, enabled switches count; the hidden third agreement is not among them.
        assertEquals(2, switches.size)
        switches.first().isChecked = true
        assertFalse(next.isEnabled)
        switches.last().isChecked = true
        assertTrue(next.isEnabled)
        // Emptying one field turns the button off again, so the check runs on every change, not
        // just once.
        screen.findViewById<OneTextInputEditText>(R.id.fragment_lottery_personal_data_city).setText("")
        assertFalse(next.isEnabled)
    }

    @Test
    fun okInTheGenderDialogWithNoChoiceLeavesTheGenderEmpty() {
        val screen = toPersonalData(open())
        screen.findViewById<View>(R.id.fragment_lottery_personal_data_gender).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The positive button's id lives in the foundation views module's R, not in this widget's
        // R.
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        assertEquals("", text(screen, R.id.fragment_lottery_personal_data_gender))
    }

    @Test
    fun aHiddenFieldIsSentEmptyNotAsTheWordNull() {
        val screen = toPersonalData(open())
        fillAll(screen)
        enabledSwitches(screen).forEach { it.isChecked = true }
        screen.findViewById<View>(R.id.fragment_lottery_personal_data_next_button).performClick()
        assertTrue(waitFor { lotteries.entries.isNotEmpty() })
        // fillAll never fills the phone, so the entry must carry an empty string for phonenumber.
        assertEquals("", lotteries.entries.single().entry.get("phonenumber").asString)
    }

    @Test
    fun aTextAgreementOpensItsText() {
        val screen = toPersonalData(open())
        screen.findViewById<View>(R.id.fragment_lottery_personal_data_agreement_second_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.agreementFragment })
        assertTrue(AppHarness.texts(screen).contains("Datenschutz beim Gewinnspiel"))
    }

    @Test
    fun theServiceTakesOneEntryPerDeviceAndOnlyWithTheConditionsAccepted() {
        // Calls the stub service directly over HTTP, without the app.
        val url = "${backend.url}/v2/connect?to=lotteryService&version=1&process=participateInLottery&lotteryId=$LOTTERY"
        // Without accepted conditions the stub answers 400; the first accepted entry gets 200, and
        // a repeat from the same device gets 409.
        assertEquals(400, post(url, """{"deviceId":"d1","conditionsOfParticipationAccepted":false}"""))
        assertEquals(200, post(url, """{"deviceId":"d1","conditionsOfParticipationAccepted":true}"""))
        assertEquals(409, post(url, """{"deviceId":"d1","conditionsOfParticipationAccepted":true}"""))
        val status = URL("${backend.url}/v2/connect?to=lotteryService&version=1&process=checkLotteryStatus&lotteryId=$LOTTERY&deviceId=d1")
            .readText()
        // After the accepted entry, the status for device d1 reads PARTICIPATED.
        assertEquals("PARTICIPATED", JsonParser.parseString(status).asJsonObject.get("lotteryStatus").asString)
    }

    // --- helpers

    /** Sets the lottery tile's config values, starts the app and opens the tile. */
    private fun open(vararg values: Pair<String, String>): Activity {
        // Reads the config the stub serves under key "119".
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        // Searches the widgets of every page for id WIDGET; first throws if the tile is missing.
        val tile = config.getAsJsonArray("pages").flatMap { it.asJsonObject.getAsJsonArray("widgets") }
            .map { it.asJsonObject }.first { it.get("id").asLong == WIDGET }
        // Each key must already be present in configValues. first throws for an unknown key, so a
        // misspelled key fails the test instead of being added.
        values.forEach { (key, value) ->
            tile.getAsJsonArray("configValues").map { it.asJsonObject }.first { it.get("key").asString == key }.addProperty("value", value)
        }
        // Written back before the app launches, so the app loads the edited config.
        backend.configs["119"] = config.toString()
        backend.putTileOnTop(WIDGET)
        app = AppHarness.launch().waitForMainScreen()
        app!!.waitForTileOnTop(WIDGET)
        return app!!.openTileOf(WIDGET)
    }

    /** Signs in on the login screen the widget opened, with the stub's user [EMAIL]. */
    private fun logIn(screen: Activity) {
        // Picks up the login intent from the activity or the application, in the opposite order to
        // the link test.
        val intent = shadowOf(screen).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup() creates, starts and resumes AuthActivity with that intent.
        val login = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        // A lambda, so every call rescans the views. Fields are recognised by a String tag on
        // their edit text, such as "email" or "password".
        val fields = { views<TextInputLayout>(login).filter { it.isShown && it.editText?.tag is String } }
        assertTrue(waitFor { fields().isNotEmpty() })
        // Any other tag maps to null, which is passed to setText as it stands.
        fields().forEach { it.editText!!.setText(mapOf("email" to EMAIL, "password" to "Sommer2026!")[it.editText!!.tag]) }
        login.findViewById<View>(de.galsator.endiosone.foundation.auth.R.id.fragment_login_button_login).performClick()
        assertTrue(waitFor { login.isFinishing })
        // The login must have gone through the shared user service.
        assertTrue(UserComponent.userService.isLoggedIn())
    }

    private fun toQuestion(screen: Activity): Activity {
        assertTrue(waitFor { "JETZT TEILNEHMEN" in composeTexts(screen) })
        click(screen, "JETZT TEILNEHMEN")
        assertTrue(waitFor { destination(screen) == R.id.questionFragment })
        // Waits for the navigation condition, then gives the question fragment's views time to
        // appear before callers look them up.
        settle()
        return screen
    }

    private fun toPersonalData(screen: Activity): Activity {
        toQuestion(screen)
        // Index 1 is the option the stub records as "48".
        checkOption(views<AnswerRadioButton>(screen)[1])
        screen.findViewById<View>(R.id.fragment_lottery_question_answer_button).performClick()
        assertTrue(waitFor { destination(screen) == R.id.personalDataFragment })
        settle()
        return screen
    }

    private fun checkOption(option: AnswerRadioButton) {
        // The radio button is found through its inner CompoundButton; single throws if there is
        // none or more than one.
        AppHarness.allViews(option).filterIsInstance<android.widget.CompoundButton>().single().isChecked = true
    }

    private fun fillAll(screen: Activity) {
        // Fills every personal-data field except the phone; the birthday is typed as bare digits.
        mapOf(
            R.id.fragment_lottery_personal_data_gender to "Frau",
            R.id.fragment_lottery_personal_data_first_name to "Erika",
            R.id.fragment_lottery_personal_data_last_name to "Musterfrau",
            R.id.fragment_lottery_personal_data_street to "Hauptstraße",
            R.id.fragment_lottery_personal_data_number to "1",
            R.id.fragment_lottery_personal_data_zip to "12345",
            R.id.fragment_lottery_personal_data_city to "Musterstadt",
            R.id.fragment_lottery_personal_data_email to "erika@example.org",
            R.id.fragment_lottery_personal_data_birthday to "01021990",
        ).forEach { (id, value) -> screen.findViewById<OneTextInputEditText>(id).setText(value) }
    }

    /**
     * isShown drops agreements hidden by config, and isEnabled drops disabled switches.
     */
    private fun enabledSwitches(screen: Activity) = views<OneSwitch>(screen).filter { it.isEnabled && it.isShown }

    private fun text(screen: Activity, id: Int) = screen.findViewById<OneTextInputEditText>(id).text.toString()

    /**
     * Starts the search at the window's decor view, so the whole activity is scanned.
     */
    private inline fun <reified T : View> views(screen: Activity): List<T> = views<T>(screen.window.decorView)

    private inline fun <reified T : View> views(root: View): List<T> = AppHarness.allViews(root).filterIsInstance<T>()

    /**
     * The cast throws if the activity is not an AppCompatActivity or if the nav host is missing.
     */
    private fun navHost(screen: Activity) = (screen as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.activity_lottery_nav_host_fragment) as NavHostFragment

    /**
     * Null while the controller has no current destination.
     */
    private fun destination(screen: Activity): Int? = navHost(screen).navController.currentDestination?.id

    private fun waitForSheet(screen: Activity): BottomSheetDialogFragment {
        var sheet: Fragment? = null
        assertTrue(waitFor {
            // The cancel sheet sits one level below the nav host's child fragments, in a
            // destination fragment's own child fragment manager. A non-null view means it has been
            // created.
            sheet = navHost(screen).childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is CancelDialog && it.view != null }
            sheet != null
        })
        return sheet as BottomSheetDialogFragment
    }

    /**
     * Every Compose host view implements ViewRootForTest, so each gives one semantics root.
     */
    private fun roots(screen: Activity): List<SemanticsNode> =
        views<View>(screen).filterIsInstance<ViewRootForTest>().map { it.semanticsOwner.rootSemanticsNode }

    /**
     * Pre-order flattening: the node first, then each child's subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun composeTexts(screen: Activity): List<String> =
        roots(screen).flatMap(::nodes).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the first node that has a click action and whose text matches exactly. first throws
     * if none is found, and the action is invoked directly rather than through a touch.
     */
    private fun click(screen: Activity, text: String) {
        val node = roots(screen).flatMap(::nodes).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Returns the status code. For 4xx answers, reading responseCode returns the code without
     * throwing, which the 400 and 409 checks need.
     */
    private fun post(url: String, body: String): Int = (URL(url).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        responseCode
    }

    /**
     * Waits up to ten seconds by default while the app runs frames; with no app, the condition is
     * checked once.
     */
    private fun waitFor(ms: Long = 10_000, done: () -> Boolean): Boolean =
        app?.waitFrames(ms, done) ?: done()

    /**
     * The condition is never true, so this always runs the full 500 ms and its result is ignored.
     */
    private fun settle() = waitFor(500) { false }

    companion object {
        /**
         * The tile's widget id in the stub config.
         */
        const val WIDGET = 1120L
        const val EMAIL = "erika.mustermann@example.de"
        /**
         * The key of the stub's lottery in its lotteries map.
         */
        const val LOTTERY = 12001L
        val DAY = TimeUnit.DAYS.toMillis(1)
    }
}
