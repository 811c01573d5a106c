/*
 * Holds a tariff's id, name and hash so Android can pass it in a Parcel. The three strings are
 * written in a fixed order, and the creator reads them back in that same order.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class AnonTariff(
    val id: String? = null,
    val name: String, // Tarifname / Beschreibung
    val objectHash: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnonTariff> {
            override fun createFromParcel(parcel: Parcel): AnonTariff {
                return AnonTariff(
                    id = parcel.readString(),
                    name = parcel.readString()!!,
                    objectHash = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AnonTariff?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(objectHash)
    }
}
