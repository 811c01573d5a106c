/*
 * Stores a latitude and longitude pair, converts it to the Maps SDK LatLng, and writes it to a
 * Parcel as two raw doubles with no header, which lets enclosing models such as Bounds embed it
 * inline.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model.directions

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class DirectionLatLng(
    val lat: Double,
    val lng: Double,
) : Parcelable {

    fun toLatLng(): LatLng = LatLng(lat, lng)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DirectionLatLng> {
        override fun createFromParcel(parcel: Parcel): DirectionLatLng {
            // Kotlin evaluates arguments left to right, so lat is read first and lng second,
            // matching the write order.
            return DirectionLatLng(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DirectionLatLng?> {
            return arrayOfNulls(size)
        }
    }
}
