/*
 * Shows one invoice group, taken from the navigation arguments, as a vertical list under a subline
 * from the widget config, with a context switch and an options menu. Two activity-scoped view
 * models share the work: the list view model reports loading state and view events, while the
 * activity view model holds the config and widget id and records tracking events. The adapter gets
 * the list view model's loadPdfInvoice as its callback. The Action event that comes back either
 * opens a PDF or shows an error dialog that leaves the screen.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.pdf.OneMediaPdfUtility
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.databinding.FragmentInvoicesList2Binding
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter.InvoicesListDecoration
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter.InvoicesListRecyclerAdapter
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.setupContextSwitch
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.ErrorAction
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models.PdfAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class Invoices2ListFragment: Fragment(R.layout.fragment_invoices_list2) {

    private val binding by viewBinding(FragmentInvoicesList2Binding::bind)

    private val args by navArgs<Invoices2ListFragmentArgs>()

    private val oneAttributes: OneAttributes by inject()

    /**
     * Scoped to the activity, so its state and events outlive this fragment's view and are shared
     * with any other fragment of the same activity that asks for it.
     */
    private val viewModel: Invoices2ListViewModel by activityViewModel()

    private val activityViewModel: Invoices2ViewModel by activityViewModel()

    /**
     * Calls requireView, so it must first be read only while the view exists. Lazy caching keeps
     * the controller from that first read.
     */
    private val navController: NavController by lazy { Navigation.findNavController(requireView()) }

    private val optionMenuProvider by OptionMenuDelegate(R.menu.menu_invoices2, ::optionsItemSelected).apply {
        // Runs on menu preparation. The FAQ item stays hidden when the config is null or showFAQs
        // is false or null.
        onPrepareMenuListener = { menu ->
            menu.findItem(R.id.action_faq)?.isVisible = widgetConfigValues?.showFAQs == true
        }
    }

    private val listAdapter: InvoicesListRecyclerAdapter by lazy {
        InvoicesListRecyclerAdapter(viewModel::loadPdfInvoice)
    }

    /**
     * Nullable because the activity view model may have no config. In that case the subline text
     * is set to null and the FAQ entry is hidden.
     */
    private val widgetConfigValues: Invoices2ConfigValues? get() = activityViewModel.widgetConfigValues

    private fun optionsItemSelected(menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.action_more -> navController.navigate(R.id.menuOptionsListFragment)
            R.id.action_faq -> context?.let { with(OneHelpService) { it.showHelp(activityViewModel.widgetId) } }
        }
        // Returns true only for the two handled ids, so any other item is left to other menu
        // handlers.
        return menuItem.itemId == R.id.action_more || menuItem.itemId == R.id.action_faq
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityViewModel.trackEvent("Liste: Rechnungen", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        binding.recycler.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(InvoicesListDecoration(resources, oneAttributes))
        }

        collectFlowLifeCycleAware(viewModel.state) {
            // The full-screen loader shows only while the state is Loading and hides for every
            // other state.
            binding.loaderScreen.root.isVisible = it is StatefulViewModel.VmState.Loading
        }

        collectFlowLifeCycleAware(viewModel.viewEvents) {
            // Only Action events are handled here; other view events are ignored.
            if (it is StatefulViewModel.ViewEvent.Action) {
                loadPDForError(it)
            }
        }

        // The rows come straight from the navigation arguments. The view model is used only for
        // loading PDFs, not for fetching the list.
        setList()

        (activity as? AppCompatActivity)?.let {
            binding.contextSwitch.setupContextSwitch(widgetConfigValues, it)
        }
    }

    private fun setList() {
        binding.apply {
            tvInvoicesSubline.setTextColorForAppBackground()
            tvInvoicesSubline.text = widgetConfigValues?.invoicesSubline

            tvGroupLabel.text = args.group.label

            listAdapter.submitList(args.group.invoices)
        }
    }

    private fun loadPDForError(action: StatefulViewModel.ViewEvent.Action) {
        // Only the first argument decides the outcome. An empty argument list gives null, and then
        // nothing happens.
        val arg = action.args.firstOrNull()
        if (arg is ErrorAction) {
            // An ErrorAction with a null message shows nothing and records no event. The dialog
            // uses fixed string resources, so the message text itself is never displayed.
            if (arg.message != null) {
                OneDialog(requireContext()).apply {
                    setTitle(getString(R.string.invoices2_error_open_title))
                    setMessage(getString(R.string.invoices2_error_open_message))
                    // The dialog can't be dismissed by back or an outside tap. Its button is the
                    // only exit, and it pops this screen off the back stack.
                    setCancelable(false)
                    setPositiveButton(getString(R.string.invoices2_error_open_button_label)) {
                        navController.popBackStack()
                    }
                }.show()
                activityViewModel.trackEvent("Fehler beim Laden", type = EventType.SCREEN_VIEW)
            }
        } else if (arg is PdfAction) {
            // The PDF is opened by the shared utility, which receives the action's intentParams
            // unchanged.
            OneMediaPdfUtility.openPdf(requireContext(), arg.intentParams)
        }
    }
}
