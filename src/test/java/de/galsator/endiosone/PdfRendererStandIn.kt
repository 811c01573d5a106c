/*
 * Stand-in (Robolectric shadow) for android.graphics.pdf.PdfRenderer and its Page, whose pdfium
 * native code Robolectric does not have (the real class fails with a NullPointerException there).
 * It reads the page count (the "/Type /Page" objects) and the page size (the first /MediaBox, in
 * points) from the PDF the descriptor holds, and renders each page as a blank white sheet.
 */
package de.galsator.endiosone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfRenderer::class)
class PdfRendererStandIn {

    /**
     * The renderer this shadow belongs to; openPage passes it to the Page constructor, where
     * PageStandIn extracts this shadow to read the page size.
     */
    @RealObject
    private lateinit var real: PdfRenderer
    private var pageCount = 0
    private var pageSize = 0 to 0

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps each byte to one char, so binary streams in the file decode without
        // error and the regexes can scan the whole text.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF")) throw IOException("not a PDF file")
        // The lookahead keeps "/Type /Pages" (the page tree) from being counted; a file with no
        // page objects gives 0 pages, so every openPage throws.
        pageCount = Regex("/Type\\s*/Page(?![A-Za-z])").findAll(text).count()
        // Width and height are x2 − x1 and y2 − y1, truncated: [0 0 595.5 842] gives 595 by 842;
        // with no match the size is 612 by 792.
        pageSize = Regex("/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*]").find(text)
            ?.groupValues?.drop(1)?.map { it.toFloat() }?.let { (x1, y1, x2, y2) -> (x2 - x1).toInt() to (y2 - y1).toInt() }
            ?: (612 to 792)
    }

    @Implementation
    protected fun getPageCount(): Int = pageCount

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        // With 3 pages, indices 0, 1 and 2 open and 3 throws.
        if (index !in 0 until pageCount) throw IllegalArgumentException("Invalid page index")
        // Page's constructor is called by reflection, and Robolectric routes it to PageStandIn's
        // __constructor__ below.
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index),
        )
    }

    /**
     * Nothing native is held, so closing and finalizing have nothing to release.
     */
    @Implementation
    protected fun close() = Unit

    @Implementation
    protected fun finalize() = Unit

    @Implements(PdfRenderer.Page::class)
    class PageStandIn {
        private var size = 0 to 0

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // Every page takes the renderer's single size, so pages of mixed sizes all report the
            // first MediaBox.
            size = Shadow.extract<PdfRendererStandIn>(renderer).pageSize
        }

        @Implementation
        protected fun getWidth(): Int = size.first

        @Implementation
        protected fun getHeight(): Int = size.second

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // The clip is set before the transform, so it stays in bitmap pixels while the page
            // rectangle, in points, is mapped through the transform.
            Canvas(destination).apply {
                destClip?.let { clipRect(it) }
                transform?.let { concat(it) }
                drawRect(0f, 0f, size.first.toFloat(), size.second.toFloat(), Paint().apply { color = Color.WHITE })
            }
        }

        @Implementation
        protected fun close() = Unit

        @Implementation
        protected fun finalize() = Unit
    }
}
