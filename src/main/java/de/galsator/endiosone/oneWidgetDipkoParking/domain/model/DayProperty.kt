package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a property of a day.
 *
 * @property type The type of the day property.
 * @property enum The enum value of the day property.
 * @property description The description of the day property.
 */
@Parcelize
data class DayProperty(
    val type: String,
    val enum: String,
    val description: String,
) : Parcelable
