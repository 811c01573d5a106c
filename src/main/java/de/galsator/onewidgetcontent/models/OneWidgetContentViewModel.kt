/*
 * Holds the UI state for one content widget, identified by widgetId: a category list, a single
 * content item and a loading flag, all exposed as LiveData. Each load launches a coroutine in
 * viewModelScope, raises the loading flag, fetches through the category use case or the
 * repository, wraps the result with mapToState and publishes it. The widget's tile configuration
 * is looked up lazily from the tile data container. Analytics events are handed straight to the
 * analytics helper.
 */
package de.galsator.onewidgetcontent.models

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem
import de.galsator.onewidgetcontent.network.ContentRepository
import de.galsator.onewidgetcontent.service.ContentConfigValues
import de.galsator.onewidgetcontent.ui.fragments.ContentState
import de.galsator.onewidgetcontent.ui.fragments.categories.GetCategoryListUseCase
import de.galsator.onewidgetcontent.ui.fragments.mapToState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class OneWidgetContentViewModel(
    val widgetId: Long,
    val networkState: NetworkStateLiveData,
    private val repository: ContentRepository,
    private val tileDataContainer: TileDataContainer,
    private val getCategoryListUseCase: GetCategoryListUseCase,
    private val analyticsHelper: AnalyticsHelper
) :
    ViewModel() {

    /**
     * Built once on first access; null when the container holds no tile data for this widgetId.
     */
    val tileWidgetConfig: ContentConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            ContentConfigValues(it)
        }
    }

    val categoriesData: MutableLiveData<ContentState<List<OneWidgetContentSelectItem>>> =
        MutableLiveData()

    val contentData: MutableLiveData<ContentState<OneWidgetContentItem?>> =
        MutableLiveData()

    /**
     * True while a load runs; each load sets it before fetching and clears it after publishing its
     * result.
     */
    val loadingLiveData = MutableLiveData(false)

    fun loadCategoriesData() = viewModelScope.launch {
        // Set with value rather than postValue because viewModelScope runs on the main thread, so
        // the change is applied at once.
        loadingLiveData.value = true
        categoriesData.value =
            (
                getCategoryListUseCase.execute(
                    GetCategoryListUseCase.GetCategoryListParams(widgetId)
                )
            ).mapToState { it }
        loadingLiveData.value = false
    }

    fun loadContentItem(contentId: Long) {
        // Fills the resource's format string with widgetId and contentId; Locale.GERMAN makes the
        // numbers render the same whatever the device locale.
        val query = String.format(
            Locale.GERMAN,
            getString(R.string.one_widget_content_query_content_id).orEmpty(),
            widgetId,
            contentId
        )
        val body = OneWidgetContentQueryBody(query)
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = repository.getContentItem(body)
            // Keeps only the first selected item; a missing link in the data chain or an empty
            // list yields null.
            val content = result.mapToState {
                it.data?.informations?.select?.firstOrNull()
            }
            Log.d(CoroutineScope::class.java.simpleName, "result: $content")
            // The content is posted before the loading flag is cleared.
            contentData.postValue(content)
            loadingLiveData.postValue(false)
        }
    }

    fun trackEvent(
        name: String? = null,
        detail: String? = null,
        eventType: EventType
    ) {
        // Forwards the call with type moved to the first argument, matching the helper's parameter
        // order.
        analyticsHelper.trackEvent(eventType, name, detail)
    }
}
