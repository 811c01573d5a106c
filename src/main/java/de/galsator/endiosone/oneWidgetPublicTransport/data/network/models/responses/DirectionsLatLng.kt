/*
 * Stores one coordinate pair from a directions reply and moves it through a Parcel as exactly two
 * doubles, latitude then longitude; types that nest it read it inline, so this order must stay
 * fixed.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class DirectionsLatLng(
    val lat: Double,
    val lng: Double
) : Parcelable {

    /**
     * Maps LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so lng 190.0
     * becomes -170.0.
     */
    fun toLatLng() = LatLng(lat, lng)

    constructor(parcel: Parcel) : this(
        parcel.readDouble(), // restore latitude (Double)
        parcel.readDouble() // restore longitude (Double)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat) // add double for latitude
        parcel.writeDouble(lng) // add double for longitude
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DirectionsLatLng> = object : Parcelable.Creator<DirectionsLatLng> {
            override fun createFromParcel(parcel: Parcel) = DirectionsLatLng(parcel)
            override fun newArray(size: Int): Array<DirectionsLatLng?> = arrayOfNulls(size)
        }
    }
}
