/*
 * Adds a section header above each list row whose OverviewItemView has a non-null headerTitle, on
 * top of the base tile decoration. The constructor builds the header text style from the theme's
 * headline2 font and computes a fixed header height once. getItemOffsets then pushes those rows
 * down by that height, and onDrawOver paints the title into the gap. Every child of the
 * RecyclerView must be an OverviewItemView, because both methods cast to it.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.views.tile.decorations.AbstractTileItemDecoration
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.oneWidgetMessages.ui.views.OverviewItemView

class OverviewItemDecoration(context: Context, theme: OneTheme) :
    AbstractTileItemDecoration(
        showBorders = false,
        showBordersForAllTiles = false
    ) {

    private val textPaint = TextPaint().apply { isAntiAlias = true }
    private val headerPadding: Float = context.resources.getDimension(R.dimen.three_grid_unit)
    private val textBounds = Rect()
    private val headerHeight: Float

    init {
        theme.styles.text.headline2.attributes.font?.let { font ->
            textPaint.color = font.textColor
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                font.textSizeSP,
                context.resources.displayMetrics
            )
            textPaint.typeface = font.typeFace
        }

        // Measuring "Ag" covers both cap height and descender, so the gap fits a full line of
        // text. For example, padding 8, text height 20 and headerPadding 12 give 16 + 20 + 24 = 60
        // px.
        textPaint.getTextBounds("Ag", 0, 2, textBounds)
        headerHeight = 2f * padding + textBounds.height() + 2 * headerPadding
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This replaces the top offset set by the base class rather than adding to it.
        if ((view as OverviewItemView).headerTitle != null)
            outRect.top = headerHeight.toInt()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        for (i in 0..<parent.childCount) {
            val child = parent.getChildAt(i) as OverviewItemView
            child.headerTitle?.let {
                drawHeader(canvas, child.y, it)
            }
        }
    }

    private fun drawHeader(canvas: Canvas, childY: Float, text: String) {
        // The baseline is placed above the child's current y, which includes any translation. The
        // header therefore moves with rows during animations. x is twice the base padding.
        canvas.drawText(
            text,
            padding * 2f,
            childY - headerPadding * PADDING_MULTIPLIER - padding,
            textPaint
        )
    }

    companion object {
        private const val PADDING_MULTIPLIER = 0.75f
    }
}
