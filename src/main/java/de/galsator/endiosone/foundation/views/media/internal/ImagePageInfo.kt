/*
 * Parcelable holder for an optional image URL, passed as an intent extra to the fullscreen image
 * screen.
 */
package de.galsator.endiosone.foundation.views.media.internal

import android.os.Parcel
import android.os.Parcelable

data class ImagePageInfo(val url: String? = null) : Parcelable {
    /**
     * Reads back the single string written by writeToParcel, so a null URL survives the round
     * trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagePageInfo> {
        override fun createFromParcel(parcel: Parcel): ImagePageInfo {
            return ImagePageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImagePageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
