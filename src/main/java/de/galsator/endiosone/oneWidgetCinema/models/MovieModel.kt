/*
 * Movie entry that Gson fills from JSON and that also serves as a GalleryItem, so gallery tiles
 * can show its title and poster image. Its parcel layout matches MovieForCinemaModel field for
 * field, with defaultPosterUrl added last. writeToParcel and createFromParcel must keep the same
 * order.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem

data class MovieModel(
    var id: String? =null,
    @SerializedName("title") var movieTitle: String? =null,
    @SerializedName("rated") var ageRestriction: String? =null,
    var genre: String? =null,
    var poster: String? =null,
    var day: String? =null,
    @SerializedName("ov") var showOriginalLanguage: Boolean? =null,
    var dist: String? =null,
    var times: MutableList<String>? =null,
    var defaultPosterUrl: String? = null,
) : Parcelable, GalleryItem {

    /**
     * This property is only a getter with no backing field, so Gson ignores it. A missing
     * movieTitle shows as an empty string.
     */
    override val title: String get() = movieTitle ?: ""

    /**
     * Rebuilt on every access, so a changed poster or defaultPosterUrl shows up without recreating
     * the item.
     */
    override val media: MediaSource get() = toMediaSource()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(movieTitle)
        parcel.writeString(ageRestriction)
        parcel.writeString(genre)
        parcel.writeString(poster)
        parcel.writeString(day)
        // Presence flag first, then the value itself
        val showOriginalLanguage = showOriginalLanguage
        if (showOriginalLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOriginalLanguage) 1 else 0)
        }
        parcel.writeString(dist)
        parcel.writeStringList(times)
        // Written after times, so createFromParcel reads it as its final string.
        parcel.writeString(defaultPosterUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieModel> {
        /**
         * A first flag int of 0 means null, and the following readInt then belongs to dist's slot
         * order as written.
         */
        override fun createFromParcel(parcel: Parcel): MovieModel {
            return MovieModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MovieModel?> {
            return arrayOfNulls(size)
        }
    }
}
