/*
 * Carries the descriptive properties of one search result, with the osm_* JSON keys mapped to
 * camel-case fields through Gson's SerializedName.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.network.response

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("osm_id")
    val osmID: Long,
    @SerializedName("osm_type")
    val osmType: String,
    val country: String,
    @SerializedName("osm_key")
    val osmKey: String,
    val countrycode: String,
    @SerializedName("osm_value")
    val osmValue: String,
    val postcode: String? = null,
    val name: String?,
    val state: String? = null,
    val type: String,
    val extent: List<Double>? = null,
    val city: String? = null,
    val locality: String? = null,
    val street: String? = null,
    val district: String? = null,
    val county: String? = null,
)
