/*
 * Holds the server reply of delivery addresses, each with contracts and meters, and makes it
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and Creator.createFromParcel
 * must use the same field order. That order is userId, then a presence flag and serverTime, then
 * the address count followed by each address. Each address uses EpcDeliveryAddress's own parcel
 * code.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class ContractsByAddressesResponse(
    @SerializedName("userId")
    val userId : String? = null,
    @SerializedName("serverTime")
    val serverTime : Long? = null,
    @SerializedName("deliveryAddresses")
    val epcDeliveryAddresses : List<EpcDeliveryAddress> = listOf() // Liste aller Adressen, die EPC-Verträge besitzen können
) : Parcelable {
    /**
     * convenience-Getter: liest ALLE! Zähler aus!
     * (in der Antwort als tiefe Liste vor)
     */
    val allMeters: List<EpcMeter> get() = epcDeliveryAddresses.flatMap { it.contractsList }.flatMap { it.meters }

    /*
     * *************************************************************************
     * nachfolgend alleinig Androids Parcelable-Methoden
     * *************************************************************************
     */

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(userId)
        // writeLong cannot carry null, so a 0/1 flag marks whether serverTime follows, and the
        // reader checks it before calling readLong.
        if (serverTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serverTime)
        }
        // The count tells createFromParcel how many addresses to read back, and an empty list
        // writes only 0.
        parcel.writeInt(epcDeliveryAddresses.size)
        epcDeliveryAddresses.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() : Int = 0

    class Creator : Parcelable.Creator<ContractsByAddressesResponse> {
        override fun createFromParcel(parcel : Parcel) : ContractsByAddressesResponse {
            return ContractsByAddressesResponse(
                userId = parcel.readString(),
                serverTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                epcDeliveryAddresses = MutableList(parcel.readInt()) { _ -> parcelableCreator<EpcDeliveryAddress>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size : Int) : Array<ContractsByAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ContractsByAddressesResponse> = Creator()
    }
}
