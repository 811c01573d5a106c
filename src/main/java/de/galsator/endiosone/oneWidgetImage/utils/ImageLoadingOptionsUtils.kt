/*
 * Loading options shared by the image widget's tile and gallery adapters: the foundation's
 * defaults, cropped to fill the view unless the caller asks for the whole image.
 */
package de.galsator.endiosone.oneWidgetImage.utils

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions

fun getDefaultLoadingOptions(isCenterCropped: Boolean = true): ImageLoadingOptions =
    defaultImageLoadingOptions(isCenterCropped)
