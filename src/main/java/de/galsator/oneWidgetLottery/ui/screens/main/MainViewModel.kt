/*
 * Coordinates a lottery entry: screens feed answer and personal-data changes into a
 * LotteryViewState held here, and participateInLottery turns it into a domain model and submits it
 * through the repository under the widget's configured lottery id. Configuration comes from tile
 * data looked up by widgetId. Success produces a navigation event plus a conversion analytics
 * event, while any other outcome is posted to the inherited state LiveData. Progress show and hide
 * events bracket the submission.
 */
package de.galsator.oneWidgetLottery.ui.screens.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.oneWidgetLottery.domain.model.participate.ParticipateInLotteryResult
import de.galsator.oneWidgetLottery.domain.repository.LotteryRepository
import de.galsator.oneWidgetLottery.ui.config.LotteryConfigValues
import de.galsator.oneWidgetLottery.ui.config.info.getAnalyticsContextDetails
import de.galsator.oneWidgetLottery.ui.screens.personaldata.PersonalDataFragmentDirections
import de.galsator.oneWidgetLottery.ui.viewstates.LotteryViewState
import de.galsator.oneWidgetLottery.ui.viewstates.PersonalDataState
import de.galsator.oneWidgetLottery.ui.viewstates.QuestionState
import de.galsator.oneWidgetLottery.ui.viewstates.mapping.toDomainModel
import kotlinx.coroutines.launch

class MainViewModel(
    application: Application,
    val widgetId: Long,
    private val repository: LotteryRepository,
    private val tileDataContainer: TileDataContainer,
    private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<ParticipateInLotteryResult>(application) {

    /**
     * Looked up once on first access and cached, including a null result when no tile data exists
     * for widgetId, so later container changes are not seen.
     */
    val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId)?.let {
            LotteryConfigValues(it)
        }
    }

    private val lotteryViewState = MutableLiveData(LotteryViewState())
    private val oldValue get() = lotteryViewState.value

    fun participateInLottery() = viewModelScope.launch {
        localViewEvents.value = ViewEvent.Progress(showProgress = true)
        val lottery = lotteryViewState.value ?: return@launch
        // With no config or no info section the request is skipped and only the progress indicator
        // is hidden.
        widgetConfigValues?.info?.let {
            repository.participateInLottery(it.lotteryId, lottery.toDomainModel(widgetId)).mapToState { result ->
                result
            }.also { state ->
                when (state) {
                    is State.Success -> {
                        // Without a finish config nothing navigates, yet the success event below
                        // is still tracked.
                        widgetConfigValues?.finish?.let { finishConfig ->
                            val action = PersonalDataFragmentDirections.personalDataToUnavailable(
                                finishConfig.toSingleScreenConfig()
                            )
                            localViewEvents.value = ViewEvent.NavigateTo(action)
                        }
                        trackAnalyticsEvent(
                            "Gewinnspielteilnahme abgeschlossen",
                            it.getAnalyticsContextDetails(), EventType.CONVERSION_SUCCESS
                        )
                    }

                    else -> {
                        trackAnalyticsEvent("Genereller Fehler", eventType = EventType.SCREEN_VIEW)
                        // Only non-success outcomes reach the state LiveData; success is signalled
                        // solely through navigation.
                        localState.postValue(state)
                    }
                }
            }
        }

        localViewEvents.value = ViewEvent.Progress(showProgress = false)
    }

    fun onQuestionAnswered(answer: String?) {
        // Copying keeps the other section intact; a null current state yields null, so the state
        // stays null.
        applyNewState(oldValue?.copy(questionState = QuestionState(answer)))
    }

    fun onPersonalDataEntered(personalDataState: PersonalDataState) {
        applyNewState(oldValue?.copy(personalDataState = personalDataState))
    }

    private fun applyNewState(newState: LotteryViewState?) {
        // Uses setValue, so callers must be on the main thread.
        lotteryViewState.value = newState
    }

    fun trackAnalyticsEvent(
        sreenName: String? = null,
        contextDetail: String? = null,
        eventType: EventType
    ) {
        analyticsHelper.trackEvent(eventType, sreenName, contextDetail)
    }
}
