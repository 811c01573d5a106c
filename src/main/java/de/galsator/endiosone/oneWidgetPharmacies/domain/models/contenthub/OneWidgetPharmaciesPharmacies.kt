/*
 * Wraps the "select" JSON array of pharmacy entries that the emptiness check inspects.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub

import com.google.gson.annotations.SerializedName

data class OneWidgetPharmaciesPharmacies(
    @SerializedName("select")
    val select: List<OneWidgetPharmaciesPharmacySelectModel>,
)
