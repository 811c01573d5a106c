/*
 * Holds a latitude and a longitude, both kept as strings, which Gson fills from the matching JSON
 * keys; the class is Parcelable by hand and is also embedded inline inside OneWidgetParkingAddress
 * parcels.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingAddressCoordinates(
  @SerializedName("latitude")
  val latitude: String = "",
  @SerializedName("longitude")
  val longitude: String = ""
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(latitude)
    parcel.writeString(longitude)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingAddressCoordinates> {
    /**
     * Reads latitude first and longitude second, matching writeToParcel; swapping either side
     * would silently swap the values.
     */
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingAddressCoordinates {
      return OneWidgetParkingAddressCoordinates(
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingAddressCoordinates?> {
      return arrayOfNulls(size)
    }
  }
}
