/*
 * One image upload list entry: id, URL and add-image flag.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model

data class ImageViewItemModel(
    val imageId: Int = 0,
    val url: String = "",
    val isAddImageItem: Boolean = false,
)
