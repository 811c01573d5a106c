/*
 * Maps an OfferItem into the generic detail screen model and picks the favorite icon drawable.
 * getDetailModel builds the header, info, description, gallery, map, contact and social sections,
 * plus an offer-specific section, from a single offer. It uses only the first validity period,
 * both for the displayed start and end times and for the current-time check in isInTimeRange. The
 * caller supplies the info buttons, which are attached as given.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils

import androidx.annotation.DrawableRes

import de.galsator.endiosone.foundation.theme.domain.attr.color.parseColor
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoButtonModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoTextLineModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.endiosone.oneWidgetOffers.models.overview.OfferItem
import de.galsator.endiosone.oneWidgetOffers.models.overview.toMediaSource
import de.galsator.endiosone.oneWidgetOffers.utils.OneWidgetOffersHelper
import de.galsator.endiosone.oneWidgetOffers.utils.toOneDetailContact
import de.galsator.endiosone.oneWidgetOffersLarge.models.OneWidgetOffersDetailInfoModelLarge

import java.sql.Timestamp

internal object OneWidgetOffersHelperLarge {
    fun getDetailModel(offer: OfferItem, buttonModels: List<OneDetailInfoButtonModel>): OneDetailModel {
        val oneDetailHeaderModel = OneDetailHeaderModel(
            offer.name,
            offer.subTitle,
            offer.toMediaSource()
        )

        // Start and end come only from the first validity period, and both are null when the list
        // is empty. The three nulls fill constructor slots left empty here.
        val oneDetailInfoModel =
            OneDetailInfoModel(
                offer.validityPeriod.firstOrNull()?.startTime, offer.validityPeriod.firstOrNull()?.endTime, null, null, null,
                offer.place?.name, offer.place?.address?.street, offer.place?.address?.postalCode, offer.place?.address?.city
            )

        oneDetailInfoModel.featureBadgeText = offer.featuredText
        oneDetailInfoModel.featureBadgeColor = offer.featuredColor.parseColor()
        // Adds exactly one extra line, which shows the saving text with its drawable.
        oneDetailInfoModel.additionalLines = listOf(
            OneDetailInfoTextLineModel(
                OneWidgetOffersHelper.getSavingText(offer.saving),
                offer.savingDrawableResource
            )
        )
        oneDetailInfoModel.buttons = buttonModels

        // Turns the time frame display off even though start and end times were passed above.
        oneDetailInfoModel.showTimeFrame = false

        val descriptionModel = OneDetailDescriptionModel(offer.offerDescription)

        // Media entries whose toMediaSource returns null are dropped, and a null media list stays
        // null.
        val galleryModel = OneDetailGalleryModel(offer.additionalMedia?.mapNotNull { it.toMediaSource() })

        val mapModel = OneDetailMapModel(
            offer.place?.coordinate?.latitude,
            offer.place?.coordinate?.longitude,
            offer.place?.address?.street,
            offer.place?.address?.postalCode,
            offer.place?.address?.city
        )

        mapModel.title = offer.place?.name
        // Null entries and unconvertible contacts are dropped. With no contact list, the whole
        // contact section is null, unlike the social section below, which falls back to an empty
        // list.
        val contactModel =
            offer.contactDetails?.mapNotNull { it?.toOneDetailContact() }?.let { OneDetailContactModel(it) }

        val socialModel = OneDetailSocialModel(offer.socialMedia?.mapNotNull { it?.toOneDetailContact() }.orEmpty())

        // Offer-specific state for the detail screen. A missing redemption type becomes
        // NOT_REDEEMABLE, and the last argument records whether the current time falls inside the
        // first validity period.
        val detailInfoModel = OneWidgetOffersDetailInfoModelLarge(
                    offer.id,
                    offer.featured,
                    offer.featuredText,
                    offer.featuredColor,
                    OneWidgetOffersHelper.getSavingText(offer.saving),
                    offer.savingDrawableResource,
                    offer.favorite,
                    offer.name,
                    offer.redemptionType ?: "NOT_REDEEMABLE",
                    offer.redemptionUrl,
                    offer.redemptions,
                    offer.redemptionsLeft,
                    offer.almostGone,
                    offer.expirationBadgeText,
                    offer.expirationBadgeColor,
                    offer.showExpirationBadge,
                    offer.rank,
                    isInTimeRange(offer)
                )

        // The three nulls leave the sections between map and contact unset.
        return OneDetailModel(oneDetailHeaderModel, oneDetailInfoModel, descriptionModel, galleryModel,
            mapModel, null, null, null, contactModel, socialModel, detailInfoModel)
    }

    @DrawableRes
    fun getFavoriteIcon(favorite: Boolean): Int {
        return if (favorite) {
            R.drawable.one_widget_offers_favorite
        } else {
            R.drawable.one_widget_offers_favorite_border
        }
    }

    /**
     * Compares the current time with the first validity period, with both bounds exclusive. For
     * example, start 1000 ms, end 2000 ms and now 2000 ms gives false because before(end) fails. A
     * missing start or end also gives false.
     */
    private fun isInTimeRange(offer: OfferItem): Boolean {
        val startTime = offer.validityPeriod.firstOrNull()?.startTime
        val endTime = offer.validityPeriod.firstOrNull()?.endTime
        val currentTime = Timestamp(System.currentTimeMillis())
        var inTimeRange = false

        if ((startTime != null && endTime != null) &&
            (currentTime.after(Timestamp(startTime)) && currentTime.before(Timestamp(endTime)))) {
            inTimeRange = true
        }

        return inTimeRange
    }
}
