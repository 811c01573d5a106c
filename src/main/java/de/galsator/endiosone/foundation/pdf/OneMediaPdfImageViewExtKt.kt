/*
 * Renders one page of a PDF file into a Bitmap scaled to fit given bounds and shows it in an
 * ImageView. renderPdf takes the view's current width and height, packs them with the file and
 * page index into PdfPageRenderInfo, and hands that to renderPdfPageBitmap. That function opens a
 * PdfRenderer via getPageRenderer, clamps the page index, scales the page and renders it. Failures
 * are logged and reported as false or null instead of thrown.
 */
@file:JvmName("OneMediaPdfImageViewExtKt")

package de.galsator.endiosone.foundation.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView

import java.io.File
import java.io.IOException

import kotlin.math.max
import kotlin.math.min

private const val LOG_TAG: String = "OneMediaPdfImageViewExt"

/**
 * Renders a PDF file into this [ImageView] as an image, scaling to fit the views canvas.
 * @param file PDF File
 * @param pageIndex Index of the page to render from the PDF
 */
fun ImageView.renderPdf(file: File, pageIndex: Int): Boolean {
    try {
        // Render the PDF page as a Bitmap
        val pdfBitmap: Bitmap? = renderPdfPageBitmap(PdfPageRenderInfo(file, pageIndex, width, height))
        if (pdfBitmap != null) {
            // Update the ImageView to display the PDF bitmap and invalidate the view, forcing it to redraw the new bitmap
            setImageBitmap(pdfBitmap)
            invalidate()
            return true
        }
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.message, e)
    }

    return false
}

fun renderPdfPageBitmap(pageRenderInfo: PdfPageRenderInfo): Bitmap? {
    var pdfRenderer: PdfRenderer? = null
    var page: PdfRenderer.Page? = null
    try {
        pdfRenderer = getPageRenderer(pageRenderInfo.file)

        val availableWidth = pageRenderInfo.width.toFloat()
        val availableHeight = pageRenderInfo.height.toFloat()

        // Ensure the pageIndex never goes out of bounds
        val pageIndex = min(max(pageRenderInfo.pageIndex, 0), pdfRenderer.pageCount - 1)

        // Open the specified page for rendering
        page = pdfRenderer.openPage(pageIndex)
        // A page without a size can't be scaled to fit the view
        if (page.width == 0 || page.height == 0) {
            return null
        }

        // Determine the width & height that makes this PDF page fit in our view, and create a bitmap
        val pageRatio = min(availableWidth / page.width, availableHeight / page.height)
        val bitmapWidth = (page.width * pageRatio).toInt()
        val bitmapHeight = (page.height * pageRatio).toInt()

        // Create our Bitmap
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        // Render to the bitmap
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

        return bitmap
    } catch (e: Exception) {
        Log.e(LOG_TAG, e.message, e)
        return null
    } finally {
        page?.close()
        pdfRenderer?.close()
    }
}

@Throws(IOException::class)
fun getPageRenderer(file: File): PdfRenderer {
    // Open the PDF file
    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    return runCatching { PdfRenderer(descriptor) }.onFailure { descriptor.close() }.getOrThrow()
}
