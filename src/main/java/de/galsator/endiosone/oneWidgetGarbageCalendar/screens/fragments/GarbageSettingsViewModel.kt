/*
 * Backs the garbage calendar settings screen by checking whether the local device calendar exists,
 * exporting fetched collection dates into it and deleting it. Each public call launches on
 * viewModelScope, runs the blocking calendar or network work on Dispatchers.IO, then writes
 * results back on the launching context. The outcome reaches observers through three channels:
 * isCalendarExistsLiveData for existence, localViewEvents for progress and one-shot actions, and
 * localState for errors.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.GarbageCalendarRepository
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.GarbageCalendarState
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.mapToState
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.CalendarUtils
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarbageSettingsViewModel constructor(
    application: Application,
    private val repository: GarbageCalendarRepository,
    private val calendarUtils: CalendarUtils,
    private val preferences: OnePreferences
) : StatefulViewModel<Unit>(application) {

    /**
     * Only this class writes it, and only after the IO work has returned, so observers see the
     * read-only view below.
     */
    private val _isCalendarExistsLiveData = MutableLiveData<Boolean>()

    val isCalendarExistsLiveData: LiveData<Boolean>
        get() = _isCalendarExistsLiveData

    /**
     * Codes sent through ViewEvent.Action so an observer can tell a finished export from a
     * finished delete.
     */
    companion object {
        const val ACTION_EXPORTED = 1
        const val ACTION_DELETED = 2
    }

    fun checkGarbageCalendarExists() {
        viewModelScope.launch {
            val calendarModel = withContext(Dispatchers.IO) {
                calendarUtils.getGarbageLocalCalendar()
            }
            // A non-null calendar model counts as an existing calendar.
            _isCalendarExistsLiveData.value = calendarModel != null
        }
    }

    fun exportEvents(widgetId: Long, url: String, body: GarbageCalendarBody) {
        viewModelScope.launch {
            // Progress is shown before the IO call and hidden once the state has been handled.
            localViewEvents.value = ViewEvent.Progress(true)
            val garbageCalendarState = withContext(Dispatchers.IO) {
                // The identity lambda hands the fetched entity to the state unchanged.
                repository.getGarbageDates(url, body, widgetId).mapToState {
                    it
                }
            }
            // Any other state falls into the empty else, which changes nothing but still lets
            // progress be hidden.
            when (garbageCalendarState) {
                is GarbageCalendarState.Success -> {
                    withContext(Dispatchers.IO) {
                        // Save Calendar Data as local Calendar Entry
                        val filteredFullGarbageCalendarData = filterEventsBySelectedTypes(garbageCalendarState.entity)
                        calendarUtils.exportCalendarData(filteredFullGarbageCalendarData)
                    }

                    // Set to true directly after the export, without querying the calendar again.
                    _isCalendarExistsLiveData.value = true
                    localViewEvents.value = ViewEvent.Action(ACTION_EXPORTED)
                }
                is GarbageCalendarState.Error -> {
                    localState.value = State.Error(garbageCalendarState.error)
                }
                is GarbageCalendarState.NoConnectionError -> {
                    localState.value = State.NoConnectionError()
                }
                else -> {}
            }
            localViewEvents.value = ViewEvent.Progress(false)
        }
    }

    /**
     * Keeps only the events whose garbage group is among the user's selected garbage types.
     */
    private fun filterEventsBySelectedTypes(events: List<OneWidgetGarbageCalendarData>): List<OneWidgetGarbageCalendarData> {
        // Input order is kept: events in groups 1, 2 and 3 with selected types [2, 5] leave only
        // the group-2 event.
        val filteredFullGarbageCalendarData = mutableListOf<OneWidgetGarbageCalendarData>()
        events.forEach { event ->
            val selectedTypes = GarbageCalendarUser(preferences).selectedGarbageTypes
            for (garbageGroup in selectedTypes) {
                if (event.garbageGroup.id == garbageGroup.id) {
                    filteredFullGarbageCalendarData.add(event)
                    // The break adds each event at most once, even if the selected list repeats an
                    // id.
                    break
                }
            }
        }
        return filteredFullGarbageCalendarData
    }

    fun deleteEvents() {
        viewModelScope.launch {
            // A failed deletion is caught here, so the flags below are only changed after a
            // successful delete.
            try {
                localViewEvents.value = ViewEvent.Progress(true)
                withContext(Dispatchers.IO) {
                    calendarUtils.deleteLocalCalendar()
                }

                _isCalendarExistsLiveData.value = false
                localViewEvents.value = ViewEvent.Action(ACTION_DELETED)
            } catch (ex: Exception) {
                // An exception without a message produces no error state.
                ex.message?.let { localState.value = State.Error(it) }
            } finally {
                // Runs on both success and failure, so the progress indicator is always cleared.
                localViewEvents.value = ViewEvent.Progress(false)
            }
        }
    }

}
