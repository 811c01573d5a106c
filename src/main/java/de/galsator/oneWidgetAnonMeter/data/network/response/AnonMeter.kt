/*
 * Carries an anonymous meter's identifiers, an optional reading restriction and a list of OBIS
 * data, and copies them through an Android Parcel. The Parcel constructor replays the sequence
 * that writeToParcel writes. That sequence includes a presence flag for the nullable restriction
 * and a count before the list.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class AnonMeter(
    val id: String? = null,
    val type: String? = null,
    val objectHash: String? = null,
    val meterNumber: String = "",
    val readingRestriction: ReadingRestriction? = null,
    val obisDataList: List<ObisData> = emptyList()
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()!!,
        if (source.readInt() == 0) null else ReadingRestriction.CREATOR.createFromParcel(source),
        List(source.readInt()) {
            ObisData.CREATOR.createFromParcel(source)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(objectHash)
        out.writeString(meterNumber)
        // Writes 0 alone for null, or 1 followed by the restriction's own fields. The reader
        // checks this int before it calls ReadingRestriction.CREATOR, so both sides must keep this
        // layout.
        if (readingRestriction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            readingRestriction.writeToParcel(out, flags)
        }
        // Writes the size first and then each item without a prefix, so List(size) on read
        // consumes exactly that many entries.
        out.writeInt(obisDataList.size)
        obisDataList.forEach { obisData ->
            obisData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonMeter> = object : Parcelable.Creator<AnonMeter> {
            override fun createFromParcel(source: Parcel) = AnonMeter(source)

            override fun newArray(size: Int) = arrayOfNulls<AnonMeter>(size)
        }
    }
}
