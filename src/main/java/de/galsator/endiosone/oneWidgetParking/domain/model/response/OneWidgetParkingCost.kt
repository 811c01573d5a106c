/*
 * Carries a parking cost as a text and value string pair, which Gson fills from the JSON keys of
 * the same names, with a hand-written Parcelable implementation.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingCost(
  @SerializedName("text")
  val text: String = "",
  @SerializedName("value")
  val value: String = ""
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(text)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingCost> {
    /**
     * Reads text, then value, in the same order writeToParcel writes them; the non-null assertions
     * hold for parcels written by writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingCost {
      return OneWidgetParkingCost(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingCost?> {
      return arrayOfNulls(size)
    }
  }
}
