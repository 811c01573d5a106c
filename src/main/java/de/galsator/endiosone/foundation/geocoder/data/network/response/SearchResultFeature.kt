/*
 * Combines one result's geometry, type string and properties, and writes them to a Parcel by
 * calling the Geometry and Properties writers in a fixed order.
 */
package de.galsator.endiosone.foundation.geocoder.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class SearchResultFeature(
    val geometry: Geometry,
    val type: String,
    val properties: Properties
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        geometry.writeToParcel(dest, flags)
        writeString(type)
        properties.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchResultFeature> {
        /**
         * Reads geometry, then type, then properties from the current parcel position, in the same
         * order writeToParcel wrote them; a different order would misread every field after the
         * first mismatch.
         */
        override fun createFromParcel(parcel: Parcel) = SearchResultFeature(
            Geometry.createFromParcel(parcel),
            parcel.readString()!!,
            Properties.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<SearchResultFeature?>(size)
    }
}
