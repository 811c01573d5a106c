/*
 * Shows a message's media in an ImageView. An in-memory bitmap wins first, then the first page of
 * a PDF file, then an image URL; with none of them, nothing is loaded. PDF pages are rendered to a
 * bitmap scaled to the view's current size, which is why that branch runs inside post, after
 * layout has sized the view. renderPdfPageBitmap opens the file through getPageRenderer and logs
 * an IOException instead of throwing it. It then returns null, so the caller can fall back to a
 * default image.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import de.galsator.endiosone.foundation.image.R
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.foundation.image.loadCenteredImage
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessageMedia
import java.io.File
import java.io.IOException

fun ImageView.loadImageOrPdf(media: MessageMedia?) {
    when {
        media?.bitmap != null -> {
            this.loadBitmap(media.bitmap!!, null)
        }
        media?.pdfFile != null -> {
            post {
                // Width starts at the layout height, so a failed render leaves the width equal to
                // the height with a transparent background (color 0). A rendered page instead
                // takes the bitmap's width and a white background.
                var width = this.layoutParams.height
                var backgroundColor = 0
                renderPdf(
                    file = media.pdfFile!!,
                    pageIndex = 0
                )?.let {
                    width = it.width
                    backgroundColor = Color.WHITE
                } ?: run {
                    this.loadBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.default_image,
                        ),
                        null
                    )
                }
                layoutParams.width = width
                setBackgroundColor(backgroundColor)
            }
        }
        media?.imageUrl != null -> {
            this.loadCenteredImage(url = media.imageUrl!!)
        }
    }
}

fun ImageView.renderPdf(file: File, pageIndex: Int): Bitmap? {
    val bitmap = renderPdfPageBitmap(file, pageIndex, this.width.toFloat(), this.height.toFloat())
    bitmap?.let {
        this.loadBitmap(it, null)
        this.invalidate()
    }
    return bitmap
}

fun renderPdfPageBitmap(file: File, pageIndex: Int, reqWidth: Float, reqHeight: Float): Bitmap? {
    try {
        val pdfRenderer = getPageRenderer(file)

        val pageCount = pdfRenderer.pageCount
        // Clamps the requested index into the document's range; for example, index 5 in a 3-page
        // file opens page 2.
        val validPageIndex = pageIndex.coerceIn(0, pageCount - 1)
        val page = pdfRenderer.openPage(validPageIndex)

        val nonZeroPage = if (page.width == 0 || page.height == 0) null else page
        if (nonZeroPage == null) { page.close(); pdfRenderer.close() }

        return nonZeroPage?.let {
            // Taking the smaller ratio fits the whole page inside the requested box and keeps its
            // aspect ratio. For example, a 600x800 page in a 300x300 box gives a scale of 0.375
            // and a 225x300 bitmap.
            val scale = minOf(reqWidth / it.width, reqHeight / it.height)

            try {
                Bitmap.createBitmap(
                    (it.width * scale).toInt(),
                    (it.height * scale).toInt(),
                    Bitmap.Config.ARGB_8888
                ).apply {
                    it.render(
                        this,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                }
            } finally {
                // The page is closed before the renderer, which is the order PdfRenderer expects,
                // also when creating or rendering the bitmap throws.
                it.close()
                pdfRenderer.close()
            }
        }
    } catch (e: IOException) {
        Log.e("PDF_RENDERER", "Rendering PDF failed: ${e.message}", e)
    }
    return null
}

@Throws(IOException::class)
fun getPageRenderer(file: File): PdfRenderer {
    val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    return runCatching { PdfRenderer(fileDescriptor) }.onFailure { fileDescriptor.close() }.getOrThrow()
}
