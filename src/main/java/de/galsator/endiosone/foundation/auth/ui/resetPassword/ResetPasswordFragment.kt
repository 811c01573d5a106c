/*
 * Resetting a password: the user enters a code as digits and types a new password twice. The form
 * is checked locally against the app config's password rule before the code and password go to the
 * view model. The view model's state decides what happens next: some outcomes move to the result
 * screen, others show a message here. Its progress events switch the inputs on and off while a
 * request runs.
 */
package de.galsator.endiosone.foundation.auth.ui.resetPassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.appconfig.AppConfigContainer
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.databinding.FragmentResetPasswordBinding
import de.galsator.endiosone.foundation.auth.ui.getAuthFields
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import java.util.regex.Pattern
import org.koin.core.context.GlobalContext

class ResetPasswordFragment : Fragment(R.layout.fragment_reset_password) {

    private val binding: FragmentResetPasswordBinding by viewBinding(FragmentResetPasswordBinding::bind)

    /**
     * Password rule taken from the app config's login fields. It stays null when no field has the
     * key "password", and then only the empty check and the repeat match apply.
     */
    private var passwordCredential: CredentialModel? = null

    /**
     * Both are resolved from the global Koin container on first access rather than passed in.
     */
    private val viewModel: ResetPasswordViewModel by GlobalContext.get().inject()
    private val appConfigContainer: AppConfigContainer by GlobalContext.get().inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reset runs only when every local check passes. The repeat text is sent because
        // validation has just ensured it equals the new password.
        binding.fragmentResetPasswordButton.setOnClickListener {
            if (doValidation(binding)) {
                val digits = binding.fragmentResetPasswordDigitInput.getDigits()
                viewModel.resetPassword(
                    binding.fragmentResetPasswordEditTextRepeat.text.toString(),
                    digits
                )
            }
        }

        // Code entry and the new password share this one screen, so both screen views are recorded
        // each time the view is created.
        viewModel.trackEvent("Passwort zurücksetzen: Code-Eingabe", EventType.SCREEN_VIEW)
        viewModel.trackEvent("Passwort zurücksetzen: Neues Passwort", EventType.SCREEN_VIEW)

        val login = appConfigContainer.appConfig().credentials.login
        passwordCredential = login.getAuthFields(getString(R.string.default_validation_description))
            .find { it.key == "password" }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        setupLiveDataListeners()
    }

    private fun setupLiveDataListeners() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state is StatefulViewModel.State.Success) {
                // On success, the result screen gets true only when the response's error flag is
                // false. The result is cleared first, so the view rebuilt on return doesn't navigate
                // again.
                viewModel.localState.value = null
                findNavController().navigate(
                    ResetPasswordFragmentDirections.toResetPasswordResult(
                        !state.data.error
                    )
                )
            } else if (state is StatefulViewModel.State.Error) {
                showError()
            } else if (state is StatefulViewModel.State.Empty) {
                showEmptyDataToast()
            } else if (state is StatefulViewModel.State.NetworkError) {
                // A network error also ends on the result screen, always reporting failure. A
                // missing connection only shows a message and keeps the user on this screen.
                viewModel.localState.value = null
                findNavController().navigate(
                    ResetPasswordFragmentDirections.toResetPasswordResult(
                        false
                    )
                )
            } else if (state is StatefulViewModel.State.NoConnectionError) {
                showNoConnection()
            }
        }
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            if (it is StatefulViewModel.ViewEvent.Progress) {
                // Progress events lock the inputs while the request runs and unlock them when
                // showProgress turns false.
                lockUI(binding, it.showProgress)
            }
        }
    }

    /**
     * When isLock is true, the new and repeat fields and the button are disabled, so the form
     * can't be sent again while a request is pending.
     */
    private fun lockUI(binding: FragmentResetPasswordBinding, isLock: Boolean) {
        binding.apply {
            listOf(
                fragmentResetPasswordEditTextNew,
                fragmentResetPasswordEditTextRepeat,
                fragmentResetPasswordButton
            ).forEach { it.isEnabled = !isLock }
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty new password, then the configured
     * rule, then equality with the repeat field. Each passing step clears its own error. Example:
     * new "abc" and repeat "abd" with no rule fail only at the last step, which marks the repeat
     * field.
     */
    private fun doValidation(binding: FragmentResetPasswordBinding): Boolean {
        return when {
            // check password
            binding.fragmentResetPasswordEditTextNew.text.toString().isEmpty() -> {
                binding.fragmentResetPasswordInputLayoutNew.showErrorMessage(
                    getString(R.string.register_password_empty)
                )
                false
            }
            else -> {
                binding.fragmentResetPasswordInputLayoutNew.hideErrorMessage()

                passwordCredential?.let {
                    if (it.needValidation) {
                        // Pattern.matches needs the whole input to match the rule, not just part
                        // of it.
                        if (!Pattern.matches(
                                it.validation,
                                binding.fragmentResetPasswordEditTextNew.text.toString()
                            )
                        ) {
                            binding.fragmentResetPasswordInputLayoutNew.showErrorMessage(it.validationDescription)
                            // Returns from doValidation at once, skipping the repeat check and
                            // leaving that field's error as it was.
                            return false
                        }
                        binding.fragmentResetPasswordInputLayoutNew.hideErrorMessage()
                    }
                }
                // check password confirmation
                if (binding.fragmentResetPasswordEditTextNew.text.toString() !=
                    binding.fragmentResetPasswordEditTextRepeat.text.toString()
                ) {
                    binding.fragmentResetPasswordInputLayoutRepeat.showErrorMessage(
                        getString(R.string.register_password_repeat_validation_description)
                    )
                    false
                } else {
                    binding.fragmentResetPasswordInputLayoutRepeat.hideErrorMessage()
                    true
                }
            }
        }
    }

    private fun OneTextInputLayout.showErrorMessage(errorMessage: String?) {
        isErrorEnabled = !errorMessage.isNullOrBlank()
        error = errorMessage
    }

    /**
     * Clears both the flag and the text, so no earlier message stays visible.
     */
    private fun OneTextInputLayout.hideErrorMessage() {
        isErrorEnabled = false
        error = null
    }
}
