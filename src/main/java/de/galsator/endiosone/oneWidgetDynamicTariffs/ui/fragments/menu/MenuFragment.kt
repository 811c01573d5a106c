/*
 * Builds a menu screen that lists the other widgets reachable by deep link, plus an optional help
 * entry. The list is assembled lazily from the link service and passed to MenuContent. A click on
 * the help entry opens the help service for this widget id. Any other click asks the link service
 * to navigate, naming this widget as the source.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.menu

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.base.BaseFragment

import org.koin.core.context.GlobalContext

class MenuFragment : BaseFragment() {

    companion object {
        /**
         * This marks the help entry, which is added here rather than supplied by the service, so
         * the click handler can tell it apart from real widget types.
         */
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }

    /**
     * The title is lazy because getString needs the fragment to be attached to a context.
     */
    override val navBarTitle by lazy { getString(R.string.dynamic_tariffs_menu_title) }
    override val showMenu = false

    /**
     * Resolved from the global Koin container on first access.
     */
    private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()

    private val helpMenuItem = WidgetDeeplinkDestination(
        MENU_OPTION_WIDGET_TYPE_HELP,
        R.string.dynamic_tariffs_menu_faq_title,
        R.drawable.ic_dynamic_tariffs_help
    ).also { it.hasPadding = true }

    /**
     * The list is computed on first composition and then cached, so widgetConfig must already be
     * set by then. Example: three service destinations, one of them this widget, with showFAQs
     * true, give two entries plus help.
     */
    private val deeplinkMenuList by lazy {
        // This widget itself is not listed in its own menu
        deeplinkService.getWidgetDeeplinkDestinations().filterNot {
            it.widgetType == "one_widget_css_dynt"
        }.toMutableList().apply {
            // If widgetConfig or showFAQs is null, this counts as false and no help entry is
            // added.
            if (widgetConfig?.showFAQs == true) {
                add(helpMenuItem)
            }
        }
    }

    @Composable
    override fun ScreenContent(savedInstanceState: Bundle?) {
        MenuContent(
            stringResource(R.string.dynamic_tariffs_menu_list_title),
            deeplinkMenuList,
            onDeepLinkClicked = ::menuOptionClicked,
        )
    }

    private fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        if (deeplinkDestination.widgetType == MENU_OPTION_WIDGET_TYPE_HELP) {
            // While the fragment is detached its context is null and the click is ignored.
            context?.let {
                with(OneHelpService) { it.showHelp(mainViewModel.widgetId) }
            }

        } else {
            navigateToWidget(deeplinkDestination.widgetType)
        }
    }

    private fun navigateToWidget(widgetType: String) {
        // The source widget type is the same string that is filtered out of the list above.
        val params = OneWidgetLinkService.NavigationParams(
            OneWidgetLinkService.Source.Widget(mainViewModel.widgetId, "one_widget_css_dynt"),
            OneWidgetLinkService.Destination.Widget(widgetId = null, widgetType = widgetType)
        )
        deeplinkService.navigateTo(params)
    }
}
