/*
 * Shows a menu of links to other widgets, taken from the deeplink service with this widget's own
 * type removed, plus an FAQ entry when the menu page config enables it. The widget id and config
 * come from the view model shared with the activity, which also records the screen view and each
 * deeplink tap. A tap either opens help for this widget or navigates to the chosen widget type,
 * with this widget named as the source.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsFragmentMenuBinding
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.MainCssContractsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

class MenuFragment : Fragment(R.layout.css_contracts_fragment_menu) {

    private val binding by viewBinding(CssContractsFragmentMenuBinding::bind)

    private val sharedViewModel: MainCssContractsViewModel by activityViewModel()
    private val widgetId by lazy { sharedViewModel.widgetId }
    /**
     * GlobalContext.get() runs when the fragment is constructed, so Koin must already be started;
     * the service itself is resolved lazily on first use.
     */
    private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so the screen view is counted once per fragment instance, not again
        // when only the view is recreated.
        sharedViewModel.trackEvent("Menü", eventType = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).title = getString(R.string.css_contracts_contract_menu)

        // This widget's own type is filtered out so the menu never links to itself, and the result
        // is copied to a mutable list so the FAQ entry can be appended last.
        binding.fragmentContractsMenuRecyclerView.adapter = WidgetDeeplinkAdapter(
            (deeplinkService.getWidgetDeeplinkDestinations().filterNot { it.widgetType == "one_widget_css_contract" }).toMutableList().apply {
                // Null config or menuPage leaves helplinkData null, so no FAQ entry is added.
                val helplinkData = sharedViewModel.widgetConfigValues?.menuPage?.let {
                    if (!it.showFAQs) {
                        // Leaves the whole apply block, so with showFAQs false the list keeps only
                        // the deeplinks.
                        return@apply
                    }
                    WidgetDeeplinkDestination(
                        MENU_OPTION_WIDGET_TYPE_HELP,
                        R.string.css_contracts_contract_faq_title,
                        R.drawable.ic_help
                    ).apply {
                        hasPadding = true
                    }
                }

                if (helplinkData != null) {
                    add(helplinkData)
                }
            },
            ::menuOptionClicked
        )

        binding.viewContractsMenuListTitle.setTextColorForAppBackground()
        // Missing config gives an empty title rather than null text.
        binding.viewContractsMenuListTitle.text = sharedViewModel.widgetConfigValues?.menuPage?.menuListTitle.orEmpty()
    }

    private fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        // The FAQ entry is recognised only by the HELP widget type it was given in onViewCreated.
        if (deeplinkDestination.widgetType == MENU_OPTION_WIDGET_TYPE_HELP) {
            // Show the FAQ help
            context?.let {
                // Context is null once the fragment is detached, and the tap is then ignored.
                with(OneHelpService) { it.showHelp(widgetId) }
            }
        } else {
            // Navigate to the according widget screen
            deeplinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = OneWidgetLinkService.Source.Widget(
                        widgetId = widgetId,
                        widgetType = "one_widget_css_contract"
                    ),
                    destination = OneWidgetLinkService.Destination.Widget(null, deeplinkDestination.widgetType),
                )
            )

            // Only deeplink taps are tracked, labelled with the destination's title; opening help
            // records no event here.
            sharedViewModel.trackEvent(
                "Menü",
                getString(deeplinkDestination.title),
                eventType = EventType.DEEPLINK
            )
        }
    }

    companion object {
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }

}
