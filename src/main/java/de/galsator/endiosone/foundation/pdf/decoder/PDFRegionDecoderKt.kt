/*
 * Helpers that lay out the decoder's stack of pages: normalised heights, running top offsets, and
 * the pages a vertical span touches.
 */
@file:JvmName("PDFRegionDecoderKt")

package de.galsator.endiosone.foundation.pdf.decoder

/**
 * Scales each height by the ratio of the widest width to this page's width, truncating: (300, 400)
 * with 600 gives 800.
 */
fun List<Pair<Int, Int>>.getPageHeights(maxPageWidth: Int) = map { (pageWidth, pageHeight) ->
    val currentScale = maxPageWidth / pageWidth.toFloat()

    (pageHeight * currentScale).toInt()
}

/**
 * Prepends 0, so [800, 800] gives [0, 800, 1600]: entry i is page i's top, and the last entry is
 * the total height.
 */
fun List<Int>.toAccumulated(): List<Int> = mapIndexed { index, _ ->
    subList(0, index + 1).sum()
}
    .toMutableList()
    .apply { add(0, 0) }

fun List<Int>.getPages(
    rectTop: Int,
    rectBottom: Int,
    scale: Float,
): Pair<Int, Int> {
    val scaledAcc = map { (it * scale).toInt() }

    // Last index whose offset is at or above rectTop, searched backwards
    val firstPage = scaledAcc.listIterator(scaledAcc.size)
        .let {
            return@let generateSequence {
                if (it.hasPrevious()) it else null
            }
                .firstOrNull { rectTop >= it.previous() }
                ?.nextIndex() ?: -1
        }

    // Exclusive end: the first offset at or past rectBottom, or -1 when the span runs past the
    // last offset, which leaves the caller's loop empty.
    val lastPage = scaledAcc
        .indexOfFirst {
            rectBottom <= it
        }

    return firstPage to lastPage
}
