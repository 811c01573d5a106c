/*
 * Carries one general parking entry as a key and value string pair, which Gson fills from the
 * matching JSON keys, with a hand-written Parcelable implementation.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingGeneral(
  @SerializedName("key")
  val key: String = "",
  @SerializedName("value")
  val value: String = ""
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingGeneral> {
    /**
     * Reads key, then value, in the order writeToParcel writes them; the non-null assertions hold
     * for parcels written by writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingGeneral {
      return OneWidgetParkingGeneral(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingGeneral?> {
      return arrayOfNulls(size)
    }
  }
}
