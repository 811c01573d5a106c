/*
 * Holds the text and media of one help answer and flattens it into a Parcel so it can be passed
 * between Android components. writeToParcel writes four strings, then a media count, then each
 * media item. Creator reads them back in that same order.
 */
package de.galsator.endiosone.foundation.views.help.viewstate

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.foundation.model.media.MediaSource

data class OneHelpAnswerViewState(val question: String,
        val title: String,
        val subTitle: String,
        val description: String,
        val media: List<MediaSource> = emptyList()) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(description)
        // The count tells createFromParcel how many media items follow, so every read must mirror
        // this write order exactly.
        out.writeInt(media.size)

        media.forEach {
            out.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<OneHelpAnswerViewState> {
        override fun createFromParcel(parcel: Parcel): OneHelpAnswerViewState {
            val question = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val description = parcel.readString()!!
            val mediaSize = parcel.readInt()
            val media = ArrayList<MediaSource>(mediaSize)

            for (i in 0 until mediaSize) {
                with(parcel) {
                    // The class loader of this class is passed so the concrete MediaSource type
                    // can be rebuilt.
                    media.add(readParcelable(OneHelpAnswerViewState::class.java.classLoader)!!)
                }

            }

            return OneHelpAnswerViewState(question, title, subtitle, description, media)
        }

        override fun newArray(size: Int): Array<OneHelpAnswerViewState?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OneHelpAnswerViewState> = Creator()
    }

}
