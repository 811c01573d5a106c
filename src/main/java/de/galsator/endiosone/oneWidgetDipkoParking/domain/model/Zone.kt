/*
 * Describes a parking zone that Gson fills from the JSON keys named in @SerializedName, and that
 * travels between Android components as a Parcel. writeToParcel writes the scalar fields, then a
 * count, then each BusinessDay, and Creator reads them back in that same sequence, so both sides
 * must change together.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson maps fields by their SerializedName keys, so the Kotlin property names can change freely,
 * but the keys must match the JSON.
 */
data class Zone(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("maximumPrice")
    val maximumPrice: Double,
    @SerializedName("maximumParkingDuration")
    val maximumParkingDurationMinutes: Long,
    @SerializedName("minimumParkingDuration")
    val minimumParkingDurationMinutes: Long,
    @SerializedName("maximumParkingDays")
    val maximumParkingDays: Long,
    @SerializedName("freeParkingDuration")
    val freeParkingDuration: Long,
    @SerializedName("isFlexParking")
    val isFlexParking: Boolean,
    @SerializedName("businessDays")
    val businessDays: List<BusinessDay>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeDouble(tax)
        parcel.writeDouble(maximumPrice)
        parcel.writeLong(maximumParkingDurationMinutes)
        parcel.writeLong(minimumParkingDurationMinutes)
        parcel.writeLong(maximumParkingDays)
        parcel.writeLong(freeParkingDuration)
        // Stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isFlexParking) 1 else 0)
        // The size prefix tells createFromParcel how many BusinessDay records follow, and each
        // entry writes its own fields inline. An empty list writes 0 and reads back as an empty
        // list.
        parcel.writeInt(businessDays.size)
        businessDays.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            return Zone(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                mutableListOf<BusinessDay>().apply {
                    // Read right after the flex flag to match the write order, because any
                    // mismatch shifts every read that follows.
                    val businessDayCount = parcel.readInt()
                    repeat(businessDayCount) {
                        add(parcelableCreator<BusinessDay>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Zone> = Creator()
    }
}
