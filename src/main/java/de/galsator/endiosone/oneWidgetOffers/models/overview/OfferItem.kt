/*
 * Picks the media for an offer. Main media with a non-blank URL keeps its own type. Otherwise the
 * category image is used, or defaultImageUrl if that image is null or empty.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.media.MediaSource.MediaType

internal fun OfferItem.toMediaSource(): MediaSource {
    val main = mainMedia

    return if (main?.url?.isNotBlank() == true) {
        val type = MediaType.fromType(main.mediaType)

        MediaSource(type = type, url = main.url)
    } else {
        // Only empty strings are rejected here, so a whitespace-only image URL is still used.
        val url = category?.image
            ?.takeIf(String::isNotEmpty) ?: defaultImageUrl

        MediaSource(type = MediaType.IMAGE, url = url)
    }
}
