/*
 * Outer layer of the categories response, taking its payload from data.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

data class CategoriesDataResponse(@SerializedName("data") val data: CategoriesData? = null)
