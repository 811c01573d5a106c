/*
 * Draws section titles above overview rows whose headerTitle is set. getItemOffsets reserves a gap
 * above each such row, and onDrawOver paints the title into it; both use the headerHeight and
 * padding fixed at construction. Every child of the list must be a DataOverviewItemView, because
 * both passes cast to it.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.publicservice.theme.attr.font.Font
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view.DataOverviewItemView

class DataOverviewItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var headerHeight = 0F
    private val textPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
    }

    private val padding: Float = context.resources.getDimension(R.dimen.two_grid_unit)
    private val textBounds = Rect()

    private val textFont: Font? by lazy { ThemeComponent.styles.text.subline2.attributes.font }
    private val textColor by lazy { getContrastingColorForAppBackground() }

    /**
     * Without a theme font, the paint keeps its default colour, size and typeface.
     */
    init {
        textFont?.let {
            textPaint.color = textColor
            textPaint.textSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    it.textSizeSP,
                    context.resources.displayMetrics
                )
            textPaint.typeface = it.typeFace
        }

        // The header height is the measured height of sample text that has both an ascender and a
        // descender, plus one padding above and one below.
        textPaint.getTextBounds("Ag", 0, 2, textBounds)
        headerHeight = textBounds.height() + padding * 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val overviewView = view as DataOverviewItemView

        // Only rows that have a title get the extra top offset.
        overviewView.headerTitle?.let {
            outRect.top = headerHeight.toInt()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) as DataOverviewItemView
            child.headerTitle?.let {
                // The baseline sits one padding above the row's top, which leaves a padding above
                // the text inside the reserved gap. Because the position comes from child.y,
                // titles follow their rows as they scroll or animate.
                canvas.drawText(
                    it,
                    padding,
                    child.y - padding,
                    textPaint
                )
            }
        }
    }
}
