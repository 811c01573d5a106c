/*
 * Hosts a Compose screen inside a fragment that loads authentication form fields through the view
 * model, shows them under a configured headline and description, and submits them on a button
 * press. The view model's state flow feeds the field list held in Compose state, and its view
 * events drive navigation. Entered values are moved into value lists just before submission.
 * Loading starts only after both collectors are set up.
 */
package de.galsator.endiosone.foundation.auth.external.password.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.external.data.model.LoadAuthenticationResponse
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormFieldValue
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordAuthenticationFragmentContent
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PasswordAuthenticationFragment : Fragment() {

    private val viewModel by viewModel<PasswordAuthenticationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        activity?.title = getString(R.string.password_authentication_fragment_title)

        view.setContent {
            OneTheme {
                val vmState = viewModel.state
                // Held in remembered Compose state so that replacing the list recomposes the
                // content; it starts empty, so no fields show until a successful load.
                var formFields by remember { mutableStateOf(emptyList<PasswordRecoveryFormField>()) }

                val loginConfig = viewModel.loginConfig
                // Keyed on the loginConfig instance, so the headline and description are read
                // again only when that instance changes.
                val headline by remember(loginConfig) { mutableStateOf(viewModel.loginConfig.passwordRecoveryAuthenticationHeadline) }
                val description by remember(loginConfig) { mutableStateOf(viewModel.loginConfig.passwordRecoveryAuthenticationDescription) }

                collectFlowLifeCycleAware(vmState) { state ->
                    if (state is StatefulViewModel.VmState.Success) {
                        // For three fields, indices 0 and 1 get last = false and index 2 gets
                        // true; apply sets the flag on the response's own field objects.
                        val loadAuthenticationResponse: LoadAuthenticationResponse = state.data
                        // Only a non-empty list replaces the shown fields; the last entry is flagged
                        val formFieldsWithLastFlag = loadAuthenticationResponse.formFields
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { fields -> fields.mapIndexed { index, field -> field.apply { isLast = index == fields.lastIndex } } }

                        if (formFieldsWithLastFlag != null) { formFields = formFieldsWithLastFlag }
                    }
                }

                PasswordAuthenticationFragmentContent(
                    headline = headline,
                    description = description,
                    buttonText = stringResource(R.string.password_recovery_authentication_fragment_button),
                    formFields = formFields
                ) {
                    // Reads formFields when clicked, so the latest loaded list is submitted.
                    viewModel.submitAuthentication(formFields.setValues())
                }
            }
        }

        // Only NavigateTo events act here, by navigating to their direction; all other events are
        // ignored.
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
                else -> {}
            }
        }

        viewModel.loadAuthentication()
        return view
    }

    /**
     * Example: a field whose value is "abc" is copied with values set to a one-entry list holding
     * "abc", and any earlier values are dropped; a field with a null value passes through
     * unchanged.
     */
    private fun List<PasswordRecoveryFormField>.setValues(): List<PasswordRecoveryFormField> {
        return map { formField ->
            if(formField.value != null) {
                formField.copy(
                    formFieldValues = mutableListOf(
                        PasswordRecoveryFormFieldValue(
                            value = formField.value
                        )
                    )
                )
            } else{
                formField
            }
        }
    }
}
