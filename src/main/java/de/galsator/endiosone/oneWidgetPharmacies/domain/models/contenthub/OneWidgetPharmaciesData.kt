/*
 * Holds the response's data object and maps its JSON key "Pharmacies" to pharmacies.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub

import com.google.gson.annotations.SerializedName

data class OneWidgetPharmaciesData(
    @SerializedName("Pharmacies")
    val pharmacies: OneWidgetPharmaciesPharmacies
)
