/*
 * Shows the empty-state screen for the invoices widget when there are no invoices. It fills the
 * image, title, description and toolbar title from the widget configuration held by the
 * activity-scoped Invoices2ViewModel, and gives the button a back action. A screen view is tracked
 * once, when the fragment is created. The options menu provider is added against the view
 * lifecycle, so it is removed when the view is destroyed. It hides the FAQ item unless the
 * configuration enables it and sends selections to navigation or the help service.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.databinding.FragmentEmptyBinding
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext.setupContextSwitch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class EmptyFragment : Fragment(R.layout.fragment_empty) {

    private val bindingFragmentEmpty by viewBinding(FragmentEmptyBinding::bind)
    private val activityViewModel by activityViewModel<Invoices2ViewModel>()
    /**
     * This getter asks the view model again on every access, so it always reflects the current
     * configuration; it may return null.
     */
    private val widgetConfigValues
        get() = activityViewModel.widgetConfigValues
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_invoices2,
        ::optionsItemSelected,
    ).apply {
        // This runs whenever the menu is prepared. A null configuration or a null showFAQs
        // compares unequal to true, so the FAQ item stays hidden.
        onPrepareMenuListener = { menu ->
            menu.findItem(R.id.action_faq)?.isVisible =
                activityViewModel.widgetConfigValues?.showFAQs == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate rather than onViewCreated, so returning from the back stack
        // recreates only the view and does not track the screen a second time.
        activityViewModel.trackEvent(
            name = "Keine Rechnungen",
            type = EventType.SCREEN_VIEW,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MenuHost)?.addMenuProvider(
            optionMenuProvider,
            viewLifecycleOwner,
        )
        setUiComponents()

        (activity as? AppCompatActivity)?.run {
            // The context switch is set up only when the host is an AppCompatActivity; this@run
            // passes that activity rather than the binding.
            bindingFragmentEmpty.fragmentCssInvoicesContextSwitch.setupContextSwitch(widgetConfigValues, this@run)
        }
    }

    private fun optionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> {
                findNavController().navigate(R.id.menuOptionsListFragment)
            }

            R.id.action_faq -> {
                context?.let { with(OneHelpService) { it.showHelp(activityViewModel.widgetId) } }
            }
        }
        // This returns true only for the two handled ids, so any other item stays unconsumed and
        // other menu handlers can still process it.
        return item.itemId == R.id.action_more || item.itemId == R.id.action_faq
    }

    private fun setUiComponents() {
        // With a null configuration nothing is bound, and the layout defaults and the current
        // toolbar title remain.
        widgetConfigValues?.run {
            bindingFragmentEmpty.apply {
                with(fragmentCssInvoicesEmptyImage) {
                    load(noContractImage)
                }
                fragmentCssInvoicesEmptyDescription
                    .setText(noContractDescription)
                fragmentCssInvoicesEmptyTitle
                    .setText(noContractTitle)
                fragmentCssInvoicesEmptyButton
                    .setOnClickListener {
                        // The button goes through the back dispatcher, so any enabled back
                        // callbacks run just as they would for a system back press.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
            }
            // The toolbar title is replaced only when invoicesTitle is non-null; otherwise the
            // previous title stays.
            invoicesTitle?.let { title -> setToolbarTitle(title) }
        }
    }

    private fun setToolbarTitle(title: String) {
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.apply { this.title = title }
        }
    }
}
