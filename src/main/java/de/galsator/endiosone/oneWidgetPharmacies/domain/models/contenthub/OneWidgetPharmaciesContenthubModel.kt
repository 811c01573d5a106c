/*
 * Wraps the Gson-parsed content hub response for the pharmacies widget and reports emptiness for
 * it.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class OneWidgetPharmaciesContenthubModel(
    @SerializedName("data")
    val data: OneWidgetPharmaciesData,

    ) : Emptyable {
    /**
     * isNullOrEmpty also catches a null select list, which Gson can leave despite the non-null
     * type.
     */
    override fun isEmpty(): Boolean {
        return data.pharmacies.select.isNullOrEmpty()
    }
}
