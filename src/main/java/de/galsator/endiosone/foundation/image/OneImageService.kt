/*
 * Contract that the ImageView extensions call; implementations load a URL, bitmap or drawable into
 * a view, using options when given.
 */
package de.galsator.endiosone.foundation.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

interface OneImageService {
    fun load(imageView: ImageView, url: String?, imageLoadingOptions: ImageLoadingOptions?)
    fun loadBitmap(imageView: ImageView, bitmap: Bitmap, imageLoadingOptions: ImageLoadingOptions?)
    fun loadDrawable(imageView: ImageView, drawable: Drawable?, imageLoadingOptions: ImageLoadingOptions?)
    /**
     * Suspends until the drawable is fetched and returns it instead of targeting a view.
     */
    suspend fun getDrawable(url: String?): Drawable
}
