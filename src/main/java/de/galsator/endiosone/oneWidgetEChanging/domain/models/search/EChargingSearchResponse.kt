/*
 * Gson maps the JSON features array into the model list, and reports emptiness through Emptyable
 * when no features arrived.
 */
package de.galsator.endiosone.oneWidgetEChanging.domain.models.search

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class EChargingSearchResponse(
    @SerializedName("features")
    val models: List<EChargingSearchFeatureResponseModel> = emptyList()
): Emptyable {


    override fun isEmpty() = models.isEmpty()

}
