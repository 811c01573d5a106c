/*
 * A meter of an ERP contract. Parcelled field by field in declaration order.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Nullable id, type, meter number and object hash. writeToParcel and Creator.createFromParcel must
 * stay in the same order, or values land in the wrong properties after unparcelling.
 */
data class Meter(
    val id: String?,
    val type: String?,
    val meterNumber: String?,
    val objectHash: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(meterNumber)
        dest.writeString(objectHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meter> = Creator()
    }

    class Creator : Parcelable.Creator<Meter> {
        override fun createFromParcel(source: Parcel): Meter = Meter(
            id = source.readString(),
            type = source.readString(),
            meterNumber = source.readString(),
            objectHash = source.readString(),
        )

        override fun newArray(size: Int): Array<Meter?> = arrayOfNulls(size)
    }
}
