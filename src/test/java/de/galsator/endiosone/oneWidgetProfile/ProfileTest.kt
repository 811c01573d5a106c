/*
 * Drives the profile widget end to end under Robolectric against the stub backend. Each test edits
 * the served config before launch so the profile tile sits on the start page, then opens it. The
 * helpers build on each other: openTile opens the tile and leaves the login request unanswered,
 * openProfile answers it by running the real login screen and handing its result code back, and
 * openDeletion goes on from there to the deletion confirmation. Assertions read both the visible
 * texts and the stub's own state: its sessions, users, devices and recorded requests.
 */
package de.galsator.endiosone.oneWidgetProfile

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.ProfileDeletionConfirmationActivity
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.dialog.DialogManager
import de.galsator.endiosone.oneWidgetProfile.ui.mainActivity.ProfileActivityMain
import de.galsator.stub.AccountHandler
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

/** The Profile widget: from its tile; log out, delete the account, against the stub's account API. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * The stub server the app talks to, started fresh for each test and stopped in tearDown.
     */
    private lateinit var backend: StubBackend
    /**
     * The stub's account state (users, sessions), used by assertions and to drop a session behind
     * the app's back.
     */
    private lateinit var accounts: AccountHandler
    /**
     * Stays null until openTile launches the app, so tearDown can tell whether there is anything
     * to close.
     */
    private var app: AppHarness? = null

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        accounts = AccountHandler.of(backend)
        DialogManager.dialogsQueue.clear() // the app's dialog queue outlives an app run in this JVM
    }

    @After
    fun tearDown() {
        // runCatching keeps a failing close from skipping stopKoin and backend.stop, which the
        // next test needs in order to start Koin and its own backend.
        runCatching { app?.close() }
        // Koin's global context would otherwise still hold this run's modules when the next test
        // launches the app.
        stopKoin()
        backend.stop()
    }

    // The profile asks for the login first, then shows the account.

    @Test
    fun theTileAsksForTheLoginAndShowsTheAccountOnceSignedIn() {
        // openProfile has already signed in, so this only checks that the account screen shows,
        // the user service holds a session and the screen is still open.
        val profile = openProfile()
        assertTrue(AppHarness.texts(profile).containsAll(listOf("Mein Konto", "Abmelden", "Konto löschen", "Schließen")))
        assertTrue(UserComponent.userService.isLoggedIn())
        assertFalse(profile.isFinishing)
    }

    @Test
    fun cancellingTheLoginClosesTheProfile() {
        // openTile stops right after the tile opens, before any answer to the login request.
        val profile = openTile()
        // The profile starts the login for a result; the shadow records that start so the test can
        // answer it by hand.
        val login = shadowOf(profile).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component?.className)
        // A canceled result with no data is what the profile sees when the user backs out of the
        // login, and it must finish in response.
        shadowOf(profile).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun loggingOutAsksFirstThenSignsOutOnBothSides() {
        val profile = openProfile()
        // First round: the confirmation dialog appears and its cancel button leaves the session
        // untouched.
        button(profile, "Abmelden").performClick()
        assertTrue(app!!.waitUntil { dialogTexts().contains("Möchtest du dich wirklich abmelden?") })
        dialogButton("Abbrechen").performClick()
        assertTrue(UserComponent.userService.isLoggedIn())

        // Second round confirms; the dialog's message was already checked above, so any shown
        // dialog text is enough to go on.
        button(profile, "Abmelden").performClick()
        assertTrue(app!!.waitUntil { dialogTexts().isNotEmpty() })
        dialogButton("Abmelden").performClick()
        assertTrue(app!!.waitUntil { profile.isFinishing })
        // Signed out on both sides: locally, and in the stub no session remains and its one
        // registered device is marked logged out; single() fails if more than one device
        // registered.
        assertFalse(UserComponent.userService.isLoggedIn())
        assertTrue(accounts.sessions.isEmpty())
        assertFalse(backend.devices.values.single().loggedIn)
    }

    @Test
    fun deletingTheProfileRemovesTheAccountAndSignsOut() {
        val confirmation = openDeletion()
        assertTrue(AppHarness.texts(confirmation).containsAll(listOf(
            "Profil löschen", "Möchten Sie Ihr Profil und alle zugehörigen Daten wirklich löschen?", "Abbrechen")))
        button(confirmation, "Profil löschen").performClick()
        // The next screen is compared by simple name because only the confirmation activity's
        // class is imported here.
        val success = app!!.startNext(confirmation)
        assertEquals("ProfileDeletionSuccessActivity", success.javaClass.simpleName)
        assertTrue(AppHarness.texts(success).containsAll(listOf("Profil gelöscht", "Ihr Profil wurde gelöscht.")))
        // The deletion must remove the user in the stub, end the local session and reach the stub
        // as a DELETE on the profile path followed by a logout request.
        assertFalse(accounts.users.containsKey("erika.mustermann@example.de"))
        assertFalse(UserComponent.userService.isLoggedIn())
        assertTrue(backend.requests.any { it.method == "DELETE" && it.path == "/v1/profile" })
        assertTrue(backend.requests.any { it.path == "/v1/logout" })
    }

    @Test
    fun closingTheSuccessScreenDoesNotReturnToTheConfirmation() {
        val confirmation = openDeletion()
        button(confirmation, "Profil löschen").performClick()
        assertEquals("ProfileDeletionSuccessActivity", app!!.startNext(confirmation).javaClass.simpleName)
        // The confirmation finishes when it moves on, so backing out of the success screen cannot
        // land on it again.
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun aRefusedDeletionShowsTheFailureWithItsLink() {
        val confirmation = openDeletion()
        // With its sessions cleared after login, the stub refuses the deletion while the app still
        // believes it is signed in.
        accounts.sessions.clear() // the backend no longer knows the session
        button(confirmation, "Profil löschen").performClick()
        val failure = app!!.startNext(confirmation)
        assertEquals("ProfileDeletionFailureActivity", failure.javaClass.simpleName)
        assertTrue(AppHarness.texts(failure).containsAll(listOf("Löschen fehlgeschlagen", "Schließen")))
        assertTrue(accounts.users.containsKey("erika.mustermann@example.de"))
        // The failure screen's button is found by its resource id from the info view module, not
        // by its text; its click starts a view activity that the application shadow records.
        AppHarness.allViews(failure.window.decorView).filterIsInstance<Button>()
            .first { it.id == de.galsator.endiosone.foundation.views.info.R.id.one_view_info_button }.performClick()
        assertEquals("https://www.galsator.one/kontakt", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun withoutDeletionInTheConfigTheButtonIsHidden() {
        // The config is changed before openProfile runs; openTile reads the stub's config again
        // and writes it back, so the change survives into the launched app.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        config.getAsJsonObject("deleteProfile").addProperty("available", false)
        backend.configs["119"] = config.toString()
        val profile = openProfile()
        assertFalse(AppHarness.texts(profile).contains("Konto löschen"))
    }

    // helpers

    private fun openTile(): Activity {
        // The config holds the profile tile on its second page; the tests find it on the start page, at its end.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        // Each page's widget array is taken as a reference into config, so the remove and add
        // below edit config in place.
        val pages = config.getAsJsonArray("pages").map { it.asJsonObject.getAsJsonArray("widgets") }
        // The tile is found by its widget id on any page; first throws if no widget has it.
        val tile = pages.flatMap { it }.first { it.asJsonObject.get("id").asLong == 2002L }.asJsonObject
        // Removing it from every page leaves it only where it is added back.
        pages.forEach { it.remove(tile) }
        // end is the first row below all widgets of the start page: the largest position row plus
        // height; widgets at row 0 with height 2 and at row 2 with height 1 give end 3.
        val end = pages[0].maxOf { it.asJsonObject.getAsJsonObject("position").get("row").asInt + it.asJsonObject.getAsJsonObject("size").get("row").asInt }
        // Column 0 of that free row, so the moved tile cannot overlap another widget.
        tile.getAsJsonObject("position").apply { addProperty("row", end); addProperty("col", 0) }
        pages[0].add(tile)
        backend.configs["119"] = config.toString()
        app = AppHarness.launch().waitForMainScreen()
        // A device registered in the stub shows the app has reached the backend.
        assertTrue(app!!.waitUntil { backend.devices.isNotEmpty() })
        // A condition that never holds makes waitUntil a plain pause of the given length.
        app!!.waitUntil(2_000) { false } // the served config is in
        // The tile is opened by its widget type name and must land on the profile's main activity.
        return app!!.openTile("one_widget_profile").also { assertTrue(it is ProfileActivityMain) }
    }

    /** Opens the tile and signs in through the login it asks for. */
    private fun openProfile(): Activity {
        val profile = openTile()
        val request = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).nextStartedActivity // Robolectric lists the same start among the plain ones too
        // Robolectric does not run the requested activity, so the test builds the login screen
        // from the same intent and takes it through setup itself.
        val login = Robolectric.buildActivity(AuthActivity::class.java, request.intent).setup().get()
        // Fields are located by the tag on their edit text, not by view id; first throws when the
        // field is absent.
        val field = { key: String ->
            AppHarness.allViews(login.window.decorView).filterIsInstance<TextInputLayout>().first { it.editText?.tag == key }
        }
        // The form may appear after setup, so the test waits for the password field before typing.
        assertTrue(app!!.waitUntil { AppHarness.allViews(login.window.decorView).any { it is TextInputLayout && it.editText?.tag == "password" } })
        field("email").editText!!.setText("erika.mustermann@example.de")
        field("password").editText!!.setText("Sommer2026!")
        login.findViewById<View>(de.galsator.endiosone.foundation.auth.R.id.fragment_login_button_login).performClick()
        // The login finishing means it has set its result code.
        assertTrue(app!!.waitUntil { login.isFinishing })
        // Handing that result code back to the profile completes the start-for-result round trip
        // the framework would otherwise perform.
        shadowOf(profile).receiveResult(request.intent, shadowOf(login).resultCode, null)
        app!!.waitUntil(500) { false }
        return profile
    }

    private fun openDeletion(): Activity {
        val profile = openProfile()
        button(profile, "Konto löschen").performClick()
        // The confirmation is started as a plain activity, so it is recorded on the application
        // shadow rather than the profile's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProfileDeletionConfirmationActivity::class.java.name, started.component?.className)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities() // earlier starts (permission request) stay out of startNext
        return Robolectric.buildActivity(ProfileDeletionConfirmationActivity::class.java, started).setup().get()
            .also { app!!.waitUntil(500) { false } }
    }

    /**
     * Only shown buttons match, so a hidden button with the same text is skipped; the error lists
     * the screen's texts to show what was there instead.
     */
    private fun button(screen: Activity, text: String): Button =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString() == text }
            ?: error("No button $text on ${AppHarness.texts(screen)}")

    /**
     * ShadowDialog keeps every dialog ever shown; the filter drops dismissed ones so an earlier
     * dialog cannot answer for the current one.
     */
    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Collects every text view's text in the showing dialogs; buttons are text views too, so their
     * labels are included.
     */
    private fun dialogTexts(): List<String> =
        shownDialogs().flatMap { AppHarness.allViews(it.window!!.decorView).filterIsInstance<TextView>().map { v -> v.text.toString() } }

    /**
     * first throws when no shown button in any showing dialog carries the text.
     */
    private fun dialogButton(text: String): Button =
        shownDialogs().flatMap { AppHarness.allViews(it.window!!.decorView).filterIsInstance<Button>() }.first { it.isShown && it.text.toString() == text }
}
