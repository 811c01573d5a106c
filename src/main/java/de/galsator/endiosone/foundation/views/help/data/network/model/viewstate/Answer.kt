/*
 * Holds one help answer with its text and media, and implements Parcelable by hand so it can
 * travel in a Bundle or Intent. writeToParcel writes the fields in a fixed order, and CREATOR
 * reads them back in that same order, so any change to one must be mirrored in the other.
 */
package de.galsator.endiosone.foundation.views.help.data.network.model.viewstate

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.foundation.model.media.MediaSource

data class Answer(
    val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MediaSource> = emptyList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        // The count goes first so createFromParcel knows how many media entries to read back, for
        // example 2 followed by two parcelables.
        parcel.writeInt(media.size)
        media.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // Entries are taken as read, without a null check
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<MediaSource>(Answer::class.java.classLoader)
                } as List<MediaSource>
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }

}
