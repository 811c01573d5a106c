/*
 * Holds the category list read from the JSON "select" key and counts as empty when that list is
 * empty or missing.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.network.result.Emptyable

data class OneWidgetOffersCategories(

    @SerializedName("select")
    val categories: List<OneWidgetOffersCategory> = emptyList()

) : Emptyable {
    // Gson may leave the list null despite the non-null type
    override fun isEmpty(): Boolean = categories.isNullOrEmpty()
}
