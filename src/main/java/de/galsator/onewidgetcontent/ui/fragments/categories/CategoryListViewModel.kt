/*
 * Fetches the categories of one widget, optionally beneath a parent category, when the view model
 * is created and exposes the outcome as its state. The init coroutine wraps the use case call in
 * progress-on and progress-off view events and converts its DomainResult with mapToState. Tile
 * configuration is read lazily by widgetId, and analytics calls are passed straight through.
 */
package de.galsator.onewidgetcontent.ui.fragments.categories

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.service.ContentConfigValues
import kotlinx.coroutines.launch

class CategoryListViewModel(
    app: Application,
    val widgetId: Long,
    parentId: Long?,
    tileDataContainer: TileDataContainer,
    categoryUseCase: GetCategoryListUseCase,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<List<OneWidgetContentSelectItem>>(app) {

    /**
     * Null when the container holds no tile data for widgetId; evaluated only on first access.
     */
    val tileWidgetConfig: ContentConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            ContentConfigValues(it)
        }
    }

    init {
        viewModelScope.launch {
            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(true)
            localState.value = categoryUseCase.execute(
                GetCategoryListUseCase.GetCategoryListParams(widgetId, parentId)
            ).mapToState { it }
            localViewEvents.value = StatefulViewModel.ViewEvent.Progress(false)
        }
    }

    fun trackEvent(message: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, message, detail)
    }

}
