/*
 * Holds a day's hours and rate, and parses the day and rate unit strings into enums on every read.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a business day.
 *
 * @property day The day of the week.
 * @property openingTime The opening time of the business day.
 * @property closingTime The closing time of the business day.
 * @property rate The rate of the business day.
 * @property rateUnitType The unit type of the rate.
 */
@Parcelize
data class BusinessDay(
    val day: String,
    val openingTime: String,
    val closingTime: String,
    val rate: Double,
    val rateUnitType: String,
) : Parcelable {

    /**
     * Parsing is case-sensitive, and a name matching no constant throws IllegalArgumentException.
     */
    val rateUnitTypeModel: RateUnitTypeModel
        get() = RateUnitTypeModel.valueOf(this.rateUnitType)

    /**
     * The same exact-name rule and exception apply to day.
     */
    val weekday: Weekday
        get() = Weekday.valueOf(this.day)
}
