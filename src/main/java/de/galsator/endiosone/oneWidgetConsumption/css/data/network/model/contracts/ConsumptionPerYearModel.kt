/*
 * Holds the current, predicted and previous year entries, each of which may be null, and parcels
 * them by hand. Before each entry the writer puts an int flag, 0 for absent and 1 for present, and
 * then lets the entry write its own fields. The reader reads each flag in the same order. On 0 it
 * gives null, and otherwise it passes the parcel to ConsumptionYearModel.createFromParcel, which
 * goes on from the same position.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumptionPerYearModel(
    @SerializedName("current")
    val current: ConsumptionYearModel? = null,
    @SerializedName("predicted")
    val predicted: ConsumptionYearModel? = null,
    @SerializedName("previous")
    val previous: ConsumptionYearModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The flag has to come before the nested data so the reader knows whether to read it. For
        // example, a null current entry writes only a 0.
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }

        if (predicted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            predicted.writeToParcel(parcel, flags)
        }

        if (previous == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previous.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsumptionPerYearModel> {
        override fun createFromParcel(parcel: Parcel): ConsumptionPerYearModel {
            // The named arguments are evaluated in source order, which matches the write order of
            // current, predicted and then previous.
            return ConsumptionPerYearModel(
                current = if (parcel.readInt() == 0) null else ConsumptionYearModel.createFromParcel(
                    parcel
                ),
                predicted = if (parcel.readInt() == 0) null else ConsumptionYearModel.createFromParcel(
                    parcel
                ),
                previous = if (parcel.readInt() == 0) null else ConsumptionYearModel.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ConsumptionPerYearModel?> {
            return arrayOfNulls(size)
        }
    }
}
