/*
 * Offers-specific part of the detail screen's model (OneDetailModel.customModel): the offer id, its
 * featured badge (shown when featured, with text and colour) and one extra info line with icon.
 */
package de.galsator.endiosone.oneWidgetOffers.models

open class OneWidgetOffersDetailInfoModel(
    val id: Int? = null,
    val featured: Boolean = false,
    val featuredText: String? = null,
    val featuredColor: String? = null,
    val additionalInfo: String? = null,
    val additionalInfoIcon: Int = 0
)
