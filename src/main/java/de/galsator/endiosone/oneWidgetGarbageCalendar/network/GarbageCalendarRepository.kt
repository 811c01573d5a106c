/*
 * Source of the garbage calendar's streets, collection dates and waste types, and of the server's
 * reminders (define, cancel).
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.network

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationCancelResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationDefineResult

/**
 * Each method mirrors a call of OneGarbageCalendarAPI with the same url and body, but returns a
 * DomainResult instead of a Retrofit Response.
 */
interface GarbageCalendarRepository {
    suspend fun getStreets(url: String, body: GarbageCalendarBody): DomainResult<List<String>>

    /**
     * Unlike OneGarbageCalendarAPI.getGarbageDates, this method also takes widgetId, which is not
     * part of that request's parameters.
     */
    suspend fun getGarbageDates(url: String, body: GarbageCalendarBody, widgetId: Long): DomainResult<List<OneWidgetGarbageCalendarData>>

    suspend fun getGarbageTypes(url: String, body: GarbageCalendarBody): DomainResult<List<GarbageType>>

    /**
     * Asks the server to set up a collection reminder described by the body.
     */
    suspend fun defineGarbageNotification(
        url: String,
        body: GarbageCalendarBody,
    ): DomainResult<OneWidgetGarbageCalendarNotificationDefineResult>

    /**
     * Asks the server to remove a reminder described by the body; the result type differs from the
     * define call's.
     */
    suspend fun cancelGarbageNotification(
        url: String,
        body: GarbageCalendarBody,
    ): DomainResult<OneWidgetGarbageCalendarNotificationCancelResult>
}
