/*
 * Models a parking address that Gson fills from the JSON keys street, postalcode, city and
 * coordinates, and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. The nested coordinates are written inline through their own
 * writeToParcel and read back through their CREATOR, not as a separate Parcelable.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingAddress(
  @SerializedName("street")
  val street: String = "",
  @SerializedName("postalcode")
  val postalCode: Long?,
  @SerializedName("city")
  val city: String = "",
  @SerializedName("coordinates")
  val coordinates: OneWidgetParkingAddressCoordinates?
): Parcelable {

  /**
   * The write order is street, postal-code flag and value, city, then coordinates flag and fields;
   * for example, a null postalCode with coordinates present writes street, 0, city, 1, latitude,
   * longitude.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(street)
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    if (postalCode == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(postalCode)
    }
    parcel.writeString(city)
    if (coordinates == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      coordinates.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingAddress> {
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingAddress {
      return OneWidgetParkingAddress(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) OneWidgetParkingAddressCoordinates.CREATOR.createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingAddress?> {
      return arrayOfNulls(size)
    }
  }
}
