/*
 * Scales each page's preview image by its distance from offset, so the page at offset is full
 * size.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.overview.animation

import android.view.View
import androidx.viewpager.widget.ViewPager
import de.galsator.endiosone.oneWidgetInvoices.R
import kotlin.math.abs

class CarouselTransformer(private val offset: Float) : ViewPager.PageTransformer {
    companion object {
        const val OFFSET_MULTIPLIER = 0.15f
    }

    override fun transformPage(page: View, position: Float) {
        // Shrinks by 15% per page of distance: with offset 0, position 1 gives 1 - 1 × 0.15 =
        // 0.85.
        val scaleFactor = 1 - abs(position - offset) * OFFSET_MULTIPLIER

        val imageView = page.findViewById<View>(R.id.item_invoices_overview_pdf_preview)
        imageView.scaleX = scaleFactor
        imageView.scaleY = scaleFactor
    }
}
