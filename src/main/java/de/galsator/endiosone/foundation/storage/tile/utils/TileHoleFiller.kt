/*
 * Turns a list of tiles on a 12-column page grid into a gap-free list by inserting placeholder
 * tiles wherever no tile covers a cell. fillHolesInList walks the tiles in input order and
 * compares each only with the one before it, so its result depends on the input being ordered by
 * row and then column. At each gap it finds (the rest of the previous row, whole empty rows, the
 * start of a new row, or a gap within a row) it asks getPlaceholder for a candidate, which is
 * trimmed against the tiles already visited and may be dropped. fillLastWidgetGaps then covers the
 * space after the last tile, and removePlaceholdersOrUpdateSizes removes or shrinks placeholders
 * that overlap later entries; fillRemainingHoles then drops placeholders that still do not fit and
 * fills any cell left empty. placeHolderWidgetId is shared state: it rises at the start of each
 * call and after each placeholder returned, so IDs stay distinct across calls on one instance.
 */
package de.galsator.endiosone.foundation.storage.tile.utils

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.model.tile.placeholderTileData

/**
 * Fills holes in a list of tiles with placeholder tiles.
 */
class TileHoleFiller(private var placeHolderWidgetId: Long) {

    /**
     * Main function to fill holes in a list of tileData.
     * @param pageIndex The index of the page all tiles should be on.
     * @param widgetData The list of tiles to fill holes in.
     * @return The new list of tiles with holes filled.
     */
    fun fillHolesInList(pageIndex: Int = 0, widgetData: List<TileData>): List<TileData> {
        // Placeholders and input tiles are added in order, each gap placeholder just before the
        // tile that revealed it.
        val filledWidgetDataList = mutableListOf<TileData>()
        // this is not problematic because the placeHolder needs a unique ID in the application.
        placeHolderWidgetId++
        var maxRowOfAllTiles = 0
        // maxRowOfAllTiles tracks the lowest bottom edge (row + height) seen so far.
        // colOfLastTileInMaxRow is the right edge of the first tile to reach that bottom, because
        // the update needs a strictly greater value.
        var colOfLastTileInMaxRow = 0

        // An empty input skips this loop and leaves fillLastWidgetGaps with nothing to fill,
        // giving an empty list, although the ID counter has still advanced.
        widgetData.forEachIndexed { index, widget ->
            // check all tiles to find the max row of all tiles and right most column position for last fill.
            if (widget.position.row + widget.size.row > maxRowOfAllTiles) {
                // For example, a tile at row 2 with height 3 gives bottom 5, and the same tile at
                // col 6 with width 4 gives right edge 10.
                maxRowOfAllTiles = widget.position.row + widget.size.row
                colOfLastTileInMaxRow = widget.position.col + widget.size.col
            }
            // Only tiles before the current one are used for overlap checks, so a candidate is
            // never trimmed against the current tile or anything after it; those overlaps are left
            // to removePlaceholdersOrUpdateSizes.
            val alreadyVisitedWidgetDataList = if (index > 0) {
                // cut list from the beginning till the current tile index
                widgetData.subList(0, index)
            } else {
                // The first tile has no predecessor, so TileData.DEFAULT on this page acts as the
                // previous tile, and the gap checks below measure against its position and size.
                listOf(TileData.DEFAULT.copy(pageIndex = pageIndex))
            }
            // find the previous tile to check hole fills between previous tile and the current one.
            val previousWidget = alreadyVisitedWidgetDataList.last()
            // For example, a previous tile at col 0 with width 8 gives prevWidgetEnd 8, and one at
            // row 1 with height 2 gives prevWidgetBottom 3.
            val prevWidgetEnd = previousWidget.position.col + previousWidget.size.col
            val prevWidgetBottom = previousWidget.position.row + previousWidget.size.row

            // for the next row, if there is a hole at the end of the previous row, fill it.
            if (isNewRow(widget, previousWidget) && prevWidgetEnd != GRID_COLUMNS) {
                // The hole runs from prevWidgetEnd to column 12 at the previous tile's height. For
                // example, a previous tile at (0, 0) with width 8 and height 2 gives a candidate
                // at (0, 8) of size 2 × 4.
                val holeEndOfPrevRowSize = TileData.Size(previousWidget.size.row, GRID_COLUMNS - prevWidgetEnd)
                val holeEndOfPrevRowPosition = TileData.Position(previousWidget.position.row, prevWidgetEnd)
                val holeEndOfPrevRow = getPlaceholder(
                    pageIndex = pageIndex,
                    holeEndOfPrevRowPosition,
                    size = holeEndOfPrevRowSize,
                    widgetDataList = alreadyVisitedWidgetDataList,
                )
                holeEndOfPrevRow?.let { filledWidgetDataList.add(it) }
            }

            // if there are multiple whole rows between previous tile and this one, fill the rows with placeholders.
            if (widget.position.row > prevWidgetBottom) {
                val holeHeight = widget.position.row - prevWidgetBottom
                val holeBetweenPrevAndCurrentPosition = TileData.Position(prevWidgetBottom, 0)
                val betweenPrevAndCurrentHoleSize = TileData.Size(holeHeight, GRID_COLUMNS)
                val betweenPrevAndCurrentHole = getPlaceholder(
                    pageIndex = pageIndex,
                    holeBetweenPrevAndCurrentPosition,
                    betweenPrevAndCurrentHoleSize,
                    widgetDataList = alreadyVisitedWidgetDataList,
                )
                betweenPrevAndCurrentHole?.let { filledWidgetDataList.add(it) }
            }

            // in case of new row or a difference between first tile in the row and the zero index, add a placeholder at the start of the row if needed.
            if (isNewRow(widget, previousWidget) || (index == 0 && widget.position.col > 0)) {
                val holeStartOfRowSize = TileData.Size(widget.size.row, widget.position.col)
                val holeStartOfRowPosition = TileData.Position(widget.position.row, 0)
                val holeStartOfRow = getPlaceholder(
                    pageIndex = pageIndex,
                    holeStartOfRowPosition,
                    holeStartOfRowSize,
                    alreadyVisitedWidgetDataList,
                )
                holeStartOfRow?.let { filledWidgetDataList.add(it) }
            }

            // in case of same row and a difference between previous tile end column and current tile start col, add a placeholder in this column seq.
            val holeBetweenSameRowWidgetsWidth = widget.position.col - prevWidgetEnd
            // For example, a previous tile ending at column 4 and a current tile at col 7 give a
            // 3-column candidate at column 4 with the current tile's height. A zero or negative
            // width adds nothing.
            if (widget.position.row == previousWidget.position.row && holeBetweenSameRowWidgetsWidth > 0) {
                val holeBetweenSameRowWidgetsEndOfPrevPos = TileData.Position(widget.position.row, prevWidgetEnd)
                val holeBetweenSameRowWidgetsSize = TileData.Size(widget.size.row, holeBetweenSameRowWidgetsWidth)
                val holeBetweenSameRowWidgets = getPlaceholder(
                    pageIndex = pageIndex,
                    holeBetweenSameRowWidgetsEndOfPrevPos,
                    holeBetweenSameRowWidgetsSize,
                    alreadyVisitedWidgetDataList,
                )
                holeBetweenSameRowWidgets?.let { filledWidgetDataList.add(it) }
            }
            // The input tile itself is always appended unchanged, after any placeholders for the
            // gaps before it.
            filledWidgetDataList.add(widget)
        }

        // single function to handle the end of the list.
        fillLastWidgetGaps(
            pageIndex = pageIndex,
            widgetData,
            filledWidgetDataList,
            maxRowValue = maxRowOfAllTiles,
            endColumnOfMaxRow = colOfLastTileInMaxRow,
        )

        // This runs last because gap candidates were trimmed only against earlier tiles; this pass
        // compares every placeholder with the entries after it in the list.
        removePlaceholdersOrUpdateSizes(filledWidgetDataList)

        // The passes above compare each tile only with its neighbours in the list, so some layouts
        // still end up with empty cells or unusable placeholders; this pass repairs those.
        fillRemainingHoles(pageIndex, filledWidgetDataList)

        return filledWidgetDataList
    }

    /**
     * Drops every placeholder that has no size left, reaches past column 12 or the lowest bottom
     * edge, or covers a cell already taken, then gives each cell that is still empty above the
     * lowest bottom edge a placeholder: as wide as the empty run in its row, then as tall as that
     * run stays empty below. New placeholders go into the list before the first entry that comes
     * later by row and then column. A list the passes above left complete stays as it is.
     */
    private fun fillRemainingHoles(pageIndex: Int, filledWidgetDataList: MutableList<TileData>) {
        val tiles = filledWidgetDataList.filterNot { it.isPlaceHolder }
        val rows = tiles.maxOfOrNull { it.position.row + it.size.row } ?: return
        val occupied = Array(rows) { BooleanArray(GRID_COLUMNS) }
        val cellsOf = { tile: TileData ->
            (tile.position.row until tile.position.row + tile.size.row).flatMap { row ->
                (tile.position.col until tile.position.col + tile.size.col).map { col -> row to col }
            }
        }
        tiles.forEach { tile ->
            cellsOf(tile).forEach { (row, col) ->
                if (row in 0 until rows && col in 0 until GRID_COLUMNS) occupied[row][col] = true
            }
        }
        val iterator = filledWidgetDataList.listIterator()
        while (iterator.hasNext()) {
            val placeholder = iterator.next().takeIf { it.isPlaceHolder } ?: continue
            val fits = placeholder.size.row > 0 && placeholder.size.col > 0 &&
                placeholder.position.row >= 0 && placeholder.position.col >= 0 &&
                placeholder.position.row + placeholder.size.row <= rows &&
                placeholder.position.col + placeholder.size.col <= GRID_COLUMNS &&
                cellsOf(placeholder).none { (row, col) -> occupied[row][col] }
            if (fits) {
                cellsOf(placeholder).forEach { (row, col) -> occupied[row][col] = true }
            } else {
                iterator.remove()
            }
        }
        for (row in 0 until rows) {
            for (col in 0 until GRID_COLUMNS) {
                if (occupied[row][col]) continue
                var width = 1
                while (col + width < GRID_COLUMNS && !occupied[row][col + width]) width++
                var height = 1
                while (row + height < rows && (col until col + width).none { occupied[row + height][it] }) height++
                val placeholder = placeholderTileData(
                    pageIndex,
                    placeHolderWidgetId++,
                    TileData.Position(row, col),
                    TileData.Size(height, width),
                )
                cellsOf(placeholder).forEach { (r, c) -> occupied[r][c] = true }
                val index = filledWidgetDataList.indexOfFirst {
                    it.position.row > row || (it.position.row == row && it.position.col > col)
                }
                if (index == -1) filledWidgetDataList.add(placeholder) else filledWidgetDataList.add(index, placeholder)
            }
        }
    }

    /**
     * Fills the gap in the last row with a placeholder.
     * Also checks for placeholders after the last tiles to fill the possible empty space to the most rightside if needed.
     */
    private fun fillLastWidgetGaps(
        pageIndex: Int,
        widgetData: List<TileData>,
        filledWidgetDataList: MutableList<TileData>,
        maxRowValue: Int,
        endColumnOfMaxRow: Int,
    ) {
        // After the loop the last entry is always the last input tile, because each iteration ends
        // by adding a tile; for an empty list nothing happens here.
        val lastWidget = filledWidgetDataList.lastOrNull()
        lastWidget?.let {
            // endOfLastRow is the column to the right of the last tile, and endOfLastWidget is the
            // row below it.
            val endOfLastRow = it.position.col + it.size.col
            val endOfLastWidget = it.position.row + it.size.row

            // fill the gap between the end of the last tile to the maxRow's end that is marked as the last col of one of the tiles.
            if (it.position.row < maxRowValue) {
                // Covers the space below the last tile down to the lowest bottom edge, starting at
                // the last tile's column with width 12 minus endColumnOfMaxRow. For example, a
                // last tile at (0, 6) with height 2, maxRowValue 4 and endColumnOfMaxRow 6 gives a
                // 2 × 6 candidate at (2, 6). If the last tile already reaches maxRowValue, the
                // height is 0 and null comes back. Trimming uses the input widgetData, not the
                // filled list.
                val holeBelowLast = getPlaceholder(
                    pageIndex = pageIndex,
                    TileData.Position(endOfLastWidget, it.position.col),
                    TileData.Size(maxRowValue - endOfLastWidget, GRID_COLUMNS - endColumnOfMaxRow),
                    widgetDataList = widgetData,
                )
                holeBelowLast?.let { item -> filledWidgetDataList.add(item) }
            }

            // fill the possible remaining right side hole.
            if (endOfLastRow < GRID_COLUMNS) {
                // Fills the rest of the last tile's row to column 12 at that tile's height; for
                // example, a last tile ending at column 9 gives a 3-column candidate at column 9.
                val holeInLastRow = getPlaceholder(
                    pageIndex = pageIndex,
                    TileData.Position(it.position.row, endOfLastRow),
                    TileData.Size(it.size.row, GRID_COLUMNS - endOfLastRow),
                    widgetData,
                )
                holeInLastRow?.let { item -> filledWidgetDataList.add(item) }
            }
        }
    }

    /**
     * Removes any placeHolders that are completely covered by other placeHolders, or changes the size of placeholders when they overlap with actual widgets
     * by not removing the actual widgets but instead reducing the size / height of them to not overlap at all
     */
    private fun removePlaceholdersOrUpdateSizes(filledWidgetDataList: MutableList<TileData>) {
        // The iterator is kept so that set() can replace the current placeholder in place without
        // changing the list's size.
        val filledWidgetDataListIterator = filledWidgetDataList.listIterator()

        // This is purely for separation of concerns. As if we remove items while iterating in the former list, it will crash.
        val placeHoldersToRemove = mutableListOf<TileData>()

        while (filledWidgetDataListIterator.hasNext()) {
            val widget = filledWidgetDataListIterator.next()
            // Only placeholders are adjusted; input tiles are never resized or removed here.
            if (widget.isPlaceHolder) {
                /** We have found a placeHolder, now we want to check the rest of the list if it contains another widget, that would be overlapped by this placeHolder */
                val widgetBounds = getWidgetBounds(widget)
                // indexOf finds the first entry equal to this placeholder, so the inner scan
                // starts just after it and compares only later entries.
                val nextWidgets = filledWidgetDataList.listIterator(filledWidgetDataList.indexOf(widget) + 1)
                // Each reduction is computed from the placeholder as it was when the outer walk
                // reached it, so when several later entries overlap it, the last set() decides the
                // stored size.
                while (nextWidgets.hasNext()) {
                    val nextWidget = nextWidgets.next()
                    val nextWidgetBounds = getWidgetBounds(nextWidget)
                    if (widgetBounds.contains(nextWidgetBounds)) {
                        /** The placeHolder completely overlaps the given widget */
                        if (nextWidget.isPlaceHolder) {
                            // Marked entries stay in the list until the walk ends, so the outer
                            // loop still visits them. The removal afterwards matches by equality
                            // and drops every equal entry.
                            placeHoldersToRemove.add(nextWidget)
                        } else {
                            // reduce the placeholder height by the height of the covered widget
                            filledWidgetDataListIterator.set(
                                widget.copy(
                                    size = TileData.Size(widget.size.row - nextWidget.size.row, widget.size.col),
                                ),
                            )
                        }
                    } else if (widgetBounds.intersect(nextWidgetBounds)) {
                        /** The placeHolder overlaps the given widget, we need to adjust the height of the placeholder by reducing it by the rows by which they overlap with the widget */
                        filledWidgetDataListIterator.set(
                            widget.copy(
                                size = TileData.Size(
                                    widget.size.row - getOverlappingRows(widget, nextWidget),
                                    widget.size.col,
                                ),
                            ),
                        )
                    }
                }
            }
        }

        // Now remove all the placeholders that we marked.
        filledWidgetDataList.removeAll { placeHoldersToRemove.contains(it) }
    }

    /**
     * Gives the number of rows by which widget extends past nextWidget's top. For example, a
     * widget at row 2 with height 4 (bottom 6) and nextWidget at row 4 give 2, leaving a height of
     * 2.
     */
    private fun getOverlappingRows(widget: TileData, nextWidget: TileData) = widget.position.row + widget.size.row - nextWidget.position.row

    /**
     * Checks whether the given placeholder overlaps any widget from the widgetDataList and updates the placeholder if possible to fit the gap given from previous widgets.
     * @return Either nothing if the placeholder is completely covered by a widget or has no size left, or a new placeholder with a unique ID
     */
    private fun getPlaceholder(pageIndex: Int, position: TileData.Position, size: TileData.Size, widgetDataList: List<TileData>): TileData? {
        // The candidate carries the current placeHolderWidgetId, and the counter advances only
        // when the candidate is returned, so a dropped candidate uses no ID.
        var placeHolder = placeholderTileData(pageIndex, placeHolderWidgetId, position.copy(), size.copy())
        // Walks the given tiles from last to first and recomputes the bounds at every step,
        // because earlier steps may have moved or shrunk the candidate.
        traverseList@ for (i in widgetDataList.size - 1 downTo 0) {
            val placeholderBounds = getWidgetBounds(placeHolder)
            val currentWidgetBounds = getWidgetBounds(widgetDataList[i])

            when {
                // A tile covering the whole candidate ends the search with null, whatever the
                // remaining tiles are.
                currentWidgetBounds.contains(placeholderBounds) -> {
                    return null
                }

                placeholderBounds.intersect(currentWidgetBounds) -> {
                    val placeHolderBottomRow = placeHolder.position.row + placeHolder.size.row
                    val widgetBottomRow = widgetDataList[i].position.row + widgetDataList[i].size.row

                    /**
                     * If the rows are changed it means we have filled the overlapping rows by columnTraversal but still need to check if the columns overlap now
                     */
                    if (widgetBottomRow < placeHolderBottomRow && widgetDataList[i].position.row < placeHolder.position.row) {
                        // When a tile starts above the candidate and ends inside it, the candidate
                        // moves down to the tile's bottom and loses those rows. For example, a
                        // candidate on rows 2 to 6 and a tile on rows 0 to 4 leave the candidate
                        // at row 4 with height 2.
                        val newRowsToRemove = widgetBottomRow - placeHolder.position.row
                        placeHolder = placeHolder.copy(
                            position = placeHolder.position.copy(row = placeHolder.position.row + newRowsToRemove),
                            size = placeHolder.size.copy(row = placeHolder.size.row - newRowsToRemove),
                        )

                        // after the placeholder has been sized, continue with the next widget if it no longer intersects its previous bounds.
                        if (!placeholderBounds.intersect(getWidgetBounds(placeHolder))) continue@traverseList
                    }

                    /**
                     * We need to check by how much they overlap and remove that from the placeholder.
                     * For this we traverse the widget columns from left to right which means the last overlapping column of all overlapping columns will result
                     * in the first viable / non-overlapping column.
                     */
                    val widgetPosX = widgetDataList[i].position.col
                    val newSpaceReserved = widgetPosX + widgetDataList[i].size.col
                    // The candidate's left edge moves to the tile's right edge. For example, a
                    // candidate at col 4 with width 8 and a tile at col 2 with width 4 give
                    // newColsToRemove 2, leaving col 6 with width 6.
                    val newColsToRemove = newSpaceReserved - placeHolder.position.col

                    placeHolder = placeHolder.copy(
                        position = placeHolder.position.copy(col = placeHolder.position.col + newColsToRemove),
                        size = placeHolder.size.copy(col = placeHolder.size.col - newColsToRemove),
                    )
                }
            }
        }
        // A zero width or height yields null; otherwise the ID is used up, so the next candidate
        // gets a new one.
        if (placeHolder.size.col != 0 && placeHolder.size.row != 0) {
            ++placeHolderWidgetId
            return placeHolder
        }
        return null
    }

    private companion object {
        const val GRID_COLUMNS = 12
    }

    // checks if the current widget is part of a new row.
    private fun isNewRow(widget: TileData, previousWidget: TileData) = widget.position.row > previousWidget.position.row

    // helper function to get bounds of a widget.
    fun getWidgetBounds(widget: TileData) =
        // LEFT, TOP, RIGHT, BOTTOM
        WidgetBounds(
            widget.position.col,
            widget.position.row,
            widget.position.col + widget.size.col,
            widget.position.row + widget.size.row,
        )
}
