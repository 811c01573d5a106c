/*
 * Holds the descriptive fields of one geocoder result, writes them to a Parcel one by one, and
 * builds display strings from the optional address parts. A Parcel stores no field names, so
 * createFromParcel must read values in exactly the order writeToParcel writes them. fullAddress is
 * built from shortAddress and cityFormatted.
 */
package de.galsator.endiosone.foundation.geocoder.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("osm_id") val osmID: Long,
    @SerializedName("osm_type") val osmType: String,
    val country: String,
    @SerializedName("osm_key") val osmKey: String,
    val countrycode: String,
    @SerializedName("osm_value") val osmValue: String,
    val housenumber: String? = null,
    val postcode: String? = null,
    val name: String?,
    val state: String? = null,
    val type: String,
    val extent: List<Double>? = null,
    val city: String? = null,
    val locality: String? = null,
    val street: String? = null,
    val district: String? = null,
    val county: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeLong(osmID)
        writeString(osmType)
        writeString(country)
        writeString(osmKey)
        writeString(countrycode)
        writeString(osmValue)
        writeString(housenumber)
        writeString(postcode)
        writeString(name)
        writeString(state)
        writeString(type)
        // Presence flag (1/0) precedes the optional extent list
        extent?.run {
            writeInt(1)
            writeInt(size)
            forEach { writeDouble(it) }
        } ?: writeInt(0)
        writeString(city)
        writeString(locality)
        writeString(street)
        writeString(district)
        writeString(county)
    }

    /**
     * Both parts are non-null Strings, so listOfNotNull keeps both: "Main St 5" and "12345 Town"
     * give "Main St 5, 12345 Town".
     */
    val fullAddress: String
        get() = listOfNotNull(shortAddress, cityFormatted).joinToString(", ")

    /**
     * Uses name and falls back to street when name is null: with name null, street "Main St" and
     * housenumber "5", the result is "Main St 5", and with no housenumber it is just "Main St".
     */
    val shortAddress: String
        get() = listOfNotNull(name ?: street, housenumber).joinToString(" ")

    /**
     * Uses city and falls back to district when city is null: postcode "12345", city null and
     * district "Centre" give "12345 Centre".
     */
    val cityFormatted: String
        get() = listOfNotNull(postcode, city ?: district).joinToString(" ")


    companion object CREATOR : Parcelable.Creator<Properties> {
        override fun createFromParcel(parcel: Parcel) = Properties(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().takeIf { it != 0 }?.let {
                // Runs only when the presence flag just read is non-zero, then reads the count and
                // that many doubles; a zero flag leaves extent null without reading further.
                List(parcel.readInt()) { parcel.readDouble() }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<Properties?>(size)
    }
}
