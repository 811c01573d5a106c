/*
 * Shows a login screen whose headline and description come from the tile config held by the
 * activity-scoped SimplyXViewModel. Credentials are checked locally and then passed to a
 * separately injected SimplyXLoginViewModel. Its loginUiState stream drives the progress
 * indicator, navigation and error views. The register button opens the configured registration URL
 * through OneWidgetLinkService, and both the screen view and the register click are reported
 * through mainViewModel.trackEvent.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.fragments.login

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXFragmentLoginBinding
import de.galsator.endiosone.oneWidgetSimplyX.ui.SimplyXViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.model.SimplyXUiState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class LoginFragment : Fragment(R.layout.one_widget_simply_x_fragment_login) {
    private val binding by viewBinding(OneWidgetSimplyXFragmentLoginBinding::bind)
    private val mainViewModel by activityViewModel<SimplyXViewModel>()
    internal val viewModel: SimplyXLoginViewModel by inject()
    private val widgetLinkService by inject<OneWidgetLinkService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so the screen view is reported once per
        // fragment instance, not again each time the view is rebuilt.
        mainViewModel.trackEvent("Login", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupConfigData()
        setupEvents()

        subscribeToVmState()
    }

    /**
     * With a null config the title and description keep whatever the layout defines. The config
     * returned by also is ignored by the caller.
     */
    private fun setupConfigData() =
        mainViewModel.tileWidgetConfig.also { config ->
            if (config != null) {
                binding.simplyXLoginTitle.text = config.loginHeadline
                binding.simplyXLoginDescription.text = config.loginDescription
            }
        }

    private fun setupEvents() {
        binding.simplyXLoginButtonRegister.setOnClickListener {
            // The config is read again on every click rather than captured in setupConfigData, so
            // the URL reflects the view model's current config.
            val params = OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(
                    mainViewModel.tileWidgetConfig?.registrationUrl ?: ""
                )
            )
            mainViewModel.trackEvent("Registrierungs-Webseite", type = EventType.SCREEN_VIEW)
            widgetLinkService.navigateTo(params)
        }

        binding.simplyXLoginButtonLogin.setOnClickListener {
            // The && short-circuits. A blank email stops the check, so the password field keeps
            // any earlier error and focus stays on the email field. Whitespace-only input fails
            // both checks; only the email is trimmed before sending, and the password goes through
            // as typed.
            if (isValidate(binding.simplyXLoginEmailInputEditText, binding.simplyXLoginEmailInputLayout) &&
                isValidate(binding.simplyXLoginPasswordInputEditText, binding.simplyXLoginPasswordInputLayout)
            ) {
                viewModel.login(
                    email = binding.simplyXLoginEmailInputEditText.text.toString().trim(),
                    password = binding.simplyXLoginPasswordInputEditText.text.toString()
                )
            }
        }
    }

    private fun subscribeToVmState() {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so no UI
        // is touched while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission first hides the progress group, so it stays visible only while
                // the latest state is Loading.
                viewModel.loginUiState.collect { state ->
                    changeProgressBarVisibilityStatus(false)

                    when (state) {
                        is SimplyXUiState.Loading -> changeProgressBarVisibilityStatus(true)
                        is SimplyXUiState.Success -> {
                            val direction = LoginFragmentDirections.navToCardsPointsFragment()

                            findNavController().navigate(direction)
                        }

                        is SimplyXUiState.Error -> showError(state.error)
                        is SimplyXUiState.NoConnectionError -> showNoConnection()
                        is SimplyXUiState.NetworkError -> showError()
                        null -> Unit
                    }
                }
            }
        }
    }

    /**
     * Returns true and clears any shown error for non-blank text. Otherwise it shows the default
     * validation message, moves focus to the layout and returns false.
     */
    private fun isValidate(editText: OneTextInputEditText, editTextLayout: OneTextInputLayout): Boolean {
        return if (editText.text.isNullOrBlank()) {
            editTextLayout.isErrorEnabled = true
            editTextLayout.error = editTextLayout.context.getString(R.string.default_validation_description)
            editTextLayout.requestFocus()
            false
        } else {
            editTextLayout.isErrorEnabled = false
            editTextLayout.error = null
            true
        }
    }

    @VisibleForTesting
    private fun changeProgressBarVisibilityStatus(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden progress group takes no layout space.
        binding.simplyXLoginProgressGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
