/*
 * Lets a subsampling image view show a whole PDF as one tall image: pages are stacked top to
 * bottom, each is scaled to the widest page's width, and the whole stack is multiplied by scale.
 * init opens a PdfRenderer on the Uri's file path and measures every page. decodeRegion finds the
 * pages a tile overlaps and renders each one into the tile through a matrix, and recycle closes
 * the renderer and the descriptor. For pages 600x800 and 300x400 with scale 2, the heights become
 * 800 and 800 and the image is 1200x3200.
 */
package de.galsator.endiosone.foundation.pdf.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder
import java.io.File

class PDFRegionDecoder(
    private val scale: Float,
    private val backgroundColorPdf: Int = Color.WHITE,
) : ImageRegionDecoder {

    private var pageWidth = 0
    private lateinit var renderer: PdfRenderer
    private var pageHeights: List<Int> = emptyList()
    private lateinit var descriptor: ParcelFileDescriptor

    override fun init(contexte: Context, uri: Uri): Point {
        // If the Uri has no path nothing is opened, the size returned is 0x0 and isReady stays
        // false.
        uri.path?.let { path ->
            val file = File(path)
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

            renderer = runCatching { PdfRenderer(descriptor) }.onFailure { descriptor.close() }.getOrThrow().apply {
                val pages = List(pageCount) { pageIndex ->
                    openPage(pageIndex).let { page ->
                        val width = page.width
                        val height = page.height
                        // Each page is closed before the next one is opened because the renderer
                        // allows only one open page at a time.
                        page.close()
                        Pair(width, height)
                    }
                }

                pageWidth = pages.maxOf { it.first }

                pageHeights = pages.getPageHeights(pageWidth)
            }
        }

        return Point(
            (pageWidth * scale).toInt(),
            (pageHeights.sum() * scale).toInt(),
        )
    }

    override fun decodeRegion(rect: Rect, sampleSize: Int): Bitmap {
        var bitmap: Bitmap = Bitmap.createBitmap(
            rect.width() / sampleSize,
            rect.height() / sampleSize,
            Bitmap.Config.ARGB_8888
        )

        val bitmapCanvas: Canvas = Canvas(bitmap).apply { drawColor(backgroundColorPdf) }
        bitmapCanvas.drawBitmap(bitmap, 0f, 0f, null)

        val bitmapScale = scale / sampleSize
        val (firstPage, lastPage) = pageHeights
            .toAccumulated()
            .getPages(rect.top, rect.bottom, scale)

        val translateY = (rect.top / sampleSize).toFloat()
        for (pageIndex in firstPage until lastPage) {
            // Serialises rendering across concurrent decodeRegion calls, for the same
            // one-open-page rule.
            synchronized(renderer) {
                val page = renderer.openPage(pageIndex)
                val translateX = (-rect.left / sampleSize).toFloat()
                // The page's top offset is converted to bitmap pixels, minus the tile's top. With
                // scale 2 and sampleSize 1, page 1 at offset 800 lands at 1600, so a tile starting
                // at 1500 draws it 100 pixels down.
                val translateYAligned = (pageHeights.toAccumulated().getOrNull(pageIndex) ?: 0) * bitmapScale - translateY
                // Normalises the page to the widest page, then to bitmap pixels: a 300-wide page
                // with pageWidth 600 and bitmapScale 2 gets 4.
                val matrixScale = pageWidth.toFloat() / page.width * bitmapScale
                val matrix = Matrix().apply {
                    setScale(matrixScale, matrixScale)
                    postTranslate(translateX, translateYAligned)
                }
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
            }
        }

        return bitmap
    }

    override fun isReady(): Boolean {
        return pageWidth > 0 && pageHeights.isNotEmpty()
    }

    override fun recycle() {
        if (::renderer.isInitialized) renderer.close()
        if (::descriptor.isInitialized) descriptor.close()
        pageWidth = 0
        pageHeights = emptyList()
    }
}
