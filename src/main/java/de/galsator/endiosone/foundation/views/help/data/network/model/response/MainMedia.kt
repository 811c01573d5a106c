/*
 * Media entry attached to an answer, made Parcelable by hand: writeToParcel writes mediaType then
 * url, and CREATOR reads them back in the same order.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.response

import android.os.Parcel
import android.os.Parcelable

internal data class MainMedia(
    val mediaType: String? = null,
    val url: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Parcel reads values by position, so this order must match createFromParcel, or type and url
     * would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mediaType)
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainMedia> = object : Parcelable.Creator<MainMedia> {
            override fun createFromParcel(parcel: Parcel) = MainMedia(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<MainMedia?> = arrayOfNulls(size)
        }
    }
}
