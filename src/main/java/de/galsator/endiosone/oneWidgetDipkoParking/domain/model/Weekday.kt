/*
 * Enumerates the seven weekdays plus a separate HOLIDAY value, each paired with the string
 * resource id used for its display label.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import androidx.annotation.StringRes
import de.galsator.endiosone.oneWidgetDipkoParking.R

enum class Weekday(
    @StringRes val stringRes: Int
) {
    MONDAY(R.string.one_widget_dipko_parking_weekday_monday),
    TUESDAY(R.string.one_widget_dipko_parking_weekday_tuesday),
    WEDNESDAY(R.string.one_widget_dipko_parking_weekday_wednesday),
    THURSDAY(R.string.one_widget_dipko_parking_weekday_thursday),
    FRIDAY(R.string.one_widget_dipko_parking_weekday_friday),
    SATURDAY(R.string.one_widget_dipko_parking_weekday_saturday),
    SUNDAY(R.string.one_widget_dipko_parking_weekday_sunday),
    /**
     * HOLIDAY follows SUNDAY, so its ordinal is 7 and it comes last when iterating values().
     */
    HOLIDAY(R.string.one_widget_dipko_parking_weekday_holiday)
}
