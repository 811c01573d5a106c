/*
 * Holds one per-type breakdown of total, occupied and free places, filled by Gson and carried
 * through a Parcel. It is also written and read inside the outer occupancy info's detail list. Its
 * data is one string followed by three ints, always in that order.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OneWidgetParkingOccupancyInfoDetail(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("occupied")
    val occupied: Int = 0,
    @SerializedName("free")
    val free: Int = 0
) : Parcelable {
    /**
     * Records are read back to back from a shared parcel, so this must read exactly the four
     * values that writeToParcel writes; reading more or fewer would misalign the next record.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(total)
        parcel.writeInt(occupied)
        parcel.writeInt(free)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The outer occupancy info calls this creator directly for each detail entry.
     */
    companion object CREATOR : Parcelable.Creator<OneWidgetParkingOccupancyInfoDetail> {
        override fun createFromParcel(parcel: Parcel): OneWidgetParkingOccupancyInfoDetail {
            return OneWidgetParkingOccupancyInfoDetail(parcel)
        }

        override fun newArray(size: Int): Array<OneWidgetParkingOccupancyInfoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
