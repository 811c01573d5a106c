/*
 * Shows the invoice contract groups passed in through navigation arguments as a vertical list,
 * with a loading overlay, headline texts, a title and a context switch taken from the
 * activity-scoped widget configuration. The fragment's own view model is built with the widgetId
 * of the shared activity view model. A click on a row is forwarded to that view model, which
 * answers through viewEvents with navigation, an error toast or opening a PDF. An options menu is
 * attached for the lifetime of the view, and its FAQ entry is re-evaluated whenever deeplink
 * destinations emit.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.databinding.FragmentInvoicesOverview2Binding
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter.InvoicesMarginItemDecoration
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter.OverviewRecyclerAdapter
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.setupContextSwitch
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.GroupInvoiceModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class Invoices2OverviewFragment : Fragment(R.layout.fragment_invoices_overview2) {

    private val binding: FragmentInvoicesOverview2Binding by viewBinding(FragmentInvoicesOverview2Binding::bind)
    private val args: Invoices2OverviewFragmentArgs by navArgs()

    private val activityViewModel: Invoices2ViewModel by activityViewModel()
    /**
     * Creating this view model also creates or fetches the activity view model, because
     * parametersOf reads its widgetId.
     */
    private val viewModel: Invoices2OverviewViewModel by viewModel {
        parametersOf(activityViewModel.widgetId)
    }

    /**
     * Because of requireView, the first access must come after the view exists. The result is
     * cached for the whole fragment instance, not once per view.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireView())
    }

    private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_invoices2, ::optionsItemSelected)
        .apply {
            // Shows the FAQ item only when showFAQs is exactly true; a missing config or a null
            // flag hides it.
            onPrepareMenuListener = { menu ->
                menu.findItem(R.id.action_faq)?.let {
                    it.isVisible = activityViewModel.widgetConfigValues?.showFAQs == true
                }
            }
        }


    private val overviewRecyclerAdapter by lazy { OverviewRecyclerAdapter { viewModel.contractClicked(it) } }
    private val widgetConfigValues get() = activityViewModel.widgetConfigValues

    internal fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> navController.navigate(R.id.menuOptionsListFragment)
            R.id.action_faq -> context?.let { with(OneHelpService) { it.showHelp(viewModel.widgetId) } }
        }
        // Returns true only for the two ids handled here, so other items are passed on to other
        // menu handlers. FAQ returns true even when there is no context and no help was shown.
        return item.itemId == R.id.action_more || item.itemId == R.id.action_faq
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it is sent once per fragment instance and not again when only
        // the view is recreated.
        activityViewModel.trackEvent("Auswahl: Vertragsgruppen", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        // The loader stays visible only while the state is Loading; every other state hides it.
        collectFlowLifeCycleAware(viewModel.state) { state ->
            binding.loaderScreen.root.isGone = state !is StatefulViewModel.VmState.Loading
        }
        collectFlowLifeCycleAware(viewModel.viewEvents) { handleViewEvent(it) }

        // Views setzen ...
        setViews(binding, args.groups.toList())

        // Each emission invalidates the options menu, which makes the prepare listener check FAQ
        // visibility again.
        collectFlowLifeCycleAware(activityViewModel.deeplinkDestinations) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun handleViewEvent(viewEvent: StatefulViewModel.ViewEvent) {
        if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo) {
            navController.navigate(viewEvent.navDirection)
        } else if (viewEvent is StatefulViewModel.ViewEvent.Action) {
            handleViewEventActions(viewEvent)
        }
    }

    private fun handleViewEventActions(actions: StatefulViewModel.ViewEvent.Action) {
        // Only the first argument is looked at. Empty args or any other type do nothing, and an
        // ErrorAction with a null message shows no toast.
        when (val action = actions.args.getOrNull(0)) {
            is ErrorAction -> {
                action.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
            is PdfAction -> OneMediaPdfUtility.openPdf(requireContext(), action.intentParams)
        }
    }

    private fun setViews(binding: FragmentInvoicesOverview2Binding, data: List<GroupInvoiceModel>) {
        widgetConfigValues?.let {
            binding.tvContractHeadline.text = it.contractsHeadline
            binding.tvContractSubline.text = it.contractsSubline
        }

        // Recycler Adapter setzen
        binding.recycler.apply {
            adapter = overviewRecyclerAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(InvoicesMarginItemDecoration(resources))
        }.run {
            // Runs after the apply block has set the adapter and layout manager, then hands the
            // navigation-argument groups to the list adapter.
            overviewRecyclerAdapter.submitList(data)
        }

        (activity as? AppCompatActivity)?.let { activity ->
            activity.title = widgetConfigValues?.contractsTitle ?: ""
            binding.overviewContextSwitch.setupContextSwitch(widgetConfigValues, activity)
        }
    }
}
