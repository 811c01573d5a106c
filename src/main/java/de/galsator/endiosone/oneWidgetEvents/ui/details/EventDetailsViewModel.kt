/*
 * Backs an event details screen: forwards analytics calls and, on calendar export, logs the
 * interaction before publishing whether the export succeeded.
 */
package de.galsator.endiosone.oneWidgetEvents.ui.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetEvents.domain.models.Event
import de.galsator.endiosone.oneWidgetEvents.utils.CalendarUtils
import kotlinx.coroutines.launch

class EventDetailsViewModel(
	private val calendarUtils: CalendarUtils,
	private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
	
	val exportToCalendarResultLiveData = MutableLiveData<Boolean>()
	
	fun trackEvent(name: String? = null, detail: String? = null, type: EventType) {
		analyticsHelper.trackEvent(
			type,
			name,
			detail
		)
	}
	
	fun exportEventToCalendarWithResult(event: Event) {
		viewModelScope.launch {
			
			// Logged before exporting, so it is recorded even when the export yields no result.
			trackEvent(
				"Zum Kalender hinzugefügt",
				event.name,
				EventType.OPTIONAL_INTERACTION
			)
			
			// A null result ends the coroutine without posting, so observers keep their previous
			// value; otherwise 1 posts true and 0 posts false.
			val result = calendarUtils.exportEventToCalendar(event) ?: return@launch
			exportToCalendarResultLiveData.value = result > 0
		}
	}
}
