/*
 * Holds one parking session received from the network and lets it be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must write and read the fields in the same
 * order. The nested ParkingArea and Position are written inline through their own parcel code, so
 * their layout is part of this one. The start and end epoch-millisecond values are exposed as Date
 * through derived properties.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.ParkingArea
import kotlinx.parcelize.parcelableCreator
import java.util.Date

data class ParkingProcess(
    val id: Long,
    val userId: Long,
    val licencePlate: String,
    val parkingArea: ParkingArea,
    val startDate: Long,
    val position: Position,
    val endDate: Long,
    val price: Double,
    val paymentTypeId: Long,
    val isFlexParking: Boolean
) : Parcelable {

    /**
     * An endDate of 0 or below counts as no end. For example, a still-running session has endDate
     * 0 and this returns false.
     */
    val isEndDatePresent: Boolean
        get() = endDate > 0

    val startDateAsDate: Date
        get() = Date(startDate)

    val endDateAsDate: Date
        get() = Date(endDate)

    /**
     * For an open session this builds a new Date on every read, so any duration computed from it
     * keeps growing.
     */
    val endDateOrNow: Date
        get() = if (isEndDatePresent) endDateAsDate else Date()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(userId)
        out.writeString(licencePlate)
        parkingArea.writeToParcel(out, flags)
        out.writeLong(startDate)
        position.writeToParcel(out, flags)
        out.writeLong(endDate)
        out.writeDouble(price)
        out.writeLong(paymentTypeId)
        // The Boolean is stored as an int and read back as true for any non-zero value.
        out.writeInt(if (isFlexParking) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingProcess> =
            object : Parcelable.Creator<ParkingProcess> {
                override fun createFromParcel(parcel: Parcel): ParkingProcess {
                    return ParkingProcess(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcelableCreator<ParkingArea>().createFromParcel(parcel),
                        parcel.readLong(),
                        Position.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readLong(),
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ParkingProcess?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
