/*
 * Fits a PDF page inside a view, keeping its aspect ratio, and computes the offsets that centre
 * the page.
 */
package de.galsator.endiosone.foundation.pdf.internal

/**
 * Helper class to manage dimension stuff of views to render PDFs
 *
 * @param viewWidth The width of a view to render a PDF within
 * @param viewHeight The height of a view to render a PDF within
 * @param pageWidth The width of a PDF page
 * @param pageHeight The height of a PDF page
 */
internal data class PdfDimensions(
    val viewWidth: Int,
    val viewHeight: Int,
    val pageWidth: Int,
    val pageHeight: Int,
) {
    /**
     * The smaller ratio wins, so the whole page fits; for example, a 1080x1920 view and a 612x792
     * page give min(1.765, 2.424) = 1.765.
     */
    val pageScale: Float = minOf(
        viewWidth.toFloat() / pageWidth,
        viewHeight.toFloat() / pageHeight
    )

    /**
     * This is half the leftover space; in that example xOffset is 0 and yOffset is (1920 - 1397.6)
     * / 2 ≈ 261.
     */
    val xOffset: Float = (viewWidth - pageWidth * pageScale) / 2f
    val yOffset: Float = (viewHeight - pageHeight * pageScale) / 2f
}
