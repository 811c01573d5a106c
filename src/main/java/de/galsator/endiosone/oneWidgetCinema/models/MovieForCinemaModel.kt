/*
 * Holds one movie's showing data, which Gson fills from the JSON keys named in @SerializedName and
 * Android passes between components as a Parcelable. writeToParcel and createFromParcel share one
 * fixed field order. A field added, removed or moved in one must change in the other too, or
 * values land in the wrong properties when read back.
 */
package de.galsator.endiosone.oneWidgetCinema.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MovieForCinemaModel(
    @SerializedName("id") var id: String?=null,
    @SerializedName("title") var title: String?=null,
    @SerializedName("rated") var ageRestriction: String?=null,
    @SerializedName("genre") var genre: String?=null,
    @SerializedName("poster") var poster: String?=null,
    @SerializedName("day") var day: String?=null,
    @SerializedName("ov") var showOriginalLanguage: Boolean?=null,
    @SerializedName("dist") var dist: String?=null,
    @SerializedName("times") var times: MutableList<String>?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(ageRestriction)
        parcel.writeString(genre)
        parcel.writeString(poster)
        parcel.writeString(day)
        // Presence flag first, then the value itself
        val showOriginalLanguage = showOriginalLanguage
        // A Boolean? has three states, so it takes one or two ints: null writes 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (showOriginalLanguage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOriginalLanguage) 1 else 0)
        }
        parcel.writeString(dist)
        parcel.writeStringList(times)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovieForCinemaModel> {
        /**
         * Reads in exactly the write order. For the flag, a first int of 0 gives null and no
         * second int is read, so 1,0 becomes false and 1,1 becomes true.
         */
        override fun createFromParcel(parcel: Parcel): MovieForCinemaModel {
            return MovieForCinemaModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MovieForCinemaModel?> {
            return arrayOfNulls(size)
        }
    }
}
