/*
 * Turns one OfferItem into the OneDetailModel for a detail screen by building each section model
 * separately from the offer's fields and returning them together. Place data feeds both the info
 * and the map sections. The badge and saving fields are written twice: onto the generic info model
 * and into the offers-specific custom info model. Missing nested data gives null fields rather
 * than failures. Two exceptions apply: the contact section becomes entirely null when
 * contactDetails is null, and the gallery gets null images when additionalMedia is null.
 */
package de.galsator.endiosone.oneWidgetOffersBasic.utils

import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoTextLineModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.toMediaSource
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper
import de.galsator.endiosone.oneWidgetOffers.utils.toOneDetailContact
import de.galsator.endiosone.oneWidgetOffersBasic.models.OneWidgetOffersDetailInfoModelBasic

object OneWidgetOffersHelperBasic {
    fun getDetailModel(offer: OfferItem): OneDetailModel {
        val headerModel = OneDetailHeaderModel(
            name = offer.name,
            subTitle = offer.subTitle,
            mediaSource = offer.toMediaSource()
        )

        // Only the first validity period is used, so an empty list gives null start and end.
        val infoModel = OneDetailInfoModel(
            startDate = offer.validityPeriod.firstOrNull()?.startTime,
            endDate = offer.validityPeriod.firstOrNull()?.endTime,
            placeName = offer.place?.name,
            placeStreet = offer.place?.address?.street,
            placeZip = offer.place?.address?.postalCode,
            placeCity = offer.place?.address?.city
        ).apply {
            featureBadgeText = offer.featuredText
            // The color is parsed here, but the custom model below receives the raw featuredColor.
            featureBadgeColor = offer.featuredColor.parseColor()
            // Always exactly one extra line, holding the saving text and its icon.
            additionalLines = listOf(
                OneDetailInfoTextLineModel(
                    text = OneWidgetOffersHelper.getSavingText(offer.saving),
                    icon = offer.savingDrawableResource
                )
            )
            showTimeFrame = false
        }

        val descriptionModel = OneDetailDescriptionModel(
            description = offer.offerDescription
        )

        // A null additionalMedia leaves images null, and media items that map to no source are
        // dropped.
        val galleryModel = OneDetailGalleryModel(
            mediaSources = offer.additionalMedia?.mapNotNull { it.toMediaSource() }
        )

        val mapModel = OneDetailMapModel(
            latitude = offer.place?.coordinate?.latitude,
            longitude = offer.place?.coordinate?.longitude,
            street = offer.place?.address?.street,
            zip = offer.place?.address?.postalCode,
            city = offer.place?.address?.city
        )

        // No contact section at all when the offer has no contact details
        val contactModel = offer.contactDetails?.let { details ->
            OneDetailContactModel(
                contacts = details.mapNotNull { it?.toOneDetailContact() }
            )
        }

        // Unlike contacts, the social section always exists: it is an empty list when socialMedia
        // is null, and null entries are skipped.
        val socialModel = OneDetailSocialModel(
            contacts = offer.socialMedia?.mapNotNull { it?.toOneDetailContact() } ?: emptyList()
        )

        // Here showBadge follows offer.featured, while the info model above sets its badge text
        // whatever that flag is.
        val customInfoModel = OneWidgetOffersDetailInfoModelBasic(
            featuredText = offer.featuredText,
            featured = offer.featured,
            featuredColor = offer.featuredColor,
            additionalInfo = OneWidgetOffersHelper.getSavingText(offer.saving),
            additionalInfoIcon = offer.savingDrawableResource
        )

        return OneDetailModel(
            headerModel = headerModel,
            infoModel = infoModel,
            descriptionModel = descriptionModel,
            galleryModel = galleryModel,
            mapModel = mapModel,
            contactModel = contactModel,
            socialModel = socialModel,
            customModel = customInfoModel
        )
    }
}
