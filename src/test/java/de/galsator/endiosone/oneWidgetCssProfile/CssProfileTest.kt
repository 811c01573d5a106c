/*
 * Robolectric tests that drive the whole app against a stub backend, checking the profile widget's
 * form, contract registration, password change, logout, account deletion and customer-context
 * switch. Each test gets a fresh backend and an app launched to its main screen, signs the ERP
 * customer in through the real login, and opens the widget's tile by its id. Views are then found
 * in the window's view tree by their shown label or hint and driven by clicks and typed text.
 * Results are checked both on screen and in the stub's stored profiles, contracts, accounts and
 * recorded requests. Every wait goes through waitFor, which advances the main looper in 16 ms
 * steps until a condition holds or the time limit passes.
 */
package de.galsator.endiosone.oneWidgetCssProfile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endionsone.foundation.oneUiProfileDeletion.ui.profileDeletionConfirmation.ProfileDeletionConfirmationActivity
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.PdfRendererStandIn
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.analytics.models.TrackBundle
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.ChangePasswordActivity
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileActivity
import de.galsator.endiosone.openTileOf
import de.galsator.endiosone.recordAnalytics
import de.galsator.stub.AccountHandler
import de.galsator.stub.ContextSwitchHandler
import de.galsator.stub.CssProfileHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.Calendar

/** The CSS profile widget, from its tile on the main screen, against the stub's ERP connector. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class]) // the main screen's invoice tile
class CssProfileTest {

    /**
     * A new stub per test; its recorded requests and handler state (profiles, contracts, users,
     * sessions, contexts) are what the assertions compare against.
     */
    private lateinit var backend: StubBackend
    private lateinit var app: AppHarness

    @Before
    fun start() {
        backend = AppHarness.startBackend()
        app = AppHarness.launch().waitForMainScreen()
    }

    @After
    fun tearDown() {
        // The finally block makes Koin and the backend stop even when closing the app throws, so
        // the next test does not start on top of a leftover global Koin context or a running stub.
        try {
            app.close()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    // The profile form from the backend's fields, each field validated, PATCH saves it.

    @Test
    fun theProfileFormShowsTheAccountAndSavesAnEditedField() {
        val screen = openSignedIn()
        assertEquals("Erika", field(screen, "Vorname").editText!!.text.toString())
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Persönliche Daten", "Newsletter", "Ihre Daten werden nur für Ihren Vertrag verwendet.")))
        // The customer number is shown, but its edit text is disabled.
        assertFalse(field(screen, "Kundennummer").editText!!.isEnabled) // read-only
        val submit = screen.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        assertFalse(submit.isEnabled) // nothing changed yet
        field(screen, "E-Mail").editText!!.setText("erika.neu@example.de")
        // waitFor returns false when its limit passes, so a submit button that never enables fails
        // here instead of hanging the test.
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Gespeichert") })
        // Read back from the stub's stored profile, so this checks what the PATCH actually saved,
        // not just what the screen shows.
        assertEquals("erika.neu@example.de", storedValue("email"))
        // A field that was not edited keeps its stored value through the save.
        assertEquals("Erika", storedValue("firstName"))
    }

    @Test
    fun anInvalidOrMissingValueShowsTheFieldsRuleAndBlocksSaving() {
        val screen = openSignedIn()
        val submit = screen.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        field(screen, "E-Mail").editText!!.setText("erika.example.de")
        // The condition never holds, so this only runs the main looper until the limit passes,
        // giving validation that runs later on the looper time to set the error; the result is
        // ignored.
        waitFor { false }
        assertEquals("Bitte geben Sie eine gültige E-Mail-Adresse ein.", field(screen, "E-Mail").error)
        assertFalse(submit.isEnabled)
        field(screen, "E-Mail").editText!!.setText("erika@example.de")
        assertTrue(waitFor { submit.isEnabled })
        field(screen, "Vorname").editText!!.setText("")
        // Emptying the first name disables saving again, as a required value is now missing.
        assertTrue(waitFor { !submit.isEnabled })
        // Neither the invalid address nor the empty name let any save reach the backend.
        assertTrue(backend.requests.none { it.method == "PATCH" })
    }

    @Test
    fun aSalutationAndPaymentMethodChosenInTheirDialogsAndAPickedBirthdayAreSaved() {
        val screen = openSignedIn()
        choose(screen, "Anrede", "Herr")
        choose(screen, "Zahlungsweise", "Überweisung")
        field(screen, "Geburtsdatum").editText!!.performClick()
        (ShadowDialog.getLatestDialog() as OneDatePickerDialog).apply {
            // Calendar.MARCH is the zero-based month constant 2, and the field below shows the day
            // as dd.MM.yyyy, here 14.03.1985.
            datePicker.updateDate(1985, Calendar.MARCH, 14, false, false)
            positiveButton.performClick()
        }
        assertEquals("14.03.1985", field(screen, "Geburtsdatum").editText!!.text.toString())
        val submit = screen.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Gespeichert") })
        // Choice fields are stored as a defaultValues array; single() also fails if more than one
        // option was saved.
        assertEquals(listOf("Herr", "Überweisung"), listOf("salutation", "paymentMethod").map { storedField(it).getAsJsonArray("defaultValues").single().asString })
        // The birthday is stored as epoch milliseconds in a string; clear() zeroes every field,
        // including the time, so the expected value is the picked day at local midnight in the
        // JVM's default zone.
        assertEquals(Calendar.getInstance().apply { clear(); set(1985, Calendar.MARCH, 14) }.timeInMillis.toString(), storedValue("birthday"))
    }

    @Test
    fun theSwitchesOfAGroupAreSavedAndShownAgainAfterAReload() {
        val screen = openSignedIn()
        switch(screen, "Rechnung per E-Mail").performClick() // on -> off
        switch(screen, "Newsletter").performClick() // off -> on
        val submit = screen.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Gespeichert") })
        // The body of the last PATCH request is parsed, and the values sent for the notifications
        // group are picked out.
        val sent = JsonParser.parseString(backend.requests.last { it.method == "PATCH" }.body).asJsonObject.getAsJsonArray("formFields")
            .map { it.asJsonObject }.first { it.get("key").asString == "notifications" }.getAsJsonArray("formFieldValues")
        // Only switches that are on are sent: the invoice-by-email switch, now off, is missing,
        // and only the newsletter key appears.
        assertEquals(listOf("newsletter"), sent.map { it.asJsonObject.get("key").asString })
        // Finishing and opening the tile again loads the profile from the stub, so the checked
        // states below come from what was saved.
        screen.finish()
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { fieldOrNull(again, "Vorname") != null })
        assertEquals(listOf(false, true), listOf("Rechnung per E-Mail", "Newsletter").map { switch(again, it).isChecked })
    }

    @Test
    fun everySwitchOfAGroupTurnedOffStaysOffAfterAReload() {
        val screen = openSignedIn()
        switch(screen, "Rechnung per E-Mail").performClick() // on -> off; "Newsletter" is off already
        val submit = screen.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Gespeichert") })
        screen.finish()
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { fieldOrNull(again, "Vorname") != null })
        // Here no switch of the group is on when saving, and after the reload both are still shown
        // off.
        assertEquals(listOf(false, false), listOf("Rechnung per E-Mail", "Newsletter").map { switch(again, it).isChecked })
    }

    @Test
    fun aHeadlineWithoutAValueStillShowsTheForm() {
        val screen = openSignedIn()
        // storedField returns the stub's own JsonObject, so add() replaces the headline's stored
        // values with an empty array that the next load serves.
        storedField("headPersonal").add("formFieldValues", JsonArray())
        screen.finish()
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { fieldOrNull(again, "Vorname") != null })
        assertEquals("Erika", field(again, "Vorname").editText!!.text.toString())
    }

    @Test
    fun aTextFieldWithoutAStoredValueSavesTheValueTypedIntoIt() {
        // The screen is opened once and closed before the stub is edited, so only the reopened
        // screen loads the email field without a value.
        openSignedIn().finish()
        storedField("email").add("formFieldValues", JsonArray())
        val again = app.openTileOf(WIDGET)
        assertTrue(waitFor { fieldOrNull(again, "E-Mail") != null })
        field(again, "E-Mail").editText!!.setText("erika.neu@example.de")
        val submit = again.findViewById<Button>(R.id.css_profile_fragment_profile_submit_button)
        assertTrue(waitFor { submit.isEnabled })
        submit.performClick()
        assertTrue(waitFor { AppHarness.texts(again).contains("Gespeichert") })
        // storedValue reads entry 0, so this also shows that the save created a value entry where
        // none was stored.
        assertEquals("erika.neu@example.de", storedValue("email"))
    }

    @Test
    fun openingTheProfileTracksTheWidgetAsOpened() {
        val tracked = mutableListOf<Pair<EventType, TrackBundle>>()
        // Analytics events recorded from here on are collected in tracked, which the failure
        // message below prints.
        recordAnalytics(tracked)
        openSignedIn()
        assertTrue(tracked.toString(), tracked.any { it.first == EventType.WIDGET_OPENED && it.second.widgetId == WIDGET })
    }

    // Add a contract from the register fields; success dialog, or the failure screen.

    @Test
    fun aContractIsAddedFromTheRegisterFields() {
        val screen = openSignedIn()
        // The register form opens inside the same activity, which is why the same screen is
        // searched for its fields.
        screen.findViewById<View>(R.id.css_profile_fragment_profile_add_contract_button).performClick()
        assertTrue(waitFor { fieldOrNull(screen, "Vertragsnummer") != null })
        assertTrue(AppHarness.texts(screen).contains("Neuer Vertrag"))
        assertTrue(fieldOrNull(screen, "ohne Schlüssel") == null) // fields without a key are dropped
        val add = screen.findViewById<Button>(R.id.css_profile_add_contract_button)
        field(screen, "Vertragsnummer").editText!!.setText("1234567") // 7 digits: refused by its rule
        field(screen, "Zählernummer").editText!!.setText("Z-4711")
        // Lets the looper run until the limit, so the contract number rule has been applied before
        // the button is checked.
        waitFor { false }
        assertFalse(add.isEnabled)
        field(screen, "Vertragsnummer").editText!!.setText("12345678")
        assertTrue(waitFor { add.isEnabled })
        add.performClick()
        assertTrue(waitFor { dialogTexts().contains("Der Vertrag wurde hinzugefügt.") })
        // The division was never typed in, yet the stored contract carries POWER next to the two
        // typed numbers.
        assertEquals(
            listOf(mapOf("contractNumber" to "12345678", "meterNumber" to "Z-4711", "division" to "POWER")),
            CssProfileHandler.of(backend).contracts[EMAIL]
        )
    }

    @Test
    fun aContractRegisteredBeforeEndsOnTheFailureScreen() {
        // Seeded before the screen opens, so the same contract number is already taken when it is
        // sent.
        CssProfileHandler.of(backend).contracts[EMAIL] = mutableListOf(mapOf("contractNumber" to "12345678"))
        val screen = openSignedIn()
        screen.findViewById<View>(R.id.css_profile_fragment_profile_add_contract_button).performClick()
        assertTrue(waitFor { fieldOrNull(screen, "Vertragsnummer") != null })
        field(screen, "Vertragsnummer").editText!!.setText("12345678")
        field(screen, "Zählernummer").editText!!.setText("Z-4711")
        val add = screen.findViewById<Button>(R.id.css_profile_add_contract_button)
        assertTrue(waitFor { add.isEnabled })
        add.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Der Vertrag konnte nicht hinzugefügt werden.") })
        // The refused number leaves the stub with only the seeded contract.
        assertEquals(1, CssProfileHandler.of(backend).contracts.getValue(EMAIL).size)
    }

    // Change the password (the app's widget link with action PasswordReset).

    @Test
    fun thePasswordIsChangedAfterTheRuleAndMatchChecks() {
        // The default old credential matches the stub's stored password, which appears below as
        // the value left after a failed change.
        val screen = openChangePassword()
        val password = field(screen, "Neues Passwort")
        val confirmation = field(screen, "Neues Passwort wiederholen")
        val send = screen.findViewById<Button>(R.id.css_profile_change_password_button)
        password.editText!!.setText("kurz")
        confirmation.editText!!.setText("kurz")
        // "kurz" fails the password rule on the client, so the error is set right after the click
        // without any waiting.
        send.performClick()
        assertEquals("Das Passwort erfüllt nicht die Anforderungen.", password.error)
        password.editText!!.setText("Herbst2027")
        confirmation.editText!!.setText("Herbst2028")
        send.performClick()
        assertEquals("Die Passwörter stimmen nicht überein.", confirmation.error)
        // Neither refused attempt, by rule or by mismatch, sent a request to the change-password
        // path.
        assertTrue(backend.requests.none { it.path == "/v1/changePassword" })
        confirmation.editText!!.setText("Herbst2027")
        send.performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Gespeichert") })
        // The stub's account now holds the new password.
        assertEquals("Herbst2027", AccountHandler.of(backend).users.getValue(EMAIL).password)
    }

    @Test
    fun aWrongOldPasswordEndsOnTheFailureScreen() {
        // A wrong old credential passed with the link makes the backend refuse the change.
        val screen = openChangePassword(oldPassword = "Falsch123")
        field(screen, "Neues Passwort").editText!!.setText("Herbst2027")
        field(screen, "Neues Passwort wiederholen").editText!!.setText("Herbst2027")
        screen.findViewById<Button>(R.id.css_profile_change_password_button).performClick()
        assertTrue(waitFor { AppHarness.texts(screen).contains("Das hat leider nicht geklappt.") })
        // The stored password is unchanged after the refused change.
        assertEquals("Sommer2026!", AccountHandler.of(backend).users.getValue(EMAIL).password)
    }

    // Log out from the menu.

    @Test
    fun loggingOutFromTheMenuSignsOutAndCloses() {
        val screen = openSignedIn()
        // clickMenuItem returns whether the menu item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.css_profile_nav_logout))
        assertTrue(waitFor { screen.isFinishing })
        // Logging out ends the customer's session in the stub and the app's ERP login.
        assertTrue(AccountHandler.of(backend).sessions.isEmpty())
        assertFalse(UserComponent.userService.isLoggedInWithErp())
    }

    @Test
    fun backFromAFailedLogoutDoesNotShowTheLogoutFailureAgain() {
        val screen = openSignedIn()
        // Read again on each call, so every wait sees the nav graph's current destination.
        val destination = { Navigation.findNavController(screen, R.id.cssNavHostFragment).currentDestination?.id }
        backend.stop() // offline: the logout fails, and so does the profile's reload on the way back
        assertTrue(shadowOf(screen).clickMenuItem(R.id.css_profile_nav_logout))
        assertTrue(waitFor { destination() == R.id.cssFailureFragment })
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        // Back leads from the logout failure to the failure of the profile reload instead of
        // showing the logout failure again.
        assertTrue(waitFor { destination() == R.id.cssGetFailureFragment })
    }

    // Delete the account through the foundation's profile deletion.

    @Test
    fun theDeleteButtonStartsTheProfileDeletion() {
        val screen = openSignedIn()
        screen.findViewById<Button>(R.id.css_profile_fragment_profile_delete_profile_button).apply { assertEquals("Konto löschen", text) }.performClick()
        // generateSequence keeps taking started intents until nextStartedActivity returns null,
        // and any() stops at the first one for the deletion confirmation.
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .any { it.component?.className == ProfileDeletionConfirmationActivity::class.java.name })
    }

    // Switch the customer context (the screen restarts in it and loads the profile again).

    @Test
    fun switchingTheCustomerContextReloadsTheProfile() {
        val screen = openSignedIn()
        // Counts GET requests for the profile process; orEmpty() treats a request without a query
        // as not matching.
        val loads = { backend.requests.count { it.method == "GET" && it.query.orEmpty().contains("process=profile") } }
        val before = loads()
        ShadowChoreographer.setPaused(false) // Robolectric's recreate() waits for the new window's first frame without moving the clock
        app.switchContext(screen, "Kundenkonto: 316 799 73", "316 802 15")
        // The stub keeps exactly one active context, with the shown number's spaces replaced by
        // dashes, so "316 802 15" is stored as "316-802-15".
        assertEquals("316-802-15", ContextSwitchHandler.of(backend).active.values.single())
        // The shadow's private controller field is read by reflection; its get() returns the
        // activity that replaced this one after the restart.
        val controller = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(screen), "controller")
        // Waits until the controller holds a new activity instance and that instance already shows
        // its form.
        assertTrue(waitFor { controller.get() !== screen && fieldOrNull(controller.get(), "Vorname") != null })
        assertFalse(controller.get().isFinishing)
        // Switching loads the profile exactly once more.
        assertEquals(before + 1, loads())
    }

    // helpers

    /** Signs the ERP customer in through the app's own login, then taps the tile and waits for the form. */
    private fun openSignedIn(): Activity {
        // The ERP login is started from the main activity, and startNext returns the activity it
        // started.
        UserComponent.userService.showErpLogin(app.activity)
        val login = app.startNext(app.activity)
        assertEquals(AuthActivity::class.java.name, login.javaClass.name)
        app.signInErpCustomer(login)
        // Clearing the main activity's queued intents keeps the login's intents out of later
        // nextStartedActivity checks.
        shadowOf(app.activity).clearNextStartedActivities()
        ShadowToast.reset() // the login's own toast
        // The choreographer is paused while the tile opens; the context-switch test unpauses it
        // before the screen restarts.
        ShadowChoreographer.setPaused(true)
        val screen = app.openTileOf(WIDGET)
        // The tile must open the profile activity itself, not the login or another screen.
        assertTrue(screen is CssProfileActivity)
        assertTrue(waitFor { fieldOrNull(screen, "Vorname") != null })
        return screen
    }

    /** Signs in, then follows the widget link the app's redirect handling sends for a password reset. */
    private fun openChangePassword(oldPassword: String = "Sommer2026!"): Activity {
        openSignedIn().finish()
        // Clears the application's queued intents, so the intent read below is the one started by
        // the widget link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val koin = GlobalContext.get()
        // The tile data for the profile widget comes from the same Koin container the app uses; !!
        // fails the test if no tile has this id.
        val tile = koin.get<TileDataContainer>().findTileData(widgetId = WIDGET)!!
        // The destination gives only the widget type, with no widget id; the bundle carries the
        // action and the old credential for the change.
        koin.get<OneWidgetLinkService>().navigateTo(OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = "one_widget_css_profile"),
            navigationData = OneWidgetLinkService.NavigationData.Widget(tile, bundleOf("action" to "PasswordReset", "oldCredential" to oldPassword)),
        ))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, intent.component?.className)
        // Robolectric only records the started intent, so the activity is built and set up from it
        // here.
        return Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
            .also { assertTrue(waitFor { fieldOrNull(it, "Neues Passwort") != null }) }
    }

    /**
     * Only shown switches whose text matches the label exactly count; first() throws if none is
     * found.
     */
    private fun switch(screen: Activity, label: String): CompoundButton =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<CompoundButton>().first { it.isShown && it.text.toString() == label }

    /**
     * A trailing asterisk is removed from the hint, so a hint such as "Vorname*" matches the label
     * "Vorname"; hidden fields are skipped.
     */
    private fun fieldOrNull(screen: Activity, label: String): TextInputLayout? =
        AppHarness.allViews(screen.window.decorView).filterIsInstance<TextInputLayout>()
            .firstOrNull { it.isShown && it.hint?.toString()?.removeSuffix("*") == label }

    /**
     * The error message lists the screen's texts to show what was on screen instead.
     */
    private fun field(screen: Activity, label: String): TextInputLayout =
        fieldOrNull(screen, label) ?: error("No field $label on ${AppHarness.texts(screen)}")

    /**
     * The profile stored for the test account; getValue and first throw if the profile or the
     * field key is missing.
     */
    private fun storedField(key: String): JsonObject =
        CssProfileHandler.of(backend).profiles.getValue(EMAIL).getAsJsonArray("formFields").map { it.asJsonObject }
            .first { it.get("key").asString == key }

    /**
     * Reads the first stored value; an empty formFieldValues array makes this throw.
     */
    private fun storedValue(key: String): String? =
        storedField(key).getAsJsonArray("formFieldValues")[0].asJsonObject.get("value").asString

    /** Taps the radio or combo field [label] and picks [option] in its choice dialog. */
    private fun choose(screen: Activity, label: String, option: String) {
        field(screen, label).editText!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // single() requires exactly one radio button in the dialog with that option text.
        AppHarness.allViews(dialog.window!!.decorView).filterIsInstance<RadioButton>().single { it.text.toString() == option }.performClick()
        // The confirm button uses the foundation module's positiveButton id, not this module's.
        dialog.findViewById<View>(de.galsator.endiosone.foundation.views.R.id.positiveButton).performClick()
        assertEquals(option, field(screen, label).editText!!.text.toString())
    }

    /**
     * Only dialogs still showing count, and the text of every TextView in them is collected.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { AppHarness.allViews(it.window!!.decorView).filterIsInstance<TextView>().map { v -> v.text.toString() } }

    /**
     * Each step idles the main looper for 16 ms, about one frame at 60 fps, and then checks done;
     * the Boolean returned by the harness's waitUntil is what the tests assert.
     */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean =
        app.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    private companion object {
        /**
         * The profile tile's widget id, used to open the tile, to look up its tile data and to
         * match the analytics event.
         */
        const val WIDGET = 1150L
        /**
         * The test account's email, which keys the stub's profiles, contracts and users.
         */
        const val EMAIL = "erika.mustermann@example.de"
    }
}
