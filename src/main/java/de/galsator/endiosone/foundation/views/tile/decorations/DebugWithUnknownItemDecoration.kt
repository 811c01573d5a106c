/*
 * Draws a debug overlay on top of a RecyclerView of TileView children. onDrawOver paints, in
 * order, per-tile info panels, two border lines, a top-left panel with the child count and
 * optional layout-manager counters, and a coarse grid with row labels, so each later layer covers
 * the earlier ones. All text measuring reuses the single textBounds Rect. getTextBounds overwrites
 * it for each measured line, so any size computed afterwards follows the last measured text.
 */
package de.galsator.endiosone.foundation.views.tile.decorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.layoutmanager.DebugLayoutManager
import kotlin.math.max

class DebugWithUnknownItemDecoration(
    context: Context,
    private val border: Int,
    private val layoutManager: DebugLayoutManager? = null,
    private val showChildInfo: Boolean = true,
    private val showTestInfo: Boolean = false
) : AbstractTileItemDecoration(false, true) {
    private val borderPaint = Paint().apply {
        color = ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.colorSecondary)
        strokeWidth =
            context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit)
        style = Paint.Style.STROKE
    }

    private val infoBackgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.black_transparent)
    }

    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, de.galsator.endiosone.foundation.views.utils.R.color.white)
        textSize =
            context.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit)
    }

    /**
     * Measures a two-letter sample once, so line heights are available before any real text has
     * been measured.
     */
    private val textBounds = Rect().also {
        textPaint.getTextBounds("Ag", 0, 2, it)
    }

    /**
     * The grid comes last, so its lines and labels stay visible over the info panels.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        drawTilesInfo(canvas, parent)
        drawBorders(canvas, parent)
        drawLayoutRefreshInfo(canvas, parent)
        drawGrid(canvas, parent)
    }

    private fun drawGrid(c: Canvas, parent: RecyclerView) {
        // Splits the content width into 12 equal columns, and rows use the same step so cells are
        // square; e.g. width 1080 with 60 padding on each side gives 960 / 12 = 80.
        val colSpacing = (parent.width - parent.paddingLeft - parent.paddingRight) / 12f
        val rowSpacing = colSpacing

        val lastColIndex = 12
        // Steps 0, 4, 8 and 12 draw four vertical lines; with the numbers above they fall at x =
        // 60, 380, 700 and 1020.
        for (i in 0..lastColIndex step 4) {
            val x = parent.paddingLeft + i * colSpacing
            c.drawLine(x, 0f, x, parent.height.toFloat(), borderPaint)
        }

        val firstChild = parent.getChildAt(0) as TileView?
        val offsetY = firstChild?.let { it -> it.y - parent.paddingLeft } ?: return
        val lastRowIndex = 12 * 2
        // Steps 0 to 24 by 4 give seven horizontal lines. Each is labelled with the first child's
        // row plus j at the left padding edge.
        for (j in 0..lastRowIndex step 4) {
            val y = offsetY + j * rowSpacing
            c.drawLine(
                parent.paddingLeft.toFloat(),
                y,
                parent.width.toFloat() - parent.paddingRight,
                y,
                borderPaint
            )
            firstChild.apply {
                c.drawText((row + j).toString(), parent.paddingLeft.toFloat(), y, textPaint)
            }
        }
    }

    private fun drawTilesInfo(c: Canvas, parent: RecyclerView) {
        if (showChildInfo) {
            parent
                .children
                .mapNotNull { it as? TileView }
                .forEach { tileView: TileView ->
                    drawTileInfo(c, tileView)
                }
        }
    }

    private fun TileView.drawTileInfoBackground(
        c: Canvas,
        infoLinesNum: Int
    ) {
        val right = x + width
        // The panel's height is one padded line per info line plus one extra padding, and its
        // width is the tile's width.
        val bottom = y + heightWithPadding(textBounds) * infoLinesNum + this@DebugWithUnknownItemDecoration.padding

        drawBackgroundRect(c, x, y, right, bottom)
    }

    private fun drawTileInfo(c: Canvas, tileView: TileView) {
        val infoLines = getInfoLines(tileView, showTestInfo)
        tileView.drawTileInfoBackground(c, infoLines.size)
        // Text starts at the tile's top-left corner, indented by padding. drawTextLines moves down
        // one line before drawing each entry.
        infoLines
            .drawTextLines(c, tileView.x + this.padding, tileView.y)
    }

    private fun drawLayoutRefreshInfoBackground(c: Canvas, infoLines: List<String>) {
        // Starts from whatever textBounds last held, and adds two paddings to the height. Each
        // line then widens the panel to its padded width and adds its padded height.
        var width = widthWithPadding(textBounds)
        var height = heightWithPadding(textBounds) + this.padding * 2

        infoLines.forEach { infoLine ->
            textPaint.getTextBounds(infoLine, 0, infoLine.length, textBounds)
            width = max(width, widthWithPadding(textBounds))

            height += heightWithPadding(textBounds)
        }

        drawBackgroundRect(c, 0f, 0f, width, height)
    }

    private fun drawLayoutRefreshInfo(c: Canvas, parent: RecyclerView) {
        val infoLines = mutableListOf(String.format("childCount: %d", parent.childCount))
        layoutManager?.infoLines()?.let { infoLines.addAll(it) }

        drawLayoutRefreshInfoBackground(c, infoLines)
        // Evaluated after the background is measured, so textBounds holds the last info line's
        // bounds at this point.
        infoLines.drawTextLines(c, padding.toFloat(), heightWithPadding(textBounds))
    }

    private fun drawBorders(c: Canvas, parent: RecyclerView) {
        // Horizontal lines sit border pixels in from the top and bottom edges of the parent.
        c.drawLine(0f, border.toFloat(), parent.width.toFloat(), border.toFloat(), borderPaint)
        c.drawLine(
            0f,
            (parent.height - border).toFloat(),
            parent.width.toFloat(),
            (parent.height - border).toFloat(),
            borderPaint
        )
    }

    private fun List<String>.drawTextLines(
        c: Canvas,
        lineX: Float,
        initialLineY: Float,
    ) {
        var lineY = initialLineY

        this.forEach { txt ->
            textPaint.getTextBounds(txt, 0, txt.length, textBounds)

            // drawText takes a baseline y, so the step is added before drawing to keep each line
            // below the previous one.
            lineY += heightWithPadding(textBounds)
            c.drawText(txt, lineX, lineY, textPaint)
        }
    }

    private fun drawBackgroundRect(c: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        c.drawRect(left, top, right, bottom, infoBackgroundPaint)
    }

    private fun widthWithPadding(rect: Rect): Float {
        // Adds padding on both sides; e.g. a 100 px wide text with padding 16 gives 132.
        return (rect.width() + padding * 2).toFloat()
    }

    private fun heightWithPadding(rect: Rect): Float {
        // Adds half a padding per line; e.g. height 30 with padding 16 gives 38.
        return rect.height() + padding / 2f
    }

}

private fun List<Int>.infoLinesComaSeparated(): String {
    return joinToString(", ")
}

/**
 * Shows the refresh count and both item lists joined with ", ". An empty list leaves nothing after
 * the colon.
 */
private fun DebugLayoutManager.infoLines(): List<String> {
    val numOfRefreshes = this.numOfRefreshes
    return listOf(
        String.format("Refreshes: %d", numOfRefreshes),
        String.format("Items to be updated: %s", this.lastUpdatedItems.infoLinesComaSeparated()),
        String.format("Null Items trying to update: %s", this.nullUpdatedItems.infoLinesComaSeparated())
    )
}

private fun getInfoLines(tileView: TileView, showTestInfo: Boolean): List<String> {
    val infoLines = mutableListOf<String>()
    // The adapter position is read from the child's RecyclerView.LayoutParams.
    val adapterPosition = (tileView.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

    infoLines.add(String.format("Widget ID: %d", tileView.widgetId))
    infoLines.add(String.format("Adapter position: %d", adapterPosition))
    // With showTestInfo set, only the ID and position are shown. Otherwise the type (with every
    // "one_widget_" removed), the layout request count and the state are added.
    if (!showTestInfo) {
        infoLines.add(
            String.format(
                "Type: %s/%s",
                tileView.widgetType.replace("one_widget_", ""),
                tileView.type
            )
        )
        infoLines.add(String.format("Layout requests: %d", tileView.layoutRequests))
        infoLines.add(String.format("State: %s", tileView.result))
    }
    return infoLines
}
