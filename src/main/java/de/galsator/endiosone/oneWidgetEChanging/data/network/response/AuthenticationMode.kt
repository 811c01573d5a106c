/*
 * Holds one way of authenticating, with a loosely typed booking number and station code, and makes
 * it Parcelable. Parcel order is bookingNumber, brands, cards, description, stationCode, type. The
 * constructor must mirror writeToParcel step for step, or every later field is read from the wrong
 * bytes.
 */
package de.galsator.endiosone.oneWidgetEChanging.data.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an authentication mode used to authenticate users.
 *
 * @property bookingNumber Booking number of the authentication mode.
 * @property brands Brands of the authentication mode.
 * @property cards Cards of the authentication mode.
 * @property description Description of the authentication mode.
 * @property stationCode Station code of the authentication mode.
 * @property type Type of the authentication mode.
 */
data class AuthenticationMode(
    val bookingNumber: Any? = null,
    val brands: List<String>? = null,
    val cards: List<String>? = null,
    val description: String? = null,
    val stationCode: Any? = null,
    val type: String? = null
) : Parcelable {

    /**
     * The two Any? values use readValue with this class's loader because writeValue stored a type
     * tag ahead of each. A null list written by writeStringList comes back as null from
     * createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(AuthenticationMode::class.java.classLoader),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readValue(AuthenticationMode::class.java.classLoader),
        parcel.readString()
    )

    /**
     * Writes the properties of this object to a [Parcel].
     * @param dest The output parcel to write to.
     * @param flags Parcelable flags, which can be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue only handles types Parcel knows, such as strings, numbers, lists or other
        // Parcelables. Any other object in bookingNumber or stationCode makes this call throw at
        // write time.
        dest.writeValue(bookingNumber)
        dest.writeStringList(brands)
        dest.writeStringList(cards)
        dest.writeString(description)
        dest.writeValue(stationCode)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * As with a plain companion named CREATOR, this becomes the static field the framework uses to
     * rebuild instances and arrays of this class.
     */
    companion object CREATOR : Parcelable.Creator<AuthenticationMode> {
        override fun createFromParcel(parcel: Parcel): AuthenticationMode {
            return AuthenticationMode(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationMode?> {
            return arrayOfNulls(size)
        }
    }
}
