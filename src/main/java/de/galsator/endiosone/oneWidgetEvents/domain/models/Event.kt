/*
 * Event record that Gson fills from JSON, mapping "description" and "eventDates" onto differently
 * named fields, and that also serves as a map cluster item, gallery item and carousel item. The
 * interface properties are computed on every read from the stored fields, so nulls in the data
 * show up as empty strings instead of failing.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselItem
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem
import de.galsator.one.contenthublibrary.Category
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.Date
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.Place
import de.galsator.one.contenthublibrary.SocialMedia
import android.content.Context
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContactModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailMapModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetEvents.ui.details.EventsDetailsActivity

data class Event(
    val id: String? = null,
    val subTitle: String? = null,
    @SerializedName ("description")
    val eventDescription: String? = null,
    @SerializedName ("eventDates")
    var dates: List<Date>? = null,
    var place: Place? = null,

    val name: String? = null,
    val socialMedia: List<SocialMedia>? = null,
    val contactDetails: List<ContactDetail>? = null,

    val mainMedia: MainMedia? = null,
    val additionalMedia: List<MainMedia>? = null,

    val category: Category? = null,

    val featured: Boolean = false,
    val featuredText: String? = null,
    val featuredColor: String? = null,
    var defaultEventImage: String? = null
) : EventMapItem() {
    override val media: MediaSource
        get() = toMediaSource()

    override val title: String
        get() = name ?: ""

    override val description: String
        get() = eventDescription ?: ""

    /**
     * Uses the place's coordinate when place, coordinate, latitude and longitude all exist, and
     * otherwise falls back to latitude 0, longitude 0 rather than returning null.
     */
    override fun getPosition(): LatLng =
        place?.coordinate?.let {
            LatLng(it.latitude ?: return@let null, it.longitude ?: return@let null)
        } ?: LatLng(.0, .0)

    /**
     * Map markers get no snippet text and a fixed z-index of 1.
     */
    override fun getSnippet(): String =
        ""

    override fun getZIndex(): Float =
        1f
}

/*
 * Extension functions that turn a content-hub Event into the generic detail-screen model and open
 * that screen. openDetailScreen builds the model with toDetailModel, stores it on
 * OneDetailService, then starts EventsDetailsActivity for the widget. toDetailModel assembles the
 * header, info, description, gallery, map, contact and social sections. It takes images from the
 * media converters and addresses from Place.getStreet, and attaches the Event itself.
 */
fun Event.toMediaSource(): MediaSource {

    // A null, empty or whitespace URL goes to the fallback, where ifEmpty only catches an empty
    // category image, so a whitespace-only one is still used.
    return if (!this.mainMedia?.url.isNullOrBlank()) {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(this.mainMedia?.mediaType),
            url = this.mainMedia?.url
        )
    } else {
        // Fall back to the category image, then to the default event image
        MediaSource(
            mediaType = MediaSource.MediaType.IMAGE,
            url = this.category?.image?.ifEmpty { this.defaultEventImage }
                ?: this.defaultEventImage
        )
    }
}

fun Event.openDetailScreen(
    context: Context,
    widgetId: Long
) {
    // The model is stored before the activity is launched, so it is already set when the screen
    // starts.
    OneDetailService.setDetailModel(
        this.toDetailModel()
    )
    context.startActivity(
        EventsDetailsActivity.callingIntent(
            context, widgetId,
        )
    )
}

fun Event.toDetailModel(): OneDetailModel {

    // Only the first date supplies start and end times, and a null or empty list leaves both null.
    val eventDate = this.dates?.firstOrNull()

    val header = OneDetailHeaderModel(
        name = this.name,
        subTitle = this.subTitle,
        mediaSource = this.toMediaSource()
    )

    // Organizer email is the info of the first EMAIL contact, or null. The street goes through
    // getStreet, so a missing street falls back to postal code and city, while the map section
    // keeps the raw street.
    val info = OneDetailInfoModel(
        startDate = eventDate?.startTime,
        endDate = eventDate?.endTime,

        name = this.name,
        description = this.eventDescription,

        email = getContactDetailModel(
            this.contactDetails,
            "EMAIL"
        )?.url,

        placeName = this.place?.name,
        placeStreet = this.place?.getStreet(),
        placeZip = this.place?.address?.postalCode,
        placeCity = this.place?.address?.city,
    )

    val descriptions = OneDetailDescriptionModel(
        description = this.eventDescription
    )

    // Null entries convert to null and mapNotNull drops them; a null list leaves mediaSources
    // null.
    val gallery = OneDetailGalleryModel(
        mediaSources = this.additionalMedia?.mapNotNull { it.toMediaSource() }
    )

    val map = OneDetailMapModel(
        latitude = this.place?.coordinate?.latitude,
        longitude = this.place?.coordinate?.longitude,
        street = this.place?.address?.street,
        zip = this.place?.address?.postalCode,
        city = this.place?.address?.city,
    )

    // The contact section is null when contactDetails is null, but the social section always
    // exists, with an empty list when socialMedia is null.
    return OneDetailModel(
        headerModel = header,
        infoModel = info,
        descriptionModel = descriptions,
        galleryModel = gallery,
        mapModel = map,

        contactModel = this.contactDetails?.let {
            OneDetailContactModel(
                contacts = it.mapNotNull { contact -> contact?.toOneDetailContact() }
            )
        },

        socialModel = OneDetailSocialModel(
            contacts = this.socialMedia?.mapNotNull { it?.toOneDetailContact() }
                ?: listOf()
        ),
        customModel = this
    )

}

/**
 * Example: blank street, postal code "10115", city "Berlin" gives "10115 Berlin". With no postal
 * code it gives "Berlin", and a null city returns null.
 */
fun Place.getStreet(): String? {
    // Prefer the street; otherwise build "postalCode city" from the address
    val street = this.address?.street?.takeIf { it.isNotBlank() }
    if (street != null) return street
    val city = this.address?.city ?: return null

    return buildString {
        if (!this@getStreet.address?.postalCode.isNullOrBlank()) {
            append(this@getStreet.address?.postalCode + " ")
        }
        append(city)
    }
}

fun getContactDetailModel(
    contactDetails: List<ContactDetail?>?,
    type: String
): OneDetailContact? {
    // Takes the first non-null entry whose type matches exactly; no match or a null list yields
    // null.
    return contactDetails?.firstOrNull { it?.contactType == type }
        ?.let { contactDetail ->
            OneDetailContact(
                title = contactDetail?.title,
                url = contactDetail?.contactInfo,
                type = contactDetail?.contactType ?: ""
            )
        }
}

fun ContactDetail.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(
        title = this.title,
        url = this.contactInfo,
        type = this.contactType ?: ""
    )
}

fun SocialMedia.toOneDetailContact(): OneDetailContact {
    return OneDetailContact(
        title = this.title,
        url = this.socialMediaUrl,
        type = this.socialMediaType ?: ""
    )
}

/**
 * A null receiver yields null, which lets callers drop missing media with mapNotNull.
 */
fun MainMedia?.toMediaSource(): MediaSource? {
    return this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(it.mediaType),
            url = it.url
        )
    }
}
