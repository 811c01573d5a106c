/*
 * Immutable date-navigation state: a start date, an optional end date, the bounds of available
 * data and the previous/next paging flags.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates

import java.util.Calendar

data class DateViewState(
    val startDate: Calendar,
    val endDate: Calendar? = null,
    val dataAvailableFrom: Long,
    val dataAvailableTo: Long,
    val isPreviousEnabled: Boolean,
    val isNextEnabled: Boolean
)
