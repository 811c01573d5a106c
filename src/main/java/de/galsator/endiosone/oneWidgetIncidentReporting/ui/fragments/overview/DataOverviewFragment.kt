/*
 * Shows the last review step of an incident report before it is submitted. The incident held by
 * the shared view model is mapped into list rows and image previews, and config values fill in the
 * texts, links and three switches. The row list and the duplicates panel are redrawn from
 * view-model flows that are collected only while the view lifecycle is active. Whether Next is
 * enabled is re-checked from the data-processing switch, plus the terms switch when terms are
 * enabled. Pressing Next copies the reminder switch value into the shared incident before
 * navigating to the submit screen.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.config.IncidentReportingConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFragmentDataOverviewBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.safeNavigate
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.setToolbarTitle
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.hasErrors
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.adapter.DataOverviewAdapter
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.adapter.DataOverviewItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DataOverviewFragment : Fragment(R.layout.incident_reporting_fragment_data_overview) {
    private val binding: IncidentReportingFragmentDataOverviewBinding by viewBinding(IncidentReportingFragmentDataOverviewBinding::bind)

    /**
     * activityViewModel shares one instance across the host activity's fragments, so the incident
     * built on earlier screens is the one shown and updated here.
     */
    internal val mainViewModel: IncidentReportingViewModel by activityViewModel()
    private val dataOverviewMapper by inject<DataOverviewMapper>()
    private val widgetLinkService by inject<OneWidgetLinkService>()

    /**
     * Created once per fragment instance and attached to the RecyclerView in setupViews.
     */
    private val dataOverviewAdapter = DataOverviewAdapter()

    /**
     * Read on first access and then cached. Later changes to mainViewModel.tileWidgetConfig are
     * not seen through this property, while subscribeToVmState reads the view model directly.
     */
    private val tileWidgetConfig by lazy { mainViewModel.tileWidgetConfig }

    /**
     * The only field with a key, and the only switch that starts on. Its value becomes the
     * incident's remindOn when Next is pressed.
     */
    private fun IncidentReportingConfigValues.getReportUpdateReminderFormFieldModel() = FormFieldModel(
        key = REPORT_UPDATE_REMINDER_FORM_FIELD_KEY,
        label = dataOverviewUpdateTitle,
        tooltip = dataOverviewUpdateText,
        defaultValues = listOf("true"),
    )

    /**
     * Starts off, and is one of the views whose hasErrors state decides whether Next is enabled.
     */
    private fun IncidentReportingConfigValues.getReportDataProcessingFormField() = FormFieldModel(
        label = dataOverviewDataProcessTitle,
        tooltip = dataOverviewDataProcessText,
        defaultValues = listOf("false"),
        optional = false,
    )

    private fun IncidentReportingConfigValues.getReportTermsFormField() = FormFieldModel(
        label = dataOverviewTermsTitle,
        tooltip = dataOverviewTermsText,
        defaultValues = listOf("false"),
        optional = false,
    )

    /**
     * Order matters: the adapter is attached before the first list is submitted, and the switches
     * get their form data before setupEvents adds their listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupStyle()
        setupConfigData()
        setupEvents()
        subscribeToVmState()
    }

    private fun setupViews() = with(binding) {
        dataOverviewRecyclerView.run {
            addItemDecoration(DataOverviewItemDecoration(requireContext()))
            adapter = dataOverviewAdapter
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@run.adapter = null
                }
            })
        }
    }

    private fun setupStyle() = with(binding) {
        val commonColors = ThemeComponent.getCommonColors()
        val colorSecondary = commonColors.secondary

        dataOverviewAgreementTextView.setTextColor(colorSecondary)
        dataOverviewTermsLinkTextView.setTextColor(colorSecondary)
    }

    private fun setupConfigData() = with(binding) {
        // With a null config, the toolbar title, the texts and the switches all keep their layout
        // defaults.
        tileWidgetConfig?.run {
            setToolbarTitle(dataOverviewScreenNavTitle)
            dataOverviewIncidentDuplicatesPanelView.setupConfigData(this)
            dataOverviewTitleTextView.text = dataOverviewHeadline
            dataOverviewAgreementTextView.text = dataOverviewDataAgreementText
            dataOverviewTermsLinkTextView.text = dataOverviewTermsLinkText
            // This visibility and the terms switch's part in gating Next both follow
            // isTermsEnabled.
            dataOverviewTermsGroup.isVisible = isTermsEnabled
            dataOverviewNextButton.text = dataOverviewCTA
            dataOverviewPreviousButton.text = dataOverviewSecondCTA

            dataOverviewUpdateReminderSwitch.run {
                setIcon(R.drawable.ic_incident_report_notifications)
                setFormFieldData(getReportUpdateReminderFormFieldModel())
            }
            dataOverviewDataProcessingSwitch.run {
                setIcon(R.drawable.ic_incident_report_imprint)
                setFormFieldData(getReportDataProcessingFormField())
            }
            dataOverviewTermsSwitch.run {
                setIcon(R.drawable.ic_incident_report_imprint)
                setFormFieldData(getReportTermsFormField())
            }
        }
    }

    private fun setupEvents() = with(binding) {
        dataOverviewPreviousButton.setOnClickListener {
            findNavController().navigateUp()
        }

        dataOverviewAgreementTextView.setOnClickListener {
            tileWidgetConfig?.dataOverviewDataAgreementUrl?.let { openAgreementUrl(it) }
        }

        dataOverviewTermsLinkTextView.setOnClickListener {
            tileWidgetConfig?.dataOverviewTermsLinkUrl?.let { openAgreementUrl(it) }
        }

        // remindOn is read from the reminder switch when the button is clicked. copy keeps every
        // other field of the incident, and the update runs before navigating so the submit screen
        // sees the new value.
        dataOverviewNextButton.setOnClickListener {
            val remindOn =
                binding.dataOverviewUpdateReminderSwitch.getFormFieldOverview().body
            mainViewModel.updateNewIncidentModel(
                mainViewModel.newIncidentModel.copy(updateReminderFormField = remindOn)
            )
            safeNavigate(DataOverviewFragmentDirections.navToSubmitDataFragment())
        }

        // Only these views gate Next, and the reminder switch never does. With terms disabled,
        // only the data-processing switch counts.
        val formFieldViews = buildList {
            add(dataOverviewDataProcessingSwitch)
            if (tileWidgetConfig?.isTermsEnabled == true) {
                add(dataOverviewTermsSwitch)
            }
        }

        // Every change re-checks the whole list, not just the view that changed, so the button
        // always reflects all gating views together.
        formFieldViews.forEach { formFieldView ->
            formFieldView.onValueChangeLister = {
                dataOverviewNextButton.isEnabled = !formFieldViews.hasErrors()
            }
        }
    }

    private fun subscribeToVmState() = with(binding) {
        // Each emission rebuilds the full row list and image list, replacing whatever was shown
        // before. A null config or label falls back to an empty label.
        collectFlowLifeCycleAware(mainViewModel.newIncidentModelState) { incidentModel ->
            val otherOptionLabel = mainViewModel.tileWidgetConfig?.dataOverviewOtherLabel.orEmpty()
            val overviewDataList = dataOverviewMapper.mapNewIncidentToOverviewDataList(
                incident = incidentModel,
                otherGroupName = otherOptionLabel,
            )

            dataOverviewAdapter.submitList(overviewDataList)
            dataOverviewImageOverview.submitList(incidentModel.images)
        }

        // The emitted value is ignored. This flow only triggers the check, and visibility comes
        // from shouldShowDuplicatesPanel.
        collectFlowLifeCycleAware(mainViewModel.incidentDuplicatesState) {
            dataOverviewIncidentDuplicatesPanelView.isVisible = mainViewModel.shouldShowDuplicatesPanel
        }
    }

    /**
     * Both the agreement link and the terms link open through here as a WebUrl destination. The
     * callers skip the call when the URL is null.
     */
    private fun openAgreementUrl(url: String) {
        widgetLinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                OneWidgetLinkService.Source.Other,
                destination = OneWidgetLinkService.Destination.WebUrl(url)
            )
        )
    }

    companion object {
        @Deprecated(
            message = "Shouldn't be used. Is used just for temporally and for squad communication",
            replaceWith = ReplaceWith("null")
        )
        /**
         * Key given to the reminder switch's form field. Its text matches the remindOn property
         * set on the incident when Next is pressed.
         */
        const val REPORT_UPDATE_REMINDER_FORM_FIELD_KEY = "remindOn"
    }
}
