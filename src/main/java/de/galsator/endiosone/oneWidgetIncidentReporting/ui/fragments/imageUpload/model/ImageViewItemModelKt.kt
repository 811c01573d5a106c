/*
 * Maps network image models to image list view items.
 */
@file:JvmName("ImageViewItemModelKt")

package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model

import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload.ImageNetworkModel

internal fun List<ImageNetworkModel>.toViewItems(): List<ImageViewItemModel>{
    // Every mapped item keeps isAddImageItem false, so no add-image entry is produced here.
    return this.map { ImageViewItemModel(imageId = it.imageId, url = it.url) }
}
