/*
 * Backs a search widget by listing the titles of other tiles from the shared holder container,
 * filtering them by the typed query, and announcing the result count to screen readers. Typing
 * enters through onSearchQueryUpdated, which sets the query state. The results flow combines the
 * tile list with that state, so either a tile change or a new query recomputes the list. This
 * widget's own config supplies the widget types to exclude.
 */
package de.galsator.endiosone.oneWidgetSearch.ui

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.storage.TileInfoHolderContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSearch.R
import de.galsator.endiosone.oneWidgetSearch.config.SearchConfigValues
import de.galsator.endiosone.oneWidgetSearch.config.data.local.SearchResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

class SearchViewModel(
    private val application: Application,
    val widgetId: Long,
    private val accessibilityManager: AccessibilityManager,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<Nothing>(application) {

    /**
     * Resolved from the Koin global context on first access, so Koin must be started before the
     * results flow is built.
     */
    private val tileInfoHolderContainer: TileInfoHolderContainer by GlobalContext.get().inject()

    /**
     * Computed once on first use; when no tile data exists for widgetId it stays null, and the
     * exclusion filter then treats the excluded set as empty.
     */
    val tileWidgetConfig: SearchConfigValues?
        by lazy { tileDataContainer.findTileData(widgetId)?.let { SearchConfigValues(it) } }

    /**
     * Holds the query exactly as typed; trimming happens only inside the filter.
     */
    private val _searchTextState = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()

    // All tiles except this one and excluded types, sorted by title, then narrowed by the search text
    val searchResultsFlow =
        tileInfoHolderContainer.holders.asFlow()
            .mapLatest { holderEntries ->
                holderEntries
                    .flatMap { entry -> entry.entries }
                    .filterNot { entry -> entry.key == widgetId }
                    .filterNot { entry -> tileWidgetConfig?.excludedTypes.orEmpty().contains(entry.value.widgetType) }
                    .map { entry ->
                        entry.value.tileData.let { data ->
                            SearchResult(
                                widgetId = entry.key,
                                title = data.tileTitle.ifBlank { data.title },
                                widgetType = entry.value.widgetType
                            )
                        }
                    }
                    .filter { it.title.isNotBlank() }
                    .sortedBy { it.title }
            }
            .combine(_searchTextState) { searchResults, currentSearchText ->
                if (currentSearchText.isNotBlank())
                    // Case-insensitive substring match on the trimmed query, so " bus " matches
                    // "Bus Stop" but a query of only spaces keeps every result.
                    searchResults.filter { it.title.contains(currentSearchText.trim(), ignoreCase = true) }
                else
                    searchResults
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    @SuppressLint("NewApi")
    private fun getAccessibilityEvent(): AccessibilityEvent {
        // From API 30 the public constructor is used; older versions fall back to the pooled
        // obtain().
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            AccessibilityEvent()
        else
            @Suppress("DEPRECATION")
            AccessibilityEvent.obtain()
    }

    fun onSearchQueryUpdated(newQuery: String) {
        _searchTextState.value = newQuery
        notifyScreenReader()
    }

    private fun notifyScreenReader() {
        // With accessibility off, no coroutine is launched and no event is built.
        if (!accessibilityManager.isEnabled) return
        viewModelScope.launch {
            // Waits first, so the state flow holds the list filtered by the new query when it is
            // read; a null value is announced as zero suggestions.
            delay(ACCESSIBILITY_DELAY)
            val searchResultsCount = searchResultsFlow.value?.size ?: 0
            val infoText = application.resources.getQuantityString(
                R.plurals.one_widget_search_suggestions_available,
                searchResultsCount, searchResultsCount
            )
            val accessibilityEvent = getAccessibilityEvent().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                className = this@SearchViewModel.javaClass.name
                packageName = application.packageName
                text.add(infoText)
            }
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    private companion object {
        @Deprecated("Fixed delay before announcing the number of search results")
        const val ACCESSIBILITY_DELAY = 200L
    }
}
