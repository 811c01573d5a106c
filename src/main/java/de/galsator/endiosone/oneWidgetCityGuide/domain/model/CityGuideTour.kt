/*
 * Holds one tour: its media, its text and its stations, read from JSON by Gson. Stations are
 * written inline, as a count followed by each station's own writeToParcel output. Because of that,
 * the reader rebuilds them with CityGuideStation.CREATOR rather than readParcelable. The sorted
 * pointsOfInterests view builds a new list on every access, while the parcel carries the raw
 * order.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.galsator.one.contenthublibrary.MainMedia

data class CityGuideTour(

    val id: Int,

    val mainMedia: MainMedia?,

    val description: String,

    @SerializedName("pointsOfInterests")
    val _pointsOfInterests: List<CityGuideStation>,

    val name: String

): Parcelable {

    // stations ordered by sortOrder, those without one first
    val pointsOfInterests: List<CityGuideStation> get() =
        this._pointsOfInterests.sortedBy { it.sortOrder }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeParcelable(mainMedia, flags)
        parcel.writeString(description)
        // The count comes first so the reader knows how many stations to read; zero stations
        // writes only the 0.
        parcel.writeInt(_pointsOfInterests.size)
        for (d in _pointsOfInterests) {
            // No class name is written here, so the reading side must call the station's CREATOR
            // directly.
            d.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CityGuideTour> {
        override fun createFromParcel(parcel: Parcel): CityGuideTour {
            return CityGuideTour(
                parcel.readInt(),
                parcel.readParcelable(CityGuideTour::class.java.classLoader),
                parcel.readString()!!,
                mutableListOf<CityGuideStation>().apply {
                    val pointsOfInterestsCount = parcel.readInt()
                    for (i in 0 until pointsOfInterestsCount) {
                        add(CityGuideStation.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CityGuideTour?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityGuideTour> = CityGuideTour.Creator()
    }
}
