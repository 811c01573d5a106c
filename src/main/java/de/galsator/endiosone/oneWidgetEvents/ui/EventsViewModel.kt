/*
 * Turns a DomainResult into an EventState for the UI and maps success data through the given
 * transformation. Network and no-connection failures also invoke the error callback.
 */
package de.galsator.endiosone.oneWidgetEvents.ui

import de.galsator.endiosone.foundation.network.result.DomainResult
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventRecurrenceQueryBody
import de.galsator.endiosone.oneWidgetEvents.domain.repository.EventsRepository
import de.galsator.endiosone.oneWidgetEvents.utils.CalendarUtils
import de.galsator.endiosone.oneWidgetEvents.utils.EventQueryBuilder
import de.galsator.endiosone.oneWidgetEvents.utils.EventQueryGenerator
import de.galsator.endiosone.oneWidgetEvents.utils.currentMillisRoundedToHours
import de.galsator.endiosone.oneWidgetEvents.utils.toQueryParams
import de.galsator.one.contenthublibrary.Category
import kotlinx.coroutines.launch

private const val UNKNOWN_ERROR = "Unknown error"

internal inline fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R,
    onGenericError: () -> Unit,
): EventState<R> {
    return when (this) {
        is DomainResult.Success<T> -> EventState.Success(transformation(this.data))
        is DomainResult.Error.Network -> {
            onGenericError()
            EventState.NetworkError()
        }
        is DomainResult.Error.NoConnection -> {
            onGenericError()
            EventState.NoConnectionError()
        }
        is DomainResult.Error<T> -> EventState.Error(this.message ?: UNKNOWN_ERROR)
        is DomainResult.Empty<T> -> EventState.Empty()
    }
}

/*
 * Holds the state of an events widget screen. It builds paged event queries from the widget id,
 * the start date, the page counter and the checked categories. It fetches events and categories
 * from EventsRepository inside viewModelScope and publishes Loading and result states through
 * LiveData. A category load resets checkedCategories so that every loaded category is checked, and
 * later event loads and isEventBelongCheckedCategory read that map. Errors are tracked as
 * analytics pop-up events, and calendar export outcomes are posted on their own LiveData.
 */
class EventsViewModel(
    val widgetId: Long,
    tileDataContainer: TileDataContainer,
    val networkState: NetworkStateLiveData,
    private val analyticsHelper: AnalyticsHelper,
    private val eventsRepository: EventsRepository
) : ViewModel() {

    /**
     * Feeds both the builder's pageStart and the query params. It is incremented before each fetch
     * and nothing here resets it, so starting from 0 the first request asks for page 1 and the
     * second for page 2.
     */
    var currentPage: Int = 0
    var selectedDate: Long = currentMillisRoundedToHours()

    /**
     * Maps a category name to its checked flag. Only entries set to true are sent as filters, and
     * a successful category load replaces the whole map.
     */
    var checkedCategories = mapOf<String, Boolean>()

    val exportToCalendarResultLiveData = MutableLiveData<Boolean>()

    /**
     * Looked up once, on first access. It is null when the container has no tile for widgetId, and
     * events then get an empty default image.
     */
    val tileWidgetConfig: TileData? by lazy {
        tileDataContainer.findTileData(widgetId)
    }

    private fun getSelectedCategories(): List<String> {
        return checkedCategories.filter { it.value }.keys.toList()
    }

    // Category names wrapped in double quotes for use inside the query
    fun getQuerySelectedCategories(): List<String> {
        return getSelectedCategories().map { "\"$it\"" }
    }

    fun getQueryParams(): String {
        // For example, widgetId 7, selectedDate 1000, page 2 and a checked category Sport give the
        // list 7, 1000, 2, "\"Sport\"" before toQueryParams runs.
        return (listOf(widgetId, selectedDate, currentPage) + getQuerySelectedCategories()).toQueryParams()
    }

    /**
     * The page size is fixed at 20, and the categories passed here are the quoted names.
     */
    private fun getQueryBuilder(): EventQueryBuilder {
        return EventQueryBuilder.Builder()
            .widgetId(widgetId)
            .startTimestamp(selectedDate)
            .pageStart(currentPage)
            .pageLimit(20)
            .categories(getQuerySelectedCategories())
            .build()
    }

    /**
     * Unlike the paged query builder, this uses the unquoted category names.
     */
    private fun getQueryRecurrence(): EventRecurrenceQueryBody {
        return EventRecurrenceQueryBody(
            widgetId = widgetId,
            startDate = selectedDate,
            categories = getSelectedCategories()
        )
    }

    /**
     * The query is built before the coroutine starts, so changing selectedDate or the categories
     * afterwards does not alter a request already launched.
     */
    fun loadEventsData(context: Context) {
        currentPage++
        val query = EventQueryGenerator.assembleQuery(context, getQueryBuilder())
        val queryBody =
            EventQueryBody(query = query, queryParams = getQueryParams(), recurrence = getQueryRecurrence())
        viewModelScope.launch {
            stateAllEventsLocal.postValue(EventState.Loading())
            val resource = eventsRepository.getAllEvents(queryBody)
            val state = resource.mapToState(
                transformation = {
                    val events = it.data?.dataEvents?.events ?: listOf()
                    mapEvents(events)
                },
                onGenericError = {
                    trackGeneralErrorAnalyticsEvent()
                }
            )
            stateAllEventsLocal.postValue(state)
        }
    }

    fun loadCategories(queryBody: EventQueryBody) {
        viewModelScope.launch {
            // Both streams show Loading while categories load, but only the categories stream
            // receives the result.
            stateAllEventsLocal.postValue(EventState.Loading())
            stateAllCategoriesLocal.postValue(EventState.Loading())
            val resource = eventsRepository.getAllCategories(queryBody)
            val state = resource.mapToState(
                transformation = {
                    it.data?.dataEvents?.categories?.sortedBy { category -> category.name } ?: listOf()
                },
                onGenericError = {
                    trackGeneralErrorAnalyticsEvent()
                })
            if (state is EventState.Success) {
                // Every loaded category starts out checked. A null name becomes the empty-string
                // key, duplicate names collapse into one entry, and a failed load keeps the
                // previous map.
                checkedCategories = state.entity
                    .associate { (it.name ?: "") to true }
            }
            stateAllCategoriesLocal.postValue(state)
        }
    }

    private val stateAllEventsLocal = MutableLiveData<EventState<List<Event>>>()
    val stateAllEvents: LiveData<EventState<List<Event>>> = stateAllEventsLocal

    private val stateAllCategoriesLocal = MutableLiveData<EventState<List<Category>>>()
    val stateAllCategories: LiveData<EventState<List<Category>>> = stateAllCategoriesLocal

    fun isEventBelongCheckedCategory(event: Event): Boolean {
        // An event without a category is looked up under the empty key. Names missing from the map
        // count as unchecked.
        return checkedCategories[event.category?.name ?: ""] ?: false
    }

    fun exportEventToCalendarWithResult(event: Event, calendarUtils: CalendarUtils) {
        viewModelScope.launch {
            val exportResult = calendarUtils.exportEventToCalendar(event)
            // A null result posts nothing. A positive count posts true, and zero or less posts
            // false.
            exportResult?.let {
                exportToCalendarResultLiveData.value = it > 0
            }
        }
    }

    fun trackEvent(name: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, name, detail)
    }

    private fun trackGeneralErrorAnalyticsEvent() {
        trackEvent("Genereller Fehler", eventType = EventType.POP_UP_VIEW)
    }

    /**
     * Sets the default image on the same Event instances the repository returned.
     */
    private fun mapEvents(events: List<Event>) = events.map {
        it.apply { it.defaultEventImage = tileWidgetConfig?.defaultImage ?: "" }
    }
}
