/*
 * Extensions that set replay fluently and check whether a MediaSource can be shown as an image or
 * a video.
 */
@file:JvmName("MediaSourceKt")

package de.galsator.endiosone.foundation.model.media

import android.webkit.URLUtil
import de.galsator.endiosone.foundation.core.toOptional

/**
 * Changes and returns the same instance, so calls can be chained.
 */
fun MediaSource.replay(canReplay: Boolean?): MediaSource {
    this.replay = canReplay.toOptional()
    return this
}

fun MediaSource.hasValidImage(): Boolean {
    if (this.mediaType == MediaSource.MediaType.IMAGE) {
        // An image counts as valid if it has a well-formed URL or an already loaded bitmap.
        return URLUtil.isValidUrl(this.url) || this.content?.bitmap != null
    }
    return false
}

fun MediaSource.hasValidVideo(): Boolean {
    return this.mediaType == MediaSource.MediaType.VIDEO && URLUtil.isValidUrl(this.url)
}
