/*
 * Changes a ViewGroup's height by editing its layout params and assigning them back, which
 * requests a new layout.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.ext

import android.view.ViewGroup

/**
 * Apply height for the view's layout params.
 *
 * @param height New view's height.
 */
fun <T: ViewGroup> T.applyHeight(height: Int) {
    layoutParams = layoutParams?.apply {
        this.height = height
    }
}
