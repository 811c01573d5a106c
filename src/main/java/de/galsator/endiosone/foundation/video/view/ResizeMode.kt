/*
 * Wraps ExoPlayer's AspectRatioFrameLayout resize constants in an enum, so callers pass a typed
 * mode and setResizeMode applies its int value to the PlayerView.
 */
package de.galsator.endiosone.foundation.video.view

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

enum class ResizeMode(val value: Int) {
    RESIZE_MODE_FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    RESIZE_MODE_FIXED_HEIGHT(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT),
    RESIZE_MODE_FIXED_WIDTH(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH),
    RESIZE_MODE_FILL(AspectRatioFrameLayout.RESIZE_MODE_FILL),
    RESIZE_MODE_ZOOM(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
}
