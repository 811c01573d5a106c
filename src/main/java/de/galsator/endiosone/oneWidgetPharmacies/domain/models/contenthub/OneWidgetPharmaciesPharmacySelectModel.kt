/*
 * Describes one pharmacy entry parsed by Gson from the content hub response. It combines plain
 * text fields with content hub library types for contacts, social media, opening hours, place and
 * media.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub

import com.google.gson.annotations.SerializedName

import de.galsator.one.contenthublibrary.AdditionalImagesItem
import de.galsator.one.contenthublibrary.ContactDetail
import de.galsator.one.contenthublibrary.Date
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.OpeningHoursItem
import de.galsator.one.contenthublibrary.Place
import de.galsator.one.contenthublibrary.SocialMedia

/**
 * Not every parameter has a default, so there is no no-arg constructor and Gson allocates the
 * object without running defaults. A missing key can leave null even in the String fields. Kotlin
 * callers must pass openingHours, openPeriods, place and mainMedia. Of these, place and mainMedia
 * may be null.
 */
data class OneWidgetPharmaciesPharmacySelectModel(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("subTitle")
    val subTitle: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("socialMedia")
    val socialMedia: List<SocialMedia>? = null,

    @SerializedName("contactDetails")
    val contactDetails: List<ContactDetail>? = null,

    @SerializedName("openingHours")
    val openingHours: List<OpeningHoursItem>,

    @SerializedName("openPeriods")
    val openPeriods: List<Date>,

    @SerializedName("place")
    val place: Place?,

    @SerializedName("mainMedia")
    val mainMedia: MainMedia?,

    @SerializedName("additionalMedia")
    val additionalMedia: List<MainMedia>? = null,

    @SerializedName("additionalImages")
    val additionalImages: List<AdditionalImagesItem>? = null,

)
