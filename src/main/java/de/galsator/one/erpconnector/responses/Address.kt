/*
 * Moves an address and its contracts through an Android Parcel. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in that same order. The contract
 * list is written as a count, then each Contract's own parcel data. plz, street and objectHash are
 * read with !!, so a null in those positions fails when the parcel is read.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val id: String?,
    val contracts: List<Contract> = emptyList(),
    val number: String?,
    val plz: String,
    val street: String,
    val type: String?,
    val city: String?,
    val objectHash: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Creator()
    }

    class Creator: Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                mutableListOf<Contract>().apply {
                    // The count tells how many Contract records follow. A count of 2 means two
                    // calls to Contract.CREATOR, one after another.
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        this.add(Contract.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The count must come before the contracts and match the read order, or every later field
        // is misread.
        out.writeInt(contracts.size)
        contracts.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(number)
        out.writeString(plz)
        out.writeString(street)
        out.writeString(type)
        out.writeString(city)
        out.writeString(objectHash)
    }
}
