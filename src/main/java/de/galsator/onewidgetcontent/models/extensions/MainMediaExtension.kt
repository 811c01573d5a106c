/*
 * Maps a nullable MainMedia to a MediaSource by converting mediaType through fromType and copying
 * url; null input gives null.
 */
package de.galsator.onewidgetcontent.models.extensions

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.one.contenthublibrary.MainMedia

fun MainMedia?.toMediaSource(): MediaSource? =
    this?.let {
        MediaSource(
            mediaType = MediaSource.MediaType.fromType(it.mediaType),
            url = it.url
        )
    }
