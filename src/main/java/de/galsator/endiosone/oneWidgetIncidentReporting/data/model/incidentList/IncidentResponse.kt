/*
 * Gson model of one incident in the list reply: its place (address, lat, lon), category by name
 * and id, texts, status and icon URL. The JSON key pinColor is read into the color field.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList

import com.google.gson.annotations.SerializedName

data class IncidentResponse(
    @SerializedName("address")
    val address: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("iconURL")
    val iconURL: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("pinColor")
    val color: String,
    @SerializedName("statusText")
    val statusText: String,
    @SerializedName("title")
    val title: String,
)
