/*
 * Packages one garbage-date fetch as a SuspendFunc, so it can be stored and run later. Invoking it
 * passes the stored endUrl, body and widget id to the repository.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewholder.request.SuspendFunc
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import org.koin.core.context.GlobalContext

/**
 * Building an instance calls GlobalContext.get(), which needs Koin to be started already.
 */
class OneWidgetGarbageCalendarRequest(
    private val endUrl: String,
    private val body: GarbageCalendarBody,
    private val widgetId: Long
) : SuspendFunc<List<OneWidgetGarbageCalendarData>> {
    // Resolved lazily from the root scope of the global Koin instance
    private val repository: GarbageCalendarRepository by GlobalContext.get().inject()

    /**
     * The repository result is returned as Any to fit the SuspendFunc signature.
     */
    override suspend fun invoke(): DomainResult<List<OneWidgetGarbageCalendarData>> = repository.getGarbageDates(endUrl, body, widgetId)
}
