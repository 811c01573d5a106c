/*
 * Holds an optional id plus city, street and postal code strings, and parcels them field by field.
 * The Creator reads the id flag first and then the three strings in the order city, street, postal
 * code, matching writeToParcel. Swapping either order silently shifts values into the wrong
 * fields.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val id: Int? = null,
    val city: String? = null,
    val street: String? = null,
    val postalCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable id: presence flag, then the value
        if(id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // A zero flag yields a null id without consuming a second int, so the next read lands
            // on city.
            return Address(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }
}
