/*
 * Describes a parking machine by its number and a list of coordinate values, and implements
 * Parcelable by hand so it can be passed through Android parcels.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ParkingMachine(
    val number: Long,
    val coordinate: List<Double>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(number)
        // The list size is written before the values so createFromParcel knows how many doubles to
        // read back, and the write order here must match the read order there.
        dest.writeInt(coordinate.size)
        for (value in coordinate) {
            dest.writeDouble(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParkingMachine> {
        override fun createFromParcel(source: Parcel): ParkingMachine {
            val number = source.readLong()
            val coordinateSize = source.readInt()
            val coordinate = ArrayList<Double>(coordinateSize)
            repeat(coordinateSize) {
                coordinate.add(source.readDouble())
            }
            return ParkingMachine(number, coordinate)
        }

        override fun newArray(size: Int): Array<ParkingMachine?> = arrayOfNulls(size)
    }
}
