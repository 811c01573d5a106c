/*
 * Builds the menu screen's list of navigation destinations and sends each tap either to another
 * widget or to the reading-history screen. When the view model is created, it publishes one
 * Success state. That state holds the deeplink service's destinations without this widget's own
 * type, plus a history entry and, optionally, an FAQ entry. A screen view is also tracked at
 * creation. Taps on external entries go through the deeplink service, while history travels as a
 * navigation event.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.menu

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetCssMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch

class MenuViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    internal val analyticsHelper: AnalyticsHelper,
    private val deeplinkService: OneWidgetLinkService
) : BaseViewModel<List<WidgetDeeplinkDestination>>(
    application,
    widgetId,
    tileDataContainer
) {

    companion object {
        /**
         * These widget types mark entries handled inside this screen, so they can be told apart
         * from external deeplink destinations.
         */
        const val MENU_OPTION_WIDGET_TYPE_HISTORY = "HISTORY"
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
        const val ANALYTICS_SCREEN_NAME = "Menü"
    }

    init {
        viewModelScope.launch {
            _localState.emit(
                StatefulViewModel.VmState.Success(
                    deeplinkService.getWidgetDeeplinkDestinations()
                        .filterNot { it.widgetType == "one_widget_css_meter" }
                        .toMutableList()
                        .apply {
                            // History entry goes right after the CSS profile entry (or first if absent)
                            val index =
                                indexOfFirst { it.title == de.galsator.endiosone.foundation.deeplink.R.string.widget_deeplink_title_css_profile }
                            // If the CSS profile entry is absent, indexOfFirst returns -1 and
                            // history lands at position 0. If the profile sits at index 2, history
                            // goes to index 3.
                            add(
                                index + 1,
                                WidgetDeeplinkDestination(
                                    widgetType = MENU_OPTION_WIDGET_TYPE_HISTORY,
                                    title = de.galsator.oneWidgetCssMeter.R.string.css_meter_menu_title_history,
                                    iconRes = de.galsator.oneWidgetCssMeter.R.drawable.css_meter_ic_meter
                                )
                            )
                            // A null config or menuPage skips the FAQ entry just as false does.
                            // When added, it is appended after every other entry.
                            if (widgetConfigValues?.menuPage?.showFAQs == true) {
                                add(
                                    WidgetDeeplinkDestination(
                                        widgetType = MENU_OPTION_WIDGET_TYPE_HELP,
                                        title = de.galsator.oneWidgetCssMeter.R.string.css_meter_menu_title_faq,
                                        iconRes = de.galsator.oneWidgetCssMeter.R.drawable.ic_help
                                    ).apply {
                                        hasPadding = true
                                    }
                                )
                            }
                        }
                )
            )
        }
        // This call runs directly in init, so the screen view is recorded even before the launched
        // emission completes.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    /**
     * The source is always this widget's id with the fixed CSS meter type. The target passes a
     * null first argument and only the given widget type.
     */
    internal fun goToDeeplinkDestination(widgetType: String) {
        deeplinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = OneWidgetLinkService.Source.Widget(
                    widgetId = widgetId,
                    widgetType = "one_widget_css_meter"
                ),
                destination = OneWidgetLinkService.Destination.Widget(
                    null,
                    widgetType
                )
            )
        )
    }

    /**
     * Instead of navigating here, this sends the fragment a NavigateTo event with the generated
     * menu-to-history direction.
     */
    internal fun goToHistory() {
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.NavigateTo(
                    MenuFragmentDirections.menuToReadingHistory()
                )
            )
        }
    }
}
