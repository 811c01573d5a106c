/*
 * Holds one card's data, with fields filled by Gson from the JSON names in the annotations. It is
 * Parcelable, so a card can travel in a Bundle or Intent: writeToParcel writes the four fields in
 * a fixed order, and CREATOR rebuilds a card through the Parcel constructor.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.models.points

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SimplyXCardNetworkModel(
    @SerializedName(value = "rfid")
    val rfid: String?,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "cardNumber")
    val cardNumber: String,
    @SerializedName(value = "bonusPoints")
    val bonusPoints: Int
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. The !! throws if the parcel
     * holds null in the cardNumber slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Any change to this order must be made in the Parcel constructor too, or values would be read
     * into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rfid)
        parcel.writeString(name)
        parcel.writeString(cardNumber)
        parcel.writeInt(bonusPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimplyXCardNetworkModel> {
        override fun createFromParcel(parcel: Parcel): SimplyXCardNetworkModel {
            return SimplyXCardNetworkModel(parcel)
        }

        override fun newArray(size: Int): Array<SimplyXCardNetworkModel?> {
            return arrayOfNulls(size)
        }
    }
}
