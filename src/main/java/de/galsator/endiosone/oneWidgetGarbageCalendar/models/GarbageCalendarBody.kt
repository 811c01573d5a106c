/*
 * Request body made of an operation name plus an optional search or notification payload. Both
 * payloads default to null, so only the part the operation needs is filled.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

data class GarbageCalendarBody(
    val operation: String,

    val search: GarbageSearchModel? = null,
    val notification: OneWidgetGarbageCalendarNotificationModel? = null
) {
    data class GarbageSearchModel(

        val zipCode: String? = null,
        val streetName: String? = null,
        val searchFrom: Long? = null,
        val searchTo: Long? = null
    )

    /**
     * With the zero defaults, an unset time reads as 00:00.
     */
    data class OneWidgetGarbageCalendarNotificationModel(
        val collectionDateDayDifference: Int = 0,
        val notificationHour: Int = 0,
        val notificationMinute: Int = 0,
        val garbageGroupIdList: List<Long> = listOf(),
        val zipCode: String? = null,
        val streetName: String? = null
    )
}
