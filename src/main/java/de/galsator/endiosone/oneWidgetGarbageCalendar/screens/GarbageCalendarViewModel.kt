/*
 * Converts a DomainResult into a GarbageCalendarState. The given transformation is applied only to
 * successful data, and each failure kind maps to its own state.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.state.NetworkStateLiveData
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.common.GarbageCalendarConfigValues
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody.GarbageSearchModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationCancelResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationDefineResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.GarbageCalendarRepository
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.mapToOneWidgetGarbageCalendarNotificationModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.updateGarbageTypes
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Fallback text used when an error carries no message.
 */
private const val UNKNOWN_ERROR = "Unknown error"

fun <T, R> DomainResult<T>.mapToState(
    transformation: (T) -> R
): GarbageCalendarState<R> =
    when (this) {
        is DomainResult.Success -> GarbageCalendarState.Success(
            transformation(
                this.data
            )
        )

        is DomainResult.Error.Network -> GarbageCalendarState.NetworkError()
        is DomainResult.Error.NoConnection -> GarbageCalendarState.NoConnectionError()
        is DomainResult.Error -> GarbageCalendarState.Error(this.message ?: UNKNOWN_ERROR)
        is DomainResult.Empty -> GarbageCalendarState.Empty()
    }

/*
 * Loads streets and garbage types and defines or cancels collection notifications, publishing each
 * outcome through LiveData for the UI. Each public request method builds a GarbageCalendarBody
 * tagged with one of the action constants, launches a coroutine in viewModelScope, calls the
 * repository and converts the response with mapToState. A Success state posts its entity to that
 * operation's own LiveData. Any other state goes to an error channel: a fixed text on
 * addressErrorLiveData for streets, and the state itself on errorLiveData for everything else.
 * Notification calls target notificationsUrl, while street and type lookups use baseUrl.
 */
/**
 * ViewModel for managing the garbage calendar state and operations.
 * Handles communication between the UI and the repository.
 */
class GarbageCalendarViewModel(
    application: Application,
    preferences: OnePreferences,
    val widgetId: Long,
    val networkStateLiveData: NetworkStateLiveData,
    private val repository: GarbageCalendarRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    private val tag: String = GarbageCalendarViewModel::class.java.simpleName

    /**
     * Resolved lazily from the global Koin container on first use instead of being passed in
     * through the constructor.
     */
    private val logger: OneLogger by GlobalContext.get().inject()

    /**
     * Both URLs are built once at construction from string resources containing the widget id, so
     * every request from this instance targets the same widget.
     */
    private val notificationsUrl = application.getString(R.string.one_widget_garbage_calendar_end_url, widgetId.toString())

    private val baseUrl = application.getString(R.string.one_widget_garbage_calendar_end_url_v3, widgetId)

    /**
     * Receives only the fixed message posted when loading streets fails. The failed state itself
     * is not forwarded here.
     */
    val addressErrorLiveData = MutableLiveData<String>()
    /**
     * Shared failure channel for the garbage-type, define and cancel calls. It holds the
     * non-success state returned by mapToState.
     */
    val errorLiveData = MutableLiveData<GarbageCalendarState<*>>()
    val streets = MutableLiveData<List<String>>()
    val notificationCancelResult = MutableLiveData<OneWidgetGarbageCalendarNotificationCancelResult>()
    val notificationResult = MutableLiveData<OneWidgetGarbageCalendarNotificationDefineResult>()
    val garbageTypesResult = MutableLiveData<List<GarbageType>>()

    /**
     * Null when the container has no tile data for widgetId. The value is computed on first access
     * and then cached, so later changes in the container are not picked up.
     */
    val configValues by lazy { tileDataContainer.findTileData(widgetId)?.let { GarbageCalendarConfigValues(it) } }

    /**
     * Backed by preferences. It supplies the payload for defineGarbageNotification and receives
     * the fetched types in loadAndUpdateGarbageTypes.
     */
    val user: GarbageCalendarUser = GarbageCalendarUser(preferences)

    /**
     * Action names placed in each request body to select the server-side operation.
     */
    companion object {
        private const val GARBAGE_DATA_BY_ZIP_LIST_STREETS = "GARBAGE_DATA_BY_ZIP_LIST_STREETS"
        private const val GARBAGE_NOTIFICATION_DEFINE = "GARBAGE_NOTIFICATION_DEFINE"
        private const val GARBAGE_NOTIFICATION_CANCEL = "GARBAGE_NOTIFICATION_CANCEL"
        private const val GARBAGE_TYPES_LIST = "GARBAGE_TYPES_LIST"
    }

    /**
     * A null zip code is passed unchanged into the search model. The body is built on the caller's
     * thread before the coroutine starts.
     */
    fun loadStreets(selectedZipCode: String?) {
        val body = GarbageCalendarBody(GARBAGE_DATA_BY_ZIP_LIST_STREETS, GarbageSearchModel(selectedZipCode))
        viewModelScope.launch {
            val listState = repository.getStreets(baseUrl, body).mapToState { it }
            logger.d(tag, "Result received $listState")
            // Only a Success state fills streets. Any other outcome leaves the previous list in
            // place and reports the fixed message instead.
            if (listState is GarbageCalendarState.Success) {
                streets.postValue(listState.entity as MutableList<String>)
            } else {
                addressErrorLiveData.postValue("Konnte keine Strassen empfangen")
                logger.d(tag, "Failed to fetch streets $listState")
            }
        }
    }

    fun loadAndUpdateGarbageTypes() {
        viewModelScope.launch {
            val result = repository.getGarbageTypes(baseUrl, GarbageCalendarBody(GARBAGE_TYPES_LIST)).mapToState { it }
            logger.d(tag, "Result received $result")
            if (result is GarbageCalendarState.Success) {
                // The types are stored through updateGarbageTypes before they are posted, so that
                // call has already finished when the update reaches observers.
                user.updateGarbageTypes(result.entity)
                garbageTypesResult.postValue(result.entity)
            } else {
                errorLiveData.postValue(result)
                logger.d(tag, "Failed to fetch garbage types $result")
            }
        }
    }

    fun defineGarbageNotification() {
        // The notification model is mapped from user at call time, so the request carries the
        // settings as they are when this method is invoked.
        val requestBody = GarbageCalendarBody(
            GARBAGE_NOTIFICATION_DEFINE,
            notification = user.mapToOneWidgetGarbageCalendarNotificationModel()
        )

        viewModelScope.launch {
            val result = repository.defineGarbageNotification(notificationsUrl, requestBody).mapToState { it }
            logger.d(tag, "Result received $result")
            if (result is GarbageCalendarState.Success) {
                notificationResult.postValue(result.entity)
            } else {
                logger.d(tag, "Failed to define garbage notification $result")
                errorLiveData.postValue(result)
            }
        }
    }

    fun cancelGarbageNotification() {
        // The body carries only the action name. The widget is identified solely by
        // notificationsUrl.
        val requestBody = GarbageCalendarBody(GARBAGE_NOTIFICATION_CANCEL)

        viewModelScope.launch {
            val result = repository.cancelGarbageNotification(notificationsUrl, requestBody).mapToState { it }
            logger.d(tag, "Result received $result")
            if (result is GarbageCalendarState.Success) {
                notificationCancelResult.postValue(result.entity)
            } else {
                logger.d(tag, "Failed to define garbage notification $result")
                errorLiveData.postValue(result)
            }
        }
    }

    /**
     * Name and detail default to null. The event type is passed first, matching the
     * AnalyticsHelper argument order.
     */
    fun trackEvent(eventName: String? = null, detail: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, eventName, detail)
    }
}
