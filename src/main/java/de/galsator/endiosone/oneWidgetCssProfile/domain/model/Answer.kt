/*
 * Holds one answer's texts and media, and writes it to and rebuilds it from an Android Parcel by
 * hand, so writeToParcel and createFromParcel must keep the same field order.
 */
package de.galsator.endiosone.oneWidgetCssProfile.domain.model

import android.os.Parcelable
import de.galsator.endiosone.foundation.model.media.MediaSource

data class Answer(
    val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MediaSource> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        // The count goes first so createFromParcel knows how many media entries to read back; an
        // empty list writes just 0.
        parcel.writeInt(media.size)
        media.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: android.os.Parcel): Answer {
            val id = parcel.readLong()
            // The double-bang throws if null was read here; writeToParcel writes these strings
            // from non-null fields.
            val title = parcel.readString()!!
            val subTitle = parcel.readString()!!
            val description = parcel.readString()!!
            val mediaCount = parcel.readInt()
            // Entries are taken as read, without rejecting nulls
            @Suppress("UNCHECKED_CAST")
            val media = List(mediaCount) {
                parcel.readParcelable<MediaSource>(Answer::class.java.classLoader)
            } as List<MediaSource>
            return Answer(id, title, subTitle, description, media)
        }

        /**
         * Lets the platform allocate arrays of answers, with every slot starting null.
         */
        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }
}
