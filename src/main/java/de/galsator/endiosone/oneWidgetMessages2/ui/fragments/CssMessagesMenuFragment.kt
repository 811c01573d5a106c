/*
 * Shows a menu of deep-link targets that lead to other widgets. The options come from
 * getDeeplinkMenuList in the base fragment, and the title comes from the tile widget config. A
 * click first logs a DEEPLINK analytics event with this screen's name and the option's title. It
 * then builds navigation params from this widget to the chosen widget type and hands them to the
 * deeplink service.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.ui.fragments.base.BaseFragment
import de.galsator.endiosone.oneWidgetMessages2.ui.screens.CssMessagesMenuScreen
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CssMessagesMenuFragment : BaseFragment() {

    /**
     * The view model is scoped to the activity, so this fragment shares one MainViewModel instance
     * with the other fragments of that activity.
     */
    private val sharedViewModel by activityViewModel<MainViewModel>()
    /**
     * The id is read once on first use and then kept, so later changes to the view model's
     * widgetId are not picked up here.
     */
    private val widgetId by lazy {
        sharedViewModel.widgetId
    }

    override val toolBarTitle get() = getString(R.string.css_messages_menu_title)

    override val analyticsScreenName get() = getString(R.string.css_messages_analytics_fragment_menu_context_name)

    @SuppressLint("FlowOperatorInvokedInComposition")
    @Composable
    override fun ScreenContent() {
        // The list title is empty when the config or its menu page is missing.
        val menuListTitle = sharedViewModel.tileWidgetConfig?.menuPage?.menuListTitle.orEmpty()
        CssMessagesMenuScreen(
            title = menuListTitle,
            destinations = deeplinkMenuList,
            onDeepLinkClicked = ::menuOptionClicked
        )
    }

    private fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        sharedViewModel.sendAnalyticsEvent(
            eventType = EventType.DEEPLINK,
            contextName = analyticsScreenName,
            contextDetails = getString(deeplinkDestination.title)
        )
        // packageName stays null, so only the widget type of the chosen option selects the target.
        val destination = OneWidgetLinkService.Destination.Widget(
            widgetId = null,
            widgetType = deeplinkDestination.widgetType
        )
        // Marks this widget, by its id and a fixed source name, as the origin of the navigation.
        val source = OneWidgetLinkService.Source.Widget(widgetId, "one_widget_css_messages")
        val navigationParams = OneWidgetLinkService.NavigationParams(
            source = source,
            destination = destination,
        )
        deeplinkService.navigateTo(navigationParams)
    }
}
