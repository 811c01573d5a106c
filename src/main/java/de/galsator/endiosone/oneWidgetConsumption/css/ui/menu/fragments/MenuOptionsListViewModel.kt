/*
 * Builds the consumption widget's menu. On creation it loads the widget's help content and copies
 * the app's deeplink destinations, leaving out those of type one_widget_css_consumption. It then
 * adds an energy-saving tips entry and a help entry, depending on the widget's menu configuration
 * and on whether help loaded. The destinations become the view model's state, and the help result
 * goes to its own LiveData. Choosing a help question later sends a navigation event through the
 * shared view events.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.configs.ConsumptionCssConfigValues
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.help.HelpQuery
import de.galsator.endiosone.oneWidgetConsumption.css.domain.usecases.GetHelpUseCase
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.compareAnswer
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.mapToViewState
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models.MenuScreenConfigValues
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import kotlinx.coroutines.launch

class MenuOptionsListViewModel(
    tileDataContainer: TileDataContainer,
    val widgetId: Long,
    private val app: Application,
    private val deeplinkService: OneWidgetLinkService,
    private val analyticsHelper: AnalyticsHelper,
    private val getHelpUseCase: GetHelpUseCase
) :
    StatefulViewModel<List<WidgetDeeplinkDestination?>?>(app) {

    private val _helpListLiveData = MutableLiveData<State<OneHelpListViewState>>()

    /**
     * Resolved once, on first read by init or loadHelp. It is null when no tile data exists for
     * widgetId, and then neither the tips entry nor the help entry is added.
     */
    val menuScreenConfigValues: MenuScreenConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)
            ?.let { widgetData -> ConsumptionCssConfigValues(widgetData).menuScreenConfigsValues }
    }

    val helpListLiveData: LiveData<State<OneHelpListViewState>>
        get() = _helpListLiveData

    init {
        viewModelScope.launch {
            // Progress is switched on before any suspending work, and only switched off after both
            // the help LiveData and the menu state are set.
            viewEvents().value = ViewEvent.Progress(true)

            // Help is awaited first because whether the help entry is added depends on its result.
            val helpState = loadHelp()

            // A mutable copy is needed because entries are inserted by position and appended
            // below.
            val deepLinkList = deeplinkService.getWidgetDeeplinkDestinations()
                .filter { destination -> destination.widgetType != "one_widget_css_consumption" }
                .toMutableList()

            menuScreenConfigValues?.let { config ->
                if (!config.menuTipsURL.isNullOrBlank()) {
                    // Tips go right after the last meter reading or profile entry, or first if none exists
                    deepLinkList.indexOfLast {
                        it.title == de.galsator.endiosone.foundation.deeplink.R.string.widget_deeplink_title_css_meter_reading || it.title == de.galsator.endiosone.foundation.deeplink.R.string.widget_deeplink_title_css_profile
                    }.also { index ->
                        deepLinkList.add(
                            index + 1,
                            WidgetDeeplinkDestination(
                                widgetType = MENU_OPTION_WIDGET_TYPE_TIPS,
                                title = R.string.consumption_css_menu_energy_saving_tips,
                                iconRes = R.drawable.ic_tips
                            )
                        )
                    }
                }
            }

            // The help entry is added only when help loaded successfully and the config enables
            // FAQs. It is appended last, with padding, so it follows any tips entry.
            if (helpState is State.Success) {
                menuScreenConfigValues?.let { config ->
                    if (config.showFAQs) {
                        deepLinkList.add(
                            WidgetDeeplinkDestination(
                                widgetType = MENU_OPTION_WIDGET_TYPE_HELP,
                                title = R.string.consumption_css_menu_help,
                                iconRes = R.drawable.ic_help
                            )
                                .also { it.hasPadding = true }
                        )
                    }
                }
            }

            // The help result is published whatever its state, so observers of the help list also
            // see failures.
            _helpListLiveData.value = helpState
            // State is Empty only when no destinations remain after the filter and no entries were
            // added.
            localState.value = if (deepLinkList.isEmpty()) {
                State.Empty()
            } else {
                State.Success(deepLinkList)
            }

            viewEvents().value = ViewEvent.Progress(false)
        }
    }

    private suspend fun loadHelp(): State<OneHelpListViewState> {
        // The request text comes from a string resource formatted with the widget id. The id is
        // also sent as a separate field of the query.
        val helpRequest = app.getString(R.string.one_widget_consumption_css_help, "$widgetId")
        // mapToState turns the use case result into a State. The lambda only builds the view state
        // from a successful help list.
        return getHelpUseCase.run(HelpQuery(helpRequest, widgetId)).mapToState { helpList ->
            OneHelpListViewState(
                OneHelpItemsFactory().createHelpItems(
                    helpTitle = menuScreenConfigValues?.helpTitle,
                    helpImage = menuScreenConfigValues?.helpImage,
                    sections = helpList.mapToViewState(),
                    onQuestionClick = { viewState ->
                        val helpModel = helpList.flatMap { it.questions }
                            .firstOrNull { it.compareAnswer(viewState) }
                        localViewEvents.value = ViewEvent.NavigateTo(
                            ConsumptionCssHelpListFragmentDirections.navToConsumptionCssHelpDetailFragment(
                                helpModel?.title ?: app.getString(de.galsator.endiosone.foundation.views.help.R.string.help_title),
                                viewState
                            )
                        )
                    }
                )
            )
        }
    }

    /**
     * Forwards to the analytics helper, with type moved to the first argument. Name and detail may
     * be omitted.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(
            type,
            name,
            detail
        )
    }

    companion object {
        /**
         * Used as widgetType on the entries built here, which tells them apart from destinations
         * supplied by the deeplink service.
         */
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
        const val MENU_OPTION_WIDGET_TYPE_TIPS = "TIPS"
    }
}
