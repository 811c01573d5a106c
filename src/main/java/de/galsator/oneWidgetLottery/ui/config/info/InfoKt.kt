/*
 * Formats Info's start and end milliseconds with its formatters, in the default time zone, and
 * joins them into one analytics label.
 */
@file:JvmName("InfoKt")

package de.galsator.oneWidgetLottery.ui.config.info

import java.util.Date

fun Info.getStartDate(): String = lotteryDateFormat.format(Date(lotteryStartTime))

fun Info.getStartTime(): String = lotteryTimeFormat.format(Date(lotteryStartTime))

fun Info.getEndDate(): String = lotteryDateFormat.format(Date(lotteryEndTime))

fun Info.getEndTime(): String = lotteryTimeFormat.format(Date(lotteryEndTime))

/**
 * The result takes the shape "title: dd.MM.yyyy, H:mm Uhr - dd.MM.yyyy, H:mm Uhr".
 */
fun Info.getAnalyticsContextDetails(): String {
    return "${lotteryTitle}: ${getStartDate()}, ${getStartTime()} Uhr - " +
            "${getEndDate()}, ${getEndTime()} Uhr"
}
