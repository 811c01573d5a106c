/*
 * Drives the app's login, registration and password recovery screens end to end under Robolectric
 * against the backend started for each test. A test first edits the config the backend serves,
 * then launches the app through AppHarness, opens the screen via UserComponent.userService and
 * acts on views, Compose semantics nodes, dialogs or a WebView. Results are checked in the app
 * (the activity's result, the user service's login state) and on the backend (AccountHandler's
 * users, sessions, codes and access keys, and the requests received). Every helper that edits the
 * config does so before startApp launches the app; the FingerprintSensor shadow and
 * SoftwareKeyStore supply biometrics where a test needs them.
 */
package de.galsator.endiosone.foundation.auth

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import de.galsator.endiosone.AppHarness
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.external.ExternalLoginActivity
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.auth.ui.customViews.BooleanFormFieldView
import de.galsator.endiosone.foundation.auth.ui.cssAccountCheck.CssAccountCheckActivity
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.dialog.DialogManager
import de.galsator.endiosone.foundation.user.internal.biometrics.ActivateBiometricsUseCase
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.stub.AccountHandler
import de.galsator.stub.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import kotlinx.coroutines.job
import java.net.URL
import java.net.URLEncoder
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, registration and password recovery, from the app's own entry to them, against the stub's account API. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FingerprintSensor::class])
class AuthTest {

    /**
     * A fresh backend per test, so accounts, sessions and configs never carry over between tests.
     */
    private lateinit var backend: StubBackend
    private lateinit var accounts: AccountHandler
    /**
     * Stays null until startApp launches the app; tests that use app!! before that would throw.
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
        // runCatching lets Koin stop and the backend shut down even when closing the app throws.
        runCatching { app?.close() }
        // Koin's context is global to the JVM, so it must be stopped for the next test's app to
        // start its own.
        stopKoin()
        backend.stop()
    }

    // Native login from the config's login fields; the session then reads as logged in.

    @Test
    fun loggingInWithTheConfiguredFieldsSignsTheAppIn() {
        val login = openLogin()
        // The hints come from the config's login fields, in screen order.
        assertEquals(listOf("E-Mail*", "Passwort*"), fields(login).map { it.hint.toString() })
        type(login, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        // waitUntil returns whether the condition became true in time, and the assertion fails
        // otherwise.
        assertTrue(app!!.waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(UserComponent.userService.isLoggedIn())
        assertTrue(UserComponent.userService.isLoggedInWithErp())
        // The app takes the user id from the backend's answer for this account.
        assertEquals(501, UserComponent.userService.userId)
        // The app registered exactly one device on launch, and the login marked it logged in.
        assertTrue(backend.devices.values.single().loggedIn)
        // The backend's sessions map to the account's e-mail, so exactly one session exists for
        // this address.
        assertEquals("erika.mustermann@example.de", accounts.sessions.values.single())
        assertEquals("Du hast dich erfolgreich angemeldet.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachFieldIsCheckedBeforeAnythingIsSent() {
        val login = openLogin()
        // An address without a domain part fails the e-mail check.
        type(login, "email" to "erika.mustermann", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        assertEquals("Bitte geben Sie eine gültige E-Mail-Adresse ein.", field(login, "email").error)
        // With the address now valid, only the empty password is left to fail.
        type(login, "email" to "erika.mustermann@example.de", "password" to "")
        click(login, R.id.fragment_login_button_login)
        assertEquals("Bitte geben Sie Ihr Passwort ein.", field(login, "password").error)
        // No request reached the login endpoint, so both checks ran in the app before sending.
        assertTrue(backend.requests.none { it.path == "/v1/auth" })
        assertFalse(login.isFinishing)
    }

    @Test
    fun aWrongPasswordIsRefusedByTheBackend() {
        val login = openLogin()
        type(login, "email" to "erika.mustermann@example.de", "password" to "Falsch123")
        click(login, R.id.fragment_login_button_login)
        // The same message is shown for a wrong password and for an unconfirmed address, hence the
        // shared constant.
        val refused = app!!.waitUntil { dialogTexts().contains(USER_NOT_VALIDATED) }
        // The message lists the dialog texts on screen when the expected one never appears.
        assertTrue("${dialogTexts()}", refused)
        assertFalse(login.isFinishing)
        assertFalse(UserComponent.userService.isLoggedIn())
        // The refusal created no session on the backend.
        assertTrue(accounts.sessions.isEmpty())
    }

    @Test
    fun theStatesOfARefusedLoginAddNoFurtherNavigationCollectors() {
        val login = openLogin()
        // The fragment currently shown in the login navigation host, which collects the screen's
        // states.
        val screen = login.supportFragmentManager.findFragmentById(R.id.login_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // Counts the active child jobs of that fragment's view lifecycle scope; each coroutine
        // launched there, such as a flow collector, is one.
        val collectors = { screen.viewLifecycleOwner.lifecycleScope.coroutineContext.job.children.count { it.isActive } }
        val before = collectors()
        type(login, "email" to "erika.mustermann@example.de", "password" to "Falsch123")
        click(login, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { dialogTexts().contains(USER_NOT_VALIDATED) })
        // Handling the refused login must leave the count as it was before, so no collector was
        // started for the error state.
        assertEquals(before, collectors())
    }

    // Register with the config's fields and each check; then confirm the e-mail and log in.

    @Test
    fun registeringCreatesTheAccountWhichLogsInOnceTheMailIsConfirmed() {
        val register = openRegister()
        fillRegistration(register)
        click(register, R.id.fragment_register_button_register)
        // Fast geschafft is shown on the Compose screen after a successful registration.
        assertTrue(app!!.waitUntil { composeTexts(register).contains("Fast geschafft") })
        val user = accounts.users.getValue("kim.neu@example.de")
        assertEquals("Kim", user.profile.get("firstName").asString)
        // The chosen salutation reaches the stored profile.
        assertEquals("Frau", user.profile.get("salutation").asString)
        // Exactly one confirmation is pending for the new address; single throws if there are none
        // or several.
        val pending = backend.pendingConfirmations.entries.single { it.value == "kim.neu@example.de" }
        // Registration alone does not sign the app in.
        assertFalse(UserComponent.userService.isLoggedIn())

        clickCompose(register, "Zum Login")
        assertTrue(app!!.waitUntil { destination(register) == R.id.loginFragment })
        type(register, "email" to "kim.neu@example.de", "password" to "Geheim2026")
        click(register, R.id.fragment_login_button_login)
        // Until the address is confirmed, the backend refuses the login with the same message as a
        // wrong password.
        assertTrue(app!!.waitUntil { dialogTexts().contains(USER_NOT_VALIDATED) })
        // Dismissing the dialog keeps its text out of later dialogTexts checks.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach(Dialog::dismiss)

        backend.confirmedEmails += pending.value // the link in the mail was opened
        // The fields still hold the address and password typed above, so the same login is simply
        // sent again.
        click(register, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { register.isFinishing })
        assertTrue(UserComponent.userService.isLoggedIn())
        // A newly registered account has no ERP link.
        assertFalse(UserComponent.userService.isLoggedInWithErp())
    }

    @Test
    fun theAddressFieldsAreSentWithTheRegistration() {
        // Adds three optional String fields to the register section before the app starts and
        // reads the config.
        config { config ->
            val fields = config.getAsJsonObject("register").getAsJsonArray("fields")
            listOf("street" to "Straße", "housenumber" to "Hausnummer", "city" to "Ort").forEach { (key, caption) ->
                fields.add(JsonParser.parseString("""{"caption": "$caption", "key": "$key", "type": "String", "optional": true,
                    "masked": false, "validation": null, "validationDescription": null, "values": null, "url": null}"""))
            }
        }
        val register = openRegister()
        fillRegistration(register)
        type(register, "street" to "Hafenweg", "housenumber" to "7", "city" to "Münster")
        click(register, R.id.fragment_register_button_register)
        assertTrue(app!!.waitUntil { composeTexts(register).contains("Fast geschafft") })
        val profile = accounts.users.getValue("kim.neu@example.de").profile
        // The ?. turns a missing profile field into null, so the list comparison fails with the
        // values instead of throwing.
        assertEquals(listOf("Hafenweg", "7", "Münster"), listOf("street", "housenumber", "city").map { profile.get(it)?.asString })
    }

    @Test
    fun theRegisterFormChecksRepeatPrivacyTermsAndValueLists() {
        val register = openRegister()
        fillRegistration(register)
        val button = register.findViewById<Button>(R.id.fragment_register_button_register)
        // The register button follows the privacy switch: disabled while it is off, enabled once
        // it is on again.
        privacySwitch(register).isChecked = false
        assertFalse(button.isEnabled)
        privacySwitch(register).isChecked = true
        assertTrue(button.isEnabled)

        // A repeat that differs from the password must be refused by the form.
        type(register, "password_repeat" to "Anders2026")
        click(register, R.id.fragment_register_button_register)
        assertEquals("Die Passwörter stimmen nicht überein.", field(register, "password_repeat").error)

        // Dr satisfies the ^.+$ regex that openRegister adds, so the salutation error here comes
        // from the value not being accepted by the Combo field's list.
        type(register, "password_repeat" to "Geheim2026", "salutation" to "Dr")
        click(register, R.id.fragment_register_button_register)
        assertEquals("Bitte wählen Sie eine Anrede.", field(register, "salutation").error)

        // The required terms box (a Boolean field without a regex) left unchecked.
        type(register, "salutation" to "Frau")
        // The terms box is found by its tag, which is its config key.
        val terms = views(register.window.decorView).filterIsInstance<BooleanFormFieldView>().single { it.tag == "termsAccepted" }
        terms.checked = false
        click(register, R.id.fragment_register_button_register)
        // The box has no validation description of its own, so the app's default description is
        // shown.
        assertEquals(register.getString(R.string.default_validation_description), terms.error)
        // None of the three refused submissions reached the enrollment endpoint, and no account
        // was created.
        assertTrue(backend.requests.none { it.path == "/v1/enroll/mobile" })
        assertFalse(accounts.users.containsKey("kim.neu@example.de"))
    }

    @Test
    fun theBirthdayPickerAndTheValueListFillTheirFields() {
        val register = openRegister()
        // Tapping the salutation field opens a dialog listing the field's values.
        field(register, "salutation").editText!!.performClick()
        val list = ShadowDialog.getLatestDialog()
        // Choosing a radio button and confirming with OK fills the field with that value.
        views(list.window!!.decorView).filterIsInstance<android.widget.RadioButton>().first { it.text == "Herr" }.performClick()
        views(list.window!!.decorView).filterIsInstance<Button>().first { it.text == "OK" }.performClick()
        assertEquals("Herr", field(register, "salutation").editText!!.text.toString())

        field(register, "birthday").editText!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
        // The month is zero-based as in Calendar, so 4 is May and must come back as 4.
        picker.datePicker.updateDate(1990, 4, 17, false, true, null)
        picker.positiveButton.performClick()
        val birthday = field(register, "birthday").editText!!.text.toString()
        // The shown text is parsed back with the app's BIRTHDAY_DATE_FORMAT, so the check does not
        // depend on the display format; Calendar fields 1, 2 and 5 are YEAR, MONTH and
        // DAY_OF_MONTH.
        assertEquals(de.galsator.endiosone.foundation.auth.ui.register.BIRTHDAY_DATE_FORMAT.parse(birthday)!!.let {
            java.util.Calendar.getInstance().apply { time = it }.let { c -> listOf(c.get(1), c.get(2), c.get(5)) }
        }, listOf(1990, 4, 17))
    }

    @Test
    fun prefilledValuesAreShownAndATakenEmailLeadsToForgotPassword() {
        // The prefilled values are passed to showRegister and must appear in the matching fields.
        val register = openRegister(hashMapOf("email" to "max.muster@example.de", "firstName" to "Max"))
        assertEquals("max.muster@example.de", field(register, "email").editText!!.text.toString())
        assertEquals("Max", field(register, "firstName").editText!!.text.toString())
        // The address of an account that already exists on the backend.
        fillRegistration(register, email = "max.muster@example.de")
        click(register, R.id.fragment_register_button_register)
        // Registering with a taken address leads to the forgot password screen instead of an
        // error.
        assertTrue(app!!.waitUntil { destination(register) == R.id.forgotPasswordFragment })
        // The backend still holds exactly two accounts, so nothing new was created for the taken
        // address.
        assertEquals(2, accounts.users.size)
    }

    // Forgot and reset password (mail, six-digit code, new password twice); ERP password recovery.

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        val login = openLogin() // the config's own recovery method
        app!!.tapText(login, "Passwort vergessen?")
        assertTrue(app!!.waitUntil { destination(login) == R.id.forgotPasswordFragment })
        // Setting text on the TextView is enough; the app reads the field when the button is
        // clicked.
        login.findViewById<TextView>(R.id.fragment_forgot_password_edit_text).text = "erika.mustermann"
        click(login, R.id.fragment_forgot_password_get_code_button)
        // An address without a domain is refused before any code is requested.
        assertEquals("Bitte geben Sie eine gültige E-Mail-Adresse ein.",
            login.findViewById<TextInputLayout>(R.id.fragment_forgot_password_input_layout).error)
        login.findViewById<TextView>(R.id.fragment_forgot_password_edit_text).text = "erika.mustermann@example.de"
        click(login, R.id.fragment_forgot_password_get_code_button)
        // The backend creates a code only for a known address; its keys are the codes themselves.
        assertTrue(app!!.waitUntil { accounts.recoveryCodes.isNotEmpty() })
        assertTrue(app!!.waitUntil { ShadowToast.getTextOfLatestToast() == "Wir haben dir einen Code per E-Mail geschickt." })
        // single also asserts that exactly one code was issued.
        val code = accounts.recoveryCodes.keys.single()

        click(login, R.id.fragment_forgot_password_enter_code_button)
        assertTrue(app!!.waitUntil { destination(login) == R.id.resetPasswordFragment })
        // One EditText per digit; code[i] fills them in order, so the code must have at least as
        // many characters as there are fields.
        val digits = views(login.findViewById(R.id.fragment_reset_password_digit_input)).filterIsInstance<android.widget.EditText>()
        digits.forEachIndexed { i, digit -> digit.setText(code[i].toString()) }
        login.findViewById<TextView>(R.id.fragment_reset_password_edit_text_new).text = "Neu2026!"
        // A repeat that differs by one character must be refused before the reset is sent.
        login.findViewById<TextView>(R.id.fragment_reset_password_edit_text_repeat).text = "Neu2026?"
        click(login, R.id.fragment_reset_password_button)
        assertEquals("Die Passwörter stimmen nicht überein.",
            login.findViewById<TextInputLayout>(R.id.fragment_reset_password_input_layout_repeat).error)
        login.findViewById<TextView>(R.id.fragment_reset_password_edit_text_repeat).text = "Neu2026!"
        click(login, R.id.fragment_reset_password_button)
        assertTrue(app!!.waitUntil { destination(login) == R.id.resetPasswordResultFragment })
        // The backend now holds the new password, and the used code was removed.
        assertEquals("Neu2026!", accounts.users.getValue("erika.mustermann@example.de").password)
        assertTrue(accounts.recoveryCodes.isEmpty())
    }

    @Test
    fun afterAWrongCodeTheRetryStartsFromTheCodeScreen() {
        val login = openLogin()
        app!!.tapText(login, "Passwort vergessen?")
        assertTrue(app!!.waitUntil { destination(login) == R.id.forgotPasswordFragment })
        login.findViewById<TextView>(R.id.fragment_forgot_password_edit_text).text = "erika.mustermann@example.de"
        click(login, R.id.fragment_forgot_password_get_code_button)
        assertTrue(app!!.waitUntil { accounts.recoveryCodes.isNotEmpty() })
        val code = accounts.recoveryCodes.keys.single()
        click(login, R.id.fragment_forgot_password_enter_code_button)
        // A code that surely differs from the issued one: 111111 if the issued code happens to be
        // 000000, else 000000.
        resetWith(login, if (code == "000000") "111111" else "000000")
        // The wrong code leads to the failure screen.
        assertTrue(app!!.textOnScreen(login, "Das hat leider nicht geklappt") != null)

        // The retry returns to the code screen, and the issued code still works after one wrong
        // attempt.
        app!!.tapText(login, "Erneut versuchen")
        resetWith(login, code)
        assertTrue(app!!.textOnScreen(login, "Passwort geändert") != null)
        assertEquals("Neu2026!", accounts.users.getValue("erika.mustermann@example.de").password)
    }

    @Test
    fun anUnknownAddressGetsNoCode() {
        // With NATIVE_INTERNAL recovery the login screen shows its dedicated forgot password
        // button, which is clicked by id.
        val login = openLogin(recovery = "NATIVE_INTERNAL")
        click(login, R.id.fragment_login_forgot_password_button)
        assertTrue(app!!.waitUntil { destination(login) == R.id.forgotPasswordFragment })
        login.findViewById<TextView>(R.id.fragment_forgot_password_edit_text).text = "niemand@example.de"
        click(login, R.id.fragment_forgot_password_get_code_button)
        // An address without an account gets the error dialog and no code is issued.
        assertTrue(app!!.waitUntil { dialogTexts().contains("Zu dieser E-Mail-Adresse ist kein Benutzerkonto bekannt.") })
        assertTrue(accounts.recoveryCodes.isEmpty())
    }

    @Test
    fun theErpPasswordRecoveryChecksTheCustomerThenSetsTheNewPassword() {
        // NATIVE_EXTERNAL recovery, with a regex that requires at least eight characters.
        val login = openLogin(recovery = "NATIVE_EXTERNAL") {
            it.getAsJsonObject("login").getAsJsonObject("config").addProperty("passwordRecoveryRegEx", "^.{8,}$")
        }
        click(login, R.id.fragment_login_forgot_password_button)
        // The first recovery step has two Compose text fields, filled in screen order below.
        assertTrue(app!!.waitUntil { destination(login) == R.id.passwordAuthenticationFragment && textFields(login).size == 2 })
        assertTrue(composeTexts(login).containsAll(listOf("Kundennummer", "Postleitzahl")))
        enter(login, "100234", "48143")
        clickCompose(login, "Weiter")
        // Valid customer data moves on to the second step, with three fields: new password, repeat
        // and access key.
        assertTrue(app!!.waitUntil { destination(login) == R.id.passwordRecoveryFragment && textFields(login).size == 3 })
        val accessKey = accounts.accessKeys.values.single() // sent to the customer by the ERP

        // Mismatching passwords are refused before the length rule is checked.
        enter(login, "Neu2026!", "Neu2026?", accessKey)
        clickCompose(login, "Passwort ändern")
        assertTrue(composeTexts(login).contains("Die Passwörter stimmen nicht überein."))
        // kurz has four characters, fewer than the eight the regex demands.
        enter(login, "kurz", "kurz", accessKey)
        clickCompose(login, "Passwort ändern")
        assertTrue(composeTexts(login).contains("Das Passwort erfüllt nicht die Anforderungen."))
        // Matching passwords of eight characters pass both checks and are sent with the access
        // key.
        enter(login, "Neu2026!", "Neu2026!", accessKey)
        clickCompose(login, "Passwort ändern")
        assertTrue(app!!.waitUntil { destination(login) == R.id.resetPasswordResultFragment })
        assertEquals("Neu2026!", accounts.users.getValue("erika.mustermann@example.de").password)
    }

    @Test
    fun anUnknownCustomerEndsTheErpRecoveryWithTheFailure() {
        val login = openLogin(recovery = "NATIVE_EXTERNAL")
        click(login, R.id.fragment_login_forgot_password_button)
        assertTrue(app!!.waitUntil { textFields(login).size == 2 })
        // A customer number the ERP does not know.
        enter(login, "999999", "48143")
        clickCompose(login, "Weiter")
        // The flow jumps straight to the result screen, and the backend issued no access key.
        assertTrue(app!!.waitUntil { destination(login) == R.id.resetPasswordResultFragment })
        assertTrue(accounts.accessKeys.isEmpty())
    }

    // Web/PKCE login: the WebView loads the config's login URL, the caught code is exchanged.

    @Test
    fun theWebLoginExchangesTheCaughtCodeForASession() {
        val screen = openWebLogin(verifier = VERIFIER)
        // The external login screen holds exactly one WebView.
        val web = views(screen.window.decorView).filterIsInstance<WebView>().single()
        val page = shadowOf(web).lastLoadedUrl
        // The WebView loads the login URL exactly as the config gives it.
        assertEquals(webLoginUrl(), page)
        // The form is posted to the backend directly, as the page would post it; the answer's
        // redirect target is returned.
        val redirect = signInOnThePage(page, "max.muster@example.de", "Winter2026!")
        // The redirect goes to the configured redirect_uri and carries the authorization code.
        assertTrue(redirect.startsWith("https://app.galsator.one/login?code="))
        // Reporting the redirect through the WebViewClient is how the app sees the code, which it
        // then exchanges for a session.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, redirect, false)
        assertTrue(app!!.waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(UserComponent.userService.isLoggedIn())
        assertEquals(502, UserComponent.userService.userId)
        assertEquals("max.muster@example.de", accounts.sessions.values.single())
    }

    @Test
    fun aCodeIsRefusedForAnotherVerifier() {
        // The URL's code challenge is derived from VERIFIER, so a code exchanged with this other
        // verifier must be refused.
        val screen = openWebLogin(verifier = "ein-anderer-verifier-0123456789")
        val web = views(screen.window.decorView).filterIsInstance<WebView>().single()
        val redirect = signInOnThePage(webLoginUrl(), "max.muster@example.de", "Winter2026!")
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, redirect, false)
        // The screen still finishes, but without a session in the app or on the backend.
        assertTrue(app!!.waitUntil { screen.isFinishing })
        assertFalse(UserComponent.userService.isLoggedIn())
        assertTrue(accounts.sessions.isEmpty())
    }

    // Account check for ERP-only widgets when the account is not linked, and its logout.

    @Test
    fun anAccountWithoutErpLinkGetsTheAccountCheckWhoseLogoutSignsOut() {
        // Turns the account check on before the app starts.
        config { it.getAsJsonObject("cssAccountCheck").addProperty("active", true) }
        startApp(null)
        // showErpLogin opens the login the same way an ERP-only widget would.
        UserComponent.userService.showErpLogin(app!!.activity)
        val login = app!!.startNext(app!!.activity) as AuthActivity
        assertTrue(app!!.waitUntil { fields(login).isNotEmpty() })
        type(login, "email" to "max.muster@example.de", "password" to "Winter2026!")
        click(login, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { login.isFinishing })
        // The account is signed in but not linked to the ERP, the case the account check is for.
        assertTrue(UserComponent.userService.isLoggedIn() && !UserComponent.userService.isLoggedInWithErp())
        // Robolectric only records the started activity, so the check screen is built from that
        // intent and set up here.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val check = Robolectric.buildActivity(CssAccountCheckActivity::class.java, started).setup().get()
        val shown = app!!.waitUntil { composeTexts(check).contains("Kundenkonto verknüpfen") }
        assertTrue("${composeTexts(check)}", shown)

        // The portal button starts an activity for the portal address, whose data is read from the
        // next recorded intent.
        clickCompose(check, "ZUM KUNDENPORTAL")
        assertEquals("https://kundenportal.galsator.one", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        // Clickable nodes in the top 200 pixels are taken as the toolbar's buttons and sorted left
        // to right.
        val toolbarButtons = composeNodes(check).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.boundsInRoot.top == 0f || it.boundsInRoot.top < 200f }.sortedBy { it.boundsInRoot.left }
        // The rightmost toolbar button is the logout.
        toolbarButtons.last().config[SemanticsActions.OnClick].action!!.invoke()
        // task by task: while it logs out the screen shows an endless progress animation, which a full idle() never ends
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // A 15 second limit on the task-by-task loop below.
        val end = System.currentTimeMillis() + 15_000
        while (!check.isFinishing && System.currentTimeMillis() < end) {
            // When the looper has nothing to run, sleeping lets background work post its results;
            // otherwise exactly one task runs, so the endless animation never blocks the loop.
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
        assertTrue(check.isFinishing)
        // The logout ended the session in the app and on the backend.
        assertFalse(UserComponent.userService.isLoggedIn())
        assertTrue(accounts.sessions.isEmpty())
    }

    @Test
    fun anErpLinkedAccountPassesWithoutTheCheck() {
        config { it.getAsJsonObject("cssAccountCheck").addProperty("active", true) }
        startApp(null)
        UserComponent.userService.showErpLogin(app!!.activity)
        val login = app!!.startNext(app!!.activity) as AuthActivity
        assertTrue(app!!.waitUntil { fields(login).isNotEmpty() })
        type(login, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        // An ERP-linked account finishes the login with RESULT_OK and no account check.
        assertTrue(app!!.waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(UserComponent.userService.isLoggedInWithErp())
    }

    // Biometric login where the config enables it: the offer, the prompt, its cancel path.

    @Test
    fun afterALoginTheOfferStoresTheCredentialsBehindTheBiometricPrompt() {
        val login = openBiometricLogin()
        type(login, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        // After a successful password login the app offers the biometric login in a dialog.
        assertTrue(app!!.waitUntil { dialogTexts().contains("Biometrische Anmeldung") })
        dialogButton("OK").performClick()
        // Accepting the offer opens the biometric prompt.
        assertTrue(app!!.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // A successful touch lets the app encrypt and store the credentials.
        FingerprintSensor.touch()
        assertTrue(app!!.waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The stored ciphertext is the proof that the credentials were kept.
        assertTrue(storedCredentials() != null)

        // next visit: the prompt opens at once and logs in with what it decrypts
        sessionEnds()
        val again = openAgain()
        // With credentials stored, the prompt opens by itself on the next visit.
        assertTrue(app!!.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        FingerprintSensor.touch()
        assertTrue(app!!.waitUntil { again.isFinishing })
        assertTrue(UserComponent.userService.isLoggedIn())
        // The decrypted credentials were sent and opened a new session on the backend.
        assertEquals("erika.mustermann@example.de", accounts.sessions.values.single())
    }

    @Test
    fun cancellingThePromptLeavesThePasswordFormAndDecliningTheOfferIsKept() {
        val login = openBiometricLogin()
        type(login, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { dialogTexts().contains("Biometrische Anmeldung") })
        dialogButton("OK").performClick()
        assertTrue(app!!.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // The person cancels the prompt.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Abgebrochen")
        // Gives the app half a second to react to the cancel.
        app!!.waitUntil(500) { false }
        // The password form stays open, and nothing was stored.
        assertFalse(login.isFinishing)
        assertEquals(null, storedCredentials())

        sessionEnds()
        val again = openAgain()
        // Nothing was stored, so the next visit opens no prompt and shows the form instead.
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt())
        type(again, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(again, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { dialogTexts().contains("Biometrische Anmeldung") })
        // Declining the offer finishes the login with nothing stored.
        dialogButton("Nein, danke").performClick()
        assertTrue(app!!.waitUntil { again.isFinishing })

        sessionEnds()
        val third = openAgain()
        type(third, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(third, R.id.fragment_login_button_login)
        // On the third visit the login finishes without the offer, so the earlier decline was
        // kept.
        assertTrue(app!!.waitUntil { third.isFinishing })
        assertFalse(dialogTexts().contains("Biometrische Anmeldung"))
    }

    @Test
    fun aRefusedStoredLoginDeletesTheStoredCredentials() {
        val login = openBiometricLogin()
        type(login, "email" to "erika.mustermann@example.de", "password" to "Sommer2026!")
        click(login, R.id.fragment_login_button_login)
        assertTrue(app!!.waitUntil { dialogTexts().contains("Biometrische Anmeldung") })
        dialogButton("OK").performClick()
        assertTrue(app!!.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        FingerprintSensor.touch()
        assertTrue(app!!.waitUntil { login.isFinishing })

        sessionEnds()
        // Changing the password on the backend makes the stored credentials out of date.
        accounts.users.getValue("erika.mustermann@example.de").password = "Inzwischen2027!"
        val again = openAgain()
        assertTrue(app!!.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        FingerprintSensor.touch()
        // The stored login is refused with the usual message.
        assertTrue(app!!.waitUntil { dialogTexts().contains(USER_NOT_VALIDATED) })
        // After that refusal the app deletes the stored credentials.
        assertEquals(null, storedCredentials())
    }

    // The screen's toolbar, inflated with a title attribute, shows that title once.

    @Test
    fun aToolbarWithATitleInItsLayoutShowsThatTitle() {
        val login = openLogin()
        // An attribute set carrying only the title, as a layout with a title attribute would give.
        val attrs = Robolectric.buildAttributeSet().addAttribute(androidx.appcompat.R.attr.title, "Anmelden").build()
        val toolbar = OneToolbar(login, attrs)
        // Exactly one TextView with that title, so the title is not shown twice.
        assertEquals(listOf("Anmelden"), AppHarness.allViews(toolbar).filterIsInstance<TextView>().map { it.text.toString() })
    }

    // helpers

    private fun webLoginUrl() = "https://login.galsator.one/oauth/authorize?client_id=galsator-app" +
        "&redirect_uri=https%3A%2F%2Fapp.galsator.one%2Flogin&code_challenge=${AccountHandler.s256(VERIFIER)}&code_challenge_method=S256"

    /**
     * Switches the login to the external WEB_PKCE type and hands the app the verifier and the
     * login URL.
     */
    private fun openWebLogin(verifier: String): Activity {
        config { config ->
            config.getAsJsonObject("login").apply {
                addProperty("type", "EXTERNAL")
                addProperty("subType", "WEB_PKCE")
                add("additionalLoginFields", JsonParser.parseString("""{"codeVerifier": "$verifier", "url": "${webLoginUrl()}"}"""))
            }
        }
        startApp(null)
        // Waits until the app's config container holds the changed login type before opening the
        // login.
        assertTrue(app!!.waitUntil { GlobalContext.get().get<AppConfigContainer>().appConfig().credentials.login.subType == "WEB_PKCE" })
        UserComponent.userService.showLoginOrRegister(app!!.activity)
        // The login opened for WEB_PKCE must be the external login screen.
        return app!!.startNext(app!!.activity).also { assertTrue(it is ExternalLoginActivity) }
    }

    /** What the person does on the login page: the page from the stub, its form posted; returns where it redirects. */
    private fun signInOnThePage(pageUrl: String, email: String, password: String): String {
        val page = URL(pageUrl)
        // The page is fetched from the backend at the login URL's path and query.
        val local = "${backend.url}${page.path}?${page.query}"
        val html = (URL(local).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        // Collects the page's hidden inputs; only lower-case names with underscores match the
        // pattern.
        val hidden = Regex("""name="([a-z_]+)" value="([^"]*)"""").findAll(html).associate { it.groupValues[1] to it.groupValues[2] }
        // The credentials are added last, so they replace any hidden field of the same name; only
        // the values are URL-encoded.
        val form = (hidden + mapOf("email" to email, "password" to password)).entries
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val post = (URL("${backend.url}${page.path}").openConnection() as HttpURLConnection).apply {
            // Redirects are not followed, so the 302 and its Location header can be read.
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        assertEquals(302, post.responseCode)
        // Location is where the page sends the browser after a successful sign-in.
        return post.getHeaderField("Location")
    }

    /** The Compose text fields on [screen], in screen order. */
    private fun textFields(screen: Activity): List<SemanticsNode> =
        composeNodes(screen).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Types [values] into the Compose text fields, one each, in order. */
    private fun enter(screen: Activity, vararg values: String) {
        // zip stops at the shorter list: extra fields stay untouched and extra values are dropped.
        textFields(screen).zip(values).forEach { (node, value) -> node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        // Lets the app handle the new texts before the caller goes on.
        app!!.waitUntil(300) { false }
    }

    /** Sets the served config's login and register sections, as the backend would send them. */
    private fun config(change: (JsonObject) -> Unit) {
        // getValue throws if the backend serves no config under that key; the edited JSON is
        // written back as text.
        val config = JsonParser.parseString(backend.configs.getValue("119")).asJsonObject
        change(config)
        backend.configs["119"] = config.toString()
    }

    private fun startApp(recovery: String?, change: (JsonObject) -> Unit = {}) {
        // The change is applied first, then the recovery method, each as its own read and write of
        // the served config.
        config(change)
        recovery?.let { method -> config { it.getAsJsonObject("login").getAsJsonObject("config").addProperty("passwordRecoveryMethod", method) } }
        app = AppHarness.launch().waitForMainScreen()
        // The app registers its device with the backend during startup; waiting for it means the
        // startup calls have run.
        assertTrue(app!!.waitUntil { backend.devices.isNotEmpty() })
        val configs = GlobalContext.get().get<AppConfigContainer>()
        // With a recovery method given, waits until the app's loaded config shows it, so later
        // screens use it.
        assertTrue(app!!.waitUntil { recovery == null || configs.appConfig().credentials.login.config.passwordRecoveryMethod == recovery })
    }

    /** A device whose biometrics are set up, and a config that enables the biometric login. */
    private fun openBiometricLogin(): AuthActivity {
        // A key store and fingerprint sensor for the app to encrypt and authenticate with.
        SoftwareKeyStore.install()
        FingerprintSensor.reset()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // The shadow reports strong biometrics as available, which the app checks before it offers
        // the biometric login.
        val shadow = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(manager)
        shadow.setCanAuthenticate(true)
        shadow.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG)
        // The flag in the login config that turns the biometric login on.
        return openLogin { it.getAsJsonObject("login").getAsJsonObject("config").addProperty("isBiometricEnabled", true) }
    }

    /** Opens the login once more, as the next visit would. */
    private fun openAgain(): AuthActivity {
        // Clears the sensor's state from the previous prompt.
        FingerprintSensor.reset()
        UserComponent.userService.showLoginOrRegister(app!!.activity)
        // The screen is ready once its input fields are laid out.
        return (app!!.startNext(app!!.activity) as AuthActivity).also { screen ->
            assertTrue(app!!.waitUntil { fields(screen).isNotEmpty() })
        }
    }

    /** The session ends without a logout (which would also delete the stored credentials): on the backend and in the app. */
    private fun sessionEnds() {
        // Dismisses leftover dialogs, so their texts do not show up in later checks.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach(Dialog::dismiss)
        // Clearing the backend's sessions and the app's logged-in flag ends the session without
        // the logout path.
        accounts.sessions.clear()
        UserComponent.userService.setLoggedIn(false)
    }

    /**
     * Null when no credentials are stored.
     */
    private fun storedCredentials(): String? = GlobalContext.get().get<ActivateBiometricsUseCase>().ciphertextWrapper

    /**
     * The first visible button with exactly that text in any shown dialog; first throws if there
     * is none.
     */
    private fun dialogButton(text: String): Button =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView).filterIsInstance<Button>() }
            .first { it.isShown && it.text.toString() == text }

    /** The login, as a widget that needs a signed-in user opens it through the user service. */
    private fun openLogin(recovery: String? = null, change: (JsonObject) -> Unit = {}): AuthActivity {
        // Starts the app with the given recovery method and config change, then opens the login
        // through the user service.
        startApp(recovery, change)
        UserComponent.userService.showLoginOrRegister(app!!.activity)
        // The screen is ready once the login destination is current and its fields are laid out.
        return (app!!.startNext(app!!.activity) as AuthActivity).also { screen ->
            assertTrue(app!!.waitUntil { destination(screen) == R.id.loginFragment && fields(screen).isNotEmpty() })
        }
    }

    /** The registration, with the birthday field and a check on the salutation list added to the config. */
    private fun openRegister(prefilled: HashMap<String, String>? = null): AuthActivity {
        // Makes the salutation a Combo field with a regex and message of its own, and adds an
        // optional birthday field.
        config { config ->
            val fields = config.getAsJsonObject("register").getAsJsonArray("fields")
            fields.map { it.asJsonObject }.first { it.get("key").asString == "salutation" }.apply {
                addProperty("type", "Combo")
                addProperty("validation", "^.+$")
                addProperty("validationDescription", "Bitte wählen Sie eine Anrede.")
            }
            fields.add(JsonParser.parseString("""{"caption": "Geburtstag", "key": "birthday", "type": "String", "optional": true,
                "masked": false, "validation": null, "validationDescription": null, "values": null, "url": null}"""))
        }
        startApp(null)
        // The prefilled values are handed to the user service, which passes them to the register
        // screen.
        UserComponent.userService.showRegister(app!!.activity, prefilled)
        return (app!!.startNext(app!!.activity) as AuthActivity).also { screen ->
            assertTrue(app!!.waitUntil { destination(screen) == R.id.registerFragment && fields(screen).isNotEmpty() })
        }
    }

    private fun fillRegistration(register: Activity, email: String = "kim.neu@example.de") {
        // The keys are the fields' tags as the config names them.
        type(register, "salutation" to "Frau", "firstName" to "Kim", "lastname" to "Neu", "email" to email,
            "password" to "Geheim2026", "password_repeat" to "Geheim2026")
        // Checks every Boolean field, the terms box among them.
        views(register.window.decorView).filterIsInstance<de.galsator.endiosone.foundation.auth.ui.customViews.BooleanFormFieldView>()
            .forEach { it.checked = true }
        privacySwitch(register).isChecked = true
    }

    private fun privacySwitch(register: Activity): de.galsator.endiosone.foundation.views.OneSwitch =
        register.findViewById(R.id.register_data_privacy_switch)

    /** Enters [code] and a new password twice on the code screen, once it is shown, and sends them. */
    private fun resetWith(login: Activity, code: String) {
        // The code screen may still be on its way after navigation, so the test waits for its
        // button.
        assertTrue(app!!.waitUntil { login.findViewById<View>(R.id.fragment_reset_password_button)?.isShown == true })
        views(login.findViewById(R.id.fragment_reset_password_digit_input)).filterIsInstance<android.widget.EditText>()
            .forEachIndexed { i, digit -> digit.setText(code[i].toString()) }
        login.findViewById<TextView>(R.id.fragment_reset_password_edit_text_new).text = "Neu2026!"
        login.findViewById<TextView>(R.id.fragment_reset_password_edit_text_repeat).text = "Neu2026!"
        click(login, R.id.fragment_reset_password_button)
    }

    /**
     * Null when the navigation controller has no current destination.
     */
    private fun destination(screen: Activity): Int? =
        Navigation.findNavController(screen, R.id.login_nav_host_fragment).currentDestination?.id

    private fun views(root: View): List<View> = AppHarness.allViews(root)

    /** The form's input fields (each edit text is tagged with its key), in screen order. */
    private fun fields(screen: Activity): List<TextInputLayout> =
        views(screen.window.decorView).filterIsInstance<TextInputLayout>().filter { it.isShown && it.editText?.tag is String }

    /**
     * The last field in view order with that key; last throws when none is shown.
     */
    private fun field(screen: Activity, key: String): TextInputLayout = fields(screen).last { it.editText?.tag == key }

    /**
     * Each value goes into the field whose edit text carries the pair's key.
     */
    private fun type(screen: Activity, vararg values: Pair<String, String>) =
        values.forEach { (key, value) -> field(screen, key).editText!!.setText(value) }

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        // With a predicate that never holds, waitUntil returns only when its 300 limit runs out,
        // giving the app that time to handle the click.
        app!!.waitUntil(300) { false }
    }

    /** The texts of the dialogs on screen. */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog: Dialog ->
            views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        }

    /**
     * Walks each Compose root found among the views, parent before children, over the unmerged
     * semantics tree.
     */
    private fun composeNodes(screen: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Unmerged nodes keep each text and action on its own node, so texts inside buttons are
        // found too.
        return views(screen.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Every text of every node, in tree order.
     */
    private fun composeTexts(screen: Activity): List<String> =
        composeNodes(screen).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /** Taps the Compose element that shows [text] (or holds it among its children). */
    private fun clickCompose(screen: Activity, text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Among clickable nodes whose subtree shows the text, lastOrNull takes the last in
        // parent-first order, so an inner clickable wins over an outer one; the text is matched
        // ignoring case.
        val node = composeNodes(screen).lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                all(node).any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } }
        } ?: error("Nothing to tap showing $text on ${composeTexts(screen)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        app!!.waitUntil(300) { false }
    }

    companion object {
        /**
         * Used both for the code challenge in the login URL and as the verifier the app is given,
         * so that exchange succeeds.
         */
        const val VERIFIER = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"
        /**
         * The message for a wrong password and for an unconfirmed address alike.
         */
        const val USER_NOT_VALIDATED =
            "Die Anmeldung ist fehlgeschlagen. Bitte überprüfe deine Zugangsdaten oder bestätige zuerst deine E-Mail-Adresse."
    }
}
