/*
 * Parcelable Gson model holding display labels for consumption, greenhouse-gas and price units;
 * every field is optional and defaults to null.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportingUnitLabels(
    @SerializedName("consumption")
    val consumption: String? = null,
    @SerializedName("greenHouseGas")
    val greenHouseGas: String? = null,
    @SerializedName("price")
    val price: String? = null,
) : Parcelable
