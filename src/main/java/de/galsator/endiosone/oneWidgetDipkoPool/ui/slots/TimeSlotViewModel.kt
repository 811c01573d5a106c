/*
 * Loads a bath's bookable time slots for a window that runs in Berlin time from now to the end of
 * the day preSalesDayLimit days ahead. The result is published as state, with the slot dates
 * paired with an Int, and a progress event is shown around the call.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.slots

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetTimeSlotsByDates
import de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions.endOfTheDay
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.models.BathModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.models.DateSlotModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.utils.DateTimeUtils

import java.util.Calendar

import kotlinx.coroutines.launch

internal class TimeSlotViewModel(
    application: Application,
    private val getTimeSlotsByDates: GetTimeSlotsByDates
) : StatefulViewModel<Pair<List<DateSlotModel>, Int?>>(application) {

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds, used to step whole days forward from the current
         * instant.
         */
        private const val HOURS_24_MS = 86400000L
    }

    /**
     * Example: preSalesDayLimit 3 at 10:00 gives an end of 10:00 three days later, snapped to the
     * end of that day. selectedDateMs is passed through unchanged to the use case.
     */
    fun getTimeSlotData(bathModel: BathModel?, selectedDateMs: Long) {
        // A null bath does nothing, so neither the state nor the progress events change.
        bathModel?.let { bath ->
            val startDate = DateTimeUtils.getBerlinCalendarInstance()
            // Slots can be booked up to the bath's pre-sales day limit from now
            val endDate: Calendar =
                DateTimeUtils.getBerlinCalendarInstance(startDate.timeInMillis + (bath.preSalesDayLimit * HOURS_24_MS) ).endOfTheDay
            viewModelScope.launch {
                // Progress is turned on before the suspend call and off only after its mapped
                // result has been written to localState.
                localViewEvents.value = ViewEvent.Progress(true)
                localState.value = getTimeSlotsByDates(
                    GetTimeSlotsByDates.Params(
                        bath.id,
                        startDate.timeInMillis,
                        endDate.endOfTheDay.timeInMillis,
                        selectedDateMs
                    )
                ).mapToState { data -> data }
                localViewEvents.value = ViewEvent.Progress(false)
            }
        }
    }
}
