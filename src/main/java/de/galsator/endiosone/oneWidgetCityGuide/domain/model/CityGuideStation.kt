/*
 * Holds one city guide station with its texts, media and place, and writes it to an Android Parcel
 * field by field. Creator must read the fields back in exactly the same order. The nullable
 * sortOrder and additionalMedia are each preceded by a 0/1 presence flag. getPlaceLatLng turns the
 * place's coordinate into a map position.
 */
package de.galsator.endiosone.oneWidgetCityGuide.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.Place

data class CityGuideStation(

    val id: Int,

    val description: String,

    val sortOrder: Int?,

    val radius: Int,

    val subTitle: String,

    val title: String,

    val audio: MainMedia?,

    val mainMedia: MainMedia?,

    val additionalMedia: List<MainMedia>?,

    val place: Place?

): Parcelable {

    /**
     * Returns null when place, its coordinate, the latitude or the longitude is missing, so a
     * latitude of 52.5 with a null longitude yields no position.
     */
    val placeLatLng: LatLng? get() {
        val coord = place?.coordinate
        val latitude = coord?.latitude ?: return null
        val longitude = coord.longitude ?: return null
        return LatLng(latitude, longitude)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        // a leading 0 marks a null value, 1 a present one
        if (sortOrder == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(sortOrder)
        }
        parcel.writeInt(radius)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeParcelable(audio, flags)
        parcel.writeParcelable(mainMedia, flags)
        // The list uses the same flag, then its size, so the reader knows how many elements
        // follow. An empty list writes 1 then 0 and reads back as an empty list, not null.
        if (additionalMedia == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(additionalMedia.size)
            for (m in additionalMedia) {
                parcel.writeParcelable(m, flags)
            }
        }
        parcel.writeParcelable(place, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CityGuideStation> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CityGuideStation {
            // The argument order mirrors writeToParcel; a flag of 0 means the value read that
            // follows it is skipped.
            return CityGuideStation(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(CityGuideStation::class.java.classLoader),
                parcel.readParcelable(CityGuideStation::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    // Elements are read into a nullable list and then cast to List<MainMedia>.
                    val additionalMediaCount = parcel.readInt()
                    ArrayList<MainMedia?>(additionalMediaCount).apply {
                        for (i in 0 until additionalMediaCount) {
                            add(parcel.readParcelable(CityGuideStation::class.java.classLoader))
                        }
                    } as List<MainMedia>
                },
                parcel.readParcelable(CityGuideStation::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CityGuideStation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityGuideStation> = CityGuideStation.Creator()
    }
}
