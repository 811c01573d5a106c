/*
 * Holds one meter's identity, optional reading restriction and OBIS data list, and moves them to
 * and from an Android Parcel. createFromParcel reads the fields in exactly the order writeToParcel
 * writes them. The restriction sits behind a 0/1 presence flag and the list behind its element
 * count.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CssMeter(
    val id: String? = null,

    val type: String? = null,

    val objectHash: String? = null,

    val meterNumber: String = "",

    val readingRestriction: ReadingRestriction? = null,

    val obisDataList: List<ObisData> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(objectHash)
        dest.writeString(meterNumber)
        // With no restriction only the 0 flag is written; otherwise 1 is followed by the
        // restriction's inline fields, which are read back through ReadingRestriction.CREATOR.
        if (readingRestriction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); readingRestriction.writeToParcel(dest, flags)
        }
        dest.writeInt(obisDataList.size)
        obisDataList.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CssMeter> {
        override fun createFromParcel(p: Parcel): CssMeter = CssMeter(
            id = p.readString(),
            type = p.readString(),
            objectHash = p.readString(),
            meterNumber = p.readString()!!,
            readingRestriction = if (p.readInt() == 0) null else parcelableCreator<ReadingRestriction>().createFromParcel(p),
            obisDataList = List(p.readInt()) { parcelableCreator<ObisData>().createFromParcel(p) },
        )

        override fun newArray(size: Int) = arrayOfNulls<CssMeter>(size)
    }
}
