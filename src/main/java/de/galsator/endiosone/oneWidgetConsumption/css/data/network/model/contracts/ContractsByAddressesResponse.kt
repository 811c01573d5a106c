/*
 * Carries a user id, an optional server time and a list of delivery addresses, which Gson fills
 * from JSON and which moves between components as a Parcelable. The nullable time is written as an
 * int flag, followed by the long only when the flag is 1. The list is written as its size followed
 * by each address, and the parcel constructor undoes both patterns in the same order.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContractsByAddressesResponse(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("serverTime")
    val serverTime: Long? = null,
    @SerializedName("deliveryAddresses")
    val deliveryConsumptionCssDeliveryAddresses: List<ConsumptionCssDeliveryAddress> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        List(parcel.readInt()) { ConsumptionCssDeliveryAddress.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        if (serverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTime)
        }
        parcel.writeInt(deliveryConsumptionCssDeliveryAddresses.size)
        deliveryConsumptionCssDeliveryAddresses.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractsByAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): ContractsByAddressesResponse {
            return ContractsByAddressesResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContractsByAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
