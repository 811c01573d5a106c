/*
 * Works out how much of a tile lies inside an outer rectangle, stores that share as a percentage
 * on the tile, and turns it into one of four visibility states. Callers pass in whether the tile's
 * view is created and attached. Only a state change runs the matching callback, so repeated calls
 * with the same inputs stay quiet.
 */
package de.galsator.endiosone.foundation.views.tile

import android.graphics.Rect

const val ENOUGH_VISIBILITY_PERCENTAGE = 75

const val MAX_VISIBILITY_PERCENTAGE = 100

val TileView.isVisibleEnough: Boolean
    get() = visibilityPercentage >= ENOUGH_VISIBILITY_PERCENTAGE

/**
 * Returns 100 * (upper.bottom - lower.top) / height with integer division, capped at 100; for
 * example upper.bottom 1000, lower.top 900 and height 200 give 50. A height of zero or less counts
 * as fully visible.
 */
private fun calculatePercentage(upper: Rect, lower: Rect, viewHeight: Int): Int {
    val invisiblePixels = upper.bottom - lower.top
    return if (viewHeight > 0) {
        MAX_VISIBILITY_PERCENTAGE.coerceAtMost(100 * invisiblePixels / viewHeight)
    } else MAX_VISIBILITY_PERCENTAGE
}

fun TileView.updateVisibilityPercentage(outerRect: Rect) {
    val tileRect = Rect().apply { getGlobalVisibleRect(this) }
    // If the tile reaches past the outer bottom, the overlap is outer bottom minus tile top;
    // otherwise it is tile bottom minus outer top.
    visibilityPercentage = if (tileRect.bottom >= outerRect.bottom) {
        calculatePercentage(outerRect, tileRect, height)
    } else {
        calculatePercentage(tileRect, outerRect, height)
    }
}

fun TileView.updateVisibilityPercentageAndAttach(
    recyclerRect: Rect,
    isViewAttached: Boolean,
    isViewCreated: Boolean,
) {
    // Branch order matters: a tile that is not created is Destroyed even when attached, and only
    // created, attached tiles are measured.
    when {
        isViewCreated.not() -> {
            updateStateIfChanged(TileView.VisibilityState.Destroyed, ::onDestroyed)
        }

        isViewAttached.not() -> {
            updateStateIfChanged(TileView.VisibilityState.Detached, ::onDetached)
        }

        else -> {
            updateVisibilityPercentage(recyclerRect)
            if (isVisibleEnough) {
                updateStateIfChanged(TileView.VisibilityState.AttachedAndVisible, ::onAttachedAndVisible)
            } else {
                updateStateIfChanged(TileView.VisibilityState.AttachedAndNotVisible, ::onAttachedAndNotVisible)
            }
        }
    }
}

/**
 * The callback runs before the state is stored and only on a real change, so a state that repeats
 * never fires it again.
 */
private fun TileView.updateStateIfChanged(newState: TileView.VisibilityState, stateChanged: () -> Unit) {
    if (visibilityState != newState) {
        stateChanged()
        visibilityState = newState
    }
}
