/*
 * Start screen of the change-password graph. The old password comes with the activity's intent
 * (deeplink "oldCredential"); the user types the new password twice. The new password must match
 * the config's passwordChangeRegEx (when set) and both entries must match, else the input layout
 * shows the error and nothing is sent. The view model posts v1/changePassword and sends the
 * success or failure direction of nav_graph_css_profile_change_password.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.changePassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui.ChangePasswordActivity
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every text and the regex come from viewModel.changePasswordConfig, which may be null; each text
 * then falls back to an empty string and submit() gets a null regex.
 */
internal class CssProfileChangePasswordFragment : Fragment(R.layout.fragment_css_profile_change_password) {

    /**
     * The binding is tied to the fragment's view, so it is only used from onViewCreated on,
     * including in the click handler and the flow collectors.
     */
    private val binding by viewBinding(FragmentCssProfileChangePasswordBinding::bind)
    private val viewModel: CssProfileChangePasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created, so the click handler keeps the regex as it was at
        // this moment.
        val config = viewModel.changePasswordConfig
        activity?.title = config?.navTitle.orEmpty()
        with(binding) {
            cssProfileChangePasswordHeadline.text = config?.headline.orEmpty()
            cssProfileChangePasswordDescription.text = config?.description.orEmpty()
            cssProfileChangePasswordHintHeadline.text = config?.hintHeadline.orEmpty()
            cssProfileChangePasswordHintDescription.text = config?.hintDescription.orEmpty()
            // Only hintDescription decides whether the hint box shows: a hint with a headline but
            // a blank or null description stays hidden.
            cssProfileChangePasswordHintContainer.visibleOrGone(!config?.hintDescription.isNullOrBlank())
            cssProfileChangePasswordButton.text = config?.ctaText.orEmpty()
            // Passes config's passwordValidationRegex, which becomes the check in submit(); null
            // means only a non-empty password is required.
            cssProfileChangePasswordButton.setOnClickListener { submit(config?.passwordValidationRegex) }
        }
        // While the state is Loading, the progress bar shows and the button is disabled, so a
        // request in flight can't be sent a second time by tapping again.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            binding.cssProfileChangePasswordProgressBar.visibleOrGone(state is VmState.Loading)
            binding.cssProfileChangePasswordButton.isEnabled = state !is VmState.Loading
        }
        // Only NavigateTo events are acted on; any other ViewEvent reaching this collector is
        // ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) { event ->
            if (event is ViewEvent.NavigateTo) findNavController().navigate(event.navDirection)
        }
    }

    private fun submit(regex: String?) = with(binding) {
        val password = cssProfileChangePasswordInputEditTextPassword.text?.toString().orEmpty()
        val confirmation = cssProfileChangePasswordInputEditTextConfirmPassword.text?.toString().orEmpty()
        // Regex.matches needs the whole password to match, not a part of it. For example, with
        // ".{8,}", "abc" fails and "abcdefgh" passes. Without a regex, any non-empty entry passes.
        val meetsRequirements = if (regex.isNullOrBlank()) password.isNotEmpty() else Regex(regex).matches(password)
        // Setting the error to null on success clears an error left from an earlier tap.
        cssProfileChangePasswordInputLayoutPassword.error =
            if (meetsRequirements) null else getString(R.string.css_profile_change_password_error_password_not_meeting_requirements)
        // The mismatch error appears only once the password passes, so at most one of the two
        // fields shows an error at a time.
        cssProfileChangePasswordInputLayoutConfirmPassword.error =
            if (!meetsRequirements || password == confirmation) null else getString(R.string.css_profile_change_password_error_passwords_dont_match)
        // The view model is called only when both checks pass, using the same conditions that left
        // both errors null.
        if (meetsRequirements && password == confirmation) {
            // An intent without the extra yields an empty old password, which is still sent.
            val oldPassword = activity?.intent?.getStringExtra(ChangePasswordActivity.EXTRA_OLD_PASSWORD).orEmpty()
            viewModel.changePassword(oldPassword, password)
        }
    }
}
