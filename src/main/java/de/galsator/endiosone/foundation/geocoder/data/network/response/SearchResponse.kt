/*
 * Wraps a list of result features and a type string, and writes them to a Parcel as a feature
 * count, then each feature's own fields, then the type, so a whole search result can be passed
 * through Android Parcels.
 */
package de.galsator.endiosone.foundation.geocoder.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class SearchResponse(
    val features: List<SearchResultFeature>,
    val type: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeInt(features.size)
        features.forEach { it.writeToParcel(dest, flags) }
        writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<SearchResponse> {
        override fun createFromParcel(parcel: Parcel) = SearchResponse(
            List(parcel.readInt()) {
                // Each call reads one feature's fields in turn from the shared parcel, so the
                // number of calls must match the count written before the features.
                SearchResultFeature.createFromParcel(parcel)
            },
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<SearchResponse?>(size)
    }
}
