/*
 * Drives the code generator widget, tile 1570, under Robolectric: each test sets config values for
 * the tile on the backend, launches the app to its main screen and opens the tile into
 * CodeGeneratorMainActivity. The main assertions are which fragment the nav controller shows
 * (welcome, error or generated code), together with the codes CodeGeneratorHandler records as
 * issued and the participant each went to. Campaign dates and login come in through config values.
 * Limits are set by replacing the handler's campaign entry before a code is requested.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import androidx.navigation.Navigation
import com.google.gson.JsonObject
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.activities.CodeGeneratorMainActivity
import de.galsator.endiosone.setConfigValues
import de.galsator.endiosone.tapButton
import de.galsator.endiosone.viewAndComposeTexts
import de.galsator.stub.CodeGeneratorHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.ZoneId
import java.time.ZonedDateTime

/** The code generator widget, from its tile on the main screen, against the stub's lottery service. */
@RunWith(RobolectricTestRunner::class)
class CodeGeneratorTest {

    private lateinit var backend: StubBackend
    private lateinit var lottery: CodeGeneratorHandler
    private var app: AppHarness? = null

    @Before
    fun startBackend() {
        backend = AppHarness.startBackend()
        // The handler bound to this backend, which holds the campaigns and records every issued
        // code.
        lottery = CodeGeneratorHandler.of(backend)
    }

    @After
    fun tearDown() {
        // The finally block stops Koin and the backend even when closing the harness throws, and
        // stopKoin runs here whether or not an app was launched.
        try {
            app?.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // Open; the campaign status decides welcome or error; login where the config requires it.

    @Test
    fun openDuringTheCampaignShowsTheWelcomeScreen() {
        val screen = open()
        assertEquals(R.id.welcomeFragment, destination(screen))
        assertTrue(viewAndComposeTexts(screen).containsAll(listOf("Holen Sie sich Ihren Gutscheincode", "Code anfordern")))
    }

    @Test
    fun openBeforeTheCampaignShowsItsErrorScreen() {
        // Milliseconds in a day; the campaign dates are epoch milliseconds sent as strings.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The campaign starts a day from now and ends two days from now, so it has not begun yet.
        val screen = open("campaignStart" to "${now + day}", "campaignEnd" to "${now + 2 * day}")
        assertEquals(R.id.errorFragment, destination(screen))
        assertTrue(viewAndComposeTexts(screen).contains("Die Aktion hat noch nicht begonnen"))
    }

    @Test
    fun openAfterTheCampaignShowsItsErrorScreen() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The campaign ended a day ago.
        val screen = open("campaignStart" to "${now - 2 * day}", "campaignEnd" to "${now - day}")
        assertEquals(R.id.errorFragment, destination(screen))
        assertTrue(viewAndComposeTexts(screen).contains("Die Aktion ist beendet"))
    }

    @Test
    fun loginRequiredStartsTheLoginAndClosesWhenItIsNotDone() {
        val screen = open("loginRequired" to "true")
        // The login screen is started for a result, which lets the test answer it.
        val login = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component?.className)
        // A cancelled login must close the widget.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }

    // Request a code; the backend issues one per participant within the campaign's limits.

    @Test
    fun requestingACodeShowsTheIssuedCode() {
        val screen = open()
        app!!.tapButton(screen, "Code anfordern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.generatedCodeFragment })
        // The request issued exactly one code.
        assertEquals(1, lottery.issued.size)
        val code = lottery.issued.single().code
        assertTrue(app!!.waitUntil { viewAndComposeTexts(screen).containsAll(listOf("Ihr persönlicher Code", code)) })
        // Without a login, the participant is identified by a "device:" prefixed id.
        assertTrue(lottery.issued.single().participant.startsWith("device:"))
    }

    @Test
    fun aSignedInUserGetsTheCodeUnderTheUserId() {
        val screen = open("loginRequired" to "true")
        val login = shadowOf(screen).nextStartedActivityForResult
        // A successful login is simulated by setting the user state before RESULT_OK is delivered.
        UserComponent.userService.apply { isLoggedIn = true; userId = 42 }
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        app!!.tapButton(screen, "Code anfordern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.generatedCodeFragment })
        // Signed in, the participant is "user:" followed by the user id.
        assertEquals("user:42", lottery.issued.single().participant)
    }

    @Test
    fun loginRequiredWithoutAUserIdGivesTheGenericError() {
        val screen = open("loginRequired" to "true")
        val login = shadowOf(screen).nextStartedActivityForResult
        // RESULT_OK arrives while no user id is set, so the request has no participant and must
        // fail without issuing a code.
        shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, null)
        app!!.tapButton(screen, "Code anfordern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        assertTrue(viewAndComposeTexts(screen).contains("Es ist ein Fehler aufgetreten"))
        assertTrue(lottery.issued.isEmpty())
    }

    // Show the code and copy it; OK goes back.

    @Test
    fun theCodeIsCopiedToTheClipboardAndOkGoesBack() {
        val screen = requestCode(open())
        val code = lottery.issued.single().code
        app!!.tapButton(screen, "Code kopieren")
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        // toString on a missing text gives "null", so an empty clipboard fails the comparison
        // instead of throwing.
        assertEquals(code, clipboard.primaryClip?.getItemAt(0)?.text.toString())
        // The OK button is found by the platform's own OK string.
        app!!.tapButton(screen, screen.getString(android.R.string.ok))
        assertTrue(app!!.waitUntil { destination(screen) == R.id.welcomeFragment })
    }

    @Test
    fun anIndividualCodeUrlCampaignShowsNoCopyButton() {
        // With individualCodeURL set, both the copy button and the redeem instructions are hidden.
        val screen = requestCode(open("individualCodeURL" to "true"))
        assertFalse(viewAndComposeTexts(screen).contains("Code kopieren"))
        assertFalse(viewAndComposeTexts(screen).contains("So lösen Sie den Code ein"))
    }

    // Error screens per code, as the backend reports them.

    @Test
    fun aSecondCodeInTheSameIntervalIsRefusedForTheParticipant() {
        // A first code is issued and its screen finished before the tile is opened again from the
        // running main screen.
        requestCode(open()).finish()
        val screen = reopen()
        app!!.tapButton(screen, "Code anfordern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.errorFragment })
        assertTrue(viewAndComposeTexts(screen).contains("Sie haben heute bereits einen Code erhalten"))
        // The refused second request did not add a code.
        assertEquals(1, lottery.issued.size)
    }

    @Test
    fun eachLimitOfTheCampaignShowsItsOwnErrorScreen() {
        // Each case is a copy of campaign 1570 with one limit changed, keyed to the headline it
        // must show.
        val campaign = lottery.campaigns.getValue(1570)
        val berlin = ZonedDateTime.now(ZoneId.of("Europe/Berlin"))
        // The participation window starts two hours after the current Berlin hour and ends three
        // hours after it, so the present time falls outside it. The modulo wraps past midnight: at
        // hour 23 the window is "01:00" to "02:00".
        val later = "%02d:00".format((berlin.hour + 2) % 24)
        val muchLater = "%02d:00".format((berlin.hour + 3) % 24)
        mapOf(
            campaign.copy(codes = emptyList()) to "Alle Codes sind vergeben",
            campaign.copy(intervalCodeLimit = 0) to "Das Kontingent für heute ist erschöpft",
            campaign.copy(participationFrom = later, participationUntil = muchLater) to "Zurzeit ist keine Teilnahme möglich",
        ).entries.forEachIndexed { i, (limited, headline) ->
            lottery.campaigns[1570] = limited
            // The first case launches the app, and later cases reopen the tile from the main
            // screen that is still running.
            val screen = if (i == 0) open() else reopen()
            app!!.tapButton(screen, "Code anfordern")
            // The headline is the assertion message, so a failure names the case.
            assertTrue(headline, app!!.waitUntil { viewAndComposeTexts(screen).contains(headline) })
            screen.finish()
        }
        // None of the limited campaigns issued a code.
        assertTrue(lottery.issued.isEmpty())
    }

    @Test
    fun theErrorScreenClosesTheWidget() {
        val day = 86_400_000L
        // A campaign from epoch 0 that ended a day ago opens the error screen.
        val screen = open("campaignEnd" to "${System.currentTimeMillis() - day}", "campaignStart" to "0")
        app!!.tapButton(screen, "Schließen")
        assertTrue(screen.isFinishing)
    }

    // The info web page.

    @Test
    fun theInfoButtonOpensTheConditionsPage() {
        val screen = open()
        app!!.tapButton(screen, "Teilnahmebedingungen")
        // The page is started through the application context, so it is read from the
        // application's shadow.
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://contenthub.galsator.one/pages/119/teilnahmebedingungen.html", page.dataString)
    }

    private fun requestCode(screen: Activity): Activity {
        app!!.tapButton(screen, "Code anfordern")
        assertTrue(app!!.waitUntil { destination(screen) == R.id.generatedCodeFragment })
        // After the code screen appears, a 1 s wait lets its content settle before the caller
        // reads it.
        app!!.waitUntil(1_000) { false }
        return screen
    }

    /** Sets config values of the code generator tile in the config the backend serves, then opens the tile. */
    private fun open(vararg values: Pair<String, String>): Activity {
        // Writes the given key and value pairs into the config entry of widget 1570 before the app
        // fetches its config.
        backend.setConfigValues(1570L, *values)
        // The main screen asks for the notification permission on a fresh device; granted, it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app = AppHarness.launch().waitForMainScreen()
        val screen = app!!.openTileOf(1570L)
        assertTrue(screen is CodeGeneratorMainActivity)
        return screen
    }

    /** Opens the tile again from the main screen that is still running. */
    private fun reopen(): Activity {
        val screen = app!!.openTileOf(1570L)
        assertTrue(screen is CodeGeneratorMainActivity)
        return screen
    }

    /**
     * The id of the nav graph destination shown now, or null before the graph has one.
     */
    private fun destination(screen: Activity): Int? =
        Navigation.findNavController(screen, R.id.code_generator_nav_host_fragment).currentDestination?.id
}
