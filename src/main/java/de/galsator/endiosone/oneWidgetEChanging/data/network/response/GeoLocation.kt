/*
 * A point given by latitude and longitude, as the station and address JSON carry it, and as a
 * map LatLng. It is parceled as two doubles, read back in the order they were written.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class GeoLocation(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<GeoLocation> {
        override fun createFromParcel(parcel: Parcel): GeoLocation {
            return GeoLocation(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GeoLocation?> {
            return arrayOfNulls(size)
        }
    }
}
