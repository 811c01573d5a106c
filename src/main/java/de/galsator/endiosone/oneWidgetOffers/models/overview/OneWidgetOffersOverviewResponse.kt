/*
 * Answer of the content hub's graphql endpoint to an offers query: {data: {Offers: {select:
 * [offer]}}}. The categories query reads the same shape, each offer carrying only its category.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import com.google.gson.annotations.SerializedName

data class OneWidgetOffersOverviewResponse(
    val data: OneWidgetOffersData? = null
)

data class OneWidgetOffersData(
    @SerializedName("Offers")
    val offersContainer: OneWidgetOffersContainer? = null
)

data class OneWidgetOffersContainer(
    @SerializedName("select")
    val offers: MutableList<OfferItem>? = null
)
