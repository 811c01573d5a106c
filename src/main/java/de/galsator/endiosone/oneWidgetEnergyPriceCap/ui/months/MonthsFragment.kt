/*
 * Shows the monthly consumption list for the selected meter and contract, with a meter-reading
 * button and an options menu that leads to external links. The fragment shares the session view
 * model with its activity and builds its own view model from that session's widget id, then reads
 * configuration values from it for the disclaimer dialog and the button label. List rows and the
 * button both ask the view model to navigate, and the NavigateTo events it emits are passed to the
 * navigation controller.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneCenteredDialog
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.configs.DashboardConfigsValues
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcMonthsBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months.adapter.MonthsAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class MonthsFragment : Fragment(R.layout.fragment_epc_months) {

    private val binding by viewBinding { FragmentEpcMonthsBinding.bind(it) }
    private val sessionViewModel by activityViewModel<SessionViewModel>()
    /**
     * The activity-scoped session view model is read first, because its widgetId is the parameter
     * this view model is created with.
     */
    private val viewModel by viewModel<MonthsViewModel> { parametersOf(sessionViewModel.widgetId) }
    /**
     * Resolved once, on first use; when the view model has no config values, the dialog keeps only
     * its title and icon, and the button text is set to null.
     */
    private val dashboardConfigsValues: DashboardConfigsValues? by lazy {
        viewModel.cssConfigValues?.dashboardConfigsValues
    }
    private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_epc_css, ::optionsItemSelected)

    private fun getExplanationDialogue() =
        OneCenteredDialog(requireContext()).apply {
            setTitle(getString(R.string.epc_caution))
            setTitleLeftIcon(R.drawable.ic_dialog_alert)
            dashboardConfigsValues?.let { configs ->
                setMessage(configs.disclaimerTextBody)
                // The accept button is given an empty action, so it runs no code of its own.
                setPrimaryButton(configs.disclaimerAcceptButton) { }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionViewModel.trackEvent(
            "Übersicht: Monatsverbräuche",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(
            optionMenuProvider,
            viewLifecycleOwner
        )
        val linkService: OneWidgetLinkService by GlobalContext.get().inject()
        linkService.getWidgetDeeplinkDestinations().isEmpty()
        loadList()
        // The dialog is shown only when showDisclaimer is exactly true, so a null config or a null
        // flag shows nothing; it runs on every view creation, such as returning from the back
        // stack.
        if (dashboardConfigsValues?.showDisclaimer == true) getExplanationDialogue().show()

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.viewEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(
                    event.navDirection
                )
                else -> Unit
            }
        }
    }

    private fun loadList() {
        // With no selected meter the adapter gets an empty list, and with no selected contract it
        // gets an empty unit label.
        binding.recyclerViewMonths.adapter = MonthsAdapter(
            viewModel.selectionProvider.selectedMeterFirstObis?.monthlyConsumptionBreakdown
                ?: emptyList(),
            viewModel.selectionProvider.selectedContract?.reportingUnitLabels?.consumption
                ?: ""
        ) {
            viewModel.goToMeterReadingDisclaimer()
        }

        binding.fragmentCssEpcButtonMeterReading.apply {
            text = dashboardConfigsValues?.meterReadingButton
            setOnClickListener {
                viewModel.goToMeterReadingDisclaimer()
            }
        }
    }

    /**
     * Returns true only for the external links item, marking it handled; any other item returns
     * false and is left to other handlers.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.externalLinksFragment) {
            findNavController().navigate(R.id.action_to_externalLinksFragment)
        }
        return item.itemId == R.id.externalLinksFragment
    }
}
