/*
 * Holds one content entry read from JSON through Gson's SerializedName keys and turns it into the
 * sectioned model of the detail screen. getDetailModel fills each section straight from the
 * properties and uses the private extensions to map contact and social entries into
 * OneDetailContact. The description, opening hours and contact sections become null when their
 * source is null or empty. The header, info, gallery, map and social models are always built, even
 * if every value inside them is null.
 */
package de.galsator.onewidgetcontent.models.content

import com.google.gson.annotations.SerializedName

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
import de.galsator.one.contenthublibrary.Category
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.OpenPeriodsItem
import de.galsator.one.contenthublibrary.OpeningHoursItem
import de.galsator.one.contenthublibrary.Place
import de.galsator.one.contenthublibrary.SocialMedia
import de.galsator.onewidgetcontent.models.extensions.toMediaSource
import de.galsator.onewidgetcontent.util.OneWidgetContentHelper

/**
 * Every property is nullable or has a default. logoUrl is filled from the JSON key logo.
 */
data class OneWidgetContentItem(
    @SerializedName("additionalImages")
    val additionalImages: List<AdditionalImagesItem?>? = null,
    @SerializedName("additionalMedia")
    val additionalMedia: List<MainMedia?>? = null,
    @SerializedName("openPeriods")
    val openPeriods: List<OpenPeriodsItem?> = ArrayList(),
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("mainMedia")
    val mainMedia: MainMedia? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("openingHours")
    val openingHours: List<OpeningHoursItem?>? = null,
    @SerializedName("socialMedia")
    val socialMedia: List<SocialMedia?>? = null,
    @SerializedName("contactDetails")
    val contactDetails: List<ContactDetail?>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("logo")
    val logoUrl: String? = null,
    @SerializedName("place")
    val place: Place? = null,
    @SerializedName("category")
    val category: Category? = null,
) {
    /**
     * The info email is the url of the first contact whose type is EMAIL, so duplicates after it
     * are ignored. Opening hours are converted by OneWidgetContentHelper only for a non-empty
     * list. Contacts are sorted by two boolean keys where false comes first and the sort is
     * stable: the types WEBSITE_URL, EMAIL, PHONE_NUMBER come out as PHONE_NUMBER, EMAIL,
     * WEBSITE_URL.
     */
    val detailModel: OneDetailModel get() = OneDetailModel(
        headerModel = OneDetailHeaderModel(
            name = name,
            subTitle = subTitle,
            mediaSource = mainMedia.toMediaSource(),
        ),
        infoModel = OneDetailInfoModel(
            name = name,
            description = description,
            email = (contactDetails?.find { it?.contactType == "EMAIL" })
                ?.toOneDetailContact()?.url,
            placeName = place?.name,
            placeStreet = place?.address?.street,
            placeZip = place?.address?.postalCode,
            placeCity = place?.address?.city,
        ),
        descriptionModel = description?.takeIf { it.isNotEmpty() }?.let {
            // An empty description string yields no description section, the same as null.
            OneDetailDescriptionModel(description = it)
        },
        // Falls back to the additional media when no additional image URL is present
        galleryModel = additionalImages?.mapNotNull { it?.image }.let { images ->
            OneDetailGalleryModel(
                mediaSources = if (!images.isNullOrEmpty()) {
                    // images is null when additionalImages is null, and empty when every entry or
                    // its image is null. For example, [null, item without image] gives an empty
                    // list, so the fallback branch runs.
                    images.map {
                        // Every URL gets the same first argument 0 and the type IMAGE.
                        MediaSource(0, MediaSource.MediaType.IMAGE, it)
                    }
                } else {
                    // Media that map to null are dropped. If additionalMedia is also null, the
                    // gallery holds a null list rather than an empty one.
                    additionalMedia?.mapNotNull { it.toMediaSource() }
                },
            )
        },
        mapModel = OneDetailMapModel(
            latitude = place?.coordinate?.latitude,
            longitude = place?.coordinate?.longitude,
            street = place?.address?.street,
            zip = place?.address?.postalCode,
            city = place?.address?.city,
        ),
        openingHoursModel = openingHours
            ?.takeIf { it.isNotEmpty() }
            ?.let { OneDetailOpeningHoursModel(weekdays = OneWidgetContentHelper.getDetailOpeningHours(it.filterNotNull())) },
        contactModel = contactDetails
            ?.mapNotNull { it?.toOneDetailContact() }
            ?.sortedByType()
            ?.let { OneDetailContactModel(contacts = it) },
        socialModel = OneDetailSocialModel(contacts = socialMedia
            ?.mapNotNull { it?.toOneDetailContact() } ?: emptyList()),
    )

    /**
     * The label prefers a non-empty title and otherwise uses contactInfo. The url is always
     * contactInfo with trailing whitespace removed, so a title "" and a contactInfo "040 123 "
     * give label and url "040 123". A missing type becomes an empty string, which sorts among the
     * middle group.
     */
    private fun ContactDetail.toOneDetailContact() = OneDetailContact(
        title = title?.takeIf { it.isNotEmpty() } ?: contactInfo?.trimEnd(),
        url = contactInfo?.trimEnd(),
        type = contactType ?: "",
    )

    /**
     * Social entries keep title and URL exactly as received, with no trimming; only a missing type
     * is replaced by an empty string.
     */
    private fun SocialMedia.toOneDetailContact() = OneDetailContact(
        title = title,
        type = socialMediaType ?: "",
        url = socialMediaUrl,
    )

    // Phone numbers first, website URLs last
    private fun List<OneDetailContact>.sortedByType() = sortedWith(
        compareBy<OneDetailContact> { it.type != "PHONE_NUMBER" }
            .thenBy { contact -> contact.type == "WEBSITE_URL" },
    )
}
