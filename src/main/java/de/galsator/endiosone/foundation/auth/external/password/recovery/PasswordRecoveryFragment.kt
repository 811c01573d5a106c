/*
 * Shows a password recovery form built with Compose inside a fragment and sends the entered values
 * to the view model. The view model's state drives the screen: Loading shows a spinner, and
 * Success supplies the list of form fields to draw. Each edit writes into the field object,
 * rebuilds a key-to-value map in the fragment and re-checks whether every field is filled. The
 * button validates that map and then starts recovery with the navigation argument's object hash.
 * Navigation events from the view model are collected once the view exists.
 */
package de.galsator.endiosone.foundation.auth.external.password.recovery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordRecoveryButton
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordRecoveryHeader
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordRecoveryLoadingIndicator
import de.galsator.endiosone.foundation.auth.external.password.composables.PasswordRecoveryMainColumn
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRecoveryFragment : Fragment() {

    private val args by navArgs<PasswordRecoveryFragmentArgs>()
    private val viewModel by viewModel<PasswordRecoveryViewModel>()
    /**
     * Plain field, not Compose state, so changes cause no recomposition; it is read only when the
     * button is clicked. It starts with the three expected keys mapped to null, and it is replaced
     * as a whole on every edit.
     */
    private var formFieldsMap: Map<String, String?> = mapOf(KEY_PASSWORD to null, KEY_PASSWORD_REPEAT to null, KEY_SHORT_TERM_ACCESS_KEY to null)

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Safe call: when the fragment has no activity yet, the title is simply not set.
            activity?.setTitle(getString(R.string.password_recovery_fragment_title))
            setContent {
                OneTheme {
                    PasswordRecoveryFragmentContent()
                }
            }
        }
    }

    @Composable
    @SuppressLint("CoroutineCreationDuringComposition")
    private fun PasswordTextFields(passwordFields: List<PasswordRecoveryFormField>, onValueChanged: (Map<String, String?>) -> Unit) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits)) {
            passwordFields.forEach { field ->
                PasswordRecoveryFormField(field) { changedString ->
                    field.value = changedString
                    // Rebuilds the full map from every field, not just the changed one. A null key
                    // becomes "", and with duplicate keys the last field wins, so two fields keyed
                    // password keep only the later value.
                    onValueChanged.invoke(passwordFields.associate { it.key.orEmpty() to it.value })
                }

            }
        }
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    private fun PasswordRecoveryFragmentContent() {
        var isLoading by remember {
            mutableStateOf(false)
        }

        var buttonEnabled by remember {
            mutableStateOf(false)
        }

        // Loading flag follows the view model state
        collectFlowLifeCycleAware(viewModel.state) {
            // Any non-Loading state resets the flag to false, including the Success state that
            // follows a request.
            isLoading = it is VmState.Loading
        }

        PasswordRecoveryMainColumn {
            Column(Modifier.fillMaxWidth().weight(1f, false).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                with(viewModel.loginConfig) {
                    PasswordRecoveryHeader(passwordRecoveryHeadline, passwordRecoveryDescription)
                }
                Box(contentAlignment = Alignment.Center) {
                    // Only the Success check is enforced at runtime; the list's type argument is
                    // not. In any other state, including Loading, this is null and no fields are
                    // drawn.
                    val formFields = (viewModel.state.collectAsStateWithLifecycle().value as? VmState.Success<SnapshotStateList<PasswordRecoveryFormField>>)?.data
                    formFields?.let {
                        PasswordTextFields(it) { formFields ->
                            formFieldsMap = formFields
                            // The inner it is each field and the outer it is the list, so the
                            // button is enabled only when every field holds non-blank text. With
                            // values "abc", "abc" and " ", it stays disabled.
                            buttonEnabled = it.all { !it.value.isNullOrBlank() }
                        }
                    }
                    if (isLoading) {
                        PasswordRecoveryLoadingIndicator()
                    }
                }
            }

            Column {
                // The hint card is shown only when the configured text is neither null nor blank.
                viewModel.loginConfig.passwordRecoveryHintText.takeUnless { it.isNullOrBlank() }?.let {
                    HintCard(it)
                }

                PasswordRecoveryButton(stringResource(R.string.password_recovery_fragment_button), buttonEnabled) {
                    // When validation fails, nothing else happens here and the loading flag stays
                    // unchanged.
                    if (viewModel.validate(formFieldsMap.mapValues { it.value.orEmpty() })) {
                        // Shows the spinner at once, before the view model emits Loading.
                        isLoading = true
                        // Missing keys become empty strings through orEmpty. The repeated password
                        // reaches only validate and is not passed here.
                        viewModel.recoverPassword(
                            formFieldsMap.get(KEY_PASSWORD).orEmpty(),
                            formFieldsMap.get(KEY_SHORT_TERM_ACCESS_KEY).orEmpty(),
                            args.objectHash
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only NavigateTo events are handled; each one is sent to this fragment's navigation
        // controller.
        collectFlowLifeCycleAware(viewModel.viewEvents) {
            when (it) {
                is ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * These keys must equal the keys of the fields supplied by the view model, or the lookups
         * made on click return null.
         */
        const val KEY_PASSWORD = "password"
        const val KEY_PASSWORD_REPEAT = "passwordRepeat"
        const val KEY_SHORT_TERM_ACCESS_KEY = "shortTermAccessKey"
    }
}
