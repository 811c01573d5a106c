/*
 * Converts content-hub media into media sources and holds the loading options that all of those
 * sources share.
 */
@file:JvmName("CityGuideHelperKt")

package de.galsator.endiosone.oneWidgetCityGuide.util

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.one.contenthublibrary.MainMedia

/**
 * A single options instance with placeholder and error enabled, assigned to every source that
 * toMediaSource returns.
 */
internal val DEFAULT_LOADING_OPTIONS: ImageLoadingOptions =
    ImageLoadingOptions.Builder().withPlaceHolder().withError().build()

/**
 * Maps [MainMedia] to [MediaSource], falling back to an image with [defaultImageUrl]
 * when there is no media or its url is blank.
 */
internal fun MainMedia?.toMediaSource(defaultImageUrl: String): MediaSource {
    // Example: a media whose url is only spaces is treated like a null media and becomes an IMAGE
    // source at defaultImageUrl, whatever its own type.
    val source = if (this != null && !url.isNullOrBlank()) {
        MediaSource(mediaType = MediaSource.MediaType.fromType(mediaType), url = url)
    } else {
        MediaSource(mediaType = MediaSource.MediaType.IMAGE, url = defaultImageUrl)
    }
    return source.apply {
        this.loadingOptions = DEFAULT_LOADING_OPTIONS
    }
}
