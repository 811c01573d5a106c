/*
 * Shows the invoices widget's menu screen: a title from the widget config and a list of deeplink
 * destinations. Both come from the activity-scoped view model, which also supplies the widget id
 * and event tracking and is shared with the other fragments of the same activity. Tapping an entry
 * either opens help for this widget or asks the link service to navigate from this widget to the
 * chosen widget, then records a deeplink event.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.menu.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.databinding.FragmentInvoicesMenuOptionsListBinding
import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MenuOptionsListFragment : Fragment(R.layout.fragment_invoices_menu_options_list) {

    private val binding by viewBinding(FragmentInvoicesMenuOptionsListBinding::bind)

    private val activityViewModel by activityViewModel<Invoices2ViewModel>()

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance and not each time the view
        // is rebuilt from the back stack.
        activityViewModel.trackEvent(
            "Menü",
            type = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentInvoicesMenuTitle.run {
            // When the config is null, the title text is set to null and the view shows nothing.
            text = widgetConfigValues?.menuListTitle
            setTextColorForAppBackground()
        }

        // Each emission installs a new adapter, so the whole list is rebuilt rather than diffed;
        // collection follows the view lifecycle.
        collectFlowLifeCycleAware(activityViewModel.deeplinkDestinations) { deeplinkDestinations ->
            binding.fragmentInvoicesMenuOptionsListRecyclerView.adapter = WidgetDeeplinkAdapter(deeplinkDestinations) { optionSelected(it) }
        }

    }
    //endregion

    //region Data
    private val widgetConfigValues : Invoices2ConfigValues?
        get() = activityViewModel.widgetConfigValues
    //endregion

    //region Click
    private fun optionSelected(widgetDeeplinkDestination: WidgetDeeplinkDestination){
        // The "HELP" entry is handled locally instead of through the link service; when the
        // fragment has no context, the tap is silently ignored.
        if(widgetDeeplinkDestination.widgetType == "HELP"){
            context?.let {
                with(OneHelpService) { it.showHelp(activityViewModel.widgetId) }
            }
        } else {
            goToDeeplinkDestination(widgetDeeplinkDestination)

        }

    }
    //endregion

    //region Navigation
    private val deeplinkService : OneWidgetLinkService by lazy { getKoinScope().get<OneWidgetLinkService>() }

    private fun goToDeeplinkDestination(deeplinkDestination: WidgetDeeplinkDestination) {
        // A null action opens the target widget at its default entry.
        val destination = OneWidgetLinkService.Destination.Widget(
            widgetId = null,
            widgetType = deeplinkDestination.widgetType
        )
        val source = OneWidgetLinkService.Source.Widget(
            widgetId = activityViewModel.widgetId,
            widgetType = "one_widget_css_invoice"
        )
        val params = OneWidgetLinkService.NavigationParams(
            source = source,
            destination = destination
        )
        deeplinkService.navigateTo(params)

        // Runs only after navigateTo returns; the title is a string resource id, so the fragment
        // must still be attached.
        activityViewModel.trackEvent(
            "Menü",
            getString(deeplinkDestination.title),
            EventType.DEEPLINK
        )
    }

    //endregion
}
