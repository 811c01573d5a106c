/*
 * Carries one delivery address with its contracts and copies it into an Android Parcel and back. A
 * Parcel stores no field names, so writeToParcel and the private Parcel constructor must handle
 * the fields in the same order. CREATOR hands unparcelling to that constructor.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val id: String? = null,
    val contracts: List<Contract> = emptyList(),
    val number: String? = null,
    val zipCode: String = "",
    val street: String = "",
    val type: String? = null,
    val city: String? = null,
    val objectHash: String = ""
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. The !! on zipCode, street and
     * objectHash relies on those non-null properties having been written.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        List(source.readInt()) {
            Contract.CREATOR.createFromParcel(source)
        },
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The count goes first, then each contract body with no prefix. For example, writing 2
        // makes List(2) on read call Contract.CREATOR twice.
        out.writeInt(contracts.size)
        contracts.forEach { contract ->
            contract.writeToParcel(out, flags)
        }
        out.writeString(number)
        out.writeString(zipCode)
        out.writeString(street)
        out.writeString(type)
        out.writeString(city)
        out.writeString(objectHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel) = Address(source)

            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}
