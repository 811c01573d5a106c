/*
 * Carries one named tariff with its list of costs, which Gson fills from the JSON keys name and
 * cost, with a hand-written Parcelable implementation; the costs are written as a count followed
 * by each cost's own parcel data.
 */
package de.galsator.endiosone.oneWidgetParking.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OneWidgetParkingTariff(
  @SerializedName("name")
  val name: String = "",
  @SerializedName("cost")
  val cost: List<OneWidgetParkingCost> = listOf()
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(cost.size)
    cost.forEach { it.writeToParcel(parcel, flags) }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<OneWidgetParkingTariff> {
    override fun createFromParcel(parcel: Parcel): OneWidgetParkingTariff {
      return OneWidgetParkingTariff(
        parcel.readString()!!,
        List(parcel.readInt()) { OneWidgetParkingCost.CREATOR.createFromParcel(parcel) }
      )
    }

    override fun newArray(size: Int): Array<OneWidgetParkingTariff?> {
      return arrayOfNulls(size)
    }
  }
}
