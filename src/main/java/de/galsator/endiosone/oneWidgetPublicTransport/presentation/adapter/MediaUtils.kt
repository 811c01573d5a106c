/*
 * Turns a nullable media record or a plain URL string into a MediaSource. A record marked as video
 * stays video, and anything else becomes an image that can fall back to a default URL.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.adapter

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.one.contenthublibrary.MainMedia

fun MainMedia?.toMediaSource(defaultImageUrl: String? = null): MediaSource? {
    return this?.let { mainMedia ->
        if (mainMedia.mediaType == MediaSource.MediaType.VIDEO.type) {
            MediaSource(url = mainMedia.url, mediaType = MediaSource.MediaType.VIDEO)
        } else {
            // The default URL fills in only for images, so a video record with no url keeps a null
            // url.
            MediaSource(url = mainMedia.url ?: defaultImageUrl, mediaType = MediaSource.MediaType.IMAGE)
        }
    }
}

fun String?.toMediaSource(defaultImageUrl: String? = null): MediaSource {
    return MediaSource(url = this ?: defaultImageUrl, mediaType = MediaSource.MediaType.IMAGE)
}
