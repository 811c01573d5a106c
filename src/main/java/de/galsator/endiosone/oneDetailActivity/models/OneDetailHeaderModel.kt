/*
 * Immutable header data with an optional name, subtitle and media source, each defaulting to null.
 */
package de.galsator.endiosone.oneDetailActivity.models

import de.galsator.endiosone.foundation.model.media.MediaSource

data class OneDetailHeaderModel(
    val name: String? = null,
    val subTitle: String? = null,
    val mediaSource: MediaSource? = null
)
