/*
 * Pairs a media type with a URL and copies both through an Android Parcel.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class MainMedia(
        val mediaType: String? = null,
        val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainMedia> {
        override fun createFromParcel(parcel: Parcel): MainMedia {
            // Reads the strings in the same order writeToParcel wrote them, so changing either
            // order would silently swap the media type and the URL.
            return MainMedia(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MainMedia?> {
            return arrayOfNulls(size)
        }
    }
}
