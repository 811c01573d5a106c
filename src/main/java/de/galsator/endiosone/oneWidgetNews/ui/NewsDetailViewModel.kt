/*
 * Loads news for one widget, caps it at the tile's configured count and exposes it as view state
 * together with category filters. loadCombinedRSS fills bufferedNews and stateFilters from a
 * successful response. filterNews later narrows that buffer without refetching, so it only has an
 * effect after a successful load. Tile data and its config are looked up lazily by widgetId.
 */
package de.galsator.endiosone.oneWidgetNews.ui

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.views.pickers.filter.Filter
import de.galsator.endiosone.foundation.views.pickers.filter.FilterGroup
import de.galsator.endiosone.oneWidgetNews.R
import de.galsator.endiosone.oneWidgetNews.domain.model.ArticleCombined
import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.applyTileData
import de.galsator.endiosone.oneWidgetNews.domain.repository.NewsRepository
import de.galsator.endiosone.oneWidgetNews.tile.NewsConfigValues

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewsDetailViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: NewsRepository,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<List<ArticleCombined>>(application) {

    private val _stateFilters = MutableStateFlow<List<FilterGroup>>(emptyList())
    val stateFilters: StateFlow<List<FilterGroup>> = _stateFilters.asStateFlow()

    /**
     * Holds the last successful, unfiltered result for filterNews. An error response leaves the
     * previous value in place.
     */
    private var bufferedNews: List<ArticleCombined> = emptyList()

    /**
     * Looked up once, on first access. If no tile matches widgetId, it stays null.
     */
    private val tileData: TileData? by lazy { tileDataContainer.findTileData(widgetId) }
    internal val tileWidgetConfig: NewsConfigValues? by lazy { tileData?.let { NewsConfigValues(it) } }

    fun loadCombinedRSS(query: GetNewsBody) {
        viewModelScope.launch {
            _localState.value = VmState.Loading()
            // Entries are capped at maxNewsCount, or at 50 when no config exists.
            val newVmState = repository.getNews(query).mapToVmState { newsResponse ->
                newsResponse.entries
                    .orEmpty()
                    .mapNotNull {
                        // With no tile data every entry is dropped, so the load ends in Empty.
                        tileData?.let { tileData -> it.applyTileData(tileData) }
                    }
                    .take(tileWidgetConfig?.maxNewsCount ?: 50)
            }

            _localState.value = if (newVmState is VmState.Success) {
                _stateFilters.value = extractFilters(newVmState.data)
                bufferedNews = newVmState.data

                // A success with no articles still clears the filters and the buffer, but it is
                // shown as Empty.
                if (newVmState.data.isNotEmpty()) newVmState else VmState.Empty()
            } else {
                newVmState
            }
        }
    }

    private fun extractFilters(data: List<ArticleCombined>): List<FilterGroup> {
        // HashSet.add returns false for a repeated title, so only the first article of each
        // category is kept. All null titles share one entry, which is shown with an empty title.
        val seen = HashSet<String?>()
        val articleFilters = data
            .filter { seen.add(it.categoryTitle) }
            .map {
                Filter(
                    name = it.categoryTitle ?: "",
                    iconUrl = it.categoryIcon.takeUnless { it.isNullOrEmpty() },
                    iconResource = if (it.categoryIcon.isNullOrEmpty()) R.drawable.ic_default_feed else null,
                    selected = true,
                )
            }

        // Fewer than two categories leave nothing to choose, so no group is offered. For example,
        // the titles A, B, A give two filters and one group.
        return if (articleFilters.size <= 1) emptyList() else listOf(
            FilterGroup(
                name = "",
                type = FilterGroup.Type.CHECKBOX,
                filters = articleFilters,
            )
        )
    }

    fun filterNews(categoriesTitles: List<String>) {
        // Articles are matched by category title, so an empty list of titles yields Empty.
        val filteredNews = bufferedNews.filter { categoriesTitles.contains(it.categoryTitle ?: "") }

        _localState.value = if (filteredNews.isEmpty()) {
            VmState.Empty()
        } else {
            VmState.Success(filteredNews)
        }
    }
}
