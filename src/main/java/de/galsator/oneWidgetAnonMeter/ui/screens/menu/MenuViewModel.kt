/*
 * Builds the menu entries for the anonymous meter widget and forwards a chosen entry to the
 * deeplink service. On construction it emits one Success state holding the list, which is the
 * service's destinations without this widget's own type, plus a local History entry and an
 * optional FAQ entry, and it logs a screen view. goToDeeplinkDestination then navigates, naming
 * this widget as the source.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.menu

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.ui.screens.BaseViewModel
import kotlinx.coroutines.launch
import de.galsator.endiosone.foundation.deeplink.R as DeeplinkR

class MenuViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    internal val analyticsHelper: AnalyticsHelper,
    private val deeplinkService: OneWidgetLinkService,
) : BaseViewModel<List<WidgetDeeplinkDestination>>(application, widgetId, tileDataContainer) {
    init {
        // The list is built and emitted once per ViewModel instance, so later changes to the
        // service's destinations or the config are not reflected.
        viewModelScope.launch {
            // If no profile entry exists, indexOfFirst yields -1 and History goes to index 0; with
            // profile at index 2, History lands at index 3.
            _localState.emit(
                StatefulViewModel.VmState.Success(
                    deeplinkService.getWidgetDeeplinkDestinations()
                        .filter { it.widgetType != "one_widget_css_meter_anonymous" }
                        .toMutableList()
                        .apply {
                            // History goes directly after the profile entry (or first if there is none)
                            add(
                                indexOfFirst { it.title == DeeplinkR.string.widget_deeplink_title_css_profile } + 1,
                                WidgetDeeplinkDestination(
                                    MENU_OPTION_WIDGET_TYPE_HISTORY,
                                    R.string.anon_meter_menu_title_history,
                                    R.drawable.anon_meter_ic_meter,
                                ),
                            )
                            // If widgetConfigValues or menuPage is null, no FAQ entry is added;
                            // when added, it always comes last, after the History insertion.
                            widgetConfigValues?.menuPage?.let {
                                if (it.showFAQs) {
                                    add(
                                        WidgetDeeplinkDestination(
                                            MENU_OPTION_WIDGET_TYPE_HELP,
                                            R.string.anon_meter_menu_title_faq,
                                            R.drawable.ic_help,
                                        ).apply {
                                            hasPadding = true
                                        },
                                    )
                                }
                            }
                        },
                ),
            )
        }
        // Runs directly in init, alongside the launched coroutine, and does not wait for the list.
        analyticsHelper.trackEvent(EventType.SCREEN_VIEW, ANALYTICS_SCREEN_NAME)
    }

    internal fun goToDeeplinkDestination(widgetType: String) {
        // The source type is fixed to the same value that was filtered out of the menu list.
        val source =
            OneWidgetLinkService.Source.Widget(widgetId, "one_widget_css_meter_anonymous")
        // Passes no deeplink URL, only the selected widgetType.
        deeplinkService.navigateTo(
            OneWidgetLinkService.NavigationParams(
                source = source,
                destination =
                    OneWidgetLinkService.Destination.Widget(
                        widgetId = null,
                        widgetType = widgetType,
                    ),
            ),
        )
    }

    companion object {
        const val ANALYTICS_SCREEN_NAME = "Menü"
        /**
         * These are the widgetType values of the two locally added entries, which set them apart
         * from the service-provided destinations.
         */
        const val MENU_OPTION_WIDGET_TYPE_HISTORY = "HISTORY"
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }
}
