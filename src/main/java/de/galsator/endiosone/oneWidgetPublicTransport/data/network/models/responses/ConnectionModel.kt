/*
 * Holds one public-transport connection as a value that can be passed between Android components
 * through a Parcel, and supplies display strings for its times and delays. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nested parts are
 * delegated to ConnectionPartModel's own parcel code, and each nullable delay is stored behind a
 * 0/1 presence flag. Both times are rendered as hour:minute through one formatter shared in the
 * companion.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

data class ConnectionModel(
    // Departure Time in milliseconds, use java.util.Date or java.util.Calendar class
    val startTime: Long = 0,
    val stopTime: Long = 0,
    val duration: String = "",
    val interchanges: Int = 0,
    val types: List<String> = emptyList(),
    val parts: List<ConnectionPartModel> = emptyList(),
    val departureDelay: Int? = null,
    val arrivalDelay: Int? = null
) : Parcelable {
    companion object {
        private const val TIME_FORMAT_HH_MM = "HH:mm"
        /**
         * Every instance shares this one formatter, which uses the default time zone, so epoch
         * milliseconds come out as local clock time.
         */
        private val timeFormat = SimpleDateFormat(TIME_FORMAT_HH_MM, Locale.GERMAN)
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionModel> = object : Parcelable.Creator<ConnectionModel> {
            override fun createFromParcel(parcel: Parcel): ConnectionModel {
                return ConnectionModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    (1..parcel.readInt()).map {
                        parcelableCreator<ConnectionPartModel>().createFromParcel(parcel)
                    }.toList(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ConnectionModel?> {
                return arrayOfNulls(size)
            }

        }
        private const val DELAY_FORMAT = "+%d"
    }

    val stopTimeFormatted: String
        get() {
            return timeFormat.format(Date(stopTime))
        }

    val startTimeFormatted: String
        get() {
            return timeFormat.format(Date(startTime))
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(stopTime)
        parcel.writeString(duration)
        parcel.writeInt(interchanges)
        parcel.writeStringList(types)
        parcel.writeInt(parts.size)
        parts.forEach {
            it.writeToParcel(parcel, flags)
        }
        // A flag of 0 means null and 1 means a value follows, so a delay of 0 stays distinct from
        // no delay.
        if (departureDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departureDelay)
        }
        if (arrivalDelay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(arrivalDelay)
        }
    }

    val departureDelayFormatted: String?
        get() {
            return departureDelay?.let {
                // A zero delay returns null so that no delay text is shown; a delay of 3 becomes
                // "+3".
                if (it == 0) {
                    null
                } else {
                    String.format(DELAY_FORMAT, it)
                }
            }
        }

    val arrivalDelayFormatted: String?
        get() {
            return arrivalDelay?.let {
                if (it == 0) {
                    null
                } else {
                    String.format(DELAY_FORMAT, it)
                }
            }
        }
}
