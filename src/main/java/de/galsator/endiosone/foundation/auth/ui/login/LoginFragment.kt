/*
 * Builds a login form at runtime from field definitions supplied by the view model, validates and
 * submits the typed credentials, and reacts to the view model's state flow. Each field's input
 * layout is kept in mapOfViews under its credential key, and every later read of the form goes
 * through that map. A Success state leads to userLoggedIn, which sends the user to the account
 * check, offers to save the credentials behind biometrics, or finishes the activity. If
 * credentials are already stored, a biometric prompt to decrypt them opens as soon as the view is
 * created. The encryption prompt saves the form's credentials after the user authenticates.
 */
package de.galsator.endiosone.foundation.auth.ui.login

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.biometrics.BiometricPromptUtils
import de.galsator.endiosone.foundation.auth.databinding.FragmentLoginBinding
import de.galsator.endiosone.foundation.auth.models.RedirectModel
import de.galsator.endiosone.foundation.auth.ui.AuthActivity
import de.galsator.endiosone.foundation.auth.ui.extensions.getEditText
import de.galsator.endiosone.foundation.auth.ui.extensions.showErrorMessage
import de.galsator.endiosone.foundation.auth.ui.extensions.trim
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.user.domain.model.LoginError
import de.galsator.endiosone.foundation.user.domain.model.UserCredentials
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.gone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.app.Activity

internal class LoginFragment : Fragment(R.layout.fragment_login), KoinComponent {

    private val binding by viewBinding(FragmentLoginBinding::bind)
    /**
     * Maps each credential key to its input layout in the order applyProperties adds them. If two
     * fields share a key, the later layout replaces the earlier one in the map, but both stay in
     * the form container.
     */
    private val mapOfViews = ArrayMap<String, TextInputLayout>()
    internal val loginViewModel: LoginViewModel by viewModel()
    private val getUserDataViewModel: GetUserDataViewModel by viewModel()
    private val logger: OneLogger by inject()
    private val erpTokenStore: ErpTokenStore by inject()

    /**
     * Computed once, on first access. It is false when the fragment has no context at that moment,
     * or when the weak-biometric check returns anything other than success, such as no enrolled
     * biometrics.
     */
    private val canAuthenticate: Boolean by lazy {
        context?.let {
            return@lazy BiometricManager.from(it).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } ?: false
    }

    /**
     * Decides whether to offer biometric saving. For example, if credentials are stored and
     * biometricsUsed is still true because the login came through the decryption prompt, this
     * returns false, so no new enrollment is offered.
     */
    private fun getUserCanActivateBiometrics(): Boolean {
        return canAuthenticate &&
                loginViewModel.userCanSaveBiometrics &&
                (!loginViewModel.credentialsAreStored || !biometricsUsed)
    }

    /**
     * Starts as true and is cleared only in validateCredentials, after validation passes, to mark
     * a login typed by hand.
     */
    private var biometricsUsed = true

    /**
     * Built at most once per fragment and null without a context. Confirming records the user's
     * agreement and opens the encryption prompt. Declining records the refusal and finishes the
     * activity with an OK result.
     */
    private val biometricsDialog: OneDialog? by lazy {
        context?.let {
            val dialog = OneDialog(it)
            dialog.setTitle(R.string.enable_biometrics_dialog_title)
            dialog.setMessage(getString(R.string.enable_biometrics_dialog_message))
            dialog.setPositiveButton(dialog.context.getString(android.R.string.ok)) {
                loginViewModel.setUserBiometricsAgreement(true)
                showBiometricPromptForEncryption()
            }
            dialog.setNegativeButton(getString(R.string.enable_biometrics_dialog_negative_button)) {
                loginViewModel.setUserBiometricsAgreement(false)
                activity?.finishWithOkResult()
            }
            dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel.trackEvent("Login", EventType.SCREEN_VIEW)
        binding.setupCredentialsConfig()
        setupLiveDataListeners()
        // loginFields is read right after this call, which receives the default validation text as
        // an argument.
        loginViewModel.setupUserInfoFields(getString(R.string.default_validation_description))
        val loginFields = loginViewModel.loginFields
        // With no fields configured, a message replaces the form and the login button is disabled.
        if (loginFields.isEmpty()) {
            noLoginFields()
        } else {
            loginFields.forEach { properties ->
                properties.applyProperties()
            }
            // Only the last configured field gets the Done action, and pressing Done submits the
            // form the same way the login button does. Any other action returns false, so the
            // default editor handling still runs.
            mapOfViews[loginFields.last().key]?.apply {
                editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                editText?.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_DONE) {
                        return@setOnEditorActionListener false
                    }
                    validateCredentials()
                    return@setOnEditorActionListener true
                }
            }
        }

        logger.d("LoginFragment", "Using auth repo lib")
        logger.d("LoginFragment", "registerAvailable: ${loginViewModel.registerAvailable}")
        // When registration is unavailable, the register button is removed from the layout instead
        // of being disabled.
        with(binding.fragmentLoginButtonRegister) {
            if (loginViewModel.registerAvailable) {
                setOnClickListener {
                    loginViewModel.registerClicked()
                }
            } else {
                gone()
            }
        }
        binding.fragmentLoginButtonLogin.setOnClickListener {
            validateCredentials()
        }
        // Stored credentials open the decryption prompt at once, before the user types anything.
        if (loginViewModel.credentialsAreStored) {
            showBiometricPromptForDecryption()
        }
        // Uses a safe cast, so a host other than AuthActivity skips this step. When ERP is
        // required and the account check is enabled, the user goes to the account check and the
        // login activity closes.
        if (loginViewModel.userLoggedInWithoutErp) {
            (activity as? AuthActivity)?.apply {
                if (erpRequired && loginViewModel.accountCheckEnabled) {
                    loginViewModel.goToCssAccountCheck()
                    finish()
                }
            }
        }
    }

    /**
     * Builds one UserCredentials per mapped field from its current text. A layout without an edit
     * text yields the string "null", because toString is called on a null receiver.
     */
    private fun validateCredentials() {
        val credentials = mapOfViews.map {
            val key = it.key
            val value = it.value.editText?.text.toString()
            UserCredentials(key, value)
        }.trim()
        // On failure, only the field named by validationResult.key shows the message. A key with
        // no matching layout shows nothing.
        loginViewModel.doValidation(credentials).also { validationResult ->
            if (validationResult.success) {
                biometricsUsed = false
                loginViewModel.authenticateUser(credentials)
            } else {
                mapOfViews[validationResult.key]?.showErrorMessage(
                    validationResult.errorMessage
                )
            }
        }
    }

    private fun showBiometricPromptForDecryption() {
        // Does nothing when the view model supplies no decryption crypto object. A successful
        // prompt hands its result to authenticateFromBiometricPrompt.
        loginViewModel.cryptoForDecryption?.let {
            val title = getString(R.string.prompt_info_title_login)
            val description = getString(R.string.prompt_info_description_login)
            val useText = getString(R.string.prompt_info_negative_button)
            val promptInfo = BiometricPromptUtils.createPromptInfo(title, description, useText)
            val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(
                this,
                loginViewModel::authenticateFromBiometricPrompt
            )
            biometricPrompt.authenticate(promptInfo, it)
        }
    }

    private fun setupLiveDataListeners() {
        collectFlowLifeCycleAware(loginViewModel.state) {
            // Runs for every emitted state. The form is locked only while Loading and is unlocked
            // by any other state.
            lockUI(it is StatefulViewModel.VmState.Loading)

            when (it) {
                is StatefulViewModel.VmState.Success -> userLoggedIn()
                is StatefulViewModel.VmState.Error ->
                    showError()
                is StatefulViewModel.VmState.Empty -> showEmptyDataToast()

                is StatefulViewModel.VmState.NetworkError -> {
                    // A 307 response finishes the activity only when handleRedirect succeeds with
                    // the error body. Any other network error, including a failed redirect, goes
                    // to showDialog.
                    if (it.code == RedirectModel.HTTP_CODE_REDIRECT && loginViewModel.handleRedirect(it.error) is OneResult.Success) {
                        activity?.finish()
                    } else {
                        showDialog(it)
                    }
                }

                is StatefulViewModel.VmState.NoConnectionError -> {
                    showNoConnection()
                }

                else -> {
                    // no action required
                }
            }
        }
        // Only NavigateTo events lead to navigation, using the direction carried by the event.
        collectFlowLifeCycleAware(loginViewModel.viewEvents) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo ->
                    findNavController().navigate(event.navDirection)

                else -> {
                    // no action required
                }
            }
        }
    }

    /**
     * Triggers the user-data fetch and shows a success toast, then picks one of three exits in
     * order: the account check, the biometric offer, or finishing with an OK result.
     */
    private fun userLoggedIn() {
        getUserDataViewModel.getUserData()
        Toast.makeText(
            requireContext(),
            getString(R.string.you_have_successfully_logged_in),
            Toast.LENGTH_LONG
        ).show()
        // AutofillManager exists from API 26. Calling commit ends the autofill session, so the
        // platform may offer to save the entered values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.getSystemService(AutofillManager::class.java)?.commit()
        }
        // The account check wins only when ERP is required, no ERP token can be read and the check
        // is enabled. Otherwise the biometric offer is considered before finishing.
        if ((activity as AuthActivity).erpRequired &&
            erpTokenStore.readToken() != true &&
            loginViewModel.accountCheckEnabled
        ) {
            loginViewModel.goToCssAccountCheck()
            activity?.finish()
        } else if (getUserCanActivateBiometrics()) {
            biometricsDialog?.apply {
                showDialog()
            }
        } else {
            activity?.finishWithOkResult()
        }
    }

    /**
     * A successful prompt passes its result to persistCredentials. Without an encryption crypto
     * object, no prompt is shown.
     */
    internal fun showBiometricPromptForEncryption() {
        val biometricPrompt =
            BiometricPromptUtils.createBiometricPrompt(this, this::persistCredentials)
        val promptInfo = BiometricPromptUtils.createPromptInfo(
            getString(R.string.prompt_info_title_identify),
            getString(R.string.prompt_info_description_identify),
            getString(R.string.prompt_info_negative_button)
        )
        val cryptoForEncryption = loginViewModel.cryptoForEncryption
        cryptoForEncryption?.let {
            biometricPrompt.authenticate(promptInfo, it)
        }
    }

    internal fun persistCredentials(authResult: BiometricPrompt.AuthenticationResult) {
        // Reads the fields again at prompt time without the trim step used in validateCredentials.
        val credentials = mapOfViews.map {
            UserCredentials(
                it.key,
                it.value.editText?.text.toString()
            )
        }
        val success = loginViewModel.persistCredentials(credentials, authResult)
        // If saving fails, the activity stays open.
        if (success) {
            activity?.finishWithOkResult()
        }
    }

    private fun <T> showDialog(networkError: StatefulViewModel.VmState.NetworkError<T>) {
        // 401 and 409 map to fixed messages. Any other code parses the error body for its message.
        when (networkError.code) {
            401 -> showOkAlertDialog(getString(R.string.user_not_validated_error))
            409 -> showOkAlertDialog(getString(R.string.device_already_connected_to_user_account))
            else -> parseErrorAndShowDialog(networkError.error)
        }
    }

    private fun parseErrorAndShowDialog(error: String) {
        // Malformed JSON is logged and treated like a missing message. Both cases fall back to the
        // generic error text.
        val loginError = try {
            Gson().fromJson(error, LoginError::class.java)
        } catch (ex: JsonSyntaxException) {
            logger.e("LoginFragment", "Parsing $error to LoginError failed", ex)
            null
        }
        showOkAlertDialog(
            loginError?.error ?: getString(de.galsator.endiosone.foundation.fragment.R.string.message_generic_error)
        )
    }

    /**
     * Returns null and shows nothing when the fragment has no context.
     */
    private fun showOkAlertDialog(errorText: String): OneDialog? = context?.let {
        okAlertDialog(
            it,
            getString(de.galsator.endiosone.foundation.fragment.R.string.title_generic_error),
            errorText
        )
    }

    /**
     * Shows the progress bar and disables the login button and every mapped field while locked.
     * Unlocking reverses all three.
     */
    private fun lockUI(isLock: Boolean) {
        binding.fragmentLoginProgressBar.visibility = if (isLock) View.VISIBLE else View.GONE

        binding.fragmentLoginButtonLogin.isEnabled = !isLock
        mapOfViews.forEach { enterView ->
            enterView.value.isEnabled = !isLock
        }
    }

    private fun FragmentLoginBinding.setupCredentialsConfig() {
        // Copies the configured texts into the views. The forgot-password button is wired up only
        // when showPasswordForgot is set and is removed from the layout otherwise.
        loginViewModel.loginConfig.apply {
            activity?.setTitle(navBarTitle)
            fragmentLoginTitle.setText(title)
            fragmentLoginSubtitle.setText(subtitle)
            fragmentLoginButtonRegister.setText(registerButtonText)
            fragmentLoginButtonLogin.setText(buttonText)
            if (showPasswordForgot) {
                fragmentLoginForgotPasswordButton.setText(passwordForgotButtonText)
                fragmentLoginForgotPasswordButton.setOnClickListener {
                    loginViewModel.passwordForgotClicked()
                }
            } else {
                fragmentLoginForgotPasswordButton.gone()
            }
        }
    }

    private fun noLoginFields() {
        // Adds a centred message padded by two grid units on every side. The login button is
        // disabled even when there is no context to build the message.
        context?.let { context ->
            val textView = OneTextView(context)
            textView.apply {
                setTextStyle(3)
                text = this@LoginFragment.getString(R.string.login_error_no_login_fields)
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                val padding = resources.getDimensionPixelSize(
                    de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit
                )
                setPadding(padding, padding, padding, padding)
            }
            binding.formContainer.addView(textView)
        }
        binding.fragmentLoginButtonLogin.isEnabled = false
    }

    /**
     * Creates the field's input layout, appends it to the form container in call order, and
     * registers it under its key for validation, locking and saving.
     */
    private fun CredentialModel.applyProperties() {
        val textInputLayout = getEditText(requireContext())
        binding.formContainer.addView(textInputLayout)
        mapOfViews.put(key, textInputLayout)
    }
}

/*
 * Marks the activity's result as RESULT_OK for its caller, then closes it.
 */
private fun Activity.finishWithOkResult() {
    setResult(Activity.RESULT_OK)
    finish()
}
