/*
 * Holds the state of an invoices widget: it finds the widget's configuration in tile data by
 * widgetId and builds the menu's deeplink destinations, which it exposes as a StateFlow. The init
 * block starts that load in viewModelScope. Inside the coroutine, widgetConfigValues is read, so
 * the lazy lookup can run for the first time there. Analytics calls are passed straight to
 * analyticsHelper.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class Invoices2ViewModel(
    tileDataContainer: TileDataContainer,
    localApplication: Application,
    private val analyticsHelper: AnalyticsHelper,
    val widgetId: Long,
    private val deeplinkService: OneWidgetLinkService,
) : StatefulViewModel<List<Invoice>>(localApplication) {

    companion object {
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }

    /**
     * Looked up once, on first read, and then cached. It is null when the container has no tile
     * data for widgetId, and then no help entry is added.
     */
    val widgetConfigValues: Invoices2ConfigValues? by lazy {
        tileDataContainer
            .findTileData(widgetId)
            ?.let { Invoices2ConfigValues(it) }
    }

    /**
     * Starts as an empty list, so collectors see nothing until the launched load writes its
     * result.
     */
    private val _deeplinkDestinations = MutableStateFlow(emptyList<WidgetDeeplinkDestination>())
    val deeplinkDestinations = _deeplinkDestinations.asStateFlow()

    /**
     * Runs after the property initializers above, so the flow already exists when the coroutine
     * assigns to it.
     */
    init {
        setDeeplinkDestinations()
    }

    private fun setDeeplinkDestinations() {
        viewModelScope.launch {
            // Keeps every service destination except those with widget type
            // "one_widget_css_invoice". When the config enables FAQs, a help entry is appended
            // last.
            _deeplinkDestinations.value =
                deeplinkService.getWidgetDeeplinkDestinations()
                    .filter { it.widgetType != "one_widget_css_invoice" }
                    .toMutableList().apply {
                        widgetConfigValues?.let {
                            if (it.showFAQs) {
                                add(WidgetDeeplinkDestination(
                                    MENU_OPTION_WIDGET_TYPE_HELP,
                                    R.string.invoices2_help,
                                    R.drawable.ic_help).apply {
                                    hasPadding = true
                                })
                            }
                        }
                    }
        }
    }

    /**
     * The type is passed to analyticsHelper first, ahead of name and detail, which both default to
     * null.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }
}
