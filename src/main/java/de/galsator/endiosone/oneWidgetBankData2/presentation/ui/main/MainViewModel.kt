/*
 * Loads the widget's customer data and exposes it as view state: the tile config for this widget
 * id decides whether and how the repository is asked for groups, and the outcome is posted into
 * the inherited state. Opening is tracked once per instance, and the customerNumber and groups
 * getters read from a successful state, so they work only after loadData has produced one.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetBankData2.domain.models.CustomerModel
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.domain.repository.CustomerRepository
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.BankConfigValues
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel that loads the customer data with its groups for the widget.
 */
internal class MainViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val repository: CustomerRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel<CustomerModel>(application, widgetId, tileDataContainer) {

    /**
     * Looked up once, on first access; null when the container holds no tile data for this widget
     * id.
     */
    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { BankConfigValues(it) }
    }

    init {
        trackEvent(eventType = EventType.WIDGET_OPENED)
    }

    fun loadData() {
        // Runs on Dispatchers.IO; when tileWidgetConfig is null the block is skipped and the state
        // is left as it was.
        viewModelScope.launch(Dispatchers.IO) {
            tileWidgetConfig?.let {
                val dataAsync = repository.getGroups(
                    mock = it.mock,
                    mockCase = it.mockCase
                )
                localState.postValue(dataAsync.mapToState { groups -> groups })
            }
        }
    }

    fun trackEvent(
        name: String? = null,
        detail: String? = null,
        eventType: EventType,
    ) {
        analyticsHelper.trackEvent(eventType, name, detail)
    }

    val customerNumber: String
        get() {
            // Casts without a check, so reading this before a Success state exists throws.
            return (state().value as StatefulViewModel.State.Success<CustomerModel>).data.customerNumber.orEmpty()
        }

    val groups: List<GroupModel>
        get() {
            return (state().value as StatefulViewModel.State.Success<CustomerModel>).data.groups
        }
}
