/*
 * The pharmacy service's answer to the emergency-duty query: the pharmacies on duty around the
 * given point. An absent or empty list makes the result empty.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class OneWidgetPharmaciesEmergencyContentModel(
    @SerializedName("emergencies")
    val emergencies: List<OneWidgetPharmaciesEmergencyModel>?,
) : Emptyable {
    override fun isEmpty(): Boolean = emergencies.isNullOrEmpty()
}
