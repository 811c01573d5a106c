/*
 * Applies image-loading options to a Coil request builder and supplies a default set of options.
 */
package de.galsator.endiosone.foundation.image

import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Null options or null fields leave the request unchanged. AUTO also changes nothing: only NONE
 * turns off disk caching. Transform, resize width and tint are not applied here.
 */
fun ImageRequest.Builder.setup(loadingOptions: ImageLoadingOptions?) {
    loadingOptions?.also { options ->
        options.placeHolderImage?.also { placeholder(it) }
        options.errorImage?.also { error(it) }
        options.cacheStrategy?.also {
            if (it == CacheStrategy.NONE) {
                diskCachePolicy(CachePolicy.DISABLED)
            }
        }
    }
}

/**
 * The default of true gives CENTER_CROP and false gives FIT_CENTER, both with the default error
 * image.
 */
fun defaultImageLoadingOptions(isCenterCropped: Boolean = true): ImageLoadingOptions {
    return ImageLoadingOptions.Builder()
        .withError(R.drawable.default_image)
        .transformStrategy( if (isCenterCropped)   TransformStrategy.CENTER_CROP else TransformStrategy.FIT_CENTER)
        .build()
}
