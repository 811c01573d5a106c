/*
 * Drives one widget's content screen: each loadContent call builds a paged query, fetches it
 * through the repository in viewModelScope, converts the DomainResult with mapToState and posts
 * the outcome to contentData, with loadingLiveData set around the request. The tile configuration
 * supplies the page size and map flags, and contentViewType holds the list-or-map choice that
 * changeViewType switches.
 */
package de.galsator.onewidgetcontent.ui.fragments

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.onewidgetcontent.R
import de.galsator.onewidgetcontent.models.OneWidgetContentQueryBody
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem
import de.galsator.onewidgetcontent.network.ContentRepository
import de.galsator.onewidgetcontent.service.ContentConfigValues
import kotlinx.coroutines.launch

private const val UNKNOWN_ERROR = "Unknown error"
/**
 * Passing this to loadContent reuses the last category instead of a real id.
 */
const val CAT_ID_ERROR = -1

@SuppressLint("NullSafeMutableLiveData")
fun <T, R> DomainResult<T>.mapToState(transformation: (data: T) -> R): ContentState<R> {
    // Network and NoConnection are tested before the general Error branch because they are Error
    // subtypes too; reversed, they would be reported as a plain Error.
    return when (this) {
        is DomainResult.Success -> {
            ContentState.Success(transformation(data))
        }

        is DomainResult.Error.Network -> {
            ContentState.NetworkError()
        }

        is DomainResult.Error.NoConnection -> {
            ContentState.NoConnectionError()
        }

        is DomainResult.Error -> {
            ContentState.Error(message ?: UNKNOWN_ERROR)
        }

        is DomainResult.Empty -> {
            ContentState.Empty()
        }
    }
}

class ContentItemsViewModel(
    val widgetId: Long,
    categoryId: Int,
    private val tileDataContainer: TileDataContainer,
    private val repository: ContentRepository,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Pre-incremented by every loadContent, so the first request asks for page 1 and each later
     * call asks for the next page.
     */
    var currentPage: Int = 0

    /**
     * Null when the container has no tile data for this widget; showMap reads it during
     * construction, so the lookup runs then.
     */
    val tileWidgetConfig by lazy {
        tileDataContainer.findTileData(widgetId)?.let { data ->
            ContentConfigValues(data)
        }
    }
    val showMap = tileWidgetConfig?.showMap ?: false

    val loadingLiveData = MutableLiveData(false)
    val contentData: MutableLiveData<ContentState<List<OneWidgetContentItem>>> = MutableLiveData<ContentState<List<OneWidgetContentItem>>>()
    private var lastUsedCategoryId = categoryId

    @SuppressLint("NullSafeMutableLiveData")
    val contentViewType =
        MutableLiveData<ContentViewType>().apply {
            // Starts on MAP only when the config's mapStarting is true; missing config means LIST.
            value = when {
                tileWidgetConfig?.mapStarting == true -> {
                    ContentViewType.MAP
                }

                else -> {
                    ContentViewType.LIST
                }
            }
        }

    fun loadContent(id : Int) {
        // check if categoryId is set, otherwise use recently set id
        val catId = when(id) {
            // For example, built with categoryId 5, loadContent(CAT_ID_ERROR) queries category 5;
            // any other id is used and remembered for the next fallback.
            CAT_ID_ERROR -> {lastUsedCategoryId}
            else -> id
        }
        // Fills the query template with the widget id, category, next page number and configured
        // page size, in that order.
        val query = OneWidgetContentQueryBody(
            query = String.format(
                getString(R.string.one_widget_content_query_all_content_items) ?: "",
                widgetId,
                catId,
                ++currentPage,
                tileWidgetConfig?.pageSize
            )
        )
        lastUsedCategoryId = catId
        getContent(query)
    }

    fun trackEvent(
        trackingScreenName: String? = null,
        text: String? = null,
        eventType: EventType
    ) {
        analyticsHelper.trackEvent(
            eventType = eventType,
            trackingScreenName,
            text
        )
    }

    private fun getContent(query: OneWidgetContentQueryBody) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = repository.getContent(query)
            val contentState: ContentState<List<OneWidgetContentItem>> = result.mapToState {
                // Missing data or nested fields give an empty list inside a Success.
                it.data?.informations?.select ?: emptyList()
            }
            val old = contentData.value
            // successful results only replace the initial state or previous successful content
            when (contentState) {
                is ContentState.Success -> {
                    // A Success is posted only while the current value is None or an earlier
                    // Success, so after an error or empty state later pages are not shown; other
                    // states are always posted.
                    when (old) {
                        is ContentState.None, is ContentState.Success -> {
                            contentData.postValue(contentState)
                        }

                        else -> {}
                    }
                }

                else -> {
                    contentData.postValue(contentState)
                }
            }

            loadingLiveData.postValue(false)
        }
    }

    fun changeViewType(type: ContentViewType) {
        // Uses setValue, so it must be called on the main thread, unlike the postValue calls in
        // getContent.
        contentViewType.value = type
    }
}
