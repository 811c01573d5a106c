/*
 * Event record that Gson fills from JSON, mapping "description" and "eventDates" onto differently
 * named fields, and that also serves as a map cluster item, gallery item and carousel item. The
 * interface properties are computed on every read from the stored fields, so nulls in the data
 * show up as empty strings instead of failing.
 */
package de.galsator.endiosone.oneWidgetEvents.domain.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselItem
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem
import de.galsator.one.contenthublibrary.Category
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.Date
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.Place
import de.galsator.one.contenthublibrary.SocialMedia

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
) : ClusterItem, GalleryItem, CarouselItem {
    override val media: MediaSource
        get() = toMediaSource()

    override val title: String
        get() = name ?: ""

    override val description: String
        get() = eventDescription ?: ""

    /**
     * Uses the place's coordinate when both place and coordinate exist, and otherwise falls back
     * to latitude 0, longitude 0 rather than returning null.
     */
    override val position: LatLng
        get() = place?.coordinate?.let { LatLng(it.latitude!!, it.longitude!!) } ?: LatLng(.0, .0)

    /**
     * Map markers get no snippet text and a fixed z-index of 1.
     */
    override val snippet: String
        get() = ""

    override val zIndex: Float
        get() = 1f
}
