/*
 * Image holds a MIME type plus optional inline content and download link, and writes all three to
 * an Android Parcel as strings in a fixed order.
 */
package de.galsator.endiosone.oneWidgetMessages.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    val mimeType: String,
    val content: String?,
    val downloadLink: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mimeType)
        parcel.writeString(content)
        parcel.writeString(downloadLink)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            // Reads the strings back in the order writeToParcel wrote them; the !! on mimeType
            // holds because that field is non-null when written.
            override fun createFromParcel(parcel: Parcel): Image = Image(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
