/*
 * Holds one offer that Gson builds from JSON (the JSON key "description" fills offerDescription),
 * that Android passes between components as a Parcelable, and that gallery and carousel tiles show
 * through the media, title and description overrides. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them. Nullable values get a leading 0/1 int marker, and
 * nullable lists get a marker followed by a size. Small derived properties pick the savings icon,
 * build an availability label and compare a time range against the first validity period.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselItem
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem
import de.galsator.endiosone.oneWidgetOffers.R
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.Date
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.Place
import de.galsator.one.contenthublibrary.SocialMedia
import de.galsator.endiosone.foundation.model.media.MediaSource.MediaType
import kotlinx.parcelize.parcelableCreator

/**
 * Among the properties, only favorite is a var, so it can change after construction.
 * redemptionsLeft defaults to -1 when no value is supplied.
 */
data class OfferItem(
    val id: Int? = null,
    val name: String? = null,

    @SerializedName("description")
    val offerDescription: String? = null,
    val subTitle: String? = null,
    val mainMedia: MainMedia? = null,
    val additionalMedia: List<MainMedia>? = null,
    val featured: Boolean = false,
    val featuredText: String? = null,
    val featuredColor: String? = null,
    val socialMedia: List<SocialMedia>? = null,
    val contactDetails: List<ContactDetail>? = null,
    val place: Place? = null,
    val category: OneWidgetOffersCategory? = null,
    val saving: OneWidgetOffersSaving? = null,
    val validityPeriod: List<Date> = ArrayList(),
    val displayStartTime: Long? = null,
    val displayEndTime: Long? = null,
    var favorite: Boolean = false,
    val expirationBadgeText: String? = null,
    val expirationBadgeColor: String? = null,
    val showExpirationBadge: Boolean = false,
    val redemptionType: String? = null,
    val redemptionUrl: String? = null,
    val redemptions: Int = 0,
    val redemptionsLeft: Int = -1,
    val rank: Int = 0,
    val almostGone: Boolean = false,
    val defaultImageUrl: String? = null
) : Parcelable, GalleryItem, CarouselItem {
    /**
     * Every read must match writeToParcel in position and kind, or each later value is taken from
     * the wrong offset. For a null id the writer emits only 0, so this reads 0, yields null and
     * leaves the next int for name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OfferItem::class.java.classLoader),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is read only when the marker is non-zero. A null element throws
            // NullPointerException through the !!.
            val size = parcel.readInt()
            val additionalMedia = ArrayList<MainMedia>(size)
            for (i in 0 until size) {
                additionalMedia.add(parcel.readParcelable(OfferItem::class.java.classLoader)!!)
            }
            additionalMedia
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val socialMedia = ArrayList<SocialMedia>(size)
            for (i in 0 until size) {
                socialMedia.add(parcel.readParcelable(OfferItem::class.java.classLoader)!!)
            }
            socialMedia
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val contactDetails = ArrayList<ContactDetail>(size)
            for (i in 0 until size) {
                contactDetails.add(parcel.readParcelable(OfferItem::class.java.classLoader)!!)
            }
            contactDetails
        },
        parcel.readParcelable(OfferItem::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcelableCreator<OneWidgetOffersCategory>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OneWidgetOffersSaving.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<Date>(size).apply {
                // validityPeriod is non-null, so it has no marker: the first int is the size
                // directly, and an empty list is just a 0.
                for (i in 0 until size) {
                    add(parcel.readParcelable(OfferItem::class.java.classLoader)!!)
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Any new field must go in at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(offerDescription)
        parcel.writeString(subTitle)
        parcel.writeParcelable(mainMedia, flags)
        if (additionalMedia == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(additionalMedia.size)
            // map is used only for its side effect of writing each element; the list it returns is
            // dropped.
            additionalMedia.map { parcel.writeParcelable(it, flags) }
        }
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(featuredText)
        parcel.writeString(featuredColor)
        if (socialMedia == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(socialMedia.size)
            socialMedia.map { parcel.writeParcelable(it, flags) }
        }
        if (contactDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(contactDetails.size)
            contactDetails.map { parcel.writeParcelable(it, flags) }
        }
        parcel.writeParcelable(place, flags)
        if (category == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // category writes its own fields inline instead of using writeParcelable, so the
            // reader calls OneWidgetOffersCategory.CREATOR directly and no class name is stored.
            category.writeToParcel(parcel, flags)
        }
        if (saving == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            saving.writeToParcel(parcel, flags)
        }
        // The size is always written, even for an empty list, because the reader always takes it
        // as the first int.
        parcel.writeInt(validityPeriod.size)
        validityPeriod.map { parcel.writeParcelable(it, flags) }
        if (displayStartTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(displayStartTime)
        }
        if (displayEndTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(displayEndTime)
        }
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeString(expirationBadgeText)
        parcel.writeString(expirationBadgeColor)
        parcel.writeInt(if (showExpirationBadge) 1 else 0)
        parcel.writeString(redemptionType)
        parcel.writeString(redemptionUrl)
        parcel.writeInt(redemptions)
        parcel.writeInt(redemptionsLeft)
        parcel.writeInt(rank)
        parcel.writeInt(if (almostGone) 1 else 0)
        parcel.writeString(defaultImageUrl)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override val media: MediaSource
        get() = this.toMediaSource()
    /**
     * A missing name or description becomes an empty string, because the tile interfaces need
     * non-null text.
     */
    override val title: String
        get() = name ?: ""
    override val description: String
        get() = offerDescription ?: ""

    /**
     * The comparison ignores case, so "PERCENTAGE" picks the percent icon. When saving or
     * savingType is null, the null-safe equals returns false and the euro icon is used.
     */
    val savingDrawableResource: Int
        get() = if (saving?.savingType.equals("Percentage", true))
            R.drawable.one_widget_offers_savings_percent
        else
            R.drawable.one_widget_offers_savings_euro

    /**
     * String.format uses the default locale. For example, redemptionsLeft 5 gives "Noch 5
     * verfügbar", and the default -1 gives "Noch -1 verfügbar".
     */
    val availabilityText: String
        get() = String.format("Noch %d verfügbar", redemptionsLeft)

    /**
     * Only the first validity entry is used. It returns true when that period starts before
     * endDateTime, for example startTime 100 against 200. An empty list or a null startTime
     * returns false.
     */
    fun isEndDateTimeValid(endDateTime: Long) = validityPeriod.firstOrNull()?.startTime?.let { it < endDateTime } ?: false

    /**
     * This is the mirror check: the first period must end after startDateTime. Taken together with
     * isEndDateTimeValid, the two test whether the first period overlaps the range.
     */
    fun isStartDateTimeValid(startDateTime: Long) = validityPeriod.firstOrNull()?.endTime?.let { it > startDateTime } ?: false

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<OfferItem> {
        override fun createFromParcel(parcel: Parcel): OfferItem {
            return OfferItem(parcel)
        }

        /**
         * Returns an array filled with nulls, which the framework then populates.
         */
        override fun newArray(size: Int): Array<OfferItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Picks the media for an offer. Main media with a non-blank URL keeps its own type. Otherwise the
 * category image is used, or defaultImageUrl if that image is null or empty.
 */
internal fun OfferItem.toMediaSource(): MediaSource {
    val main = mainMedia

    return if (main?.url?.isNotBlank() == true) {
        val type = MediaType.fromType(main.mediaType)

        MediaSource(mediaType = type, url = main.url)
    } else {
        // Only empty strings are rejected here, so a whitespace-only image URL is still used.
        val url = category?.image
            ?.takeIf(String::isNotEmpty) ?: defaultImageUrl

        MediaSource(mediaType = MediaType.IMAGE, url = url)
    }
}

/** The media source of one of an offer's media entries (e.g. its additional images). */
internal fun MainMedia.toMediaSource(): MediaSource = MediaSource(mediaType = MediaType.fromType(mediaType), url = url)
