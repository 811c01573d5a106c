/*
 * Gson model for one address part, mapping snake_case JSON keys to camelCase properties.
 */
package de.galsator.endiosone.oneWidgetPlaces.domain.models

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("long_name")
    val longName: String,
    @SerializedName("short_name")
    val shortName:String,
    val types:List<String>
)
