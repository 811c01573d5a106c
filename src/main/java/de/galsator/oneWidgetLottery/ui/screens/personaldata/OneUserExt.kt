/*
 * Converts a user profile into the personal-data form state, copying fields one to one except the
 * birth date, which is formatted as text.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata

import de.galsator.endiosone.foundation.user.model.OneUser
import de.galsator.oneWidgetLottery.ui.viewstates.PersonalDataState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun OneUser.mapToPersonalDataState(): PersonalDataState {
    return PersonalDataState(
        gender = this.salutation,
        firstName = this.firstName,
        lastName = this.lastName,
        street = this.street,
        number = this.houseNumber,
        zipCode = this.zipCode,
        city = this.city,
        email = this.email,
        birthday = birthDateStr,
        customerID = this.customerNumber
    )
}

// A birth date of 0 means it is not set
val OneUser.birthDateStr: String?
    get() = this.birthDate?.takeIf {
        it != 0L
    }?.run {
        // Treats the value as epoch milliseconds and formats it as day.month.four-digit year in
        // the device's default time zone, building a new formatter on each call.
        SimpleDateFormat(
            DATE_FORMAT_DD_MM_YY, Locale.GERMAN
        ).format(
            Date(this)
        )
    }

private const val DATE_FORMAT_DD_MM_YY = "dd.MM.yyyy"
