/*
 * Carries an offer-history entry through an Android Parcel. writeToParcel writes offerId, title,
 * saving, savingsType and date in that order, and Creator reads them back in the same order, so
 * the two lists must change together.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.history

import android.os.Parcel
import android.os.Parcelable

class HistoryItem(
    var offerId: Int,
    val title: String? = "",
    val saving: Float = 0f,
    val savingsType: String,
    val date: Long
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offerId)
        parcel.writeString(title)
        parcel.writeFloat(saving)
        parcel.writeString(savingsType)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HistoryItem> {
        override fun createFromParcel(parcel: Parcel): HistoryItem {
            // title may be null in the parcel, while savingsType must not be null, because it is
            // read with a non-null assertion.
            return HistoryItem(
                offerId = parcel.readInt(),
                title = parcel.readString(),
                saving = parcel.readFloat(),
                savingsType = parcel.readString()!!,
                date = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HistoryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<HistoryItem> = Creator()
    }
}
