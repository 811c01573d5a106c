/*
 * Shows a form for adding a contract and submits it. The add-contract view model's state flow
 * delivers the form definition, which is rendered into the form view, and its current values are
 * saved in the form view model as the initial snapshot. Field events from the form trigger
 * validation in the form view model, whose LiveData shows or hides per-field errors and enables
 * the submit button. Submitting sends the field definitions and current values back to the
 * add-contract view model, whose navigation events open a success dialog or a failure screen.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.core.none
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showError
import de.galsator.endiosone.foundation.fragment.showNetworkError
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.toast.emptyDataToast
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.ViewEvent
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.addContract.config.ConfigAddContract
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.databinding.FragmentCssProfileAddContractBinding
import de.galsator.endiosone.oneWidgetCssProfile.navDirections.CssProfileNavDirectionsSuccess
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileFormEvent
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileFormViewModel
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.ViewAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class CssProfileAddContractFragment : Fragment(R.layout.fragment_css_profile_add_contract) {

    private val binding by viewBinding(FragmentCssProfileAddContractBinding::bind)

    private val addContractViewModel by viewModel<CssProfileAddContractViewModel>()
    private val formViewModel by viewModel<CssProfileFormViewModel>()

    /**
     * Read once, on first access. A null config leaves the headline and button text empty and
     * shows the success dialog without a message.
     */
    private val config: ConfigAddContract? by lazy { addContractViewModel.addContractConfig }

    /**
     * Starts empty, so a click before the first Success submits no field definitions. Every
     * Success replaces it.
     */
    private var addContractModel: CssProfileAddContractModel = CssProfileAddContractModel(emptyList())

    /**
     * Re-reads the form views on every access, so each use sees the user's current input rather
     * than a cached list.
     */
    private val updatedFormFieldValues: List<FormFieldValue>
        get() {
            return binding.cssProfileAddContractForm.getViewsAsFormFieldValues()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.css_profile_title_add_contract)

        binding.cssProfileAddContractHeadline.text = config?.addContractHeader.orEmpty()
        binding.cssProfileAddContractButton.apply {
            text = config?.addContractCtaText.orEmpty()
            // The submit result does not come back here; it arrives later through viewEvents in
            // collectViewModelState.
            setOnClickListener {
                addContractViewModel.addContract(
                    addContractModel.formFields,
                    updatedFormFieldValues
                )
            }
        }

        collectViewModelState(addContractViewModel)

        observeState(formViewModel)
    }

    private fun observeState(formViewModel: CssProfileFormViewModel) {

        formViewModel.keyValidationObject.observe(viewLifecycleOwner) { keyValidationObject ->

            if (keyValidationObject.validationMap == true) {
                val key = keyValidationObject.userInputKey
                Log.d("String", "doValidation-isValid-$key")
                key?.let {
                    binding
                        .cssProfileAddContractForm
                        .hideErrorMessage(it)
                }
            } else {

                Log.d(
                    "KeyValidationObject",
                    "doValidation-isInvalid-${keyValidationObject.userInputKey}"
                )

                // Without a key there is no field to mark, so the error is dropped silently.
                keyValidationObject.userInputKey?.let {

                    binding
                        .cssProfileAddContractForm
                        .showErrorMessage(it, keyValidationObject.validationDescription)

                }

            }

        }

        // The button is only enabled when the form is valid and differs from its initial values
        formViewModel.fieldValidate.observe(viewLifecycleOwner) { action ->

            val updatedFormFieldValues: List<FormFieldValue> =
                updatedFormFieldValues

            // Both conditions must hold. For example, a freshly loaded form whose values are valid
            // but unchanged equals initialFormFields, so the button stays disabled until the user
            // edits a field.
            binding.cssProfileAddContractButton.isEnabled = formViewModel
                .doValidation(addContractModel.copy().formFields, updatedFormFieldValues)
                    && updatedFormFieldValues != formViewModel.initialFormFields

        }

    }

    private fun collectViewModelState(viewModel: CssProfileAddContractViewModel) {
        // The progress bar is visible only during Loading; every other state hides it.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            binding.cssProfileAddContractProgressBar.visibleOrGone(state is VmState.Loading)

            when (state) {
                is VmState.Success -> {
                    // Each Success replaces the model and rebuilds the form views from its fields.
                    addContractModel = state.data

                    binding.cssProfileAddContractForm.setViews(
                        fields = addContractModel.formFields,
                        onEvent = ::handleFormEvent
                    )
                    // This must run after setViews so the snapshot holds the values just rendered.
                    // Taken earlier, it would capture the previous views and skew the "changed"
                    // check that enables the button.
                    formViewModel.initialFormFields = updatedFormFieldValues

                }

                is VmState.Empty -> context?.let { emptyDataToast(it) }
                is VmState.Error -> showError()
                is VmState.NetworkError -> showNetworkError()
                is VmState.NoConnectionError -> showNoConnection()
                else -> Unit
            }
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            if (viewEvent is ViewEvent.NavigateTo) {
                // Every NavigateTo whose direction is not the success type leads to the failure
                // screen. Other event types are ignored.
                if (viewEvent.navDirection is CssProfileNavDirectionsSuccess) {
                    showSuccessDialog()
                } else {
                    findNavController().navigate(
                        CssProfileAddContractFragmentDirections.navToAddContractFailure()
                    )
                }
            }
        }

        viewModel.getFields()

    }

    /**
     * Passed to the form views as their callback. Opening the date picker is only tracked for
     * analytics. ValidateField posts to fieldValidate, which runs the observer that recomputes the
     * button state; postValue delivers it later on the main thread. Other events do nothing.
     */
    private fun handleFormEvent(event: CssProfileFormEvent) {
        if (event is CssProfileFormEvent.OnOpenDatePicker) {
            addContractViewModel.trackEvent(
                "Kalender",
                eventType = EventType.POP_UP_VIEW
            )
        } else if (event is CssProfileFormEvent.ValidateField) {
            formViewModel.fieldValidate.postValue(
                ViewAction.ProfileValidate(none())
            )
        }
    }

    private fun showSuccessDialog() {
        // Nothing is shown if the fragment has no context. Confirming with OK triggers a back
        // press, which leaves this screen.
        context?.let { context ->
            OneDialog(context).apply {
                config?.addContractSuccessMessage?.let { setMessage(it) }
                setPositiveButton(getString(android.R.string.ok)) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                show()
            }
        }
    }

}
