/*
 * Holds an invoice's attached file as a MIME type with either inline content or a download link,
 * and writes it to a parcel as four strings. Invoice writes these strings right after its own flag
 * with no size or marker, so the order here and in createFromParcel must match. Otherwise the
 * enclosing Invoice's type field is read wrongly.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceFile(
        @SerializedName("objectHash")
        var objectHash: String? = null,
        @SerializedName("mimeType")
        var mimeType: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("downloadLink")
        var downloadLink: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectHash)
        parcel.writeString(mimeType)
        parcel.writeString(content)
        parcel.writeString(downloadLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceFile> {
        override fun createFromParcel(parcel: Parcel): InvoiceFile {
            return InvoiceFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<InvoiceFile?> {
            return arrayOfNulls(size)
        }
    }
}
