/*
 * Holds parking occupancy data that Gson fills from JSON and lets it travel through an Android
 * Parcel. The JSON key "livedata" is mapped onto hasActualData. writeToParcel writes fields in a
 * fixed order, and the private constructor reads them back in that same order. The nested detail
 * list is written as a count followed by each entry's own parcel data.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OneWidgetParkingOccupancyInfo(
    val status: String = "",
    val occupancy: String = "",
    val totalAvailable: Int = 0,
    val currentlyAvailable: Int = 0,
    val trend: String = "",
    @SerializedName("livedata")
    val hasActualData: Boolean = false,
    val detail: List<OneWidgetParkingOccupancyInfoDetail> = listOf()
) : Parcelable {
    /**
     * The non-null assertions on readString hold because writeToParcel only ever writes the
     * non-null String properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        MutableList(parcel.readInt()) {
            // The count read just before sizes the list, and each slot reads one detail record in
            // sequence; a count of 2 reads two records back to back, and 0 yields an empty list.
            OneWidgetParkingOccupancyInfoDetail.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(occupancy)
        parcel.writeInt(totalAvailable)
        parcel.writeInt(currentlyAvailable)
        parcel.writeString(trend)
        // The Boolean is stored as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (hasActualData) 1 else 0)
        // The size goes first so the constructor knows how many detail records to read.
        parcel.writeInt(detail.size)
        detail.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneWidgetParkingOccupancyInfo> {
        override fun createFromParcel(parcel: Parcel): OneWidgetParkingOccupancyInfo {
            return OneWidgetParkingOccupancyInfo(parcel)
        }

        override fun newArray(size: Int): Array<OneWidgetParkingOccupancyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
