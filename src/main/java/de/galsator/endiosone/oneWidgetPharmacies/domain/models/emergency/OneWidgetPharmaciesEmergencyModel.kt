/*
 * One pharmacy on emergency duty as the pharmacy service sends it: address, phone, coordinates as
 * text and its duty periods ("notdienst", each with start and end as "yyyy-MM-dd HH:mm:ss").
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency

import com.google.gson.annotations.SerializedName

data class OneWidgetPharmaciesEmergencyModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("street") val street: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("city") val city: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("notdienst") val notdienst: List<OneWidgetPharmaciesEmergencyDuty>?,
)

/** One duty period of [OneWidgetPharmaciesEmergencyModel.notdienst]. */
data class OneWidgetPharmaciesEmergencyDuty(
    @SerializedName("start") val start: String?,
    @SerializedName("ende") val ende: String?,
)
