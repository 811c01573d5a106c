/*
 * Converts the stored user settings into the notification request model.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.utils

import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody

/**
 * Days ahead become a negative offset, so 2 days ahead gives daysOffset -2; garbage group ids come
 * only from selected types that have an id.
 */
fun GarbageCalendarUser.mapToOneWidgetGarbageCalendarNotificationModel(): GarbageCalendarBody.OneWidgetGarbageCalendarNotificationModel =
    GarbageCalendarBody.OneWidgetGarbageCalendarNotificationModel(
        collectionDateDayDifference = - notificationDaysAhead,
        notificationHour = notificationHour,
        notificationMinute = notificationMinute,
        garbageGroupIdList = this.selectedGarbageTypeIdsList,
        zipCode = this.postalCode,
        streetName = this.street
    )
