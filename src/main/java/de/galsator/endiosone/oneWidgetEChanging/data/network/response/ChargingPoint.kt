/*
 * Describes one charging point and its connections and serialises it into a Parcel for Android.
 * writeToParcel and the Parcel constructor share a fixed field order. The connection list is
 * stored as a count followed by each connection's own data, and the occupancy flag is stored as an
 * int. Changing either side without the other shifts every later read, so string fields would pick
 * up list or int bytes.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents information about a charging point.
 * @property averageVoltage The average voltage of the charging point.
 * @property chargingModes The charging modes supported by the charging point.
 * @property chargingPointConnection The charging point connections.
 * @property currentTypeTexts The current type texts of the charging point.
 * @property currentTypes The current types of the charging point.
 * @property id The ID of the charging point.
 * @property maxCurrent The maximum current provided by the charging point.
 * @property maxPower The maximum power provided by the charging point.
 * @property occupancy Indicates whether the charging point is occupied.
 * @property statusText The status text of the charging point.
 */
data class ChargingPoint(
    val averageVoltage: String? = null,
    val chargingModes: List<String>? = null,
    val chargingPointConnection: List<ChargingPointConnection>,
    val currentTypeTexts: List<String>? = null,
    val currentTypes: List<String>? = null,
    val id: String? = null,
    val maxCurrent: String? = null,
    val maxPower: String? = null,
    val occupancy: Boolean,
    val statusText: String? = null
) : Parcelable {

    /**
     * Each read must line up with a write in writeToParcel. Strings and string lists may come back
     * null, but the connection list is always rebuilt as a non-null list, empty when the stored
     * count is 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        // Size-prefixed list of connections, each read in place
        List(parcel.readInt()) { ChargingPointConnection.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties of this object to a [Parcel].
     * @param dest The output parcel to write to.
     * @param flags Parcelable flags, which can be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(averageVoltage)
        dest.writeStringList(chargingModes)
        // The count goes first so the reader knows how many connections to rebuild. For two
        // connections this writes 2, then connection one's fields, then connection two's.
        dest.writeInt(chargingPointConnection.size)
        for (connection in chargingPointConnection) {
            connection.writeToParcel(dest, flags)
        }
        dest.writeStringList(currentTypeTexts)
        dest.writeStringList(currentTypes)
        dest.writeString(id)
        dest.writeString(maxCurrent)
        dest.writeString(maxPower)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (occupancy) 1 else 0)
        dest.writeString(statusText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChargingPoint> {
            override fun createFromParcel(parcel: Parcel): ChargingPoint {
                return ChargingPoint(parcel)
            }

            // Returns a sized array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<ChargingPoint?> {
                return arrayOfNulls(size)
            }
        }
    }

}
