/*
 * Holds the opening and closing time of one weekday, which Gson fills from the JSON keys from and
 * to, with a hand-written Parcelable implementation. Its text form is the one the weekday lines of
 * the detail screen show, e.g. "8-18".
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingOpeningHoursWeekDay(
  @SerializedName("from")
  val from: String = "",
  @SerializedName("to")
  val to: String = ""
): Parcelable {

  override fun toString(): String = "$from-$to"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(from)
    parcel.writeString(to)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingOpeningHoursWeekDay> {
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingOpeningHoursWeekDay {
      return OneWidgetParkingOpeningHoursWeekDay(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingOpeningHoursWeekDay?> {
      return arrayOfNulls(size)
    }
  }
}
