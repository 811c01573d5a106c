/*
 * Builds an image MediaSource whose poster URL is the movie's poster, or defaultPosterUrl when
 * poster is null or empty.
 */
@file:JvmName("MovieModelKt")

package de.galsator.endiosone.oneWidgetCinema.models

import de.galsator.endiosone.foundation.model.media.MediaSource

fun MovieModel.toMediaSource(): MediaSource {
    return MediaSource(
        mediaType = MediaSource.MediaType.IMAGE,
        url = poster?.takeIf { it.isNotEmpty() } ?: defaultPosterUrl
    )
}
