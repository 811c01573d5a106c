/*
 * Plain data for one garbage type. Every field is nullable and defaults to null, so any subset of
 * fields may be supplied.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.models

import android.content.Context
import android.content.Intent
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.oneDetailActivity.models.OneDetailDescriptionModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailGalleryModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailHeaderModel
import de.galsator.endiosone.oneDetailActivity.models.OneDetailModel
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageDetailActivity
import de.galsator.one.contenthublibrary.MainMedia

data class GarbageType(
    val id: Long? = null,
    val name: String? = null,
    val color: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val description: String? = null,
    val subDescription: String? = null,
    val mainMedia: MainMedia? = null,
    val additionalMedia: List<MainMedia>? = null
)

/*
 * Turns a garbage type into the shared detail-screen model and opens the garbage detail activity
 * with it. openDetailScreen builds the model with toDetailModel and hands it over through
 * OneDetailService rather than the intent, so it sets it there before starting the activity; only
 * the widget id and the type name travel as extras. toDetailModel puts the header, the
 * description, the sub-description and a gallery together. The header's main content comes from
 * the GarbageType toMediaSource, and each gallery entry comes from the nullable MainMedia variant.
 */
fun GarbageType.openDetailScreen(context: Context, widgetId: Long) {
    val model = toDetailModel()
    OneDetailService.setDetailModel(model)
    val intent = Intent(context, GarbageDetailActivity::class.java).apply {
        putExtra("widgetIdChanged", widgetId)
        putExtra("garbageTypeName", name)
    }
    context.startActivity(intent)
}

fun GarbageType.toDetailModel(): OneDetailModel {
    val model = OneDetailHeaderModel(
        name = title,
        subTitle = subTitle,
        mediaSource = toMediaSource()
    )

    val description = OneDetailDescriptionModel(
        description = this.description
    )

    val subDescription = OneDetailDescriptionModel(
        description = this.subDescription
    )

    // A null additionalMedia gives a null image list rather than an empty one, and mapNotNull
    // drops null entries.
    val gallery = additionalMedia?.mapNotNull { it.toMediaSource() }
    val galleryImages = OneDetailGalleryModel(
        mediaSources = gallery
    )

    return OneDetailModel(
        headerModel = model,
        descriptionModel = description,
        galleryModel = galleryImages,
        customModel = subDescription,
    )
}

// Without a usable main media URL, the first additional media is shown as an image.
fun GarbageType.toMediaSource(): MediaSource = MediaSource(
    mediaType = if (mainMedia?.url.isNullOrBlank()) MediaSource.MediaType.IMAGE
        else MediaSource.MediaType.fromType(mainMedia?.mediaType),
    url = mainMedia?.url?.takeIf { it.isNotBlank() } ?: (additionalMedia?.getOrNull(0)?.url ?: ""),
)

/**
 * A null receiver returns null, which is how mapNotNull in toDetailModel skips missing media.
 */
fun MainMedia?.toMediaSource(): MediaSource? = this?.let { MediaSource(
    mediaType = MediaSource.MediaType.fromType(mediaType),
    url = url,
) }
