/*
 * Holds one meter of a contract, filled by Gson from the JSON names in its SerializedName
 * annotations, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. That order is id, type,
 * meterNumber, then a presence flag plus the reading date, then the obis entry count followed by
 * each entry written by its own writeToParcel. Changing one side alone shifts every later read.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class EpcMeter(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("meterNumber") val meterNumber: String? = null,
    @SerializedName("latestReadingDate") val latestReadingDate: Long? = null,
    @SerializedName("obisDataList") val obisDataList: List<EpcObisData> = emptyList()
) : Parcelable {
    /**
     * True only when type exactly equals TYPE_UNKNOWN, so a null type gives false.
     */
    val isUnknownType: Boolean
        get() = type == TYPE_UNKNOWN

    /**
     * Gives an empty string when latestReadingDate is null, otherwise whatever longDateString
     * returns for the stored long.
     */
    val latestReadingDateFormatted: String
        get() {
            return latestReadingDate?.let { latestReadingDate ->
                latestReadingDate.longDateString
            } ?: ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpcMeter> = object : Parcelable.Creator<EpcMeter> {
            override fun createFromParcel(parcel: Parcel): EpcMeter {
                // Each readInt flag here tells whether a long follows. A flag of 0 means null, and
                // no long is read.
                return EpcMeter(
                    id = parcel.readString(),
                    type = parcel.readString(),
                    meterNumber = parcel.readString(),
                    latestReadingDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    obisDataList = parcel.let { parcel ->
                        val size = parcel.readInt()
                        // Pre-sizes the list with the written count and reads exactly that many
                        // entries in sequence, so a count of 0 yields an empty list.
                        ArrayList<EpcObisData>(size).apply {
                            repeat(size) {
                                add(parcelableCreator<EpcObisData>().createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<EpcMeter?> {
                return arrayOfNulls(size)
            }
        }
        const val TYPE_UNKNOWN: String = "UNKNOWN"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(meterNumber)
        // Writes 0 for null, or 1 followed by the long, matching the flag check in
        // createFromParcel.
        latestReadingDate.let { latestReadingDate ->
            if (latestReadingDate == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(latestReadingDate)
            }
        }
        // The count must come before the entries so the reader knows how many to consume.
        parcel.writeInt(obisDataList.size)
        obisDataList.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }
}
