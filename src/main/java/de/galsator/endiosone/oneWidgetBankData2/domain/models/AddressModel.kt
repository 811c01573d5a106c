/*
 * Carries a postal address as four strings and writes them to a Parcel in a fixed order: street,
 * house number, postal code, city. The Parcel constructor must read them in that same order.
 * CREATOR lets AccountHolderModel rebuild an embedded address in place.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model für die Adress-Daten
 */
data class AddressModel(
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        street = parcel.readString()!!,
        houseNumber = parcel.readString()!!,
        postalCode = parcel.readString()!!,
        city = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(postalCode)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddressModel> {
        override fun createFromParcel(parcel: Parcel): AddressModel {
            return AddressModel(parcel)
        }

        override fun newArray(size: Int): Array<AddressModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns an address whose four fields are all empty strings, which still round-trips
         * through the parcel because none of them is null.
         */
        fun createEmpty(): AddressModel {
            return AddressModel(
                street = "",
                houseNumber = "",
                postalCode = "",
                city = ""
            )
        }
    }
}
