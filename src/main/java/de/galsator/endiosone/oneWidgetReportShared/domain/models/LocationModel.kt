/*
 * Holds one place as plain strings (identifier, full and short address, coordinates and street
 * parts) and passes it across Android Parcel boundaries by writing each field in a fixed order and
 * reading them back in that same order through the CREATOR companion.
 */
package de.galsator.endiosone.oneWidgetReportShared.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val id: String = "",
    val fullAddress: String = "",
    val shortAddress: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val streetName: String = "",
    val streetNumber: String = "",
    val streetZip: String = "",
    val streetLocation: String = ""
) : Parcelable {

    /**
     * This field order is the parcel format, because createFromParcel reads by position, so any
     * reordering or new field must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullAddress)
        parcel.writeString(shortAddress)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(streetName)
        parcel.writeString(streetNumber)
        parcel.writeString(streetZip)
        parcel.writeString(streetLocation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            // Every field is non-null and written by writeToParcel, so the !! assertions hold for
            // parcels that it produced.
            return LocationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
