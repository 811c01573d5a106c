/*
 * Spaces tiles evenly and draws rounded borders over them, using the tile dimensions from the
 * injected theme attributes. One padding value is applied both around each item and to the
 * RecyclerView. Borders are drawn after the children and only over TileView children that qualify.
 */
package de.galsator.endiosone.foundation.views.tile.decorations

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.views.tile.TileView

import org.koin.core.context.GlobalContext

abstract class AbstractTileItemDecoration(
    private val showBorders: Boolean = false,
    private val showBordersForAllTiles: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved from Koin's global context. Because the fields below read it during construction,
     * Koin must be started before any subclass is created.
     */
    private val attributes by GlobalContext.get().inject<OneAttributes>()
    private val tileDimens by lazy { attributes.tile.dimens }
    private val spacing = toPx(tileDimens?.spacing)
    /**
     * Half the spacing plus half the stroke, using integer halves; spacing 16 and stroke 2 give 9.
     */
    val padding = spacing / 2 + toPx(tileDimens?.stroke) / 2

    private val borderPaint = Paint().apply {
        color = tileDimens?.stroke?.color ?: Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeWidth = toPx(tileDimens?.stroke).toFloat()
    }
    private val cornerRadius = toPx(tileDimens?.corner).toFloat()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items and the parent get the same padding on every side. Neighbouring tiles are then two
        // paddings apart, and edge tiles are also two paddings from the edge: 18 px for the
        // example above.
        outRect.set(padding, padding, padding, padding)
        parent.setPadding(padding, padding, padding, padding)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Skips drawing when borders are off or the stroke width is zero.
        if (showBorders && borderPaint.strokeWidth > 0) {
            parent.children.mapNotNull { it as? TileView }
                .forEach { tileView ->
                    drawBorder(canvas, tileView)
                }
        }
    }

    private fun drawBorder(canvas: Canvas, child: TileView) {
        with(child) {
            // The && terms bind first, so showBordersForAllTiles draws every tile. Otherwise a
            // tile needs to be non-empty, not a placeholder and have showBorder set.
            if (showBordersForAllTiles || !isEmpty && !isPlaceholder && showBorder) {
                // These are the child's layout bounds in the parent's coordinates.
                val left = left.toFloat()
                val top = top.toFloat()
                val right = right.toFloat()
                val bottom = bottom.toFloat()
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, borderPaint)
            }
        }
    }
}
