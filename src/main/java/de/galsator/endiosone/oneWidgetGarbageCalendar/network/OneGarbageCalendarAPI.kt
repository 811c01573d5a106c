/*
 * Retrofit interface of the garbage calendar service on the galsator API. Every call is a POST of
 * a GarbageCalendarBody, whose operation names what is asked, to the widget's endpoint URL
 * (relative to the API's base URL).
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.network

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationCancelResult
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarNotificationDefineResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface OneGarbageCalendarAPI {

    @POST
    suspend fun getStreets(@Url url: String, @Body body: GarbageCalendarBody): Response<List<String>>

    @POST
    suspend fun getGarbageDates(@Url url: String, @Body body: GarbageCalendarBody): Response<List<OneWidgetGarbageCalendarData>>

    @POST
    suspend fun getGarbageTypes(@Url url: String, @Body body: GarbageCalendarBody): Response<List<GarbageType>>

    @POST
    suspend fun defineGarbageNotification(
        @Url url: String,
        @Body body: GarbageCalendarBody,
    ): Response<OneWidgetGarbageCalendarNotificationDefineResult>

    @POST
    suspend fun cancelGarbageNotification(
        @Url url: String,
        @Body body: GarbageCalendarBody,
    ): Response<OneWidgetGarbageCalendarNotificationCancelResult>
}
