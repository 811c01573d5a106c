/*
 * The OneImageService behind every ImageView.load… call. It loads through one Coil ImageLoader
 * that downloads with the app's shared OkHttpClient. The options decide the view's scale type,
 * a resize width (height follows the aspect ratio), a tint, the placeholder and error images and
 * whether the disk cache is used. Requests target the view, so a newer load into the same view
 * replaces an older one.
 */
package de.galsator.endiosone.foundation.image.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat

import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.OneImageService
import de.galsator.endiosone.foundation.image.R
import de.galsator.endiosone.foundation.image.setup

import okhttp3.OkHttpClient

internal class ImageService(
    private val context: Context,
    okHttpClient: OkHttpClient,
) : OneImageService {

    private val imageLoader: ImageLoader = ImageLoader.Builder(context)
        .okHttpClient(okHttpClient)
        .build()

    override fun load(imageView: ImageView, url: String?, imageLoadingOptions: ImageLoadingOptions?) {
        enqueue(imageView, url, imageLoadingOptions)
    }

    override fun loadBitmap(imageView: ImageView, bitmap: Bitmap, imageLoadingOptions: ImageLoadingOptions?) {
        enqueue(imageView, bitmap, imageLoadingOptions)
    }

    override fun loadDrawable(imageView: ImageView, drawable: Drawable?, imageLoadingOptions: ImageLoadingOptions?) {
        enqueue(imageView, drawable, imageLoadingOptions)
    }

    /**
     * A URL that is missing or cannot be loaded gives the default image.
     */
    override suspend fun getDrawable(url: String?): Drawable {
        val request = ImageRequest.Builder(context)
            .data(url)
            .error(R.drawable.default_image)
            .build()
        return imageLoader.execute(request).drawable
            ?: requireNotNull(ContextCompat.getDrawable(context, R.drawable.default_image))
    }

    private fun enqueue(imageView: ImageView, data: Any?, options: ImageLoadingOptions?) {
        options?.let {
            imageView.scaleType = it.transformStrategy.scaleType
            it.tintColor?.let { tint -> imageView.imageTintList = ColorStateList.valueOf(tint) }
        }
        val request = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView)
            .apply {
                setup(options)
                // a width not measured yet (0) leaves the size to the view
                options?.resizeWidth?.takeIf { it > 0 }?.let { width -> size(Dimension(width), Dimension.Undefined) }
            }
            .build()
        imageLoader.enqueue(request)
    }
}
