/*
 * Carries a postal address with nullable parts and a required geolocation, and lets Android pass
 * it between components as a Parcelable. The secondary constructor and writeToParcel must read and
 * write the same six values in the same order, with the geolocation nested last.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an address with geolocation data.
 *
 * @property city The city of the address.
 * @property country The country of the address.
 * @property houseNumber The house number of the address.
 * @property street The street of the address.
 * @property zip The ZIP code of the address.
 * @property geoLocation The geolocation data of the address.
 */
data class Address(
    val city: String? = null,
    val country: String? = null,
    val houseNumber: String? = null,
    val street: String? = null,
    val zip: String? = null,
    val geoLocation: GeoLocation
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. The five strings may come back
     * null, and the geolocation is rebuilt from the bytes that directly follow them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        GeoLocation.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes the properties of this object to a [Parcel].
     * @param dest The output parcel to write to.
     * @param flags Parcelable flags, which can be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(houseNumber)
        dest.writeString(street)
        dest.writeString(zip)
        // Written without any null marker, so the reader assumes the geolocation's data starts
        // right after zip.
        geoLocation.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static Address.CREATOR field. The
     * Parcelable framework looks for the factory in that field.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
