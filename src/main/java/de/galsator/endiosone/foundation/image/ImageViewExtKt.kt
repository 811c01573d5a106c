/*
 * Lets an ImageView load URLs, bitmaps or drawables. Each call resolves the image service from the
 * global Koin container and forwards to it. The convenience variants build center-crop options
 * with the default error image.
 */
package de.galsator.endiosone.foundation.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import org.koin.core.context.GlobalContext

fun ImageView.load(url: String?){
    // The service is resolved lazily through Koin's global context, which must be started before
    // any of these extensions run.
    val imageService: OneImageService by GlobalContext.get().inject()
    imageService.load(this, url, null)
}

fun ImageView.load(url: String?, imageLoadingOptions: ImageLoadingOptions?) {
    val imageService: OneImageService by GlobalContext.get().inject()
    imageService.load(this, url, imageLoadingOptions)
}

fun ImageView.loadBitmap(bitmap: Bitmap, imageLoadingOptions: ImageLoadingOptions?) {
    val imageService: OneImageService by GlobalContext.get().inject()
    imageService.loadBitmap(this, bitmap, imageLoadingOptions)
}

fun ImageView.loadDrawable(drawable: Drawable?, imageLoadingOptions: ImageLoadingOptions?) {
    val imageService: OneImageService by GlobalContext.get().inject()
    imageService.loadDrawable(this, drawable, imageLoadingOptions)
}

fun ImageView.loadTintedImage(url: String?, tintColor: Int?) {
    // A null URL becomes an empty string, so the service always receives a non-null value. The
    // tint color is kept even when it is null.
    load (url?:"", defaultBuilder().withTintColor(tintColor).build())
}

fun ImageView.loadCenteredImage(url: String?) {
    load (url?:"", defaultBuilder().build())
}

fun ImageView.loadCenteredDrawableImage(drawable: Drawable?){
    loadDrawable(drawable, defaultBuilder().build())
}

private fun defaultBuilder(): ImageLoadingOptions.Builder {
    return ImageLoadingOptions.Builder()
        .withError(R.drawable.default_image)
        .transformStrategy(TransformStrategy.CENTER_CROP)
}
