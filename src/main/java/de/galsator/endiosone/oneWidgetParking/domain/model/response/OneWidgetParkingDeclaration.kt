/*
 * Carries a parking declaration as a text and value string pair, which Gson fills from the JSON
 * keys of the same names, with a hand-written Parcelable implementation.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingDeclaration(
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

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingDeclaration> {
    /**
     * Reads text, then value, in the order writeToParcel writes them; the non-null assertions hold
     * for any parcel written by writeToParcel.
     */
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingDeclaration {
      return OneWidgetParkingDeclaration(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingDeclaration?> {
      return arrayOfNulls(size)
    }
  }
}
