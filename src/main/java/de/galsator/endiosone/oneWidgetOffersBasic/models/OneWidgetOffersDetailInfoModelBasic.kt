package de.galsator.endiosone.oneWidgetOffersBasic.models

import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersDetailInfoModel

/*
 *
 * OfferInfo
 *
 */

class OneWidgetOffersDetailInfoModelBasic(
    id: Int? = null,
    featured: Boolean = false,
    featuredText: String? = null,
    featuredColor: String? = null,
    additionalInfo: String? = null,
    additionalInfoIcon: Int = 0
) : OneWidgetOffersDetailInfoModel(
    id,
    featured,
    featuredText,
    featuredColor,
    additionalInfo,
    additionalInfoIcon
)
