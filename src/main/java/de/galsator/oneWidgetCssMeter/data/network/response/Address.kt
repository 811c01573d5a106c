/*
 * Address holds a postal address with its contracts and passes it between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * in exactly that order, so any change to one must be mirrored in the other.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val id: String? = null,
    val contracts: List<Contract> = listOf(),
    val number: String? = null,
    val zipCode: String = "",
    val street: String = "",
    val type: String? = null,
    val city: String? = null,
    val objectHash: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    id = parcel.readString(),
                    contracts = parcel.run {
                        val pairs = ArrayList<Contract>()
                        // Reads the count written by writeToParcel, then one Contract per count,
                        // so a count of 0 gives an empty list.
                        repeat(readInt()) {
                            pairs.add(Contract.CREATOR.createFromParcel(this))
                        }
                        pairs
                    },
                    number = parcel.readString(),
                    zipCode = parcel.readString()!!,
                    street = parcel.readString()!!,
                    type = parcel.readString(),
                    city = parcel.readString(),
                    objectHash = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The size comes before the contracts so that createFromParcel knows how many to read.
        out.writeInt(contracts.size)
        contracts.forEach { it.writeToParcel(out, flags) }
        out.writeString(number)
        out.writeString(zipCode)
        out.writeString(street)
        out.writeString(type)
        out.writeString(city)
        out.writeString(objectHash)
    }
}
