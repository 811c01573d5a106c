/*
 * Turns a garbage type into the shared detail-screen model and opens the garbage detail activity
 * with it. openDetailScreen builds the model with toDetailModel and hands it over through
 * OneDetailService rather than the intent, so it sets it there before starting the activity; only
 * the widget id and the type name travel as extras. toDetailModel puts the header, the
 * description, the sub-description and a gallery together. The header's main content comes from
 * the GarbageType toMediaSource, and each gallery entry comes from the nullable MainMedia variant.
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
        headline = title,
        subHeadline = subTitle,
        mainContent = toMediaSource()
    )

    val description = OneDetailDescriptionModel(
        descriptionText = this.description
    )

    val subDescription = OneDetailDescriptionModel(
        descriptionText = this.subDescription
    )

    // A null additionalMedia gives a null image list rather than an empty one, and mapNotNull
    // drops null entries.
    val gallery = additionalMedia?.mapNotNull { it.toMediaSource() }
    val galleryImages = OneDetailGalleryModel(
        images = gallery
    )

    return OneDetailModel(
        header = model,
        description = description,
        gallery = galleryImages,
        subDescription = subDescription,
    )
}

// Without a usable main media URL, the first additional media is shown as an image.
fun GarbageType.toMediaSource(): MediaSource = MediaSource(
    type = if (mainMedia?.url.isNullOrBlank()) MediaSource.MediaType.IMAGE
        else MediaSource.MediaType.fromType(mainMedia?.mediaType),
    source = mainMedia?.url?.takeIf { it.isNotBlank() } ?: (additionalMedia?.getOrNull(0)?.url ?: ""),
)

/**
 * A null receiver returns null, which is how mapNotNull in toDetailModel skips missing media.
 */
fun MainMedia?.toMediaSource(): MediaSource? = this?.let { MediaSource(
    type = MediaSource.MediaType.fromType(mediaType),
    source = url,
) }
