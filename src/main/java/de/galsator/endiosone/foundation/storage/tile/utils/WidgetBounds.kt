/*
 * The cells a tile covers on the page grid, as left/top (inclusive) and right/bottom (exclusive)
 * edges in columns and rows.
 */
package de.galsator.endiosone.foundation.storage.tile.utils

data class WidgetBounds(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    private val isEmpty: Boolean get() = left >= right || top >= bottom

    /**
     * True when [other] lies completely inside these bounds (edges may touch).
     */
    fun contains(other: WidgetBounds): Boolean =
        !isEmpty && left <= other.left && top <= other.top && right >= other.right && bottom >= other.bottom

    /**
     * True when the two bounds share at least one cell; bounds that only touch at an edge do not
     * intersect. Neither bounds is changed.
     */
    fun intersect(other: WidgetBounds): Boolean =
        left < other.right && other.left < right && top < other.bottom && other.top < bottom
}
