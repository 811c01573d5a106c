/*
 * Fills an ImageView from a MessageMedia by rendering the first page of a PDF, decoding a bitmap,
 * or loading a URL through the foundation image loader. PDF pages are drawn by PdfRenderer into a
 * bitmap scaled to fit the view's current size. The view is then widened to match the rendered
 * page, or a default image is shown when rendering yields nothing.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import de.galsator.endiosone.foundation.image.R
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.oneWidgetMessages2.domain.model.MessageMedia
import java.io.File
import java.io.IOException
import kotlin.math.min

internal fun ImageView.loadImageOrPdf(media: MessageMedia?) {
    val bitmap = media?.bitmap
    val pdfFile = media?.pdfFile
    val imageUrl = media?.imageUrl
    // A bitmap wins over a PDF, and a PDF wins over a URL. When all three are null, nothing is
    // loaded.
    when {
        bitmap != null -> {
            loadBitmap(bitmap, defaultImageLoadingOptions(true))
        }

        pdfFile != null -> {
            // The work is posted so that it runs after layout, because renderPdf sizes the page
            // from the view's measured width and height.
            post {
                var backgroundColor = Color.TRANSPARENT
                val bitmapOrNull = renderPdf(pdfFile, 0)
                // Without a rendered page, the width takes the layout height, which keeps the
                // placeholder square.
                var dimension = layoutParams.height
                if (bitmapOrNull != null) {
                    dimension = bitmapOrNull.width
                    backgroundColor = Color.WHITE
                } else {
                    val defaultBitmap: Bitmap = BitmapFactory.decodeResource(
                        resources,
                        R.drawable.default_image,
                    )
                    loadBitmap(defaultBitmap, null)
                }
                layoutParams.width = dimension
                setBackgroundColor(backgroundColor)
            }
        }

        imageUrl != null -> {
            load(imageUrl, defaultImageLoadingOptions(true))
        }
    }
}

internal fun ImageView.renderPdf(file: File, pageIndex: Int): Bitmap? {
    // A view that has not been laid out has zero width and height here.
    val bitmap = renderPdfPageBitmap(file, pageIndex, width.toFloat(), height.toFloat())
    if (bitmap != null) {
        loadBitmap(bitmap = bitmap, null)
        invalidate()
    }
    return bitmap
}

internal fun renderPdfPageBitmap(file: File, pageIndex: Int, reqWidth: Float, reqHeight: Float): Bitmap? {
    return try {
        val renderer = getPageRenderer(file)
        // Out-of-range indexes are clamped to the first or last page.
        var page: PdfRenderer.Page? = renderer.openPage(pageIndex.coerceIn(0, renderer.pageCount - 1))
        // Pages with a zero side are skipped, so the scale below never divides by zero.
        if (page?.width == 0 || page?.height == 0) { page?.close(); renderer.close(); page = null }
        page?.run {
            // The page is fitted inside the requested box while keeping its aspect ratio. For
            // example, a 600x800 page in a 300x300 box gives min(0.5, 0.375) = 0.375, so the
            // bitmap is 225x300.
            val scale: Float = min(reqWidth / width, reqHeight / height)
            try {
                val bitmap = Bitmap.createBitmap(
                    (width * scale).toInt(),
                    (height * scale).toInt(),
                    Bitmap.Config.ARGB_8888,
                )
                render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            } finally {
                // Page and renderer are closed also when creating or rendering the bitmap throws.
                close()
                renderer.close()
            }
        }
    } catch (e: IOException) {
        Log.e("PDF_RENDERER", "Rendering PDF failed: ${e.message}", e)
        null
    }
}

@Throws(IOException::class)
internal fun getPageRenderer(file: File): PdfRenderer {
    val descriptor = ParcelFileDescriptor.open(
        file,
        ParcelFileDescriptor.MODE_READ_ONLY,
    )
    return runCatching { PdfRenderer(descriptor) }.onFailure { descriptor.close() }.getOrThrow()
}
