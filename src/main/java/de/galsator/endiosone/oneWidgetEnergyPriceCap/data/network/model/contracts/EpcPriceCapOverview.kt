/*
 * Parcelable Gson model for the price-cap overview of one obis entry: the subsidised consumption
 * limit, the consumption so far and predicted, the target reductions and the subsidy price target.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpcPriceCapOverview(
    @SerializedName("available")
    val available: Boolean = false,
    @SerializedName("allowUserInput")
    val allowUserInput: Boolean = false,
    @SerializedName("subsidizedConsumptionLimit")
    val subsidizedConsumptionLimit: Float? = null,
    @SerializedName("subsidyPriceTarget")
    val subsidyPriceTarget: Float? = null,
    @SerializedName("baselineConsumption")
    val baselineConsumption: Float? = null,
    @SerializedName("currentConsumption")
    val currentConsumption: Float? = null,
    @SerializedName("predictedConsumption")
    val predictedConsumption: Float? = null,
    @SerializedName("predictedToTargetPercentage")
    val predictedToTargetPercentage: Float? = null,
    @SerializedName("isPredictionUnderSubsidizedLimit")
    val isPredictionUnderSubsidizedLimit: Boolean? = null,
    @SerializedName("targetReductionPercentage")
    val targetReductionPercentage: Float? = null,
    @SerializedName("targetReductionEnergy")
    val targetReductionEnergy: Float? = null,
    @SerializedName("targetReductionGreenHouseGas")
    val targetReductionGreenHouseGas: Float? = null,
) : Parcelable
