/*
 * Holds high-tariff, low-tariff and total yearly values under the keys ht, nt and total. Each
 * value is nullable and defaults to 0. Each field is parcelled as a presence flag followed by the
 * int when one is present, so a null value survives the round trip. The reader takes the same
 * three flag and value pairs in the same order.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumptionValueYearModel(
    @SerializedName("ht")
    val ht: Int? = 0,
    @SerializedName("nt")
    val nt: Int? = 0,
    @SerializedName("total")
    val total: Int? = 0
) : Parcelable {

    /**
     * For ht = 5, nt = null and total = 7, the writer sends the ints 1, 5, 0, 1, 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (ht == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ht)
        }

        if (nt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nt)
        }

        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsumptionValueYearModel> {
        override fun createFromParcel(parcel: Parcel): ConsumptionValueYearModel {
            // Each flag read comes before its value read, and the arguments are evaluated left to
            // right in write order.
            return ConsumptionValueYearModel(
                ht = if (parcel.readInt() == 0) null else parcel.readInt(),
                nt = if (parcel.readInt() == 0) null else parcel.readInt(),
                total = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ConsumptionValueYearModel?> {
            return arrayOfNulls(size)
        }
    }
}
