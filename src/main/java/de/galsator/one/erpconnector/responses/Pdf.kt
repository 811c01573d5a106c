/*
 * A PDF document of an ERP response, delivered either inline as Base64 content or as a download
 * link. Parcelled field by field in declaration order.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

data class Pdf(
    val id: String?,
    val content: String?,
    val downloadLink: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(downloadLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pdf> = Creator()
    }

    class Creator : Parcelable.Creator<Pdf> {
        override fun createFromParcel(source: Parcel): Pdf = Pdf(
            id = source.readString(),
            content = source.readString(),
            downloadLink = source.readString(),
        )

        override fun newArray(size: Int): Array<Pdf?> = arrayOfNulls(size)
    }
}
