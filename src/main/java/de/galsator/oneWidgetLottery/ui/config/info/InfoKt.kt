/*
 * Formats Info's start and end milliseconds with its formatters, in the default time zone, and
 * joins them into one analytics label.
 */
@file:JvmName("InfoKt")

package de.galsator.oneWidgetLottery.ui.config.info

import java.util.Date

val Info.startDate: String get() = lotteryDateFormat.format(Date(lotteryStartTime))

val Info.startTime: String get() = lotteryTimeFormat.format(Date(lotteryStartTime))

val Info.endDate: String get() = lotteryDateFormat.format(Date(lotteryEndTime))

val Info.endTime: String get() = lotteryTimeFormat.format(Date(lotteryEndTime))

/**
 * The result takes the shape "title: dd.MM.yyyy, H:mm Uhr - dd.MM.yyyy, H:mm Uhr".
 */
fun Info.getAnalyticsContextDetails(): String {
    return "${lotteryTitle}: ${startDate}, ${startTime} Uhr - " +
            "${endDate}, ${endTime} Uhr"
}
