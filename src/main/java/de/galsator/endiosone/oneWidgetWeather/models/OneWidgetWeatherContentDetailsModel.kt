/*
 * Holds one timed weather entry, filled by Gson from the JSON keys in the annotations, and lets it
 * be passed through an Android Parcel. A Parcel stores values by position, not by name. So
 * writeToParcel and CREATOR.createFromParcel must handle the ten fields in the same order and with
 * the same types. isCurrent marks the entry whose time holds a fixed marker text.
 */
package de.galsator.endiosone.oneWidgetWeather.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetWeatherContentDetailsModel(
    @SerializedName("time")
    val time: String,
    @SerializedName("iconURL")
    val iconURL: String,
    @SerializedName("backgroundImageURL")
    val backgroundImageURL: String,
    @SerializedName("tileImageURL")
    val tileImageURL: String,
    @SerializedName("statusText")
    val statusText: String,
    @SerializedName("temperature")
    val temperature: Float,
    @SerializedName("changeOfPrecipitation")
    val changeOfPrecipitation: Float,
    @SerializedName("amountOfPrecipitation")
    val amountOfPrecipitation: Float,
    @SerializedName("windSpeed")
    val windSpeed: Double,
    @SerializedName("windDirection")
    val windDirection: String
) : OneWidgetWeatherAbstractAdapterModel(), Parcelable {
    companion object {
        /**
         * isCurrent compares time against this value, ignoring case.
         */
        private const val AKTUELL = "aktuell"

        @JvmField
        val CREATOR: Parcelable.Creator<OneWidgetWeatherContentDetailsModel> =
            object : Parcelable.Creator<OneWidgetWeatherContentDetailsModel> {
                // Reads five strings, three floats, a double and a string, in the order
                // writeToParcel writes them. Each !! throws if a string comes back null.
                override fun createFromParcel(parcel: Parcel): OneWidgetWeatherContentDetailsModel =
                    OneWidgetWeatherContentDetailsModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readDouble(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<OneWidgetWeatherContentDetailsModel?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * The time values "aktuell", "AKTUELL" and "Aktuell" all give true. Any other time text gives
     * false.
     */
    val isCurrent: Boolean
        get() = time.equals(AKTUELL, ignoreCase = true)

    override fun describeContents(): Int = 0

    /**
     * The write order must stay in step with createFromParcel. Reordering or retyping a field here
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        dest.writeString(iconURL)
        dest.writeString(backgroundImageURL)
        dest.writeString(tileImageURL)
        dest.writeString(statusText)
        dest.writeFloat(temperature)
        dest.writeFloat(changeOfPrecipitation)
        dest.writeFloat(amountOfPrecipitation)
        // windSpeed is the only Double, so it takes 8 bytes where the floats take 4. The reader
        // must use readDouble at this position.
        dest.writeDouble(windSpeed)
        dest.writeString(windDirection)
    }
}
