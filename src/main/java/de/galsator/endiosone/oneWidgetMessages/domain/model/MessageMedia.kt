/*
 * MessageMedia bundles optional attachment data for a message (a bitmap, an image URL, a PDF file)
 * and parcels it so it can be passed between Android components.
 */
package de.galsator.endiosone.oneWidgetMessages.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class MessageMedia(
    var bitmap: Bitmap? = null,
    var imageUrl: String? = null,
    var pdfFile: File? = null
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmap, flags)
        parcel.writeString(imageUrl)
        // File is Serializable, so the PDF reference goes through Java serialization here; a null
        // file is written and read back as null.
        parcel.writeSerializable(pdfFile)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageMedia> {
            // Reads in the same order as writeToParcel: bitmap, then URL, then file. The bitmap
            // uses this class's class loader.
            override fun createFromParcel(parcel: Parcel): MessageMedia = MessageMedia(
                parcel.readParcelable<Bitmap>(MessageMedia::class.java.classLoader),
                parcel.readString(),
                parcel.readSerializable() as File?
            )
            override fun newArray(size: Int): Array<MessageMedia?> = arrayOfNulls(size)
        }
    }

}
