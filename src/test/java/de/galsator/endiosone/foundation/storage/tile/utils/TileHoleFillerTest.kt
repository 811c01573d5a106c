package de.galsator.endiosone.foundation.storage.tile.utils

import de.galsator.endiosone.foundation.model.tile.TileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TileHoleFillerTest {

    private fun tile(id: Long, row: Int, col: Int, height: Int, width: Int) =
        TileData(2, id, "one_widget_news", "default", TileData.Position(row, col), TileData.Size(height, width))

    /** Layouts ordered by row, then column, as the pages hand them over. */
    private val layouts = listOf(
        // gap inside a row, empty rows, gaps at the start and end of a row
        listOf(tile(1, 0, 0, 2, 4), tile(2, 0, 8, 2, 4), tile(3, 4, 2, 2, 6)),
        // a tall tile beside shorter ones, leaving a hole under the short row's end
        listOf(tile(4, 0, 0, 4, 6), tile(5, 0, 6, 2, 6), tile(6, 2, 6, 2, 3)),
        // first tile not at column 0, last row ends early
        listOf(tile(7, 0, 3, 3, 9), tile(8, 3, 0, 1, 12), tile(9, 4, 0, 3, 5)),
        // tiles of different heights starting inside each other's rows
        listOf(tile(13, 0, 10, 3, 1), tile(14, 2, 8, 3, 2)),
        listOf(tile(15, 0, 6, 3, 4), tile(16, 0, 10, 1, 1), tile(17, 5, 4, 1, 8)),
        // already complete: nothing to add
        listOf(tile(10, 0, 0, 2, 12), tile(11, 2, 0, 1, 6), tile(12, 2, 6, 1, 6)),
    )

    @Test
    fun gapsAreFilledWithPlaceholdersTilesKeepTheirPlacesNothingOverlaps() {
        layouts.forEach { tiles ->
            val maxId = tiles.maxOf { it.widgetId }
            val filled = TileHoleFiller(maxId).fillHolesInList(pageIndex = 2, widgetData = tiles)
            val (placeholders, kept) = filled.partition { it.isPlaceHolder }

            assertEquals(tiles, kept)
            val bottom = tiles.maxOf { it.position.row + it.size.row }
            val cover = Array(bottom) { IntArray(12) }
            filled.forEach { t ->
                for (r in t.position.row until t.position.row + t.size.row)
                    for (c in t.position.col until t.position.col + t.size.col) cover[r][c]++
            }
            assertTrue("$tiles -> $filled", cover.all { row -> row.all { it == 1 } })
            assertTrue(placeholders.all { it.pageIndex == 2 && it.widgetId > maxId })
            assertEquals(placeholders.size, placeholders.map { it.widgetId }.distinct().size)
        }
    }
}
