/*
 * A key/value pair used as a reading reason that can travel through an Android Parcel;
 * writeToParcel writes key then value, and createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class Reason(
    val key: String? = null,
    val value: String? = null
) : Parcelable
{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reason> {
            override fun createFromParcel(parcel: Parcel): Reason {
                return Reason(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Reason?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(key)
        parcel.writeString(value)
    }
}
