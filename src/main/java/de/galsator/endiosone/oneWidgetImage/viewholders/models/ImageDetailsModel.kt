/*
 * Immutable pair of an image's URL and its title.
 */
package de.galsator.endiosone.oneWidgetImage.viewholders.models

data class ImageDetailsModel(val url: String, val title: String)
