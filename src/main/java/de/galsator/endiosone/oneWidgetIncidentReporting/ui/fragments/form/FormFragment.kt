/*
 * Shows a form built at runtime for reporting an incident, fed by the category chosen earlier in
 * the flow. On creation it asks FormViewModel to load the form for the category held in the
 * activity-scoped IncidentReportingViewModel. Once the view exists it fills static texts from the
 * tile config, wires the buttons and collects four flows. The Success state rebuilds the field
 * views and enables Next only while no field has errors. Next copies each field's overview into
 * the shared incident model, and the keyboard mode set in onCreate is reset in onDestroyView.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.form

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.showEmptyDataToast
import de.galsator.endiosone.foundation.fragment.showNoConnection
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentFormBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.addToView
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.hasErrors
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FormFragment : Fragment(R.layout.incident_reporting_fragment_form) {

    private val binding by viewBinding(IncidentReportingFragmentFormBinding::bind)
    /**
     * Activity-scoped, so the incident model, config and duplicate state are shared with the other
     * screens of the reporting flow.
     */
    internal val mainViewModel: IncidentReportingViewModel by activityViewModel()
    /**
     * Fragment-scoped; it owns the form's load state and the views built from it.
     */
    private val viewModel: FormViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newIncidentModel = mainViewModel.newIncidentModel
        // With no categoryId nothing is requested, so the state flow keeps whatever value it
        // starts with.
        newIncidentModel.getCategoryId()?.let {
            viewModel.getFormData(requireContext(), it, newIncidentModel.location)
        }
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so fields lower in the form
        // can still be scrolled into view; onDestroyView switches this back to ADJUST_PAN.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again here because onDestroyView switches to pan mode and onCreate does not run
        // when the view is recreated on return.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The static texts are set before the collectors start, so a state that is delivered at
        // once finds the labels already in place.
        setupConfigData()
        setupEvents()
        subscribeToVmState()
    }

    private fun setupConfigData() =
        with(binding) {
            // If tileWidgetConfig is null, none of these texts are set and the layout's own text
            // stays.
            mainViewModel.tileWidgetConfig?.let {
                setToolbarTitle(it.formScreenNavTitle)
                formIncidentDuplicatesPanelView.setupConfigData(it)
                formTitleTextView.text = it.formHeadline
                formNextButton.text = it.formCTA
                formPreviousButton.text = it.formSecondCTA
                selectedPathLayout.apply {
                    // orEmpty shows a blank label instead of "null" when no category or
                    // subcategory has been picked.
                    formSelectedCategory.text =
                        mainViewModel.newIncidentModel.category?.name.orEmpty()
                    formSelectedSubcategory.text =
                        mainViewModel.newIncidentModel.subCategory?.name.orEmpty()
                }
            }
        }

    private fun setupEvents() = with(binding) {
        formPreviousButton.setOnClickListener { findNavController().navigateUp() }
        formNextButton.setOnClickListener {
            val vmState = viewModel.state.value
            // A click in any other state does nothing, so no half-built form is saved.
            if (vmState is StatefulViewModel.VmState.Success) {
                val vmStateData = vmState.data
                val formOverviewData =
                    vmStateData.mapNotNull { baseFormView -> baseFormView.getFormFieldOverview() }
                // The model is updated before navigating, so the overview screen reads the new
                // list; copy keeps all other fields.
                mainViewModel.updateNewIncidentModel(
                    mainViewModel.newIncidentModel.copy(fieldOverviewModels = formOverviewData),
                )
                safeNavigate(
                    FormFragmentDirections.naToDataOverviewFragment(),
                )
            }
        }
        formPhotoView.onViewClickLister = {
            safeNavigate(
                FormFragmentDirections.navToPhotoUploadFragment(),
            )
        }
    }

    private fun subscribeToVmState() = with(binding) {
        collectFlowLifeCycleAware(viewModel.state) { vmState ->
            fromProgressBar.gone()
            when (vmState) {
                is StatefulViewModel.VmState.Empty -> {
                    showEmptyDataToast()
                }
                is StatefulViewModel.VmState.NoConnectionError -> {
                    showNoConnection()
                }
                is StatefulViewModel.VmState.Loading -> {
                    fromProgressBar.visible()
                }
                is StatefulViewModel.VmState.Success -> {
                    formViewGroup.visible()
                    // Clearing first stops a repeated Success from adding a second set of fields.
                    formContainer.removeAllViews()
                    val viewList = vmState.data
                    // This sets the button before any input, and the callback below checks it
                    // again each time addToView calls it.
                    formNextButton.isEnabled = viewList.hasErrors().not()
                    viewList.addToView(formContainer) {
                        formNextButton.isEnabled = viewList.hasErrors().not()
                    }
                }
                else -> {}
            }
        }

        // Updates the photo label whenever the image list changes, for example after returning
        // from photo upload.
        collectFlowLifeCycleAware(mainViewModel.newIncidentModelState) { newModel ->
            formPhotoView.setPhotoUploadedString(newModel.images)
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    findNavController().navigate(viewEvent.navDirection)
                }
                else -> {}
            }
        }
        // The emitted value is ignored; each emission only triggers a new check of
        // shouldShowDuplicatesPanel.
        collectFlowLifeCycleAware(mainViewModel.incidentDuplicatesState) {
            binding.formIncidentDuplicatesPanelView.isVisible =
                mainViewModel.shouldShowDuplicatesPanel
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts back pan mode for the screens shown after this one.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }
}
