/*
 * ArticleCombined is a Gson-mapped article record that also acts as a gallery and carousel item.
 * JSON keys map onto prefixed fields, and the interface properties turn those nullable fields into
 * non-null title, description and media. Media comes from the first enclosure when it has a usable
 * URL and known type, otherwise from defaultImageUrl, which is mutable so tile settings can fill
 * it in after parsing. The remaining enclosures form the gallery list.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.views.tile.viewholder.carousel.CarouselItem
import de.galsator.endiosone.foundation.views.tile.viewholder.gallery.GalleryItem
import de.galsator.one.contenthublibrary.SocialMedia

data class ArticleCombined(

    @SerializedName("description")
    val articleDescription: String? = null,

    @SerializedName("title")
    val articleTitle: String? = null,

    @SerializedName("subTitle")
    val articleSubTitle: String? = null,

    val articleType: ArticleType? = null,

    @SerializedName("feedIcon")
    val categoryIcon: String? = null,

    @SerializedName("feedImage")
    val categoryImage: String? = null,

    @SerializedName("feedTitle")
    val categoryTitle: String? = null,

    var defaultImageUrl: String? = null,

    var defaultIconUrl: String ? = null,

    val enclosures: List<ArticleEnclosure>? = null,

    val feedLink: String? = null,

    val feedType: String? = null,

    @SerializedName("link")
    private val localLink: String? = null,

    val pubDate: Long? = null,

    val socialMedia: List<SocialMedia>? = null,
    
    var tileType: String? = null,

) : GalleryItem, CarouselItem {

    /**
     * Strips surrounding whitespace from the raw JSON link; stays null when the JSON had none.
     */
    val link: String?
        get() = localLink?.trim()

    override val title: String
        get() = articleTitle.orEmpty()

    override val description: String
        get() = articleDescription.orEmpty()

    /**
     * A first enclosure of type "image/png" is used directly, while one of type "text/html" maps
     * to UNKNOWN, so the default image is shown instead.
     */
    override val media: MediaSource
        get() = mainMedia?.takeIf { it.mediaType != MediaSource.MediaType.UNKNOWN }
            ?: defaultImageMediaSource

    // All enclosures after the first one, which serves as the main media
    val galleryMediaList: List<MediaSource>
        get() = enclosures?.let {
            // The first enclosure is skipped because it is already shown as the main media.
            val galleryImages = 1
            // coerceAtMost keeps subList in range: with 0 enclosures fromIndex is 0 and the list
            // is empty, and with 3 enclosures items 1 and 2 remain.
            val fromIndex = galleryImages.coerceAtMost(it.size)
            it.subList(fromIndex, it.size).map { item ->  item.toMediaSources() }
        } ?: mutableListOf()

    /**
     * Only the first enclosure is checked, so it is null when that one has a null or blank URL,
     * even if later enclosures have URLs.
     */
    private val mainMedia : MediaSource?
        get() = enclosures
            ?.firstOrNull()
            ?.takeIf { it.url.isNullOrBlank().not() }
            ?.toMediaSources()

    /**
     * The URL is null until defaultImageUrl has been set, for example by applyTileData.
     */
    private val defaultImageMediaSource: MediaSource
        get() = MediaSource(
            mediaType = MediaSource.MediaType.IMAGE,
            url = defaultImageUrl
        )

    enum class ArticleType(val type: String) {
        RSS("rss_2.0"),
        MANUAL("manual"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "RSS_2.0", null or any other string yields
             * UNKNOWN.
             */
            fun fromType(type: String?): ArticleType {
                return when (type) {
                    RSS.type -> RSS
                    MANUAL.type -> MANUAL
                    else -> UNKNOWN
                }
            }
        }
    }
}
