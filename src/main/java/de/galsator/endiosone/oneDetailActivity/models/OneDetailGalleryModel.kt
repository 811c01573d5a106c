/*
 * Holds the gallery's media sources, and the list may be null.
 */
package de.galsator.endiosone.oneDetailActivity.models

import de.galsator.endiosone.foundation.model.media.MediaSource

data class OneDetailGalleryModel(
    val mediaSources: List<MediaSource>? = null
)
