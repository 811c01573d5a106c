/*
 * Lets a user ask for a password-recovery email, or skip ahead to entering a code they already
 * have. onViewCreated logs a screen view, wires both buttons, looks up the "email" credential in
 * the login config and then subscribes to the view model. The get-code button checks the typed
 * text against that credential's regex and only then calls sendResetPassword. The result comes
 * back through the state LiveData, and progress events lock the inputs while the request runs.
 */
package de.galsator.endiosone.foundation.auth.ui.forgotPassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.databinding.FragmentForgotPasswordBinding
import de.galsator.endiosone.foundation.auth.ui.getAuthFields
import de.galsator.endiosone.foundation.dialog.okAlertDialog
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.user.domain.model.GenerateRecoveryCodeResponse
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import org.koin.android.ext.android.inject
import java.util.regex.Pattern

class ForgotPasswordFragment : Fragment(R.layout.fragment_forgot_password) {

  private val binding: FragmentForgotPasswordBinding by viewBinding(
    FragmentForgotPasswordBinding::bind
  )

  /**
   * Stays null when the login config has no credential with key "email", and in that case
   * doValidation accepts any input.
   */
  private var emailCredential: CredentialModel? = null
  private val viewModel: ForgotPasswordViewModel by inject()
  private val appConfigContainer: AppConfigContainer by inject()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Tracking Event
    viewModel.trackEvent(
      name = "Passwort zur\u00fccksetzen: E-Mail-Eingabe",
      type = EventType.SCREEN_VIEW
    )

    with(binding) {
      // Navigates straight to the reset screen without sending any request.
      fragmentForgotPasswordEnterCodeButton.setOnClickListener {
        findNavController().navigate(ForgotPasswordFragmentDirections.toResetPassword())
      }

      fragmentForgotPasswordGetCodeButton.setOnClickListener {
        val email = fragmentForgotPasswordEditText.text.toString()
        // No request is sent while validation fails, so the user sees the field error instead of a
        // network round trip.
        if (doValidation(binding)) {
          viewModel.sendResetPassword(email)
        }
      }
    }
    // This is assigned before the observers are attached and before any click can fire, so
    // doValidation always sees the final value.
    emailCredential =
      getAuthFields(
        appConfigContainer.appConfig().credentials.login,
        defaultValidationDescription = getString(R.string.default_validation_description)
      )
        .find { credential -> credential.key == "email" }

    setupLiveDataListeners()
  }

  private fun setupLiveDataListeners() {
    // Both observers are bound to viewLifecycleOwner, so callbacks stop when the view is
    // destroyed; lockUI and handleSuccess touch the binding and need that view to exist.
    viewModel.state().observe(viewLifecycleOwner) {
      when (it) {
        is StatefulViewModel.State.Success -> {
          handleSuccess(it.data)
        }
        is StatefulViewModel.State.Error -> {
          showError()
        }
        is StatefulViewModel.State.Empty -> {
          showEmptyDataToast()
        }
        is StatefulViewModel.State.NetworkError -> {
          showNetworkError()
        }
        is StatefulViewModel.State.NoConnectionError -> {
          showNoConnection()
        }
      }
    }
    viewModel.viewEvents().observe(viewLifecycleOwner) {
      when (it) {
        is StatefulViewModel.ViewEvent.Progress -> lockUI(it.showProgress)
        else -> {}
      }
    }
  }

  private fun handleSuccess(response: GenerateRecoveryCodeResponse) {
    // The response flags pick one of three outcomes: emailSent true shows a toast, emailSent false
    // with emailVerified true shows the generic error, and both false (e.g. an unregistered
    // address) shows the "email unknown" dialog.
    if (response.emailSent) {
      onCodeSentSuccessfully()
    } else if (response.emailSent.not() && response.emailVerified) {
      showError()
    } else {
      showOkAlertDialog(getString(R.string.reset_password_email_unknown))
    }
  }

  private fun onCodeSentSuccessfully() {
    Toast.makeText(requireContext(), getString(R.string.reset_password_email_sent), Toast.LENGTH_LONG).show()
  }

  private fun showOkAlertDialog(errorText: String) {
    // With context?. the dialog is silently skipped when the fragment is no longer attached.
    context?.let { okAlertDialog(
      it,
      getString(de.galsator.endiosone.foundation.fragment.R.string.title_generic_error),
      errorText,
    ) }
  }

  private fun lockUI(isLock: Boolean) {
    // isLock true disables both buttons and the text field together, so no second request or
    // navigation can start until a Progress(false) event arrives.
    listOf(
      binding.fragmentForgotPasswordEnterCodeButton,
      binding.fragmentForgotPasswordGetCodeButton,
      binding.fragmentForgotPasswordEditText
    ).forEach { it.isEnabled = !isLock }
  }

  /**
   * Returns true when no validation is required. Otherwise Pattern.matches must match the whole
   * text, not just a part of it, so a pattern like ".+@.+" accepts "a@b" and rejects "abc",
   * showing the credential's description.
   */
  private fun doValidation(binding: FragmentForgotPasswordBinding): Boolean {
    var isValid = true
    if (emailCredential?.needValidation == true) {
      emailCredential?.let { credential ->
        if (Pattern.matches(
            credential.validation,
            binding.fragmentForgotPasswordEditText.text.toString()
          ).not()
        ) {
          binding.fragmentForgotPasswordInputLayout.showErrorMessage(credential.validationDescription)
          isValid = false
        } else {
          binding.fragmentForgotPasswordInputLayout.hideErrorMessage()
        }
      }
    }
    return isValid
  }

  private fun OneTextInputLayout.showErrorMessage(errorMessage: String?) {
    isErrorEnabled = !errorMessage.isNullOrBlank()
    error = errorMessage
  }

  /**
   * Clearing both the flag and the text removes an earlier failure message once the input matches.
   */
  private fun OneTextInputLayout.hideErrorMessage() {
    isErrorEnabled = false
    error = null
  }
}
