/*
 * These extension functions turn a parsed article into detail-screen models and navigation
 * actions. openDetailScreen builds an OneDetailModel from the article, its gallery enclosures and
 * its social links, then hands it to OneDetailService before launching the detail activity.
 * Enclosures become MediaSource values by matching their MIME-like type text. applyTileData copies
 * tile settings onto the same instance, so defaults must be applied before media falls back to the
 * default image.
 */
@file:JvmName("ArticleCombinedKt")

package de.galsator.endiosone.oneWidgetNews.domain.model

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneDetailActivity.models.OneDetailContact
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailSocialModel
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.one.contenthublibrary.SocialMedia

fun ArticleCombined.openDetailScreen(mediaSource: MediaSource?, context: Context) {
    // The model is stored first because the Intent below carries no extras for the activity to
    // read it from.
    OneDetailService.setDetailModel(detailModel = toDetailModel(mediaSource))
    context.startActivity(Intent(context, OneDetailActivity::class.java))
}

fun ArticleCombined.openLink(widgetLinkService: OneWidgetLinkService){
    // A missing link becomes an empty web URL rather than skipping navigation.
    val destination = OneWidgetLinkService.Destination.WebUrl(link.orEmpty())
    widgetLinkService.navigateTo(
        OneWidgetLinkService.NavigationParams(
            source = OneWidgetLinkService.Source.Other,
            destination = destination
        )
    )
}

fun ArticleEnclosure.toMediaSources(): MediaSource {
    // The checks run in order and are case-sensitive: "application/pdf" gives PDF, "image/jpeg"
    // gives IMAGE, and "Image/PNG" gives UNKNOWN.
    val mediaType = when {
        type == null -> MediaSource.MediaType.UNKNOWN
        type.contains("pdf") -> MediaSource.MediaType.PDF
        type.contains("video") -> MediaSource.MediaType.VIDEO
        type.contains("image") -> MediaSource.MediaType.IMAGE
        else -> MediaSource.MediaType.UNKNOWN
    }
    return MediaSource(
        mediaType = mediaType,
        url = url
    )
}



/**
 * The header shows the media passed in by the caller rather than the media property, and the
 * gallery excludes the first enclosure.
 */
fun ArticleCombined.toDetailModel(mediaSource: MediaSource?) : OneDetailModel {
    return OneDetailModel(
        headerModel = OneDetailHeaderModel(
            name = articleTitle,
            subTitle =  articleSubTitle,
            mediaSource = mediaSource
        ),
        descriptionModel = OneDetailDescriptionModel(
            description = articleDescription,
        ),
        galleryModel = OneDetailGalleryModel(
            mediaSources = galleryMediaList
        ),
        socialModel = OneDetailSocialModel(
            contacts = socialMedia?.map { it.toOneDetailContact() } ?: emptyList()
        )
    )
}

/**
 * A null social media type becomes an empty string, while the title and URL are copied as they
 * are.
 */
fun SocialMedia.toOneDetailContact() : OneDetailContact {
    return OneDetailContact(
        title = this.title,
        url = this.socialMediaUrl,
        type = this.socialMediaType.orEmpty()
    )
}

/**
 * Mutates this article and returns it, so the call can be chained after parsing.
 */
fun ArticleCombined.applyTileData(tileData: TileData): ArticleCombined {
    defaultImageUrl = tileData.defaultImage
    defaultIconUrl = tileData.configValue("icon")
    tileType = tileData.type
    return this
}
