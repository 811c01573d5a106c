/*
 * Fetches garbage pickup dates for one widget through the repository and publishes them as
 * LiveData, keeping only entries whose garbage group the user has selected in preferences.
 * Construction also fixes a date window from the current hour-rounded time to two months later,
 * held in startTimeStamp and endTimeStamp. loadGarbageData runs on viewModelScope and maps the
 * result to a state. A Success goes through handleSuccess into garbageCalendarData, and any other
 * state goes to errorLiveData.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.GarbageCalendarRepository
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.mapToState
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.currentCalendarRoundedToHours
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import kotlinx.coroutines.launch
import java.util.Calendar

class GarbageDetailViewModel(
    private val repository: GarbageCalendarRepository,
    private val preferences: OnePreferences,
) : ViewModel() {

    var currentCalendar: Calendar = currentCalendarRoundedToHours()
    /**
     * Property initializers and the init block run in declaration order, so this captures the time
     * before init moves currentCalendar forward.
     */
    var startTimeStamp: Long = currentCalendar.timeInMillis
    var endTimeStamp: Long
    val garbageCalendarData = MutableLiveData<List<OneWidgetGarbageCalendarData>>()
    val errorLiveData = MutableLiveData<GarbageCalendarState<*>>()

    init {
        // This mutates the shared calendar in place, so after construction currentCalendar itself
        // points two months ahead, not at the start time.
        currentCalendar.add(Calendar.MONTH, 2) // add months -> show data for two months
        endTimeStamp = currentCalendar.timeInMillis // init end timestamp
    }

    fun loadGarbageData(
        widgetId: Long,
        url: String,
        body: GarbageCalendarBody,
    ) {
        viewModelScope.launch {
            val result = repository.getGarbageDates(url, body, widgetId)
            val state = result.mapToState { it }
            // postValue hands the value over for main-thread delivery, so observers never get it
            // directly from the coroutine.
            if (state is GarbageCalendarState.Success) {
                garbageCalendarData.postValue(handleSuccess(state))
            } else {
                errorLiveData.postValue(state)
            }
        }
    }

    private fun handleSuccess(
        success: GarbageCalendarState.Success<List<OneWidgetGarbageCalendarData>>,
    ): List<OneWidgetGarbageCalendarData> {
        val res = mutableListOf<OneWidgetGarbageCalendarData>()
        // The inner loop breaks at the first matching selected type, so each entry is added at
        // most once and in response order; with no selected types the result is empty.
        success.entity.forEach { data ->
            for (type in GarbageCalendarUser(preferences).selectedGarbageTypes) {
                if (data.garbageGroup.id == type.id) {
                    res.add(data)
                    break
                }
            }
        }
        return res
    }
}
