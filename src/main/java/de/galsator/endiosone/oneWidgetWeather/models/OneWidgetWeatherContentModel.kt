/*
 * Holds one forecast entry: summary texts, an optional minimum and maximum temperature, and a list
 * of detail entries from the "content" key. placeName is a var, so it can be set after
 * construction. writeToParcel writes the fields in a fixed order and CREATOR rebuilds them in that
 * same order. Each detail entry is written and read inline with its own writeToParcel and CREATOR,
 * all sharing one parcel position.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetWeatherContentModel(
    @SerializedName("dateText")
    val dateText: String,
    @SerializedName("iconURL")
    val iconURL: String,
    @SerializedName("backgroundImageURL")
    val backgroundImageURL: String,
    @SerializedName("tileImageURL")
    val tileImageURL: String,
    @SerializedName("statusText")
    val statusText: String,
    @SerializedName("temperatureMin")
    val temperatureMin: Float?,
    @SerializedName("temperatureMax")
    val temperatureMax: Float?,
    @SerializedName("content")
    val weatherContentList: List<OneWidgetWeatherContentDetailsModel>,
    var placeName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneWidgetWeatherContentModel> =
            object : Parcelable.Creator<OneWidgetWeatherContentModel> {
                override fun createFromParcel(parcel: Parcel): OneWidgetWeatherContentModel =
                    OneWidgetWeatherContentModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        List(parcel.readInt()) {
                            OneWidgetWeatherContentDetailsModel.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<OneWidgetWeatherContentModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateText)
        dest.writeString(iconURL)
        dest.writeString(backgroundImageURL)
        dest.writeString(tileImageURL)
        dest.writeString(statusText)
        // in case of null value store a flag to check it in read
        if (temperatureMin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(temperatureMin)
        }
        // For example, a temperatureMax of 21.5 writes 1 and then 21.5, while null writes only 0.
        // This matches the flag check in createFromParcel.
        if (temperatureMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(temperatureMax)
        }
        // Writing the size first tells the reader how many detail blocks follow. An empty list
        // writes just 0.
        dest.writeInt(weatherContentList.size)
        weatherContentList.forEach {
            it.writeToParcel(dest, flags)
        }

        // Written last because createFromParcel reads it last. writeString accepts null here.
        dest.writeString(placeName)
    }
}
