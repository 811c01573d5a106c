/*
 * The standard tile spacing: even padding around every item, and rounded borders over qualifying
 * tiles when showBorders is set.
 */
package de.galsator.endiosone.foundation.views.tile.decorations

class TileItemDecoration(showBorders: Boolean = false) : AbstractTileItemDecoration(showBorders)
