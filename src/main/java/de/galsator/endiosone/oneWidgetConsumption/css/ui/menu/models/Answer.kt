/*
 * Carries one help answer (text fields plus media) and flattens it to and from an Android Parcel
 * by hand, so it can travel in a Bundle or Intent. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. The media list travels as a count followed by that
 * many parcelables.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.models

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.foundation.model.media.MediaSource

data class Answer(
    val id: Long,
    val title: String,
    val subTitle: String,
    val description: String,
    val media: List<MediaSource> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the id and the three strings first. The media count goes before the items so the
     * reader knows how many to read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        out.writeInt(media.size)
        media.forEach {
            out.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            val id = parcel.readLong()
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val description = parcel.readString()
            val mediaCount = parcel.readInt()
            val data = mutableListOf<MediaSource>()
            // Reads exactly the count written earlier; a count of zero gives an empty media list.
            for (i in 0 until mediaCount) {
                data.add(
                    parcel.readParcelable<MediaSource>(
                        Answer::class.java.classLoader
                    )!!
                )
            }
            return Answer(
                id,
                title!!,
                subTitle!!,
                description!!,
                data
            )
        }

        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = Creator()
    }
}
