/*
 * Gson-mapped content entry whose fields are all optional, turned by getDetailModel into the
 * OneDetailModel a detail screen shows. getDetailModel fills header, info, description, gallery
 * and social sections from the same fields, so name and description each appear in two sections.
 * The caller's defaultImageUrl is handed only to the header image conversion.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailInfoTextLineModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.adapter.toMediaSource
import de.galsator.one.contenthublibrary.AdditionalImagesItem
import de.galsator.one.contenthublibrary.MainMedia
import de.galsator.one.contenthublibrary.SocialMedia

data class SelectItem(
    @SerializedName("mainMedia")
    val mainMedia: MainMedia? = null,

    @SerializedName("additionalMedia")
    val additionalMedia: List<MainMedia>? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null,

    @SerializedName("additionalImages")
    val additionalImages: List<AdditionalImagesItem?>? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("subContentType")
    val subContentType: String? = null,

    @SerializedName("socialMedia")
    val socialMedia: List<SocialMedia?>? = null,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("icon")
    val icon: String? = null
) {
    fun getDetailModel(defaultImageUrl: String?): OneDetailModel {
        // When mainMedia is null the header gets a null imageModel, because the default URL is
        // used only inside toMediaSource.
        val headerModel = OneDetailHeaderModel(name = name, subTitle = subTitle, mediaSource = mainMedia?.toMediaSource(defaultImageUrl))
        val infoModel = OneDetailInfoModel(name = name, description = description)
            .apply {
                // The price line is added only when price is non-null; an empty string still
                // produces a line with the price icon.
                if (price != null)
                    additionalLines = listOf(OneDetailInfoTextLineModel(price, R.drawable.one_widget_public_transport_prices))
            }

        val descriptionModel = OneDetailDescriptionModel(description)

        // Prefer the additional image URLs; fall back to the additional media when there are none
        val galleryModel = additionalImages
            ?.mapNotNull { it?.image }
            ?.takeIf { it.isNotEmpty() }?.map { it.toMediaSource() }
            ?: additionalMedia?.mapNotNull { it.toMediaSource() }
        // Null social entries are dropped and a null list becomes empty, so the social section
        // always gets a list; the gallery can be null when both image sources are absent.
        val socialModel = socialMedia
            ?.mapNotNull { it?.toOneDetailContact() }
            .orEmpty()
        return OneDetailModel(
            headerModel = headerModel,
            infoModel = infoModel,
            descriptionModel = descriptionModel,
            galleryModel = OneDetailGalleryModel(galleryModel),
            socialModel = OneDetailSocialModel(socialModel)
        )
    }

    /**
     * A missing social media type becomes an empty string, while title and URL are passed through
     * unchanged.
     */
    private fun SocialMedia.toOneDetailContact(): OneDetailContact = OneDetailContact(title, socialMediaUrl, socialMediaType ?: "")
}
