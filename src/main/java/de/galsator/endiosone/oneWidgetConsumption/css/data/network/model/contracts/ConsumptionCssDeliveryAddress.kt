/*
 * Holds one delivery address parsed from JSON by Gson, together with its contracts, and builds a
 * one-line display string from it. Only contracts that have a tariff and meters are exposed.
 * Parceling is written by hand, so writeToParcel and the CREATOR companion must handle the fields
 * in the same order, with the contract count before the contracts.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsumptionCssDeliveryAddress(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("contracts")
    private val contractsList: List<ConsumptionCssContract> = emptyList(),
) : Parcelable {

    // Only contracts that have a tariff and at least one meter
    val contracts: List<ConsumptionCssContract>
        get() = contractsList.filter { it.tariff != null && it.meters.isNotEmpty() }

    val displayAddress: String
        get() {
            // A blank street or zip code is dropped, as is a null number or city. For example,
            // street "Main", number "5", zip "12345" and city "Berlin" give "Main 5, 12345
            // Berlin".
            val streetLine = listOfNotNull(street?.takeIf { it.isNotBlank() }, number).joinToString(" ")
            val cityLine = listOfNotNull(zipCode?.takeIf { it.isNotBlank() }, city).joinToString(" ")
            return listOf(streetLine, cityLine).joinToString(", ")
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(zipCode)
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(city)
        // The full unfiltered list is written, so contracts hidden by the contracts getter survive
        // a round trip. The count tells createFromParcel how many contracts to read.
        parcel.writeInt(contractsList.size)
        contractsList.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ConsumptionCssDeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): ConsumptionCssDeliveryAddress {
            return ConsumptionCssDeliveryAddress(
                id = parcel.readString(),
                zipCode = parcel.readString(),
                street = parcel.readString(),
                number = parcel.readString(),
                city = parcel.readString(),
                contractsList = mutableListOf<ConsumptionCssContract>().also { list ->
                    repeat(parcel.readInt()) { list.add(ConsumptionCssContract.CREATOR.createFromParcel(parcel)) }
                },
            )
        }

        override fun newArray(size: Int): Array<ConsumptionCssDeliveryAddress?> = arrayOfNulls(size)
    }
}
