/*
 * The tariff of an ERP contract. Parcelled field by field in declaration order.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries id, name and object hash as nullable strings. writeString accepts null and readString
 * hands null back, so absent values survive the round trip.
 */
data class Tariff(
    val id: String?,
    val name: String?,
    val objectHash: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(objectHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tariff> = Creator()
    }

    class Creator : Parcelable.Creator<Tariff> {
        /**
         * The reads must mirror writeToParcel exactly; swapping two lines on one side would put
         * the name into id, for example.
         */
        override fun createFromParcel(source: Parcel): Tariff = Tariff(
            id = source.readString(),
            name = source.readString(),
            objectHash = source.readString(),
        )

        override fun newArray(size: Int): Array<Tariff?> = arrayOfNulls(size)
    }
}
