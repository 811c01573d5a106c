/*
 * Loads offers and offer categories for a single widget through the repository and publishes the
 * results, errors and logout state as LiveData for the UI. Each load method builds a query string
 * that embeds widgetId and wraps it in OneWidgetOffersQueryBody. It then launches a coroutine in
 * viewModelScope, maps the response and writes the outcome to the matching LiveData. Filtered
 * offers are sorted and date-filtered on the client before they are published. Failures of that
 * load go to errorLiveData, and category errors go to offersError.
 */
package de.galsator.endiosone.oneWidgetOffers.models

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UtilsComponent
import de.galsator.endiosone.foundation.core.livedata.SingleLiveEvent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.network.token.JWSToken
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.user.domain.usecase.logout.LogoutUseCase
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.OneWidgetOffersCategory
import de.galsator.endiosone.oneWidgetOffers.network.OneWidgetOffersRepository
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryBuilder
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersQueryGenerator
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetSingleOfferQueryBuilder
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetSingleOfferQueryGenerator
import de.galsator.endiosone.oneWidgetOffers.utils.trackDetailViewOpen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

class OneWidgetOffersViewModel(
    val widgetId: Long,
    private val offersRepository: OneWidgetOffersRepository,
    private val logoutUseCase: LogoutUseCase,
    private val analyticsHelper: AnalyticsHelper,
    tileDataContainer: TileDataContainer
) : ViewModel() {

    private val logger: OneLogger = UtilsComponent.logger
    private val tag = OneWidgetOffersViewModel::class.java.simpleName

    /**
     * Lazy, so the tile data is looked up on first access only and then reused for the life of
     * this ViewModel.
     */
    val tileConfigValues by lazy { tileDataContainer.findTileData(widgetId) }

    var categoriesLiveData = MutableLiveData<List<OneWidgetOffersCategory?>>()
    val offersError = MutableLiveData<OneWidgetOffersErrorModel>()
    val logOutState = MutableLiveData<StatefulViewModel.State<JWSToken>>()
    val offersLiveData = SingleLiveEvent<List<OfferItem>>()
    private var offersJob: Job? = null
    val singleOfferLiveData = SingleLiveEvent<OfferItem?>()

    /**
     * startDateTime and endDateTime are not sent in the query; they only filter the returned page
     * on the client. pageStart decides whether an empty result counts as an error.
     */
    fun loadFilteredOffers(
        context: Context,
        startDateTime: Long? = null,
        endDateTime: Long? = null,
        categories: String,
        ids: List<Int>? = null,
        pageStart: Int,
        pageLimit: Int
    ) {
        // The same current time is sent as both the "today" and the "chosen" timestamp.
        val timeInMillies = Calendar.getInstance().timeInMillis
        val queryBuilder = OneWidgetOffersQueryBuilder.Builder()
            .timestampToday(timeInMillies)
            .timestampChosen(timeInMillies)
            .ids(ids)
            .categoryArrayString(categories)
            .pageStart(pageStart)
            .pageLimit(pageLimit)
            .build()
        val query = OneWidgetOffersQueryGenerator.getQuery(context, queryBuilder, widgetId)
        logger.d(tag, "query: $query")

        val queryBody = OneWidgetOffersQueryBody(query)

        // Only the latest request may fill the list: a list opened again asks once with all
        // categories and once more when its saved filter arrives, and both answers would be added.
        offersJob?.cancel()
        offersJob = viewModelScope.launch {
            // Reduces the nested response to its offers list, so the result can be Success, Empty
            // or another error state.
            val response = offersRepository.getAllOffers(queryBody).mapToStateOffers {
                it.data?.offersContainer?.offers
            }

            logger.d(tag, "Result received $response")
            if (response is OffersState.Success) {
                // Sort by end of the first validity period, then move featured offers to the front
                response.entity?.apply {
                    // Both sorts are stable, so the second keeps the end-time order within the
                    // featured and non-featured groups. Example: A(end 5), B(end 3, featured),
                    // C(end 1) become C, B, A by end time, then B, C, A. Offers with no validity
                    // period have a null end time and sort first.
                    if (size > 1) {
                        sortBy { offer ->
                            offer.validityPeriod.firstOrNull()?.endTime
                        }
                    }
                    if (size > 1) {
                        sortByDescending { offer ->
                            offer.featured
                        }
                    }

                }
                // Filtering runs after sorting, so the order is kept. If every offer is filtered
                // out, the Success response itself is sent to errorLiveData.
                offersLiveData.value = filterListWithTimestamps(response.entity, startDateTime, endDateTime)
                if (offersLiveData.value?.isEmpty() == true) {
                    errorLiveData.value = response
                }
            } else if (response is OffersState.Empty) {
                // An empty first page means there are no offers at all and is reported as an
                // error. An empty later page is published as an empty list instead.
                if (pageStart == 1) {
                    errorLiveData.value = response
                } else {
                    offersLiveData.value = arrayListOf()
                }
            } else {
                errorLiveData.value = response
            }
        }
    }

    /**
     * A null bound skips its check, and a null list yields an empty list.
     */
    private fun filterListWithTimestamps(
        list: List<OfferItem>?,
        startDateTime: Long?,
        endDateTime: Long?
    ): List<OfferItem> {
        return list?.filter { item -> startDateTime == null || item.isStartDateTimeValid(startDateTime) }
            ?.filter { item -> endDateTime == null || item.isEndDateTimeValid(endDateTime) }
            ?: arrayListOf()
    }

    /**
     * Uses the same getAllOffers call as the filtered load, with a single-offer query built from
     * id. On Success with at least one offer, the first is published. Anything else shows a "not
     * found" toast using the passed context.
     */
    fun loadSingleOffer(context: Context, id: Int?) {
        val queryBuilder = OneWidgetSingleOfferQueryBuilder.Builder().id(id).build()
        val query = OneWidgetSingleOfferQueryGenerator.getSingleOfferQuery(context, queryBuilder, widgetId)
        logger.d(tag, "query: $query")

        val queryBody = OneWidgetOffersQueryBody(query)
        viewModelScope.launch {
            val response = offersRepository.getAllOffers(queryBody).mapToStateOffers {
                it.data?.offersContainer?.offers
            }

            logger.d(tag, "Result received $response")
            if (response is OffersState.Success && response.entity?.isEmpty() != true) {
                singleOfferLiveData.value = response.entity?.first()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.one_widget_offers_generic_error_offer_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun loadAllCategories(context: Context) {
        var errorResponse: OneWidgetOffersErrorModel? = null
        // The resource string is a format template that receives widgetId.
        val query = String.format(context.getString(R.string.one_widget_offers_query_all_categories), widgetId)
        logger.d(tag, "query: $query")
        val queryBody = OneWidgetOffersQueryBody(query)
        viewModelScope.launch {
            val response = offersRepository.getAllCategories(queryBody)

            logger.d(tag, "Result received $response")

            when (response) {
                is DomainResult.Success -> {
                    // Categories of all offers, one per category name
                    val categoriesList = response.data?.data?.offersContainer?.offers?.map { it?.category }?.distinctBy { it?.name }
                        ?: emptyList()
                    logger.d(tag, "categories: $categoriesList")
                    // postValue is used here, whereas the offer loads assign value directly inside
                    // the coroutine.
                    categoriesLiveData.postValue(categoriesList)
                }
                is DomainResult.Empty -> {
                    logger.w(tag, "No categories found")
                    categoriesLiveData.postValue(emptyList())
                }
                is DomainResult.Error -> {
                    // An Error with a null message posts nothing to offersError; it is only
                    // logged.
                    errorResponse = response.message?.let { message -> OneWidgetOffersErrorModel((message)) }
                    errorResponse?.let(offersError::postValue)
                    logger.w(tag, "Failed to fetch events data ${response.message}")
                }
            }
        }
    }

    /**
     * Declared after the methods, but it is initialised during construction, before any load
     * coroutine can write to it.
     */
    val errorLiveData = SingleLiveEvent<OffersState<*>>()

    fun logoutMainUser() {
        viewModelScope.launch {
            val response = logoutUseCase.execute()
            // Identity mapping: the logout result is only converted into a State that carries the
            // token.
            val userState = response.mapToState { it }
            logOutState.postValue(userState)
        }
    }

    /**
     * Arguments are passed to the helper in the order type, name, detail.
     */
    fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
        analyticsHelper.trackEvent(type, name, detail)
    }

    fun trackAnalyticsEvenOnOpenDetailView(offer: OfferItem) {
        viewModelScope.launch {
            // Tracking runs in a coroutine after a 5 ms delay, not synchronously with the call.
            delay(5)
            // Example: an offer named "Pizza" with id 12 is tracked as "Pizza (12)".
            val placeName = offer.name + " (" + offer.id + ")"
            analyticsHelper.trackDetailViewOpen(placeName)
        }
    }
}

/*
 * Turns a DomainResult into an OffersState and applies the transformation only to success data.
 */
private const val UNKNOWN_ERROR = "Unknown error"

/**
 * The Network and NoConnection branches must come before the general Error branch, which would
 * otherwise catch them. An error without a message becomes "Unknown error".
 */
internal fun <T, R> DomainResult<T>.mapToStateOffers(transformation: (T) -> R): OffersState<R> = when (this) {
    is DomainResult.Success -> OffersState.Success(transformation(this.data))
    is DomainResult.Error.Network -> OffersState.NetworkError()
    is DomainResult.Error.NoConnection -> OffersState.NoConnectionError()
    is DomainResult.Error -> OffersState.Error(error = this.message ?: UNKNOWN_ERROR)
    is DomainResult.Empty -> OffersState.Empty()
}
