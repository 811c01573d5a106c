/*
 * Holds a delivery address with the contracts supplied at it, as Gson fields and as a Parcelable.
 * Every field has a default, and the contract list is empty by default.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpcDeliveryAddress(
    @SerializedName("id") val id: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("contracts") val contractsList: List<EpcContract> = emptyList()
) : Parcelable
