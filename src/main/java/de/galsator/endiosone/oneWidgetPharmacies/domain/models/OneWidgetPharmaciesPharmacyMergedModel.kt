/*
 * Represents one pharmacy as a map cluster marker and turns it into the sectioned model for the
 * detail screen. Clustering reads the title and position through the ClusterItem overrides.
 * getDetailModel builds the header, info, map, opening hours, contact, social and gallery sections
 * from the mutable fields. Callers supply the emergency text template, the date format and a
 * fallback image URL. The emergency service text is built once and reused in the info section and
 * as a fallback description.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailOpeningHoursModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.one.contenthublibrary.AdditionalImagesItem
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.SocialMedia

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every field is a var with a default, so an instance can be created empty and filled later; until
 * coordinates are set, the marker sits at latitude 0.0, longitude 0.0.
 */
data class OneWidgetPharmaciesPharmacyMergedModel(
    var id: Int = 0,
    var name: String = "",
    var subTitle: String = "Notdienst",
    var description: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var street: String = "",
    var city: String = "",
    var zipCode: String = "",
    var mainMedia: MainMedia? = null,
    var weekdays: List<String>? = null,

    var socialMedia: List<SocialMedia?>? = null,
    var contactDetails: List<ContactDetail?>? = null,

    var emergencyServiceStart: Long? = null,
    var emergencyServiceEnd: Long? = null,
    var additionalMedia: List<MainMedia>? = null,

    var additionalImages: List<AdditionalImagesItem?>? = null,
) : ClusterItem {
    override fun getTitle(): String {
        return name
    }

    /**
     * Markers get an empty snippet, so only the name is shown as marker text.
     */
    override fun getSnippet(): String {
        return ""
    }

    /**
     * Returning null sets no explicit z-index for this marker.
     */
    override fun getZIndex(): Float? {
        return null
    }

    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Builds a new detail model on each call from the current field values; nothing on this
     * instance is changed.
     */
    fun getDetailModel(emergencyDescription: String, dateFormat: SimpleDateFormat, defaultImageUrl: String): OneDetailModel {
        val galleryImages = additionalImages?.mapNotNull { it?.image }
        // The default image URL is used when mainMedia is null, and also when its conversion
        // returns null.
        val mainImages = mainMedia?.toMediaSource(defaultImageUrl) ?: MediaSource(
            mediaType = MediaSource.MediaType.IMAGE,
            url = defaultImageUrl
        )

        val emergencyStartDate = emergencyServiceStart?.let { Date(it) }
        val emergencyEndDate = emergencyServiceEnd?.let { Date(it) }
        // Both timestamps must be present, otherwise the text is empty. emergencyDescription is a
        // format string that takes the formatted start and then the end, e.g. "from %s to %s"
        // becomes "from <start> to <end>".
        val emergencyDate = if (emergencyStartDate != null && emergencyEndDate != null) {
            String.format(emergencyDescription, dateFormat.format(emergencyStartDate), dateFormat.format(emergencyEndDate))
        } else {
            ""
        }


        val headerModel = OneDetailHeaderModel(
            name = name,
            mediaSource = mainImages
        )
        val infoModel = OneDetailInfoModel(
            name = name,
            description = emergencyDate,
            email = contactDetails?.firstOrNull { it?.contactType == "EMAIL" }?.toOneDetailContact()?.url,
            placeName = name,
            placeStreet = street,
            placeZip = zipCode,
            placeCity = city
        )

        val mapModel = OneDetailMapModel(
            latitude = latitude,
            longitude = longitude,
            street = street,
            zip = zipCode,
            city = city
        )

        val openingHoursModel = OneDetailOpeningHoursModel(
            weekdays = weekdays,

        )
        // The contact section is null only when contactDetails is null; a list holding only nulls
        // gives an empty section.
        val contactModel = contactDetails?.let { details ->
            OneDetailContactModel(details.mapNotNull { it?.toOneDetailContact() })
        }


        // Unlike contacts, the social section always exists and holds an empty list when
        // socialMedia is null.
        val socialModel =
            OneDetailSocialModel(socialMedia?.mapNotNull { it?.toOneDetailContact() } ?: emptyList())

        // Image links take precedence; additional media is only used when there are none
        val galleryModel = OneDetailGalleryModel(
            mediaSources = if (!galleryImages.isNullOrEmpty()) {
                // Every gallery item is created with the same leading value 0.
                galleryImages.map { link ->
                    MediaSource(
                        0,
                        url = link,
                        mediaType = MediaSource.MediaType.IMAGE
                    )
                }
            } else {
                // The gallery is null when there are no image links and additionalMedia is null.
                additionalMedia?.mapNotNull { it.toMediaSource(defaultImageUrl) }
            }
        )


        val detailModel = OneDetailModel(
            headerModel = headerModel,
            infoModel = infoModel,
            galleryModel = galleryModel,
            mapModel = mapModel,
            openingHoursModel = openingHoursModel,
            contactModel = contactModel,
            socialModel = socialModel
        )
        // The pharmacy's own description wins; the emergency text is used only when that is empty;
        // with neither, descriptionModel is left unset.
        if (description.isNotEmpty()) {

            detailModel.descriptionModel = OneDetailDescriptionModel(
                description = description
            )
        } else if (emergencyDate.isNotEmpty()) {
            detailModel.descriptionModel = OneDetailDescriptionModel(
                description = emergencyDate
            )
        }

        return detailModel


    }
}

private fun ContactDetail.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(title, contactInfo, contactType.orEmpty())
}

private fun SocialMedia.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(title, socialMediaUrl, socialMediaType.orEmpty())
}

/**
 * A null receiver gives null, not a placeholder. Only a missing url falls back, so media with a
 * null url gets defaultImageUrl.
 */
fun MainMedia?.toMediaSource(defaultImageUrl: String): MediaSource? {
    return this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(it.mediaType),
            url = it.url ?: defaultImageUrl
        )
    }
}
