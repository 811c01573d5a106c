/*
 * MessagesModel is one entry in a message list: text, a Long timestamp, grouping data for section
 * headers, and an optional image and media. writeToParcel and CREATOR must walk the fields in
 * identical order. Nested Image and MessageMedia objects are written inline through their own
 * writeToParcel and rebuilt through their CREATORs, not through writeParcelable, so no class name
 * is stored.
 */
package de.galsator.endiosone.oneWidgetMessages.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MessagesModel(
    val id: String = "",
    val title: String = "",
    val body: String? = null,
    val date: Long = 0,
    val image: Image? = null,
    val headerTitle: String? = null,
    val isFirstInGroup: Boolean = false,
    val media: MessageMedia? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeLong(date)
        // each nullable nested parcelable is preceded by a presence flag (0 = null, 1 = present)
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(headerTitle)
        // The Boolean is stored as an int; reading treats any nonzero value as true.
        parcel.writeInt(if (isFirstInGroup) 1 else 0)
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            media.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagesModel> {
            // Each presence int is read before its nested object. A 0 for image skips straight to
            // headerTitle, and a 1 hands the parcel to Image.CREATOR.
            override fun createFromParcel(parcel: Parcel): MessagesModel = MessagesModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MessageMedia.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<MessagesModel?> = arrayOfNulls(size)
        }
    }
}
