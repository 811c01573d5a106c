/*
 * Shows the budget billing menu: a list of deeplink destinations to other widgets, optionally
 * followed by an FAQ entry, under a configurable title. Destinations come from the deeplink
 * service, and the FAQ entry is appended only when config enables it. A click on the FAQ entry
 * opens the help content. Any other click navigates through the deeplink service with this widget
 * as source, then records a deeplink analytics event. The screen view is tracked in onCreate, and
 * the list and title are filled in onViewCreated once the binding exists.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.externalLinks

import android.os.Bundle
import android.view.View
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingFragmentExternalLinksBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.baseClasses.BaseFragment
import org.koin.core.context.GlobalContext

class ExternalLinksFragment : BaseFragment(R.layout.budget_billing_fragment_external_links) {

    companion object {
        /**
         * Marker widget type for the FAQ entry. The click listener matches it to open help, so a
         * real destination with this type would also open help instead of navigating.
         */
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }

    override fun getToolbarTitle(): String =
        getString(R.string.one_widget_budget_billing_external_links_title)

    override val showOptionMenu = false

    override val useMenu = false

    private val binding by viewBinding(BudgetBillingFragmentExternalLinksBinding::bind)

    // Resolved lazily from the root scope of the global Koin instance
    private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)

        // Runs on every fragment creation, so recreating the fragment records another screen view.
        mainViewModel.trackEvent("Menü", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.budgetBillingFragmentExternalLinksRecyclerView.apply {

            // Entries with the budget billing widget type are dropped. The result is made mutable
            // so the FAQ entry can be appended.
            val deeplinkDestinationOptions = deeplinkService.getWidgetDeeplinkDestinations()
                    .filter { it.widgetType != "one_widget_css_budget_billing" }
                    .toMutableList()


            // This local copy is only visible inside this apply block. The title further down
            // reads the inherited property again.
            val configValues = configValues
            // Missing config or a missing flag counts as false, so no FAQ entry is shown.
            val showFaq = configValues?.externalLinksScreen?.showFAQs ?: false
            if (showFaq) {
                // The FAQ entry is added after all deeplink destinations, so it ends up last in
                // the options list.
                deeplinkDestinationOptions.add(
                        WidgetDeeplinkDestination(
                                widgetType = MENU_OPTION_WIDGET_TYPE_HELP,
                                title = R.string.one_widget_budget_billing_title_faq,
                                iconRes = R.drawable.ic_help)
                                .apply {
                                    hasPadding = true
                                }
                )
            }

            // The listener branches on the clicked option's widgetType: the help marker opens
            // help, and every other value is treated as a deeplink destination type.
            adapter = WidgetDeeplinkAdapter(
                    destinations = deeplinkDestinationOptions,
                    listener = { clickedOption ->
                        when (clickedOption.widgetType) {
                            // Help option was clicked -> show help content
                            MENU_OPTION_WIDGET_TYPE_HELP -> {
                                // If the fragment is no longer attached when the click arrives,
                                // context is null and nothing is shown.
                                this@ExternalLinksFragment.context?.apply {
                                    with(OneHelpService) { showHelp(mainViewModel.widgetId) }
                                }
                            }
                            // Another option was clicked -> navigate to the corresponding deeplink destination
                            else -> {
                                // We navigate to the deeplink located in the option model's widgetType field
                                goToDeeplinkDestination(clickedOption.widgetType, clickedOption.title)
                            }
                        }
                    }
            )
        }



        binding.viewBudgetBillingMenuListTitle.apply {

            this.setTextColorForAppBackground()

            // Shows empty text when the config or its menu list title is missing.
            this.text = configValues?.externalLinksScreen?.menuListTitle ?: ""
        }
    }

    // region Overrides

    override fun onMainServerDataError() {
        //nothing to do = ok
    }

    override fun userLoggedIn() {
        //nothing to do = ok
    }

    // endregion

    // region Other helper methods

    private fun goToDeeplinkDestination(destinationWidgetType: String, widgetTitle: Int) {
        // Without config, the source is sent with id -1 and an empty type.
        val sourceWidget = OneWidgetLinkService.Source.Widget(
                widgetId = configValues?.provideWidgetId() ?: -1L,
                widgetType = configValues?.provideWidgetType() ?: "",
        )
        // Only the destination type is known, so the destination id is left null.
        val destinationWidget = OneWidgetLinkService.Destination.Widget(null, destinationWidgetType)
        deeplinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                        sourceWidget,
                        destinationWidget
                )
        )
        // Logged after navigation is requested, using the clicked option's title resource resolved
        // to a string.
        mainViewModel.trackEvent("Menü", getString(widgetTitle), EventType.DEEPLINK)
    }

    // endregion

}
