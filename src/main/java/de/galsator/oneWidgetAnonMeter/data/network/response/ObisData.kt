/*
 * Carries one OBIS entry's labels, its previous-year and current-year readings, a plausibility
 * check and a reading restriction, and flattens them into an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * The nested readings, check and restriction are handed to their own parcel code. A change to
 * either side must be mirrored on the other, or every later field is misread.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable

data class ObisData(
    val objectHash: String? = null,
    val obisNumber: String? = null,
    val obisLabel: String? = null,
    val previousYear: List<AnonReading> = listOf(),
    val currentYear: List<AnonReading> = listOf(),
    val plausibilityCheck: PlausibilityCheck = PlausibilityCheck(),
    val readingRestriction: ObisReadingRestriction = ObisReadingRestriction()
) : Parcelable {

    // Each list is stored as its size followed by the entries, without per-entry null markers
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        List(parcel.readInt()) { AnonReading.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { AnonReading.CREATOR.createFromParcel(parcel) },
        PlausibilityCheck.CREATOR.createFromParcel(parcel),
        ObisReadingRestriction.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings may be null, but the nested objects are always non-null, so they are written inline
     * with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectHash)
        parcel.writeString(obisNumber)
        parcel.writeString(obisLabel)
        // An empty list writes only a size of 0, which the constructor turns back into an empty
        // list.
        parcel.writeInt(previousYear.size)
        for (x in previousYear) {
            x?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(currentYear.size)
        for (x in currentYear) {
            x?.writeToParcel(parcel, flags)
        }
        plausibilityCheck.writeToParcel(parcel, flags)
        readingRestriction.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ObisData> {
        override fun createFromParcel(parcel: Parcel): ObisData {
            return ObisData(parcel)
        }

        override fun newArray(size: Int): Array<ObisData?> {
            return arrayOfNulls(size)
        }

    }
}
